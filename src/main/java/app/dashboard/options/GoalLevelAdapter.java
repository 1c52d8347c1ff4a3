/*
 * Lists goal or level names in the selection sheet. Each row shows one name and carries its
 * position as a tag, and a LevelClickListener reports the chosen name, its id and the sheet type
 * back through the sheet's listener. names and ids are parallel lists, so index k in one matches
 * index k in the other.
 */
package app.dashboard.options;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

public class GoalLevelAdapter extends RecyclerView.Adapter {
    public final GoalLevelSheetFragment sheet;
    public String type;
    public ArrayList<String> names;
    /**
     * This list must be at least as long as names, because the row count comes from names while
     * clicks read ids at the same index.
     */
    public ArrayList<String> ids;

    public GoalLevelAdapter(GoalLevelSheetFragment sheet, ArrayList<String> names, ArrayList<String> ids, String type) {
        this.sheet = sheet;
        this.names = names;
        this.ids = ids;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoalLevelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fitness_tools_activity_level_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoalLevelViewHolder planHolder = (GoalLevelViewHolder) holder;

        planHolder.titleText.setText(names.get(position));
        planHolder.container.setTag(position);
        planHolder.container.setOnClickListener(new LevelClickListener(this));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class GoalLevelViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, descriptionText;
        public LinearLayout container;

        public GoalLevelViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.titleTxt);
            descriptionText = (TextView) itemView.findViewById(R.id.descriptionTxt);
            container = itemView.findViewById(R.id.container);

            // Fonts are applied once per holder, so recycled rows keep them without being set
            // again on bind.
            UiHelper.applyRegularFont(sheet.getContext(), descriptionText);
            UiHelper.applySemiBoldFont(sheet.getContext(), titleText);
        }
    }
}
