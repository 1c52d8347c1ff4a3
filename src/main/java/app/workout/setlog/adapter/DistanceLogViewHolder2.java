/*
 * Caches the views of one distance row, each looked up by id once when the holder is created: a
 * container, three text inputs for distance or time, pace and sets, and the log and delete icons,
 * so binding code reads the fields instead of searching the view tree again.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class DistanceLogViewHolder2 extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText distanceTimeInput;
    public EditText paceInput;
    public EditText setsInput;
    public ImageView logButton;
    public ImageView logDeleteButton;

    public DistanceLogViewHolder2(@NonNull View itemView) {
        super(itemView);
        mainContainer = itemView.findViewById(R.id.mainContainer);
        distanceTimeInput = itemView.findViewById(R.id.distanceTimeL);
        paceInput = itemView.findViewById(R.id.paceL);
        setsInput = itemView.findViewById(R.id.setsL);
        logButton = itemView.findViewById(R.id.logBtn);
        logDeleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
