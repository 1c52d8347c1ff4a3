/*
 * Caches a row with set number, weight and reps labels, and a header layout with a title label
 * over each of those three columns. All eight widgets are found by id once when the holder is
 * built, letting binding code fill them directly.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class SetWeightRepsAltHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout weightRepsHeader;
    public TextView setNoLabel;
    public TextView weightLabel;
    public TextView repsLabel;
    public TextView setNoHeaderLabel;
    public TextView weightHeaderLabel;
    public TextView repsHeaderLabel;



    public SetWeightRepsAltHolder(View view) {
        super(view);
        mainContainer =(LinearLayout) view.findViewById(R.id.mainContainer);
        // The field is null if this id is absent from the item layout, and another widget type
        // throws ClassCastException.
        weightRepsHeader = (LinearLayout) view.findViewById(R.id.weightRepsHeader);
        setNoHeaderLabel = (TextView) view.findViewById(R.id.setNoHeaderL);
        weightHeaderLabel = (TextView) view.findViewById(R.id.weightHeaderL);
        repsHeaderLabel = (TextView) view.findViewById(R.id.repsHeaderL);
        setNoLabel = (TextView) view.findViewById(R.id.setNoL);
        weightLabel = (TextView) view.findViewById(R.id.weightL);
        repsLabel = (TextView) view.findViewById(R.id.repsL);
    }
}
