/*
 * Holds one row showing a set number and its reps, together with a header layout that has titles
 * for both columns. The constructor resolves each view by id inside the item view, so later
 * binding reads fields rather than searching the view tree again.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class SetRepsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout onlyRepsHeader;
    public TextView setNoLabel;
    public TextView repsLabel;
    public TextView setNoHeaderLabel;
    public TextView repsHeaderLabel;

    public SetRepsHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        onlyRepsHeader = (LinearLayout) itemView.findViewById(R.id.onlyRepsHeader);
        setNoHeaderLabel = (TextView) itemView.findViewById(R.id.setNoHeaderL);
        repsHeaderLabel = (TextView) itemView.findViewById(R.id.repsHeaderL);

        setNoLabel = (TextView) itemView.findViewById(R.id.setNoL);
        repsLabel = (TextView) itemView.findViewById(R.id.repsL);
    }
}
