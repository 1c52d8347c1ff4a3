/*
 * Shows one row per weekday name, with a done or crossed indicator depending on whether that day
 * is in the selected list. The layout is picked once from useGeneralLayout for every row, and
 * binding compares each name against selectedDays.
 */
package app.dashboard.listeners.measurement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;

import java.util.Arrays;
import java.util.List;

import app.util.AppConstants;
import app.util.UiHelper;

public class StatsDayAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Picks between two row layouts for all rows, and viewType is not consulted.
     */
    public boolean useGeneralLayout;
    public List<String> selectedDays;

    public StatsDayAdapter(Context context, boolean useGeneralLayout, List<String> selectedDays) {

        this.context = context;
        this.useGeneralLayout = useGeneralLayout;
        this.selectedDays = selectedDays;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).
                inflate
                        (useGeneralLayout ? R.layout.stats_wo_day_item_general :
                                R.layout.stats_wo_day_item, parent, false);
        DayViewHolder vh = new DayViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the fixed weekday names, not from selectedDays, so every day is
        // shown even when none are selected.
        return AppConstants.weekdayNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final DayViewHolder h = (DayViewHolder) holder;

        h.dayText.setText(AppConstants.weekdayNames[position]);

        String dayName = AppConstants.weekdayNames[position];

        // The selection is copied into a list of Object before the lookup. contains uses equals,
        // so a day matches only when it is spelled and cased exactly like the weekday name.
        List<Object> days = Arrays.asList(selectedDays.toArray());

        if (days.contains(dayName))

            h.doneIndicator.setImageResource(R.drawable.checkin_success);

        else

            h.doneIndicator.setImageResource(R.drawable.check_cross_filled_round);

    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        public TextView dayText;
        public ImageView doneIndicator;

        /**
         * The font is applied once, when the holder is made, using the adapter's context.
         */
        public DayViewHolder(View v) {

            super(v);
            dayText = (TextView) v.findViewById(R.id.dayTxt);
            doneIndicator = (ImageView) v.findViewById(R.id.isDoneImg);
            UiHelper.applyRegularFont(context, dayText);

        }

    }
}
