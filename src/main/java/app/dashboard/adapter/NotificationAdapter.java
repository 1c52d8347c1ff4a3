/*
 * Binds notification cards, each with a background color, an icon and text, and hands taps to
 * NotificationClickListener. When there is more than one notification, each card is narrowed to a
 * share of the parent width. The background comes from the item's color code, or black when the
 * code is empty. A string resource flag can replace that color with one fixed color for every
 * card. The IntCallback passed in is called by the click listener for community-tab links.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.IntCallback;
import app.util.UiHelper;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public int parentWidth;
    public List<Notifications> notifications;
    public IntCallback tabListener;

    public NotificationAdapter(Context context, List<Notifications> notifications, int parentWidth,IntCallback listener) {
        this.notifications = notifications;
        this.context= context;
        this.parentWidth = parentWidth;
        this.tabListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = LayoutInflater.from(context).inflate(R.layout.home_notification_list_raw, parent, false);
        vh = new NotificationViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NotificationViewHolder nViewHolder = (NotificationViewHolder) holder;
        try {
            // For parentWidth 1080, unitW is 10 and itemWidth is 1080 - 100 = 980. Integer
            // division rounds unitW down, so 1085 also gives 10.
            if (notifications.size() >1){
                int unitW = parentWidth / 100;
                int itemWidth = parentWidth - (unitW * 10);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(16,30,8,8);
                nViewHolder.container.setLayoutParams(params);
            }
            final Notifications notificationsObj = notifications.get(position);

            // A null color code throws here, and Color.parseColor throws IllegalArgumentException
            // for a string it cannot parse. Either way, the catch logs it and skips the icon, text
            // and click listener for this row.
            if (!notificationsObj.getColorCode().equalsIgnoreCase("")) {
                nViewHolder.mainLayout.setBackgroundColor(Color.parseColor(notificationsObj.getColorCode()));
            } else {
                nViewHolder.mainLayout.setBackgroundColor(Color.parseColor("#000000"));
            }
            // Checked after the per-item color, so when the resource reads "1" its fixed color
            // always wins.
            String mVal = context.getResources().getString(R.string.NOTIFICATION_PRIMARY_BG);
            if (mVal.equalsIgnoreCase("1")) {
                nViewHolder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.notification_bg_color));
            }
            // A null or whitespace-only image falls back to the bundled notification icon.
            if (notificationsObj.getImage() != null && !notificationsObj.getImage().trim().equalsIgnoreCase("")) {
                UiHelper.loadImage(context,nViewHolder.image, notificationsObj.getImage());
            } else {
                nViewHolder.image.setImageResource(R.drawable.notification_icon);
            }
            nViewHolder.text.setText(notificationsObj.getText());
            nViewHolder.container.setTag(position);
            nViewHolder.container.setOnClickListener(new NotificationClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public CardView container;
        public ImageView image;
        public LinearLayout mainLayout;

        public NotificationViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            mainLayout = view.findViewById(R.id.linearMain);
            image = view.findViewById(R.id.notificationImg);
            text = view.findViewById(R.id.txtNotification);
            UiHelper.applyRegularFont(context,text);
        }
    }
}
