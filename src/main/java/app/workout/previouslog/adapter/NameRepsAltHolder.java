/*
 * Holds the widgets of one list row that shows an exercise name with its reps, plus a header strip
 * carrying the matching titles. The constructor looks each widget up once, so binding code can
 * fill the public fields directly.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class NameRepsAltHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout exerciseNameRepsHeader;
    public TextView nameLabel;
    public TextView repsLabel;
    public TextView nameHeaderLabel;
    public TextView nameRepsHeaderLabel;



    public NameRepsAltHolder(View view) {
        super(view);
        // An id missing from this item view leaves its field null, and a widget of another type
        // throws ClassCastException here.
        mainContainer =(LinearLayout) view.findViewById(R.id.mainContainer);
        exerciseNameRepsHeader = (LinearLayout) view.findViewById(R.id.exerciseNameRepsHeader);
        nameHeaderLabel = (TextView) view.findViewById(R.id.nameHeaderL);
        nameRepsHeaderLabel = (TextView) view.findViewById(R.id.nameRepsHeaderL);
        nameLabel = (TextView) view.findViewById(R.id.nameL);
        repsLabel = (TextView) view.findViewById(R.id.repsL);
    }
}
