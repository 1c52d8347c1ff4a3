/*
 * Shows the reminder titles as rows and turns a tapped row into the screen that row belongs to.
 * onCreateViewHolder inflates a settings-style row, and onBindViewHolder writes the title and
 * stores the row's position on the view. The click listener reads that position back and passes it
 * to openReminder, which picks the activity by fixed index. The title list and the index switch
 * must stay in step, because the switch, not the title, decides where a tap leads.
 */
package core.fitness.app;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;

/**
 * Rows of the reminders screen. Each reminder is set on the screen it belongs to, so a tap opens
 * that screen: the workout plan days, today's diet plan, the body measurements list or the
 * weight log. Positions follow the order RemindersActivity adds the titles in.
 */
public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ReminderViewHolder> {
    /**
     * The caller's list is kept by reference, not copied; later edits show only once the adapter
     * is notified.
     */
    public List<String> reminders;
    /**
     * Used as the Context for every Intent, to start the chosen screen, and to load the row font.
     */
    public Activity activity;

    public ReminderListAdapter(List<String> reminders, Activity activity) {
        this.reminders = reminders;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_list_item, parent, false);
        return new ReminderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        holder.title.setText(reminders.get(position));
        // The tag carries the position to the listener; a recycled row gets the new position on
        // rebind, so a tap always uses the row's current index.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was stored as an Integer, and the cast unboxes it.
                openReminder((int) v.getTag());
            }
        });
    }

    /**
     * Only positions 0 to 3 lead anywhere. For example, position 3 opens WeightListsActivity with
     * screenType "weight", while position 4 reaches default and returns without starting anything.
     */
    public final void openReminder(int position) {
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(activity, WorkoutDaysActivity.class);
                break;
            case 1:
                intent = new Intent(activity, DietPlanActivity.class);
                break;
            case 2:
                intent = new Intent(activity, MeasurementsListActivity.class);
                break;
            case 3:
                intent = new Intent(activity, WeightListsActivity.class);
                intent.putExtra("screenType", "weight");
                break;
            default:
                return;
        }
        // Every target receives screen=reminders, set after the switch so no branch can forget it.
        intent.putExtra("screen", "reminders");
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public class ReminderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public ReminderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            icon = itemView.findViewById(R.id.img);
            // The font is applied once when the holder is created, not on every bind.
            UiHelper.applyRegularFont(activity, title);
        }
    }
}
