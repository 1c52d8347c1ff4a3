/*
 * Keeps references to a section row's name, reps and time labels and to the header layout with a
 * title label for each of those columns. All lookups run once here, against the view RecyclerView
 * later exposes as itemView.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class NameRepsTimeSectionHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout exerciseHeader;
    public TextView nameLabel;
    public TextView repsLabel;
    public TextView timeLabel;
    public TextView nameHeaderLabel;
    public TextView repsHeaderLabel;
    public TextView timeHeaderLabel;



    public NameRepsTimeSectionHolder(View view) {
        super(view);
        mainContainer = (LinearLayout) view.findViewById(R.id.mainContainer);
        // An id missing from this item's layout leaves its field null, and any later method call
        // on that field throws NullPointerException.
        exerciseHeader = (LinearLayout) view.findViewById(R.id.exerciseHeader);
        nameHeaderLabel = (TextView) view.findViewById(R.id.nameHeaderL);
        repsHeaderLabel = (TextView) view.findViewById(R.id.repsHeaderL);
        timeHeaderLabel = (TextView) view.findViewById(R.id.timeHeaderL);
        nameLabel = (TextView) view.findViewById(R.id.nameL);
        repsLabel = (TextView) view.findViewById(R.id.repsL);
        timeLabel = (TextView) view.findViewById(R.id.timeL);
    }
}
