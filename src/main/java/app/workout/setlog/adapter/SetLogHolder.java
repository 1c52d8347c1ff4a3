/*
 * Caches the views of a time, distance and calories log row, together with its log and delete
 * icons. This lets listeners and watchers reach the inputs directly.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class SetLogHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText timeField, distanceField,caloriesField;
    public ImageView logButton, deleteButton;

    public SetLogHolder(View v) {
        super(v);

        // The casts assume these ids belong to the expected widget types. A missing id leaves its
        // field null, and a later use of that field fails.
        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        timeField = (EditText) v.findViewById(R.id.timeL);
        distanceField = (EditText) v.findViewById(R.id.distanceL);
        caloriesField = (EditText) v.findViewById(R.id.caloriesL);
        logButton = (ImageView) v.findViewById(R.id.logBtn);
        deleteButton = (ImageView) v.findViewById(R.id.logDeleteBtn);
    }
}
