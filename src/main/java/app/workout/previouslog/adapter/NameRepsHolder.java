/*
 * Wraps one inflated list row, holding its name and reps labels and a header layout with name and
 * reps titles, each found once by id in the constructor. The public fields let the code that binds
 * rows set text or visibility without another lookup.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class NameRepsHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout exerciseNameRepsHeader;
    public TextView nameLabel;
    public TextView repsLabel;
    public TextView nameHeaderLabel;
    public TextView nameRepsHeaderLabel;



    public NameRepsHolder(View view) {
        super(view);
        mainContainer =(LinearLayout) view.findViewById(R.id.mainContainer);
        exerciseNameRepsHeader = (LinearLayout) view.findViewById(R.id.exerciseNameRepsHeader);
        nameHeaderLabel = (TextView) view.findViewById(R.id.nameHeaderL);
        nameRepsHeaderLabel = (TextView) view.findViewById(R.id.nameRepsHeaderL);
        nameLabel = (TextView) view.findViewById(R.id.nameL);
        repsLabel = (TextView) view.findViewById(R.id.repsL);
    }
}
