/*
 * Holds the views of one set-log row: a container, time and distance inputs, and log and delete
 * icons. Each is looked up once by id when the holder is created.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class SetLogViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText timeField;
    public EditText distanceField;
    public ImageView logButton;
    public ImageView deleteButton;


    /**
     * Any of these ids missing from the inflated layout leaves its field null.
     */
    public SetLogViewHolder(View itemView) {
        super(itemView);
        mainContainer = itemView.findViewById(R.id.mainContainer);
        timeField = itemView.findViewById(R.id.timeL);
        distanceField = itemView.findViewById(R.id.distanceL);
        logButton = itemView.findViewById(R.id.logBtn);
        deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
