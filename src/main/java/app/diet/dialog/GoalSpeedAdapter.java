/*
 * Shows one row per title in a bottom-sheet picker and passes row taps to GoalSpeedClickListener.
 * The row index is stored as the tag on each row's container. The listener reads it back to pick
 * the matching title and value from the two lists kept here, which must line up index by index.
 */
package app.diet.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.AppLog;
import app.util.UiHelper;

public class GoalSpeedAdapter extends RecyclerView.Adapter {

    public final OptionPickerSheet fragment;
    /**
     * These are parallel lists: titles are shown, and values[i] is what gets reported for
     * titles[i]. Only titles sets the row count.
     */
    public ArrayList<String> values, titles;
    //If used for goal selection then type will be "goal" else for speed selection it will be "speed"
    public String type;

    public GoalSpeedAdapter(OptionPickerSheet frag, ArrayList values, ArrayList titles, String type) {
        fragment = frag;
        this.values = values;
        this.titles = titles;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.goal_list_speed_list_raw, parent, false);
        return new GoalSpeedViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoalSpeedViewHolder holder = (GoalSpeedViewHolder) viewHolder;

        // Any failure while binding, such as a position past the end of titles, is logged instead
        // of thrown, so the list keeps drawing.
        try {
            holder.nameText.setText(titles.get(position));
            // The click listener has no other way to know its row, so the position goes in the
            // tag. Rebinding a recycled row overwrites it.
            holder.container.setTag(position);

            holder.container.setOnClickListener(new GoalSpeedClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }


    public class GoalSpeedViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameText;

        public GoalSpeedViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            nameText = itemView.findViewById(R.id.txtName);

            // The inner class uses the enclosing adapter's fragment to get a context for the font.
            UiHelper.applySemiBoldFont(fragment.getContext(), nameText);
        }
    }
}
