/*
 * Handles a delete tap on a set row. It takes the row index from the view tag, fetches that set
 * log from the adapter's list, and opens a yes/no confirmation dialog.
 */
package app.workout.setlog.adapter;

import android.view.View;

import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

public class ConfirmSetDeleteListener implements View.OnClickListener {

    public final SetLogAdapter adapter;

    public ConfirmSetDeleteListener(SetLogAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        // This unboxes the Integer placed in the tag at bind time; a tag of another type or a null
        // tag fails here.
        int position = (int) view.getTag();

        SetLogDO setLog = adapter.setLogs.get(position);

        // The dialog listener gets this listener, the set log and its index, so it can reach the
        // adapter once the user answers.
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new DeleteLogClickListener2(this, setLog, position));


    }
}
