/*
 * Lists community clients as rows with a picture and a name, each row tapping through to a
 * TrainerClickListener that opens that client's profile. The position stored as the container's
 * tag is how the listener finds the entry in clients, so the tag only points at the right client
 * while the list matches what was last bound.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.ydl.nutrivibes.R;

import java.util.List;

public class TrainerListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CommunityClientListDO.AllClient> clients;

    public TrainerListAdapter(Context context, List<CommunityClientListDO.AllClient> clients) {
        this.context = context;
        this.clients = clients;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_trainer_item, viewGroup, false);
        return new TrainerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrainerHolder holder = (TrainerHolder) viewHolder;
        try {
            CommunityClientListDO.AllClient model = clients.get(position);

            // A null or empty picture URL falls back to the bundled user icon rather than loading
            // anything.
            if (model.getClientProfilePic() != null && !model.getClientProfilePic().equalsIgnoreCase("")) {
                UiHelper.loadImageWithPlaceholder(context, holder.trainerImage, model.getClientProfilePic());
            } else {
                holder.trainerImage.setImageResource(R.drawable.ic_user_color);
            }

            // The name view is shown again explicitly because a recycled holder may have been
            // hidden by an earlier row with no name.
            if (model.getClientName() != null && !model.getClientName().equalsIgnoreCase("")) {
                UiHelper.showViews(holder.trainerName);
                holder.trainerName.setText(model.getClientName());
            } else {
                UiHelper.hideViews(holder.trainerName);
            }

            holder.container.setTag(position);
            // A new listener is created on each bind; it only reads this adapter's context and
            // clients.
            holder.container.setOnClickListener(new TrainerClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public class TrainerHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView trainerImage;
        public TextView trainerName;

        /**
         * The regular font is set once when the row is inflated, not on each bind.
         */
        public TrainerHolder(View v) {
            super(v);
            container = (LinearLayout) v.findViewById(R.id.container);
            trainerImage = (ImageView) v.findViewById(R.id.trainerImg);
            trainerName = (TextView) v.findViewById(R.id.txtTrainerName);
            UiHelper.applyRegularFont(context, trainerName);
        }
    }

}
