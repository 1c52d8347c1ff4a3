/*
 * Holds the views of a timed set row, an amount field and a unit spinner, so bind code can reach
 * them without searching the layout again.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class TimeLogViewHolder2 extends RecyclerView.ViewHolder {


    public LinearLayout mainContainer;
    public EditText timeInput;
    public Spinner timeSpinner;
    public ImageView deleteButton, logButton;

    /**
     * Each field is looked up once by id; a layout missing one of these ids leaves that field
     * null, and later use of it would throw.
     */
    public TimeLogViewHolder2(View itemView) {
        super(itemView);

        mainContainer = itemView.findViewById(R.id.mainContainer);

        timeInput = itemView.findViewById(R.id.timeL);
        timeSpinner = itemView.findViewById(R.id.spinnerTime);
        logButton = itemView.findViewById(R.id.logBtn);
        deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
