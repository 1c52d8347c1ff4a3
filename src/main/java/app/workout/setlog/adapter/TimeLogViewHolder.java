/*
 * Holds the views of one time-log row: a container, a time input, a spinner, and the log and
 * delete icons, each looked up by id once in the constructor so binding code can read the fields
 * directly.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class TimeLogViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public EditText timeInput;
    public Spinner timeSpinner;
    public ImageView logButton;
    public ImageView logDeleteButton;

    /**
     * A field is null when the inflated layout lacks its id.
     */
    public TimeLogViewHolder(@NonNull View itemView) {
        super(itemView);
        mainContainer = itemView.findViewById(R.id.mainContainer);
        timeInput = itemView.findViewById(R.id.timeL);
        timeSpinner = itemView.findViewById(R.id.spinnerTime);
        logButton = itemView.findViewById(R.id.logBtn);
        logDeleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
