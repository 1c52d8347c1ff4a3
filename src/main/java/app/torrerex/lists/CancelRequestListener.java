/*
 * Handles a tap on a request row's cancel view by showing a confirmation dialog. The dialog's
 * answer goes to a RejectConfirmListener that holds this listener, which supplies the adapter and
 * position, and the clicked view.
 */
package app.torrerex.lists;

import android.view.View;

import app.util.UiHelper;

public class CancelRequestListener implements View.OnClickListener {

    public final int position;
    public final RequestListAdapter adapter;

    public CancelRequestListener(RequestListAdapter adapter, int position){

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        UiHelper.showCancelableConfirmDialog(adapter.context,"Are you sure want to cancel the session Request?",
                "Cancel", "Yes", "No", new RejectConfirmListener(this, v),true,false);


    }
}
