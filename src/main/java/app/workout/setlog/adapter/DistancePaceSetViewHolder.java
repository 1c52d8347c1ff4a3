/*
 * Holds the views of one set row with two distance-style text fields and a sets field, plus the
 * container and the log and delete icons. They are looked up once, so an adapter can bind and read
 * them through public fields.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class DistancePaceSetViewHolder extends RecyclerView.ViewHolder {
    public EditText distanceField;
    public EditText secondDistanceField;
    public EditText setsField;
    public LinearLayout container;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * Lookups search only this row's view tree, and any id missing from the inflated layout leaves
     * its field null.
     */
    public DistancePaceSetViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.container);
        distanceField = view.findViewById(R.id.distanceL);
        secondDistanceField = view.findViewById(R.id.secDistanceL);
        setsField = view.findViewById(R.id.setsL);
        logButton = view.findViewById(R.id.logBtn);
        deleteButton = view.findViewById(R.id.logDeleteBtn);
    }
}
