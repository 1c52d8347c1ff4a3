/*
 * Binds subscription categories into RecyclerView rows, each showing the category image and
 * carrying a CategoryItemClickListener. That listener reads context and categories back from this
 * adapter's public fields, so those fields are shared state. The two-argument constructor uses the
 * given list as is. The plans constructor ignores its plans and listener and starts empty, so it
 * shows no rows until categories is replaced.
 */
package app.membership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppLog;
import app.util.ItemActionListener;
import app.util.UiHelper;

public class MembershipCategoryAdapter extends RecyclerView.Adapter {


    /**
     * Used for inflating, image loading and by the click listeners to start activities, so it must
     * be set before any row is created.
     */
    public Context context;
    /**
     * Kept by reference, so the caller's changes to this list show once the adapter is notified.
     */
    public List<SubscriptionCategoryDO> categories;




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context, not the parent's.
        View view =
                LayoutInflater.from(context).inflate(R.layout.membership_list_raw, parent, false);
        RecyclerView.ViewHolder holder = new CategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        try {
            SubscriptionCategoryDO category = categories.get(position);
            // The image is shown only when the URL is non-null, non-empty and not just the bare
            // static base URL. In every other case the view is hidden, so a recycled row does not
            // keep an earlier category's picture.
            if ((category.getImage()!=null)&&(!category.getImage().equalsIgnoreCase(""))&&(!category.getImage().equalsIgnoreCase("https://www.media-server.example/static/"))) {
                UiHelper.showViews(categoryViewHolder.image);
                UiHelper.loadImage(context, categoryViewHolder.image, category.getImage());
            }else {
                UiHelper.hideViews(categoryViewHolder.image);
            }

            // This position tag is what CategoryItemClickListener casts back to int to look up the
            // category.
            categoryViewHolder.container.setTag(position);
            // A new listener is made on each bind, and every one shares this adapter as owner.
            categoryViewHolder.container.setOnClickListener(new CategoryItemClickListener(this));


        } catch (Exception ex) {

            // Any bind failure, such as a position beyond the list, is only logged, leaving the
            // row as it was.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Throws if categories is null; the plans constructor starts with an empty list.
        return categories.size();
    }

    public MembershipCategoryAdapter(Context context, List<SubscriptionCategoryDO> categories) {
        super();
        this.context = context;
        this.categories = categories;


    }

    /**
     * This constructor keeps only the context; plans and listener are dropped and categories starts
     * empty.
     */
    public MembershipCategoryAdapter(Context context, List<MembershipPlanDO> plans, ItemActionListener listener) {
        this.context = context;
        this.categories = new ArrayList<>();

    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image ;

        public CategoryViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.container);
             image =(ImageView)view.findViewById(R.id.imgShow);

        }
    }



}
