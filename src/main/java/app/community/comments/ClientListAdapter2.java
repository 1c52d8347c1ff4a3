/*
 * Binds a list of community clients to rows that each show a profile picture, a name and up to two
 * buttons, an action button and a cancel button. onBindViewHolder sets the action button's text
 * and the visibility of both buttons from the client's mutual status, then lets followState
 * override that visibility. For each row it attaches fresh click listeners that hold this adapter
 * and the row's position; the listeners reach the shared ItemActionListener through the adapter's
 * public fields.
 */
package app.community.comments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.AppLog;
import app.util.ItemActionListener;
import app.util.UiHelper;

/**
 * The list is held by reference rather than copied, so a caller that changes it must notify the
 * adapter for the rows to match.
 */
public class ClientListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<GymClientListDO.AllClient> clients;
    public ItemActionListener listener;
    public String followState;
    public Intent intent;

    public ClientListAdapter2(Context context, ArrayList<GymClientListDO.AllClient> clients, ItemActionListener listener, String followState) {
        this.context = context;
        this.clients = clients;
        this.listener = listener;
        this.followState = followState;
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.community_client_list, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ClientViewHolder clientViewHolder = (ClientViewHolder) holder;

        try {

            // Everything for one row runs inside this try, so any exception, such as a null field
            // dereferenced below, is logged and the rest of the row is left unbound.
            GymClientListDO.AllClient client = clients.get(position);

            /*--------------Profile Picture-------------------*/
            if (client.getClientProfilePic() != null && !client.getClientProfilePic().equalsIgnoreCase("") && !client.getClientProfilePic().equalsIgnoreCase("https://www.media-host.example/static/")) {
                // A picture is loaded only when it is non-null, non-empty and not the bare base
                // address; in every other case the default user icon is used.
                UiHelper.loadImageWithPlaceholder(context, clientViewHolder.profileImage, client.getClientProfilePic().trim());
            } else {
                clientViewHolder.profileImage.setImageResource(R.drawable.ic_user_color);
            }

            /*--------------User Name-------------------*/
            if (client.getClientName() != null && !client.getClientName().trim().equalsIgnoreCase("")) {
                clientViewHolder.userName.setText(client.getClientName());
            } else {
                clientViewHolder.userName.setText("");
            }

            /*--------------Accept Visibility and Text-------------------*/
            if (client.getMutualStatus() != null && !client.getMutualStatus().trim().equalsIgnoreCase("")) {
                // In the Requested branch only the cancel button is shown and the action button's
                // visibility is not set here, unlike in the other branches.
                if (client.getMutualStatus().equalsIgnoreCase("Requested")) {
                    clientViewHolder.actionText.setText("Requested");
                    UiHelper.showViews(clientViewHolder.cancelText);
                } else if (client.getMutualStatus().equalsIgnoreCase("Received")) {
                    clientViewHolder.actionText.setText("Accept");
                    UiHelper.showViews(clientViewHolder.cancelText, clientViewHolder.actionText);
                } else if (client.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                    clientViewHolder.actionText.setText("Follow Back");
                    UiHelper.showViews(clientViewHolder.actionText);
                    UiHelper.hideViews(clientViewHolder.cancelText);
                } else if (client.getMutualStatus().equalsIgnoreCase("Following")) {
                    clientViewHolder.actionText.setText("Following");
                    UiHelper.showViews(clientViewHolder.actionText);
                    UiHelper.hideViews(clientViewHolder.cancelText);
                } else if (client.getMutualStatus().equalsIgnoreCase("SelfProfile") || client.getUserType().trim().equalsIgnoreCase("Gym")) {
                    clientViewHolder.actionText.setText("Following");
                    UiHelper.hideViews(clientViewHolder.cancelText, clientViewHolder.actionText);
                } else if (client.getMutualStatus().equalsIgnoreCase("Follow")) {
                    clientViewHolder.actionText.setText("Follow");
                    UiHelper.showViews(clientViewHolder.actionText);
                    UiHelper.hideViews(clientViewHolder.cancelText);
                } else {
                    clientViewHolder.actionText.setText("Follow");
                    UiHelper.showViews(clientViewHolder.actionText);
                    UiHelper.hideViews(clientViewHolder.cancelText);
                }
            } else {
                clientViewHolder.actionText.setText("Follow");
                UiHelper.showViews(clientViewHolder.actionText);
                UiHelper.hideViews(clientViewHolder.cancelText);
            }

            // This runs last: followState "1" hides both buttons; otherwise the visibility set
            // above for the row's status stays.
            if (followState != null && followState.equalsIgnoreCase("1")) {
                UiHelper.hideViews(clientViewHolder.cancelText, clientViewHolder.actionText);
            }

            // Each listener is given the position captured at bind time, so a row that moves
            // without being rebound reports its old position.
            clientViewHolder.profileImage.setOnClickListener(new ListProfileClickListener(this, position));

            clientViewHolder.userName.setOnClickListener(new ListUserClickListener(this, position));

            clientViewHolder.actionText.setOnClickListener(new ListActionClickListener(this, clientViewHolder, position));

            clientViewHolder.cancelText.setOnClickListener(new ClientCancelClickListener2(this, client, position));


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The holder is an inner class so that it can read the adapter's context to apply fonts once,
     * when the row view is created.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        public ImageView profileImage;
        public TextView userName, actionText, cancelText;


        public ClientViewHolder(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.clientProfile);
            userName = itemView.findViewById(R.id.userName);
            actionText = itemView.findViewById(R.id.txtAccept);
            cancelText = itemView.findViewById(R.id.txtCancel);

            // actionText is passed to both font calls, and the bold call comes second.
            UiHelper.applyRegularFont(context, userName, actionText, cancelText);
            UiHelper.applyBoldFont(context, actionText);

        }
    }
}
