/*
 * Caches a row of time, distance and calorie labels, with a header layout titling each of those
 * three values. All widgets are looked up by id once in the constructor, against the item view the
 * holder wraps.
 */
package app.workout.previouslog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

public class TimeDistanceCalorieHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer, timeDistanceHeader;
    /**
     * These null initializers run right after super(itemView), and the constructor body then
     * replaces each one with the looked-up view.
     */
    public TextView timeLabel =null, timeHeaderLabel;
    public TextView distanceLabel =null, distanceHeaderLabel;
    public TextView calorieLabel =null, calorieHeaderLabel;
    public TimeDistanceCalorieHolder(View itemView) {
        super(itemView);
        mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
        timeDistanceHeader = (LinearLayout) itemView.findViewById(R.id.timeDistanceHeader);
        timeHeaderLabel = (TextView) itemView.findViewById(R.id.timeHeaderL);
        distanceHeaderLabel = (TextView) itemView.findViewById(R.id.distanceHeaderL);
        calorieHeaderLabel = (TextView) itemView.findViewById(R.id.calorieHeaderL);
        timeLabel = (TextView) itemView.findViewById(R.id.timeL);
        distanceLabel = (TextView) itemView.findViewById(R.id.distanceL);
        calorieLabel = (TextView) itemView.findViewById(R.id.calorieL);
    }
}
