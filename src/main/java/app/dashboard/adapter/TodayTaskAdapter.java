/*
 * Lists the day's checklist tasks in a RecyclerView, one row per DailyCheckList with a title, a
 * subtitle and a status icon. Each bind sets or hides both labels and always retints the icon, so
 * recycled rows carry nothing over from earlier tasks. The row container stores its bind-time
 * position as a tag and gets a new WeblinkClickListener built with this adapter.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class TodayTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<HomePageDO.DailyCheckList> items;

    public TodayTaskAdapter(Context context, List<HomePageDO.DailyCheckList> items){
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.today_task_list_raw, parent, false);
        return new TodayTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TodayTaskViewHolder viewHolder = (TodayTaskViewHolder) holder;

        // Any exception is logged and stops the bind, leaving the remaining views as the holder
        // last had them.
        try {
            HomePageDO.DailyCheckList dailyCheckList = items.get(position);
            if (dailyCheckList.getTitle() != null && !dailyCheckList.getTitle().equalsIgnoreCase("")) {
                viewHolder.titleLabel.setText(dailyCheckList.getTitle());
                viewHolder.titleLabel.setVisibility(View.VISIBLE);
            } else {
                // Hidden views are shown again above, so a recycled holder that once hid its
                // title shows it for a later item that has one.
                UiHelper.hideViews(viewHolder.titleLabel);
            }

            if (dailyCheckList.getSubTitle() != null && !dailyCheckList.getSubTitle().equalsIgnoreCase("")) {
                viewHolder.descriptionLabel.setText(dailyCheckList.getSubTitle());
                viewHolder.descriptionLabel.setVisibility(View.VISIBLE);
            } else {
                UiHelper.hideViews(viewHolder.descriptionLabel);
            }

            // Only an isLogged value of "1" tints the icon green; null, "0" or any other value
            // tints it gray. Both branches set a filter, so a recycled row's tint always matches
            // its current task.
            if (dailyCheckList.getIsLogged() != null && dailyCheckList.getIsLogged().equalsIgnoreCase("1")) {
                viewHolder.logImage.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            } else {
                viewHolder.logImage.setColorFilter(ContextCompat.getColor(context, R.color.gray));
            }

            // Both the tag and a fresh listener are set on every bind, replacing those from the
            // holder's previous task.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new WeblinkClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so fonts can be applied with the adapter's context once per created holder.
     */
    public class TodayTaskViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView logImage;
        public TextView titleLabel,descriptionLabel;

        public TodayTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            logImage = itemView.findViewById(R.id.logImg);
            titleLabel = itemView.findViewById(R.id.titleLbl);
            descriptionLabel = itemView.findViewById(R.id.descriptionLbl);

            UiHelper.applyRegularFont(context,titleLabel,descriptionLabel);
        }
    }
}
