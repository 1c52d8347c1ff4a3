/*
 * Caches a row that pairs an exercise name with a time, plus a header layout whose two labels
 * title those values. Each widget is found by id once in the constructor, so binding a reused
 * holder only writes to these public fields.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class NameTimeHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public LinearLayout exerciseTimeHeader;
    public TextView nameLabel;
    public TextView timeLabel;
    public TextView nameHeaderLabel;
    public TextView nameTimeHeaderLabel;

    public NameTimeHolder(View view) {
        super(view);
        mainContainer =(LinearLayout) view.findViewById(R.id.mainContainer);
        exerciseTimeHeader = (LinearLayout) view.findViewById(R.id.exerciseTimeHeader);
        nameHeaderLabel = (TextView) view.findViewById(R.id.nameHeaderL);
        nameTimeHeaderLabel = (TextView) view.findViewById(R.id.nameTimeHeaderL);
        nameLabel = (TextView) view.findViewById(R.id.nameL);
        timeLabel = (TextView) view.findViewById(R.id.timeL);
    }
}
