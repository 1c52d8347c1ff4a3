/*
 * Receives the answer to the delete-log dialog. For a Yes on a log that has a record id, it
 * forwards the deletion to the adapter's setEditListener, passing the context, that id and the
 * captured row position.
 */
package app.workout.setlog.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class DeleteLogConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteLogClickListener adapterHolder;
    public final SetLogDO setLog;
    public final int position;

    public DeleteLogConfirmListener(DeleteLogClickListener f, SetLogDO sldo, int i) {
        adapterHolder = f;
        setLog = sldo;
        position = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A No or any other button ends here. So does a log that was never saved (null record id),
        // and nothing is deleted.
        if (i != DialogInterface.BUTTON_POSITIVE || setLog.getRecordId() == null)
            return;
        adapterHolder.adapter.setEditListener.deleteSetLog(adapterHolder.adapter.context, setLog.getRecordId(), position);
    }
}
