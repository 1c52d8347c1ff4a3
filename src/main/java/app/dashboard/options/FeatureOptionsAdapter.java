/*
 * Backs a RecyclerView of feature tiles built from a list of ActionsDO. Each row shows the
 * action's image and name, and its container carries the row position as a tag plus a
 * FeatureClickListener that navigates on tap. The adapter also holds the context and a shared
 * intent field that the listener writes and then starts.
 */
package app.dashboard.options;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.newMember.ActionsDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import java.util.List;

public class FeatureOptionsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ActionsDO> actions;
    /**
     * FeatureClickListener writes this on each tap that leads to a screen, so it holds only the
     * last intent built.
     */
    public Intent intent;

    public FeatureOptionsAdapter(Context context, List<ActionsDO> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.new_member_options_item, parent, false);

        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
        // The spinner view in each row is hidden on every bind, so a recycled row never shows it.
        UiHelper.hideViews(featureViewHolder.loadingView);

        ActionsDO actionsDO = actions.get(position);

        UiHelper.loadImage(context, featureViewHolder.featureImage, actionsDO.getImg());
        featureViewHolder.labelView.setText(actionsDO.getName());

        // The position is stored as a tag and a new listener is set on each bind, so a recycled
        // row's clicks follow the item it now shows.
        featureViewHolder.container.setTag(position);
        featureViewHolder.container.setOnClickListener(new FeatureClickListener(this));
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView featureImage;
        public SpinKitView loadingView;
        public TextView labelView;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.mainContainer);
            featureImage = (ImageView) itemView.findViewById(R.id.featureImg);
            loadingView = (SpinKitView) itemView.findViewById(R.id.notificationFeatureImg);
            labelView = (TextView) itemView.findViewById(R.id.featureLbl);

            UiHelper.applyRegularFont(context, labelView);
        }
    }
}
