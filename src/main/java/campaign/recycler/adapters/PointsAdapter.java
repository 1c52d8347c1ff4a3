/*
 * Lists point transactions, each row showing a signed amount coloured by direction, a description
 * and a date. Binding reads the CampaignCustomerPoints at the row's position. Fonts are set once
 * per view in the holder constructor using the adapter's context.
 */
package campaign.recycler.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPoints;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.Logger;
import app.util.UiHelper;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.PointsViewHolder> {
    public List<CampaignCustomerPoints> points = null;
    public Context context;

    public class PointsViewHolder extends RecyclerView.ViewHolder {
        public TextView pointView;
        public TextView descriptionView;
        public TextView dateView;


        public PointsViewHolder(View view) {
            super(view);
            pointView = (TextView) view.findViewById(R.id.pointTxt);
            descriptionView = (TextView) view.findViewById(R.id.descriptionTxt);
            dateView = (TextView) view.findViewById(R.id.dateTxt);

            // applying font
            UiHelper.applyRegularFont(context,pointView,descriptionView);
            UiHelper.applyMediumFont(context,dateView);
        }
    }

    public PointsAdapter(Context context, List<CampaignCustomerPoints> points){
        this.context = context;
        this.points = points;
    }


    @Override
    public PointsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Create a new view.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.campaign_points_list_raw, viewGroup, false);

        PointsViewHolder vh = new PointsViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(PointsViewHolder viewholder, int i) {
        try{
            CampaignCustomerPoints point = points.get(i);

            // The description is written only when present; otherwise the text view keeps whatever
            // its recycled view last showed.
            if(point.getActivityDes()!=null && !point.getActivityDes().toString().equalsIgnoreCase(""))
                viewholder.descriptionView.setText(point.getActivityDes());

            // A credit flag of "1" in any case gives a plus sign in green, and any other value
            // gives a minus sign in red. For example, a point of 50 with flag "1" shows "+50", and
            // with "0" it shows "-50".
            if(point.getIsCredit().equalsIgnoreCase("1")){
                viewholder.pointView.setText("+"+point.getActivityPoint());
                viewholder.pointView.setTextColor(ContextCompat.getColor(context, R.color.green));
            }
            else {
                viewholder.pointView.setText("-"+point.getActivityPoint());
                viewholder.pointView.setTextColor(ContextCompat.getColor(context, R.color.red));
            }


            // Like the description, the date is written only when non-empty, so an empty date
            // leaves the recycled text in place.
            if(point.getActivityDate()!=null && !point.getActivityDate().equalsIgnoreCase(""))
                viewholder.dateView.setText(point.getActivityDate());

        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return points.size();
    }
}
