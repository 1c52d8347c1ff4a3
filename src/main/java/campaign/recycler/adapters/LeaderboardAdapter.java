/*
 * Lists community clients from the fourth entry onward, each row showing a profile image, name,
 * points and an ordinal rank. Adapter position i maps to clients.get(i + 3), and getItemCount
 * subtracts three to match; LeaderboardClickListener applies the same offset, so all three must
 * agree. Clicks go through LeaderboardClickListener, which reads the clients and context fields
 * directly.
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

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder> {
    public List<CommunityClientListDO.AllClient> clients = null;
    public Context context;

    @Override
    public void onBindViewHolder(LeaderboardViewHolder viewHolder, int i) {
        try{
            // Offset of three: with 10 clients, getItemCount gives 7, and rows 0 to 6 show clients
            // 3 to 9.
            CommunityClientListDO.AllClient details = clients.get(i+3);

            // Load profile image
            if(details.getClientProfilePic()!=null && !details.getClientProfilePic().equalsIgnoreCase("")){
                UiHelper.loadImageWithPlaceholder(context,viewHolder.profileImage,details.getClientProfilePic());
            }
            else{
                UiHelper.loadImageResource(context,viewHolder.profileImage,R.drawable.ic_user_color);
            }


            // Each text field is set in both branches, so a recycled row never keeps another
            // client's name, points or rank.
            if(details.getClientName()!=null && !details.getClientName().equalsIgnoreCase(""))
                viewHolder.nameView.setText(details.getClientName());
            else
                viewHolder.nameView.setText("");


            // Present points get a " Coins" suffix, e.g. "250" shows "250 Coins"; missing points
            // show a bare "0" without the suffix.
            if(details.getMemberPoint()!=null && !details.getMemberPoint().equalsIgnoreCase(""))
                viewHolder.pointsView.setText(details.getMemberPoint()+" Coins");
            else
                viewHolder.pointsView.setText("0");

            if(details.getMemberRank()!=null && !details.getMemberRank().equalsIgnoreCase("")){
                // The suffix comes from an exact string match on the listed ranks only: "22" gives
                // "22nd", "23" gives "23rd", and any other value, such as "12" or "24", gets "th".
                switch (details.getMemberRank()){
                    case "1":
                    case "21":
                    case "31":
                        viewHolder.rankView.setText(details.getMemberRank()+"st");
                        break;
                    case "2":
                    case "22":
                        viewHolder.rankView.setText(details.getMemberRank()+"nd");
                        break;
                    case "3":
                    case "23":
                        viewHolder.rankView.setText(details.getMemberRank()+"rd");
                        break;
                    default:
                        viewHolder.rankView.setText(details.getMemberRank()+"th");
                }

            } else {
                viewHolder.rankView.setText("--");
            }

            // The tag stores the adapter position i, not the list index; the listener adds the
            // three itself.
            viewHolder.container.setTag(i);
            // setting on item click listener for objects
            viewHolder.container.setOnClickListener(new LeaderboardClickListener(this));
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Fonts are applied once per inflated view rather than per bind, using the adapter's context
     * through this inner class.
     */
    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView profileImage;
        public TextView nameView;
        public TextView pointsView;
        public TextView rankView;

        public LeaderboardViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.container);
            profileImage = (ImageView) view.findViewById(R.id.profileImg);
            nameView = (TextView) view.findViewById(R.id.nameTxt);
            pointsView = (TextView) view.findViewById(R.id.pointsTxt);
            rankView = (TextView) view.findViewById(R.id.rankTxt);
            // set fonts
            UiHelper.applyBoldFont(context,rankView);
            UiHelper.applySemiBoldFont(context,nameView);
            UiHelper.applyRegularFont(context,pointsView);
        }
    }

    public LeaderboardAdapter(Context context, List<CommunityClientListDO.AllClient> clients){
        this.context = context;
        this.clients = clients;
    }


    @Override
    public LeaderboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Create a new view.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.campagin_leaderboard_list_raw, viewGroup, false);

        LeaderboardViewHolder vh = new LeaderboardViewHolder(v);
        return vh;
    }


    /**
     * Three or fewer clients give zero rows, so onBindViewHolder is not called and the i + 3 index
     * stays within the list.
     */
    @Override
    public int getItemCount() {
        // the first three clients are not part of this list
        if(clients.size() > 3)
            return clients.size()-3;
        else
            return 0;
    }

}
