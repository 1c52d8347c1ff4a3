package app.community.comments;

import android.view.View;

import com.zaldeto.arccustomerapp.model.community.GymClientListDO;

public class ClientCancelClickListener2 implements View.OnClickListener {

    public final ClientListAdapter2 adapter;
    public final GymClientListDO.AllClient client;
    public final int position;


    public ClientCancelClickListener2(ClientListAdapter2 adapter, GymClientListDO.AllClient client, int position) {
        this.adapter = adapter;
        this.client = client;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The cancel button answers only the two pending states; any other status does nothing on
        // tap, and neither does a null status.
        if ("Requested".equalsIgnoreCase(client.getMutualStatus())) {
            // The trailing 0 is the extra argument every row action in this package passes.
            adapter.listener.onRowAction(v, position, "requestCancel", 0);
        } else if ("Received".equalsIgnoreCase(client.getMutualStatus())) {
            adapter.listener.onRowAction(v, position, "receivedCancel", 0);
        }
    }
}
