/*
 * Holds the views of a set row that shows a set-number label beside a reps field, so bind code can
 * reach them without searching the layout again.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class TimedLogViewHolder extends RecyclerView.ViewHolder {


    public LinearLayout mainContainer;
    public TextView setNumberLabel;
    public EditText repsInput;
    public ImageView deleteButton, logButton;

    /**
     * Each field is looked up once by id; if the inflated layout lacks one of these ids,
     * findViewById leaves that field null.
     */
    public TimedLogViewHolder(View itemView) {
        super(itemView);

        mainContainer = itemView.findViewById(R.id.mainContainer);

        setNumberLabel = itemView.findViewById(R.id.setNoL);
        repsInput = itemView.findViewById(R.id.repsL);
        logButton = itemView.findViewById(R.id.logBtn);
        deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
