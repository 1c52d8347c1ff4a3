/*
 * Lists a customer's earned-point status per activity: name, daily points, earned coins and an
 * icon for earned or not. Each text view is set on every bind, with fallbacks for null or empty
 * values, so recycled rows keep nothing from earlier items. Fonts are set once per view in the
 * holder constructor, which reads the adapter's context.
 */
package campaign.recycler.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatus;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.Logger;
import app.util.UiHelper;

public class PointStatusAdapter extends RecyclerView.Adapter<PointStatusAdapter.PointStatusViewHolder> {
    public ArrayList<CampaignCustomerEarnedPointStatus> statuses = null;
    public Context context;

    @Override
    public void onBindViewHolder(PointStatusViewHolder viewHolder, int i) {
        try{
            CampaignCustomerEarnedPointStatus status = statuses.get(i);

            if(status.getActivityName()!=null && !status.getActivityName().equalsIgnoreCase(""))
                viewHolder.activityNameView.setText(status.getActivityName());
            else
                viewHolder.activityNameView.setText("");

            // Present values get " Coins", e.g. "5" shows "5 Coins"; a null or empty value shows
            // "0 Coin". Earned coins below follow the same rule.
            if(status.getDailyPoints()!=null && !status.getDailyPoints().equalsIgnoreCase(""))
                viewHolder.activityPointsView.setText(status.getDailyPoints()+" Coins");
            else
                viewHolder.activityPointsView.setText("0 Coin");

            if(status.getEarnedCoins()!=null && !status.getEarnedCoins().equalsIgnoreCase(""))
                viewHolder.earnedPointsView.setText(status.getEarnedCoins()+" Coins");
            else
                viewHolder.earnedPointsView.setText("0 Coin");

            // token status img
            viewHolder.statusImageView.setVisibility(View.VISIBLE);
            // The image is made visible before the icon is chosen, so a recycled view that was
            // hidden shows again. Only the exact string "1" selects the success icon, and any
            // other value selects the other icon. A null flag throws into the catch below, which
            // logs it.
            if(status.getIsEarned().equals("1")){
                UiHelper.loadImageResource(context,viewHolder.statusImageView,R.drawable.checkin_success);
            } else {
                UiHelper.loadImageResource(context,viewHolder.statusImageView,R.drawable.log_delete_icon);
            }

        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    public class PointStatusViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView activityNameView;
        public TextView activityPointsView;
        public TextView earnedPointsView;
        public ImageView statusImageView;

        /**
         * Non-static inner class so the font calls can use the adapter's context; the adapter
         * constructor must have set it first.
         */
        public PointStatusViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.container);
            activityNameView = (TextView) view.findViewById(R.id.activityName);
            activityPointsView = (TextView) view.findViewById(R.id.activityPoints);
            earnedPointsView = (TextView) view.findViewById(R.id.earnedPoints);
            statusImageView = (ImageView) view.findViewById(R.id.statusImg);
            // applying fonts
            UiHelper.applySemiBoldFont(context,activityNameView);
            UiHelper.applyRegularFont(context,activityPointsView,earnedPointsView);
        }
    }

    public PointStatusAdapter(Context context, ArrayList<CampaignCustomerEarnedPointStatus> statuses){
        this.context = context;
        this.statuses = statuses;
    }


    @Override
    public PointStatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Create a new view.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.campaign_point_status_list_raw, viewGroup, false);

        PointStatusViewHolder vh = new PointStatusViewHolder(v);
        return vh;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One row per status, with no index offset, unlike LeaderboardAdapter.
        return statuses.size();
    }

}
