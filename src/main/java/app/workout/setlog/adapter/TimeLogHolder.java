/*
 * Caches the views of a time-only log row: the container, the exercise name label, the time input,
 * and the log and delete icons. The name label's text is read back when the row is saved.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class TimeLogHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public TextView exerciseNameField;
    public EditText timeField;
    public ImageView logButton, deleteButton;

    public TimeLogHolder(View v) {
        super(v);

        // The casts depend on the layout giving each id the expected widget type. A missing id
        // leaves that field null.
        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        exerciseNameField = (TextView) v.findViewById(R.id.exerciseNameL);
        timeField = (EditText) v.findViewById(R.id.timeL);
        logButton = (ImageView) v.findViewById(R.id.logBtn);
        deleteButton = (ImageView) v.findViewById(R.id.logDeleteBtn);

    }
}
