/*
 * Stores the widgets of a row pairing an exercise name with its reps, together with a header strip
 * whose labels title those columns. Lookups happen once per holder, not per bind, since
 * RecyclerView reuses holders for rows scrolled into view.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class NameRepsThirdHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout exerciseNameRepsHeader;
    public TextView nameLabel;
    public TextView repsLabel;
    public TextView nameHeaderLabel;
    public TextView nameRepsHeaderLabel;



    public NameRepsThirdHolder(View view) {
        super(view);
        mainContainer =(LinearLayout) view.findViewById(R.id.mainContainer);
        exerciseNameRepsHeader = (LinearLayout) view.findViewById(R.id.exerciseNameRepsHeader);
        nameHeaderLabel = (TextView) view.findViewById(R.id.nameHeaderL);
        nameRepsHeaderLabel = (TextView) view.findViewById(R.id.nameRepsHeaderL);
        // The row labels are looked up after the header ones, but each lookup stands alone, so the
        // order has no effect.
        nameLabel = (TextView) view.findViewById(R.id.nameL);
        repsLabel = (TextView) view.findViewById(R.id.repsL);
    }
}
