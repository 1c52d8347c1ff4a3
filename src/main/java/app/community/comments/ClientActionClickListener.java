/*
 * Turns a tap on a client row's action label into an ItemActionListener callback. It reads the
 * label text that ClientListAdapter set when it bound the row, not the client's stored status.
 */
package app.community.comments;

import android.view.View;

public class ClientActionClickListener implements View.OnClickListener {
    public final ClientListAdapter adapter;
    public final ClientListAdapter.ClientViewHolder holder;
    public final int position;

    public ClientActionClickListener(ClientListAdapter adapter, ClientListAdapter.ClientViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String type = holder.actionText.getText().toString();
        // Matching ignores case. "Follow" or "Follow Back" sends flag 0, "Accept" or "Following"
        // sends flag 1, and other text such as "Requested" sends nothing.
        if (type.equalsIgnoreCase("Follow") || type.equalsIgnoreCase("Follow Back"))
            adapter.actionListener.onRowAction(v, position, type, 0);
        else if (type.equalsIgnoreCase("Accept") || type.equalsIgnoreCase("Following"))
            adapter.actionListener.onRowAction(v, position, type, 1);
    }
}
