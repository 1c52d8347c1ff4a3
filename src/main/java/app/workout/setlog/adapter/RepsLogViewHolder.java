/*
 * Holds the views of a reps-only set row so bind code can reach them without searching the layout
 * again.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class RepsLogViewHolder extends RecyclerView.ViewHolder {


    public LinearLayout mainContainer;
    public EditText repsInput;
    public ImageView deleteButton, logButton;

    /**
     * Each field is looked up once by id here; if the inflated layout lacks one of these ids,
     * findViewById leaves that field null.
     */
    public RepsLogViewHolder(View itemView) {
        super(itemView);

        mainContainer = itemView.findViewById(R.id.mainContainer);

        repsInput = itemView.findViewById(R.id.repsL);
        logButton = itemView.findViewById(R.id.logBtn);
        deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
