package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.profile.DetailedStatsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.TrackWOActivity;

/**
 * Click handler for session log rows. It looks up the tapped session by the row's Integer tag and
 * opens one of three activities, always with performanceFlow set to true. Rows without a check-in
 * id do nothing.
 */
public class DetailedStatsItemClickListener implements View.OnClickListener {
    private final DetailedStatsActivity.SessionLogAdapter adapter;

    public DetailedStatsItemClickListener(DetailedStatsActivity.SessionLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int position = (Integer) view.getTag();
        // Only checked-in sessions navigate. A null or empty checkedInId means the click is
        // ignored.
        if (adapter.sessions.get(position).getCheckedInId() != null && !adapter.sessions.get(position).getCheckedInId().equals("")) {
            // Sessions with a title go to an exercise or fitness detail screen. Untitled ones go
            // to workout tracking.
            if (!adapter.sessions.get(position).getTitle().equals("")) {
                // If the type is null, both tests fail and it falls through to the else
                // branch.
                if ((adapter.sessions.get(position).getType() != null && adapter.sessions.get(position).getType().equals("")) || "EXERCISES".equals(adapter.sessions.get(position).getType())) {
                    // Chosen when the type is empty or "EXERCISES". The body part id is sent under
                    // "ids".
                    intent = new Intent(adapter.context, ExercisesActivity.class);
                    intent.putExtra("checkInID", adapter.sessions.get(position).getCheckedInId());
                    intent.putExtra("categoryType", adapter.sessions.get(position).getType());
                    intent.putExtra("ids", adapter.sessions.get(position).getBodyPartId());
                } else {
                    // Any other non-null type, or a null type, opens the fitness details screen
                    // with title, image and category id.
                    intent = new Intent(adapter.context, OtherFitnessDetailsActivity.class);
                    intent.putExtra("checkInID", adapter.sessions.get(position).getCheckedInId());
                    intent.putExtra("name", adapter.sessions.get(position).getTitle());
                    intent.putExtra("image", adapter.sessions.get(position).getImage());
                    intent.putExtra("categoryType", adapter.sessions.get(position).getType());
                    intent.putExtra("categoryId", adapter.sessions.get(position).getCatId());
                }
            } else {
                // The tracking screen gets the type under both "Route" and "categoryType", and the
                // body part id under both "id" and "categoryId". showRecordedAlert is set to true.
                intent = new Intent(adapter.context, TrackWOActivity.class);
                intent.putExtra("checkInID", adapter.sessions.get(position).getCheckedInId());
                intent.putExtra("showRecordedAlert", true);
                intent.putExtra("Route", adapter.sessions.get(position).getType());
                intent.putExtra("id", adapter.sessions.get(position).getBodyPartId());
                intent.putExtra("name", adapter.sessions.get(position).getTitle());
                intent.putExtra("image", adapter.sessions.get(position).getImage());
                intent.putExtra("categoryType", adapter.sessions.get(position).getType());
                intent.putExtra("categoryId", adapter.sessions.get(position).getBodyPartId());
            }
            intent.putExtra("performanceFlow", true);
            adapter.activity.startActivity(intent);
        }
    }
}
