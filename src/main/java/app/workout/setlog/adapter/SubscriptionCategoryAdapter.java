/*
 * Binds a list of subscription categories to cards with an image and title. Each card is tagged
 * with its row index and given a CategoryClickListener. That listener reads this adapter's public
 * fields to decide between launching a screen and handing the choice to a selection listener. The
 * two constructors set up those two modes.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.common.StringBuilderUtil;

public class SubscriptionCategoryAdapter extends RecyclerView.Adapter {
    public List<SubscriptionCategoryDO> categories;
    public Context context;
    public boolean showImages;
    public int itemWidth;
    /**
     * When set, taps go to the tracking flow instead of launching a screen; the listener is only
     * ever used after a cast to TrackWOActivity.CategorySelectionHandler.
     */
    public CategorySelectionListener selectionListener = null;
    /**
     * Forwarded as the checkInID extra on screen launches; empty in listener mode.
     */
    public String checkInId;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CardView card;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.card = view.findViewById(R.id.container);
            this.title = view.findViewById(R.id.title);
            UiHelper.applyBoldFont(SubscriptionCategoryAdapter.this.context, this.title);
        }
    }

    /**
     * Declares no methods, so the click listener must cast it to a concrete handler to use it.
     */
    public interface CategorySelectionListener {
    }

    /**
     * Listener mode: the check-in id is set to an empty string, and taps are routed to the given
     * listener.
     */
    public SubscriptionCategoryAdapter(List<SubscriptionCategoryDO> categories, Context context, boolean showImages, int itemWidth, CategorySelectionListener selectionListener) {
        this.categories = categories;
        this.context = context;
        this.itemWidth = itemWidth;
        this.showImages = showImages;
        this.checkInId = "";
        this.selectionListener = selectionListener;
    }

    /**
     * Launch mode: no listener, so taps start activities carrying this check-in id.
     */
    public SubscriptionCategoryAdapter(List<SubscriptionCategoryDO> categories, Context context, boolean showImages, int itemWidth, String checkInId) {
        this.categories = categories;
        this.context = context;
        this.itemWidth = itemWidth;
        this.showImages = showImages;
        this.checkInId = checkInId;
        this.selectionListener = null;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        try {
            // Resizing happens only when images are shown and there are at least two categories; a
            // lone card keeps its layout size.
            if (this.showImages && this.categories.size() > 1) {
                // Integer division floors the percentage: itemWidth 1080 gives 1080/100 = 10,
                // times 10 is 100, so the card is 980 wide.
                int width = this.itemWidth - ((this.itemWidth / 100) * 10);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, -2);
                // Margins are 16 left, 30 top and 8 right and bottom, in pixels; -2 above is
                // WRAP_CONTENT height.
                layoutParams.setMargins(16, 30, 8, 8);
                holder.card.setLayoutParams(layoutParams);
            }
            UiHelper.loadImage(this.context, holder.image, this.categories.get(i).getImage());
            holder.title.setText(this.categories.get(i).getTitle());
            // Boxed position tag that CategoryClickListener unboxes to find the category.
            holder.card.setTag(Integer.valueOf(i));
            holder.card.setOnClickListener(new CategoryClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the other_fitness_category_list_item layout.
        return new CategoryViewHolder(StringBuilderUtil.inflate(viewGroup, R.layout.other_fitness_category_list_item, viewGroup, false));
    }
}
