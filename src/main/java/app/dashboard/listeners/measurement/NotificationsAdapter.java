/*
 * Lists notifications and highlights the newest ones. The caller passes the notifications and how
 * many at the start of the list are new. onBindViewHolder fills the title and description and
 * shows a disclosure indicator only for rows with a link. It also attaches a
 * NotificationClickListener that opens the linked screen. Each row sets its background, text and
 * indicator on every bind, so recycled holders carry nothing over.
 */
package app.dashboard.listeners.measurement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.profile.NotificationsDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import androidx.core.content.ContextCompat;

public class NotificationsAdapter extends RecyclerView.Adapter {

    public List<NotificationsDO> notifications;
    public Context context;
    /**
     * Number of leading rows treated as new. With 3, positions 0, 1 and 2 get the highlight
     * background and the rest are white.
     */
    public int newItemCount = 0;

    public NotificationsAdapter(Context ctx, List<NotificationsDO> nts, int newItemCount) {

        this.notifications = nts;
        this.context = ctx;
        this.newItemCount = newItemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row layout is inflated with the parent's context and attached by RecyclerView, not
        // here.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.fc_rules_item, parent, false);

        NotificationViewHolder vh = new NotificationViewHolder(v);
        return vh;
    }


    @Override
    public int getItemCount() {

        return notifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final NotificationViewHolder h = (NotificationViewHolder) holder;

        try {

            NotificationsDO notification = notifications.get(position);

            // Without a title, the date takes the title's place and the description stands alone.
            // With a title, the date is appended to the description after a blank line.
            h.descriptionText.setText(notification.getDescription());
            // A null title or link is treated as empty, so every row is fully bound.
            if (notification.getTitle() == null || notification.getTitle().equals(""))
                h.titleText.setText(notification.getDate());
            else {
                h.titleText.setText(notification.getTitle());
                h.descriptionText.setText(notification.getDescription() + "\n\n" + notification.getDate());
            }
            if (notification.getLink() == null || notification.getLink().equals(""))
                UiHelper.hideViews(h.indicator);
            else
                UiHelper.showViews(h.indicator);

            // The tag holds the position that NotificationClickListener reads to find this
            // notification.
            h.container.setTag(position);

            h.container.setOnClickListener(new NotificationClickListener(this));

            if (newItemCount > 0 && position < newItemCount)
                h.container.setBackgroundColor(ContextCompat.getColor(context, R.color.newlighbg));
            else
                h.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, descriptionText;
        public ImageView indicator;
        public RelativeLayout container;

        /**
         * Views are looked up and fonts applied once per created holder, using the adapter's
         * context.
         */
        public NotificationViewHolder(View v) {
            super(v);

            descriptionText = (TextView) v.findViewById(R.id.txtDescription);
            titleText = (TextView) v.findViewById(R.id.txtTitle);
            container = (RelativeLayout) v.findViewById(R.id.container);
            indicator = (ImageView) v.findViewById(R.id.disclosureIndicator);
            UiHelper.applyRegularFont(context, descriptionText);
            UiHelper.applyBoldFont(context, titleText);

        }
    }
}
