/*
 * Caches a time label and the header layout with its time title for one list row, looking each up
 * by id in the constructor. A missing id leaves the matching field null, and a widget of another
 * type throws ClassCastException.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class TimeOnlyHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer, onlyTimeHeader;
    public TextView timeLabel;
    public TextView timeHeaderLabel;

    public TimeOnlyHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        onlyTimeHeader = (LinearLayout) itemView.findViewById(R.id.onlyTimeHeader);
        timeHeaderLabel = (TextView) itemView.findViewById(R.id.timeHeaderL);
        timeLabel = (TextView) itemView.findViewById(R.id.timeL);
    }
}
