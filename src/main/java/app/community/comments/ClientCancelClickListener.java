/*
 * Reports a tap on a client row's cancel label to the adapter's action listener. The action name
 * comes from the mutual status of the client object captured when the row was bound.
 */
package app.community.comments;

import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;

public class ClientCancelClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final CommunityClientListDO.AllClient client;
    public final int position;

    public ClientCancelClickListener(ClientListAdapter adapter, CommunityClientListDO.AllClient client, int position) {
        this.adapter = adapter;
        this.client = client;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // "Requested" becomes "requestCancel" and "Received" becomes "receivedCancel", both with
        // flag 0. Any other status sends nothing, and a null status throws NullPointerException
        // here.
        if (client.getMutualStatus().equalsIgnoreCase("Requested")) {
            adapter.actionListener.onRowAction(v, position, "requestCancel", 0);
        } else if (client.getMutualStatus().equalsIgnoreCase("Received")) {
            adapter.actionListener.onRowAction(v, position, "receivedCancel", 0);
        }
    }
}
