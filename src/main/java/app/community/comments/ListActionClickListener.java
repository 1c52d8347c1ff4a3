/*
 * Maps a tap on a ClientListAdapter2 row's action label to that adapter's listener. The label's
 * displayed text becomes the action name.
 */
package app.community.comments;

import android.view.View;

public class ListActionClickListener implements View.OnClickListener {
    public final ClientListAdapter2 adapter;
    public final ClientListAdapter2.ClientViewHolder holder;
    public final int position;

    public ListActionClickListener(ClientListAdapter2 adapter, ClientListAdapter2.ClientViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String type = holder.actionText.getText().toString();
        // Case-insensitive. "Follow" and "Follow Back" pass flag 0, "Accept" and "Following" pass
        // flag 1, and any other text is ignored.
        if (type.equalsIgnoreCase("Follow") || type.equalsIgnoreCase("Follow Back"))
            adapter.listener.onRowAction(v, position, type, 0);
        else if (type.equalsIgnoreCase("Accept") || type.equalsIgnoreCase("Following"))
            adapter.listener.onRowAction(v, position, type, 1);
    }
}
