/*
 * Caches the views of one exercise log row: the container, the exercise name label, the time and
 * reps inputs, and the log and delete icons. Binding code can then reach them without searching
 * the view tree again.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class ExerciseLogHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public TextView exerciseNameField;
    public EditText timeField,repsField;
    public ImageView logButton, deleteButton;

    public ExerciseLogHolder(View v) {
        super(v);

        // Each lookup is cast to a fixed widget type. A layout that gives one of these ids to a
        // different widget throws ClassCastException here, and an id that is missing from the
        // layout leaves its field null.
        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        exerciseNameField = (TextView) v.findViewById(R.id.exerciseNameL);
        timeField = (EditText) v.findViewById(R.id.timeL);
        repsField = (EditText) v.findViewById(R.id.repsL);
        logButton = (ImageView) v.findViewById(R.id.logBtn);
        deleteButton = (ImageView) v.findViewById(R.id.logDeleteBtn);

    }
}
