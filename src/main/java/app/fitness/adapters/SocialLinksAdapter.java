/*
 * Shows social links as icon-and-name rows in a RecyclerView and opens a link when its row is
 * tapped. Binding loads the icon, sets the name when it is non-empty, and stores the position in
 * the row's tag. It then attaches a SocialLinkClickListener, which reads that tag plus this
 * adapter's links and context to build a view intent. Binding has no try/catch, so an exception
 * here propagates.
 */
package app.fitness.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FitnessCenterSocialLinkDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;
import app.common.StringBuilderUtil;

public class SocialLinksAdapter extends RecyclerView.Adapter {

    /**
     * Shared with SocialLinkClickListener, which indexes it by the tag position to find the link
     * to open.
     */
    public List<FitnessCenterSocialLinkDO> links;
    public Context context;

    public SocialLinksAdapter(List<FitnessCenterSocialLinkDO> links, Context context) {
        this.links = links;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = StringBuilderUtil.inflate(viewGroup, R.layout.facilities_row_item, viewGroup, false);
        return new SocialLinkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FitnessCenterSocialLinkDO link = links.get(position);
        SocialLinkViewHolder socialHolder = (SocialLinkViewHolder) holder;
        UiHelper.loadImage(context, socialHolder.image,link.getSocialImage());
        // An empty name leaves the title text unchanged. getSocialName() must not return null, or
        // this equals call throws.
        if (!links.get(position).getSocialName().equals("")) {
            socialHolder.title.setText(links.get(position).getSocialName());
        }
        // The tag and listener go on the same container view, which is the view the listener later
        // reads the tag from.
        socialHolder.container.setTag(position);
        socialHolder.container.setOnClickListener(new SocialLinkClickListener(this));
    }

    public class SocialLinkViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;
        public LinearLayout container;

        /**
         * Views are looked up once per inflated row, and the title font uses the adapter's
         * context.
         */
        public SocialLinkViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            image = (ImageView) view.findViewById(R.id.image);
            container = (LinearLayout) view.findViewById(R.id.container);
            UiHelper.applyRegularFont(context, title);
        }
    }
}
