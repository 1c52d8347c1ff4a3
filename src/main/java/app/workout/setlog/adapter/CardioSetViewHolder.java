/*
 * Holds the views of one cardio set row: three text fields, the row container, and the log and
 * delete icons. They are looked up once, so an adapter can bind and read them through public
 * fields.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class CardioSetViewHolder extends RecyclerView.ViewHolder {
    public EditText distanceTimeField;
    public EditText paceField;
    public EditText setsField;
    public LinearLayout container;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * Each lookup searches only this row's view tree by id, and a field stays null if the inflated
     * layout lacks that id.
     */
    public CardioSetViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.mainContainer);
        distanceTimeField = view.findViewById(R.id.distanceTimeL);
        paceField = view.findViewById(R.id.paceL);
        setsField = view.findViewById(R.id.setsL);
        logButton = view.findViewById(R.id.logBtn);
        deleteButton = view.findViewById(R.id.logDeleteBtn);
    }
}
