/*
 * Caches the views of one weight-log row, resolved by id once when the holder is built: a
 * set-number label, a weight input with a unit spinner, a reps input, and the log and delete
 * icons, all public so adapter and listener code can reach them.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class WeightLogViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public TextView setNumberText;
    public EditText weightInput;
    public Spinner weightSpinner;
    public EditText repsInput;
    public ImageView logButton;
    public ImageView logDeleteButton;

    /**
     * findViewById returns null for an id missing from the layout, so any of these fields can be
     * null.
     */
    public WeightLogViewHolder(@NonNull View itemView) {
        super(itemView);
        mainContainer = itemView.findViewById(R.id.mainContainer);
        setNumberText = itemView.findViewById(R.id.setNoL);
        weightInput = itemView.findViewById(R.id.weightL);
        weightSpinner = itemView.findViewById(R.id.spinnerWeight);
        repsInput = itemView.findViewById(R.id.repsL);
        logButton = itemView.findViewById(R.id.logBtn);
        logDeleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
