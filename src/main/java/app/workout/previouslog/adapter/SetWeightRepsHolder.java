/*
 * Holds one list row for a set, showing its number, weight and reps, under a header strip titling
 * the same three columns. Each view is looked up once from the item view, so the search is not
 * repeated each time RecyclerView binds a reused holder.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class SetWeightRepsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout weightRepsHeader;
    public TextView setNoLabel;
    public TextView weightLabel;
    public TextView repsLabel;
    public TextView setNoHeaderLabel;
    public TextView weightHeaderLabel;
    public TextView repsHeaderLabel;



    public SetWeightRepsHolder(View view) {
        super(view);
        mainContainer =(LinearLayout) view.findViewById(R.id.mainContainer);
        // The header container is fetched together with the row's labels from the same item view.
        weightRepsHeader = (LinearLayout) view.findViewById(R.id.weightRepsHeader);
        setNoHeaderLabel = (TextView) view.findViewById(R.id.setNoHeaderL);
        weightHeaderLabel = (TextView) view.findViewById(R.id.weightHeaderL);
        repsHeaderLabel = (TextView) view.findViewById(R.id.repsHeaderL);
        setNoLabel = (TextView) view.findViewById(R.id.setNoL);
        weightLabel = (TextView) view.findViewById(R.id.weightL);
        repsLabel = (TextView) view.findViewById(R.id.repsL);
    }
}
