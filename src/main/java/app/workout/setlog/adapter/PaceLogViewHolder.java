/*
 * Caches the views of one pace log row for RecyclerView binding. The constructor looks each view
 * up once by id, taking the outer LinearLayout from mainContainer rather than container.
 */
package app.workout.setlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class PaceLogViewHolder extends RecyclerView.ViewHolder {
    public ImageView logButton, deleteButton;
    public EditText distanceTimeField, paceField, setsField;
    public LinearLayout container;

    public PaceLogViewHolder(View view) {
        super(view);
        // The casts assume each id maps to a view of the cast type in this row's layout; a
        // mismatch throws ClassCastException here.
        container = (LinearLayout) view.findViewById(R.id.mainContainer);
        distanceTimeField = (EditText) view.findViewById(R.id.distanceTimeL);
        paceField = (EditText) view.findViewById(R.id.paceL);
        setsField = (EditText) view.findViewById(R.id.setsL);
        logButton = (ImageView) view.findViewById(R.id.logBtn);
        deleteButton = (ImageView) view.findViewById(R.id.logDeleteBtn);
    }
}
