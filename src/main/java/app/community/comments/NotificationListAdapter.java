/*
 * Shows community notifications in a RecyclerView, binding each entry's title, description, date,
 * link indicator and image. Each of these is hidden when its value is null or empty. Each row's
 * container also gets its position as a tag and a NotificationClickListener. That listener reads
 * notifications and context from this adapter to open the linked screen.
 */
package app.community.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.CommunityNotificationDO;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;

import java.util.ArrayList;

/**
 * Notification List Adapter
 * Displays notification items. The first unreadCount items get the R.color.newlighbg
 * background, all others R.color.white.
 */
public class NotificationListAdapter extends RecyclerView.Adapter {
    /**
     * Shared with NotificationClickListener, which indexes into it with the tagged position.
     */
    public ArrayList<CommunityNotificationDO.NotificationList> notifications;
    public Context context;

    /**
     * Number of unread entries at the head of the list. Zero or less means no row is highlighted.
     * For example, with 3, positions 0, 1 and 2 are tinted.
     */
    public int unreadCount = 0;


    public NotificationListAdapter(Context context, ArrayList<CommunityNotificationDO.NotificationList> notifications, int unreadCount) {
        this.context = context;
        this.notifications = notifications;
        this.unreadCount = unreadCount;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.community_notif_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) h;
        CommunityNotificationDO.NotificationList notification = notifications.get(position);

        // ---- Title ----
        if (notification.getNotificationTitle() != null && !notification.getNotificationTitle().equals("")) {
            UiHelper.showViews(holder.titleText);
            holder.titleText.setText(notification.getNotificationTitle());
        } else {
            UiHelper.hideViews(holder.titleText);
        }

        // ---- Description ----
        if (notification.getNotificationDescription() != null && !notification.getNotificationDescription().equalsIgnoreCase("")) {
            holder.descriptionText.setText(notification.getNotificationDescription());
            UiHelper.showViews(holder.descriptionText);
        } else {
            UiHelper.hideViews(holder.descriptionText);
        }

        // ---- Date ----
        if (notification.getCreatedAt() != null && !notification.getCreatedAt().equalsIgnoreCase("")) {
            holder.dateText.setText(notification.getCreatedAt());
            UiHelper.showViews(holder.dateText);
        } else {
            UiHelper.hideViews(holder.dateText);
        }

        // ---- Disclosure indicator ----
        if (notification.getLink() != null && !notification.getLink().equals("")) {
            UiHelper.showViews(holder.linkIndicator);
        } else {
            UiHelper.hideViews(holder.linkIndicator);
        }

        // ---- Image ----
        if (notification.getImageUrl() != null && !notification.getImageUrl().equals("")) {
            UiHelper.showViews(holder.notificationImage);
            UiHelper.loadImage(context, holder.notificationImage, notification.getImageUrl());
        } else {
            UiHelper.hideViews(holder.notificationImage);
        }

        // ---- Highlight unread items ----
        if (unreadCount > 0 && position < unreadCount) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.newlighbg));
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // ---- Click listener ----
        holder.container.setTag(position);
        // A new listener is made on each bind. The tag set just above stores the position as an
        // Integer, which the listener casts back to int.
        holder.container.setOnClickListener(new NotificationClickListener(this));
    }

    /**
     * Inner rather than static, so the constructor can use the adapter's context for fonts.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, descriptionText, dateText;
        public ImageView notificationImage;
        public ImageView linkIndicator;
        public RelativeLayout container;

        public NotificationViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txtTitle);
            descriptionText = view.findViewById(R.id.txtDescription);
            dateText = view.findViewById(R.id.txtDate);
            linkIndicator = view.findViewById(R.id.disclosureIndicator);
            notificationImage = view.findViewById(R.id.image);
            container = view.findViewById(R.id.container);

            // Fonts are set once when the holder is created, not on each bind.
            UiHelper.applyRegularFont(context, descriptionText);
            UiHelper.applyLightFont(context, dateText);
            UiHelper.applySemiBoldFont(context, titleText);
        }
    }

}
