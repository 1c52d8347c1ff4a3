/*
 * Binds a list of settings titles to rows, each showing the title, an icon chosen from the title,
 * and a click handler on the row container. Each title is first turned into a number, and the
 * number selects the icon. SettingsItemClickListener repeats this title-to-number mapping to
 * decide what a tap opens, and it reads the row position back from the container's tag. The emails
 * list is not read here; it is kept for that listener's contact action.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;
import app.common.StringBuilderUtil;

//first argument is the data will be used in list, second is context of the activity, third is not used
public class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Row titles in display order. The text itself drives both the icon and the click action, so
     * each title must match the case labels exactly.
     */
    public List<String> items;
    /**
     * Used by the view holder for the title font and by the click listeners to start activities
     * and show dialogs.
     */
    public Context context;
    /**
     * Contact addresses offered by the Contact entry in SettingsItemClickListener.
     */
    public List<String> emails;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view that StringBuilderUtil.inflate returns for the settings_list_item layout is
        // wrapped in a new holder.
        View view = StringBuilderUtil.inflate(parent, R.layout.settings_list_item, parent,
                false);
        return new SettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stays null, so each bind clears any click listener an earlier bind left on the recycled
        // icon.
        View.OnClickListener listener = null;
        SettingsViewHolder viewHolder = (SettingsViewHolder) holder;
        viewHolder.title.setText(items.get(position));
        // Stays -1 for titles with no case, such as "Change Trainer", which then fall to the
        // default chevron.
        int res = -1;
        // Uses the same numbers as SettingsItemClickListener. "Contact Us" and "Contact" share 13,
        // and "Feedback or Complaints" and "Write Us" share 17.
        switch (items.get(position)) {
            case "My Courses":
                res = 0;
                break;
            case "View My Trainer":
                res = 1;
                break;
            case "View My Instructor":
                res = 2;
                break;
            case "Notifications":
                res = 3;
                break;
            case "My Subscriptions":
                res = 4;
                break;
            case "My Timeline":
                res = 5;
                break;
            case "My Workout Plan":
                res = 6;
                break;
            case "My Diet Plan":
                res = 7;
                break;
            case "Body Measurements":
                res = 8;
                break;
            case "Medical History":
                res = 9;
                break;
            case "Reminders":
                res = 10;
                break;
            case "Fitness Center Info":
                res = 11;
                break;
            case "Contact Us":
            case "Contact":
                res = 13;
                break;
            case "Rules":
                res = 14;
                break;
            case "Notices":
                res = 15;
                break;
            case "Change Password":
                res = 16;
                break;
            case "Feedback or Complaints":
            case "Write Us":
                res = 17;
                break;
            case "About Us":
                res = 19;
                break;
            case "Logout":
                res = 20;
                break;
        }
        // Special icons apply only when AppApplication.useDirectEmailContact is true; otherwise
        // every row shows the gray chevron. For example, "Logout" gives 20 and shows
        // new_logout_icon when the flag is set. "Change Password" gives 16 and gets the default
        // chevron either way.
        switch (res) {
            case 1:
            case 2:
                if (AppApplication.useDirectEmailContact) {
                    viewHolder.icon.setImageResource(R.drawable.notification_icon);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.chevron_right_gray);
                }
                break;
            case 3:
                if (AppApplication.useDirectEmailContact) {
                    viewHolder.icon.setImageResource(R.drawable.notification_icon);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.chevron_right_gray);
                }
                break;
            case 4:
                if (AppApplication.useDirectEmailContact) {
                    viewHolder.icon.setImageResource(R.drawable.transparent_memership_icon);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.chevron_right_gray);
                }
                break;
            case 17:
            case 18:
                if (AppApplication.useDirectEmailContact) {
                    viewHolder.icon.setImageResource(R.drawable.new_writeus_icon);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.chevron_right_gray);
                }
                break;
            case 13:
            case 12:
                if (AppApplication.useDirectEmailContact) {
                    viewHolder.icon.setImageResource(R.drawable.new_contactus_icon);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.chevron_right_gray);
                }
                break;
            case 19:
                if (AppApplication.useDirectEmailContact) {
                    viewHolder.icon.setImageResource(R.drawable.new_aboutus_icon);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.chevron_right_gray);
                }
                break;
            case 20:
                if (AppApplication.useDirectEmailContact) {
                    viewHolder.icon.setImageResource(R.drawable.new_logout_icon);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.chevron_right_gray);
                }
                break;
            default:
                viewHolder.icon.setImageResource(R.drawable.chevron_right_gray);
                break;
        }
        // SettingsItemClickListener casts this stored position back to int to look up the title.
        viewHolder.container.setTag(position);
        viewHolder.icon.setOnClickListener(listener);
        // A fresh listener is attached on every bind, and it finds the row's current position
        // through the tag.
        viewHolder.container.setOnClickListener(new SettingsItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only items, context and emails are kept.
     */
    public SettingsAdapter(List<String> items, Context context, SettingsFragment.SettingsListener listener,
                           List<String> emails) {
        this.items = items;
        this.context = context;
        this.emails = emails;
    }

    /**
     * An inner class, so it can reach the adapter's context to apply the regular font to the
     * title.
     */
    public class SettingsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public RelativeLayout container;

        public SettingsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txtTitle);
            icon = (ImageView) itemView.findViewById(R.id.img);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            UiHelper.applyRegularFont(context, title);
        }
    }
}
