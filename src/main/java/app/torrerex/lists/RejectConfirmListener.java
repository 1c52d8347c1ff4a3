/*
 * Receives the answer from the cancel confirmation dialog. Only the positive button reports the
 * row's session id to the adapter's action listener, tagged "REJECT", using the parent listener's
 * adapter and position and the view that opened the dialog.
 */
package app.torrerex.lists;

import android.content.DialogInterface;
import android.view.View;

public class RejectConfirmListener implements DialogInterface.OnClickListener {

    public final CancelRequestListener parent;
    public final View view;

    public RejectConfirmListener(CancelRequestListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {

            // Any other button, such as the negative one, sends nothing.
            case DialogInterface.BUTTON_POSITIVE:

                String sessionId = parent.adapter.requests.get(parent.position).getSessionId();
                parent.adapter.actionListener.onRowText(view,sessionId,"REJECT");

                break;

        }

        // Runs after the switch, so the dialog closes whichever button was pressed.
        dialog.dismiss();

    }

}
