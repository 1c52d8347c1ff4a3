/*
 * Binds a list of notice records into a RecyclerView, one card per notice, reusing the rules item
 * layout. onCreateViewHolder inflates a card, and its holder looks up the three text views and
 * applies fonts once. onBindViewHolder then fills the title and description, and shows the date
 * only when it has text. Any exception while binding is logged, and the card keeps what it already
 * showed.
 */
package app.fitness.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCNoticesDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;
import app.common.StringBuilderUtil;

public class NoticesAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the item count and binding read whatever the caller's list holds at
     * that moment.
     */
    public List<FCNoticesDO> notices;
    public Context context;

    public NoticesAdapter(Context context, List<FCNoticesDO> items) {
        this.notices = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a NoticeViewHolder.
        NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
        try {
            FCNoticesDO notice = notices.get(position);
            noticeHolder.title.setText(notice.getNoticeTitle());
            noticeHolder.description.setText(notice.getNoticeDescription());
            // A null, empty or whitespace-only date such as "  " hides the date view. Both
            // branches set visibility, so a recycled card never keeps the previous notice's date
            // state.
            if (notice.getNoticeDate() != null && !notice.getNoticeDate().trim().equalsIgnoreCase("")) {
                UiHelper.showViews(noticeHolder.date);
                noticeHolder.date.setText(notice.getNoticeDate());
            } else {
                UiHelper.hideViews(noticeHolder.date);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = StringBuilderUtil.inflate(viewGroup, R.layout.fc_rules_item, viewGroup, false);
        return new NoticeViewHolder(view);
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView title, description, date;

        /**
         * Runs once per inflated card. Fonts use the outer adapter's context, which is why the
         * holder is an inner class.
         */
        public NoticeViewHolder(View itemView) {
            super(itemView);
            description = (TextView) itemView.findViewById(R.id.txtDescription);
            title = (TextView) itemView.findViewById(R.id.txtTitle);
            date = (TextView) itemView.findViewById(R.id.txtDate);

            UiHelper.applyRegularFont(context, description);
            UiHelper.applyBoldFont(context, title);
            UiHelper.applyAlternateFont(context, date);
        }
    }
}
