/*
 * Shows a list of customer goals, one row per entry with the goal name and the date it was logged.
 * Rows are inflated from the goal item layout, and the holder sets the bold font on the name once
 * when it is created.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.CustomerGoalListDO;
import com.ydl.nutrivibes.R;

import app.common.StringBuilderUtil;

import java.util.ArrayList;

public class GoalListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<CustomerGoalListDO.CustomerGoalList> goals;

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.goal_list_item, viewGroup, false);
        return new GoalHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoalHolder holder = (GoalHolder) viewHolder;
        // Rows whose goal name is empty skip both labels, keeping whatever text the views already
        // hold.
        if (!goals.get(position).getGoalName().equalsIgnoreCase("")) {
            holder.goalLabel.setText(goals.get(position).getGoalName());
            // The date is shown after a fixed prefix, as "Logged On " followed by the record date
            // text exactly as it arrives.
            holder.logDateLabel.setText(StringBuilderUtil.create("Logged On ").append(goals.get(position).getRecordDate()).toString());
        }
    }

    public int getItemCount() {
        return goals.size();
    }

    public GoalListAdapter(Context context, ArrayList<CustomerGoalListDO.CustomerGoalList> goals) {
        this.context = context;
        this.goals = goals;
    }

    public class GoalHolder extends RecyclerView.ViewHolder {

        public TextView goalLabel, logDateLabel;

        public GoalHolder(View v) {
            super(v);
            goalLabel = (TextView) v.findViewById(R.id.goalL);
            logDateLabel = (TextView) v.findViewById(R.id.logDateL);
            UiHelper.applyBoldFont(context, goalLabel);
        }
    }

}
