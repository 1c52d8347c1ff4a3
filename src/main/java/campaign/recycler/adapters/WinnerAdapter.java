/*
 * Lists campaign winners, each row showing a rank image, profile image, name and points; a click
 * opens the client's community profile. Unlike LeaderboardAdapter it applies no offset, so row i
 * shows clients.get(i). WinnerClickListener reads the clients and context fields directly, using
 * the position stored in the container's tag.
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

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.Logger;
import app.util.UiHelper;

public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.WinnerViewHolder> {
    public List<CommunityClientListDO.AllClient> clients = null;
    public Context context;

    @Override
    public void onBindViewHolder(WinnerViewHolder viewHolder, int i) {
        try{
            // The image fallbacks below test only for null, so an empty URL string goes to the
            // loader rather than being replaced by the cup or user icon.
            CommunityClientListDO.AllClient details = clients.get(i);

            /* set rank image based on users current rank*/
            if(details.getRankImg()!=null)
                UiHelper.loadImageWithPlaceholder(context,viewHolder.winnerImage,details.getRankImg());
            else
            /* if rank image is unavailable show default place holder image */
                UiHelper.loadImageResource(context,viewHolder.winnerImage,R.drawable.cup_icon);

            /* check and load user profile image if found set image accordingly */
            if(details.getClientProfilePic()!=null)
                UiHelper.loadImageWithPlaceholder(context,viewHolder.profileImage,details.getClientProfilePic());
            else
                /* if profile image is unavailable show default place holder image */
                UiHelper.loadImageResource(context,viewHolder.profileImage,R.drawable.ic_user_color);

            // A null name clears the text, so a recycled row does not keep the previous winner's
            // name.
            viewHolder.nameView.setText(details.getClientName()==null ? "" : details.getClientName());
            // Present points get a " Coins" suffix, e.g. "900" shows "900 Coins"; null leaves the
            // view empty rather than showing the "0" used by LeaderboardAdapter.
            viewHolder.pointsView.setText(details.getMemberPoint()!=null ? details.getMemberPoint()+" Coins" : "");
            
            /* setting on item click listener for objects */
            viewHolder.container.setTag(i);
            // The tag is the plain position i, which WinnerClickListener uses as the list index
            // unchanged.
            viewHolder.container.setOnClickListener(new WinnerClickListener(this));

        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Non-static so the holder's font calls can use the adapter's context.
     */
    public class WinnerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView winnerImage;
        public ImageView profileImage;
        public TextView nameView;
        public TextView pointsView;

        public WinnerViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.container);
            winnerImage = (ImageView) view.findViewById(R.id.winnerImg);
            profileImage = (ImageView) view.findViewById(R.id.profileImg);
            nameView = (TextView) view.findViewById(R.id.txtClientName);
            pointsView = (TextView) view.findViewById(R.id.txtClientPoints);
          /* applying fonts */
            UiHelper.applySemiBoldFont(context,nameView);
            UiHelper.applyRegularFont(context,pointsView);
        }
    }

    public WinnerAdapter(Context context, List<CommunityClientListDO.AllClient> clients){
        this.context = context;
        this.clients = clients;
    }


    @Override
    public WinnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Create a new view.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.campaign_winner_list_raw, viewGroup, false);

        WinnerViewHolder vh = new WinnerViewHolder(v);
        return vh;
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return clients.size();
    }

}
