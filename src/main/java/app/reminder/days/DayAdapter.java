/*
 * Shows each day option's title as one row of the days bottom sheet and attaches a
 * DayClickListener to each title. The sheet is kept so that the holder can take its context and
 * the listener can reach its callback and dismiss it.
 */
package app.reminder.days;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.Logger;
import app.util.UiHelper;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    public final DaysBottomSheet sheet;
    public List<AppFilterDO> days;

    public DayAdapter(DaysBottomSheet sheet, List days) {
        this.sheet = sheet;
        this.days = days;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.days_bottom_sheet_list_item, viewGroup, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        try {
            holder.dayText.setText(days.get(position).getTitle());
            // The position tag is how DayClickListener finds which day was tapped.
            holder.dayText.setTag(position);
            // A new listener is attached on every bind, replacing the one the recycled row held.
            holder.dayText.setOnClickListener(new DayClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;

        public DayViewHolder(View itemView) {
            super(itemView);

            dayText = itemView.findViewById(R.id.text);

            // The sheet's context is used for the font because the holder is built while the sheet
            // is showing its list.
            UiHelper.applyRegularFont(sheet.getContext(), dayText);
        }
    }
}
