/*
 * Caches the views of a row with time and distance inputs plus log and delete icons, so click
 * listeners and text watchers can read them directly.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class TimeDistanceLogHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText timeField, distanceField;
    public ImageView logButton, deleteButton;

    public TimeDistanceLogHolder(View v) {
        super(v);

        // Each lookup is cast to a fixed widget type. A missing id leaves a null field, and a
        // wrong widget type throws ClassCastException.
        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        timeField = (EditText) v.findViewById(R.id.timeL);
        distanceField = (EditText) v.findViewById(R.id.distanceL);
        logButton = (ImageView) v.findViewById(R.id.logBtn);
        deleteButton = (ImageView) v.findViewById(R.id.logDeleteBtn);
    }
}
