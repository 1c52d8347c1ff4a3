/*
 * Caches a three-column row of exercise name, reps and time, plus a header layout with one title
 * label per column. The constructor finds all eight widgets by id in the item view once, and the
 * public fields let binding code write to them directly.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class NameRepsTimeAltHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout exerciseHeader;
    public TextView nameLabel;
    public TextView repsLabel;
    public TextView timeLabel;
    public TextView nameHeaderLabel;
    public TextView repsHeaderLabel;
    public TextView timeHeaderLabel;



    public NameRepsTimeAltHolder(View view) {
        super(view);
        // A field stays null when its id is absent from this item view, and a widget of another
        // type throws ClassCastException.
        mainContainer = (LinearLayout) view.findViewById(R.id.mainContainer);
        exerciseHeader = (LinearLayout) view.findViewById(R.id.exerciseHeader);
        nameHeaderLabel = (TextView) view.findViewById(R.id.nameHeaderL);
        repsHeaderLabel = (TextView) view.findViewById(R.id.repsHeaderL);
        timeHeaderLabel = (TextView) view.findViewById(R.id.timeHeaderL);
        nameLabel = (TextView) view.findViewById(R.id.nameL);
        repsLabel = (TextView) view.findViewById(R.id.repsL);
        timeLabel = (TextView) view.findViewById(R.id.timeL);
    }
}
