/*
 * Holds the views of one set row with a time field and a distance field, plus the container and
 * the log and delete icons. They are looked up once, so an adapter can bind and read them through
 * public fields.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class TimeDistanceSetViewHolder extends RecyclerView.ViewHolder {
    public EditText timeField;
    public EditText distanceField;
    public LinearLayout container;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * Each lookup searches only this row's view tree, and a missing id leaves its field null.
     */
    public TimeDistanceSetViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.mainContainer);
        timeField = view.findViewById(R.id.timeL);
        distanceField = view.findViewById(R.id.distanceL);
        logButton = view.findViewById(R.id.logBtn);
        deleteButton = view.findViewById(R.id.logDeleteBtn);
    }
}
