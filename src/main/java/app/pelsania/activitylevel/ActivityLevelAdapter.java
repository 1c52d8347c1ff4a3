/*
 * Lists activity levels inside ActivityLevelBottomSheet, one row per entry with its title and
 * description. Each row's container carries its position as a tag plus an
 * ActivityLevelClickListener, which reads the chosen entry back through this adapter and its
 * sheet, reports it to the sheet's listener and dismisses the sheet.
 */
package app.pelsania.activitylevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.pelsania.ActivityLevelDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class ActivityLevelAdapter extends RecyclerView.Adapter {

    /**
     * Kept so rows can take fonts from the sheet's context and the click listener can reach the
     * sheet's listener and dismiss it.
     */
    final ActivityLevelBottomSheet sheet;
    List<ActivityLevelDO> levels;

    public ActivityLevelAdapter(ActivityLevelBottomSheet sheet, List<ActivityLevelDO> levels) {
        this.sheet = sheet;
        this.levels = levels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitness_tools_activity_level_item, parent, false);
        return new ActivityLevelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ActivityLevelViewHolder viewholder = (ActivityLevelViewHolder) holder;
        try {
            viewholder.title.setText(levels.get(position).getTitle());
            viewholder.description.setText(levels.get(position).getDescription());
            viewholder.container.setTag(position);
            viewholder.container.setOnClickListener(new ActivityLevelClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }


    }

    @Override
    public int getItemCount() {
        return levels.size();
    }


    public class ActivityLevelViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView title, description;

        public ActivityLevelViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.titleTxt);
            description = itemView.findViewById(R.id.descriptionTxt);
            container = itemView.findViewById(R.id.container);
            // Fonts are set once when the holder is created, not again on each bind.
            UiHelper.applyRegularFont(sheet.getContext(), description);
            UiHelper.applySemiBoldFont(sheet.getContext(), title);
        }
    }
}
