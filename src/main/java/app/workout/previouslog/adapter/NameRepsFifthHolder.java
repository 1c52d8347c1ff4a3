/*
 * Caches, for one row of the list, the name and reps labels along with a header layout and its two
 * title labels. Every lookup runs in the constructor against the item view, so later binding reads
 * fields instead of searching the view tree.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class NameRepsFifthHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout exerciseNameRepsHeader;
    public TextView nameLabel;
    public TextView repsLabel;
    public TextView nameHeaderLabel;
    public TextView nameRepsHeaderLabel;



    public NameRepsFifthHolder(View view) {
        super(view);
        mainContainer =(LinearLayout) view.findViewById(R.id.mainContainer);
        // The header container is found in the same item view as the row labels, so one holder
        // carries both.
        exerciseNameRepsHeader = (LinearLayout) view.findViewById(R.id.exerciseNameRepsHeader);
        nameHeaderLabel = (TextView) view.findViewById(R.id.nameHeaderL);
        nameRepsHeaderLabel = (TextView) view.findViewById(R.id.nameRepsHeaderL);
        nameLabel = (TextView) view.findViewById(R.id.nameL);
        repsLabel = (TextView) view.findViewById(R.id.repsL);
    }
}
