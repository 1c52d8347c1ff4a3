package app.fitness.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.home.GoalListDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import tools.outline.StringBuilderUtil;

public class GoalAdapter extends RecyclerView.e {
    public final GoalListSheet host;
    public List<GoalListDO.GoalList> goals;

    public class GoalViewHolder extends RecyclerView.b0 {
        public TextView goalText;

        public GoalViewHolder(View view) {
            super(view);
            this.goalText = (TextView) view.findViewById(com.razorpay.R.id.text);
            UiHelper.applyRegularFont(GoalAdapter.this.host.getContext(), this.goalText);
        }
    }

    public GoalAdapter(GoalListSheet goalListSheet, List<GoalListDO.GoalList> list) {
        this.host = goalListSheet;
        this.goals = list;
    }

    @Override
    public RecyclerView.b0 a(ViewGroup viewGroup, int viewType) {
        return new GoalViewHolder(StringBuilderUtil.inflate(viewGroup, R.layout.app_filter_layout_list_item, viewGroup, false));
    }

    @Override
    public void a(RecyclerView.b0 viewHolder, int i) {
        GoalViewHolder holder = (GoalViewHolder) viewHolder;
        holder.goalText.setText(this.goals.get(i).getGoalName());
        holder.goalText.setOnClickListener(new GoalClickListener(this, i, holder));
    }

    @Override
    public int a() {
        return this.goals.size();
    }
}
