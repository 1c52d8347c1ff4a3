/*
 * Binds one section row: a name label and a reps label under a header layout that carries the name
 * and reps titles. The constructor resolves every widget from the view it receives, which
 * RecyclerView then keeps as itemView.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class NameRepsSectionHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout exerciseNameRepsHeader;
    public TextView nameLabel;
    public TextView repsLabel;
    public TextView nameHeaderLabel;
    public TextView nameRepsHeaderLabel;



    public NameRepsSectionHolder(View view) {
        super(view);
        // findViewById searches only this item view's tree, so these ids must exist in the layout
        // inflated for this holder.
        mainContainer =(LinearLayout) view.findViewById(R.id.mainContainer);
        exerciseNameRepsHeader = (LinearLayout) view.findViewById(R.id.exerciseNameRepsHeader);
        nameHeaderLabel = (TextView) view.findViewById(R.id.nameHeaderL);
        nameRepsHeaderLabel = (TextView) view.findViewById(R.id.nameRepsHeaderL);
        nameLabel = (TextView) view.findViewById(R.id.nameL);
        repsLabel = (TextView) view.findViewById(R.id.repsL);
    }
}
