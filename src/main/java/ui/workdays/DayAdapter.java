/*
 * Shows each day as a row, with a trailing tick marking the selected days. Each row keeps its
 * position in the label's tag, and DayItemClickListener uses it to toggle that day and redraw the
 * list. The days list is the same object DaysBottomSheet holds statically, so toggles made here
 * are what DaysSubmitListener later reads.
 */
package ui.workdays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
    public List<AppFilterDO> days;
    public final DaysBottomSheet fragment;

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public DayViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(R.id.text);
            // The font is applied once per holder, using the sheet's context.
            UiHelper.applyRegularFont(DayAdapter.this.fragment.getContext(), this.label);
        }
    }

    public DayAdapter(DaysBottomSheet fragment, List bList) {
        this.fragment = fragment;
        this.days = bList;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.days_bottom_sheet_list_item, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder viewHolder, int position) {
        viewHolder.label.setText(days.get(position).getTitle());
        // Both branches set the drawables, so a recycled row never keeps a stale tick.
        if (days.get(position).isSelected())
            viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon, 0);
        else
            viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The click listener reads this position to find which day to toggle.
        viewHolder.label.setTag(position);
        viewHolder.label.setOnClickListener(new DayItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
