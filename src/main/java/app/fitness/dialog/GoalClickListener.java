/*
 * Handles a tap on one goal row. It reports the goal's id to the sheet's listener, marks the row
 * with a tick and closes the sheet.
 */
package app.fitness.dialog;

import android.view.View;

import com.ydl.nutrivibes.R;

public class GoalClickListener implements View.OnClickListener {
    public final GoalAdapter adapter;
    public final GoalAdapter.GoalViewHolder holder;
    public final int position;

    public GoalClickListener(GoalAdapter goalAdapter, int i, GoalAdapter.GoalViewHolder goalViewHolder) {
        this.adapter = goalAdapter;
        this.position = i;
        this.holder = goalViewHolder;
    }

    @Override
    public void onClick(View view) {
        GoalAdapter goalAdapter = this.adapter;
        goalAdapter.host.listener.onGoalPicked(goalAdapter.goals.get(this.position).getGoalId());
        // Arguments are left, top, right and bottom drawable resource ids, where 0 means none, so
        // only a right-hand tick is set.
        this.holder.goalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon, 0);
        this.adapter.host.dismiss();
    }
}
