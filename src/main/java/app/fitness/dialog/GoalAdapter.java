/*
 * Binds the goal list of a GoalListSheet into a RecyclerView, one text row per goal name. Each row
 * gets a click listener that reports that goal.
 */
package app.fitness.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.GoalListDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.common.StringBuilderUtil;

public class GoalAdapter extends RecyclerView.Adapter {
    public final GoalListSheet host;
    /**
     * The sheet's static goal list. getItemCount reads its size, so it must be set before the
     * RecyclerView lays out.
     */
    public List<GoalListDO.GoalList> goals;

    public class GoalViewHolder extends RecyclerView.ViewHolder {
        public TextView goalText;

        public GoalViewHolder(View view) {
            super(view);
            this.goalText = (TextView) view.findViewById(R.id.text);
            // The font is applied once, when the holder is created, not on every bind.
            UiHelper.applyRegularFont(GoalAdapter.this.host.getContext(), this.goalText);
        }
    }

    public GoalAdapter(GoalListSheet goalListSheet, List<GoalListDO.GoalList> list) {
        this.host = goalListSheet;
        this.goals = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GoalViewHolder(StringBuilderUtil.inflate(viewGroup, R.layout.app_filter_layout_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GoalViewHolder holder = (GoalViewHolder) viewHolder;
        holder.goalText.setText(this.goals.get(i).getGoalName());
        // A new listener per bind captures the current position and holder, so a recycled row
        // reports the goal now shown in it.
        holder.goalText.setOnClickListener(new GoalClickListener(this, i, holder));
    }

    @Override
    public int getItemCount() {
        return this.goals.size();
    }
}
