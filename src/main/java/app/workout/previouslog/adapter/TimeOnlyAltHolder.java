/*
 * Holds a row that shows only a time value, with a header layout and a single title label above
 * it. Both labels and the header container are found by id once, so binding a reused holder only
 * sets fields.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class TimeOnlyAltHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer, onlyTimeHeader;
    public TextView timeLabel;
    public TextView timeHeaderLabel;

    public TimeOnlyAltHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        onlyTimeHeader = (LinearLayout) itemView.findViewById(R.id.onlyTimeHeader);
        timeHeaderLabel = (TextView) itemView.findViewById(R.id.timeHeaderL);
        timeLabel = (TextView) itemView.findViewById(R.id.timeL);
    }
}
