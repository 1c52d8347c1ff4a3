/*
 * Backs a RecyclerView of community clients, inflating one row per list entry with a profile
 * image, name, action label and cancel label. Binding turns each client's mutual status into the
 * action label's text and the labels' visibility, then attaches four listeners that capture the
 * row position. ClientActionClickListener matches on the action text set here, so the two must
 * change together. The name and image listeners read clients and context from this adapter and
 * store their intent in profileIntent.
 */
package app.community.comments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.ydl.nutrivibes.R;

import app.util.ItemActionListener;
import app.util.UiHelper;

import java.util.ArrayList;

public class ClientListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference. getItemCount and every listener index into it with the position captured
     * at bind time.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    /**
     * Receives the row actions sent by the action and cancel listeners.
     */
    public ItemActionListener actionListener;
    public Context context;
    public Intent profileIntent;

    public ClientListAdapter(Context context, ArrayList<CommunityClientListDO.AllClient> clients, ItemActionListener actionListener) {
        this.context = context;
        this.clients = clients;
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.community_client_list, parent, false);
        return new ClientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        ClientViewHolder holder = (ClientViewHolder) h;
        CommunityClientListDO.AllClient client = clients.get(position);

        // A picture is loaded only for a non-null, non-empty URL that is not exactly the fixed
        // static base URL. Otherwise the default user icon is set, which also replaces a recycled
        // row's old image.
        if (client.getClientProfilePic() != null && !client.getClientProfilePic().equalsIgnoreCase("") && !client.getClientProfilePic().equalsIgnoreCase("https://www.media-host.example/static/")) {
            UiHelper.loadImageWithPlaceholder(context, holder.profileImage, client.getClientProfilePic());
        } else {
            holder.profileImage.setImageResource(R.drawable.ic_user_color);
        }

        // A blank name clears the recycled view's old text.
        if (client.getClientName() != null && !client.getClientName().trim().equalsIgnoreCase(""))
            holder.nameText.setText(client.getClientName());
        else
            holder.nameText.setText("");

        // Each status sets the action text and the label visibility. "Requested" shows the cancel
        // label, and "Received" shows "Accept" plus cancel. "FollowBack", "Following" and "Follow"
        // show their own text and hide cancel.
        if (client.getMutualStatus() != null) {
            if (client.getMutualStatus().equalsIgnoreCase("Requested")) {
                holder.actionText.setText("Requested");
                UiHelper.showViews(holder.cancelText);
            } else if (client.getMutualStatus().equalsIgnoreCase("Received")) {
                holder.actionText.setText("Accept");
                UiHelper.showViews(holder.cancelText, holder.actionText);
            } else if (client.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                holder.actionText.setText("Follow Back");
                UiHelper.showViews(holder.actionText);
                UiHelper.hideViews(holder.cancelText);
            } else if (client.getMutualStatus().equalsIgnoreCase("Following")) {
                holder.actionText.setText("Following");
                UiHelper.showViews(holder.actionText);
                UiHelper.hideViews(holder.cancelText);
            } else if (client.getMutualStatus().equalsIgnoreCase("SelfProfile") || client.getUserType().trim().equalsIgnoreCase("Gym")) {
                holder.actionText.setText("Following");
                UiHelper.hideViews(holder.cancelText, holder.actionText);
            } else if (client.getMutualStatus().equalsIgnoreCase("Follow")) {
                holder.actionText.setText("Follow");
                UiHelper.showViews(holder.actionText);
                UiHelper.hideViews(holder.cancelText);
            } else {
                holder.actionText.setText("Follow");
                UiHelper.showViews(holder.actionText);
                UiHelper.hideViews(holder.cancelText);
            }
        } else {
            holder.actionText.setText("Follow");
            UiHelper.showViews(holder.actionText);
            UiHelper.hideViews(holder.cancelText);
        }

        // New listeners are made on each bind, so each holds the position of the row's current
        // entry. The cancel listener also keeps the client object itself.
        holder.profileImage.setOnClickListener(new ClientProfileClickListener(this, position));
        holder.nameText.setOnClickListener(new ClientNameClickListener(this, position));
        holder.actionText.setOnClickListener(new ClientActionClickListener(this, holder, position));
        holder.cancelText.setOnClickListener(new ClientCancelClickListener(this, client, position));
    }

    /**
     * Inner rather than static, so the constructor can use the adapter's context for fonts.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImage;
        public TextView nameText, actionText, cancelText;

        public ClientViewHolder(View v) {
            super(v);
            profileImage = v.findViewById(R.id.clientProfile);
            nameText = v.findViewById(R.id.userName);
            actionText = v.findViewById(R.id.txtAccept);
            cancelText = v.findViewById(R.id.txtCancel);
            UiHelper.applyRegularFont(context, nameText, actionText, cancelText);
            // Applied after the regular font, so the action label ends up bold.
            UiHelper.applyBoldFont(context, actionText);
        }
    }
}
