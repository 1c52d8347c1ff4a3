/*
 * Forwards a tap on a request row's accept view to the adapter's action listener, passing the
 * clicked view, the row's session id and the action "ACCEPT".
 */
package app.torrerex.lists;

import android.view.View;

public class AcceptRequestListener implements View.OnClickListener {

    public final int position;
    public final RequestListAdapter adapter;

    public AcceptRequestListener(RequestListAdapter adapter, int position){

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The position is fixed when the row is bound, so this reads whatever request sits at that
        // index in the adapter's list at click time.
        String sessionId = adapter.requests.get(position).getSessionId();
        adapter.actionListener.onRowText(v,sessionId,"ACCEPT");

    }

}
