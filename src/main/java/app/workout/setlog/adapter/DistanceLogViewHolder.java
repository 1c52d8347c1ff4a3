/*
 * Holds the views of one distance log row so RecyclerView binding can fill and wire them without
 * repeated lookups. The constructor finds each view once by id in the inflated row.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class DistanceLogViewHolder extends RecyclerView.ViewHolder {
    public ImageView logButton, deleteButton;
    public EditText distanceField, secondDistanceField, setsField;
    public LinearLayout container;

    public DistanceLogViewHolder(View view) {
        super(view);
        // Each cast assumes the view with that id has the cast type. An id missing from the layout
        // leaves its field null.
        container = (LinearLayout) view.findViewById(R.id.container);
        distanceField = (EditText) view.findViewById(R.id.distanceL);
        secondDistanceField = (EditText) view.findViewById(R.id.secDistanceL);
        setsField = (EditText) view.findViewById(R.id.setsL);
        logButton = (ImageView) view.findViewById(R.id.logBtn);
        deleteButton = (ImageView) view.findViewById(R.id.logDeleteBtn);
    }
}
