/*
 * Caches the views of a reps-only log row: the container, the exercise name label, a single reps
 * input, and the log and delete icons. The holder stores no data, only references into the row
 * view.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class RepsLogHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public TextView exerciseNameField;
    public EditText repsField;
    public ImageView logButton, deleteButton;

    public RepsLogHolder(View v) {
        super(v);

        // Each view is cast to its expected type. A missing id leaves the field null, and a
        // mismatched widget type throws ClassCastException.
        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        exerciseNameField = (TextView) v.findViewById(R.id.exerciseNameL);
        repsField = (EditText) v.findViewById(R.id.repsL);
        logButton = (ImageView) v.findViewById(R.id.logBtn);
        deleteButton = (ImageView) v.findViewById(R.id.logDeleteBtn);


    }
}
