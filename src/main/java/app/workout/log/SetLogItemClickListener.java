/*
 * Click handler for a logged set row. It records the set's record id as the activity's
 * checkInSource, shows the add-set card, and prefills its reps, weight and time inputs from that
 * set.
 */
package app.workout.log;

import android.view.View;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.LogWOActivity;

import app.util.UiHelper;

public class SetLogItemClickListener implements View.OnClickListener {

    public final LogWOActivity.SetLogAdapter setLogAdapter;

    public SetLogItemClickListener(LogWOActivity.SetLogAdapter adapter) {
        this.setLogAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be the row's index in the adapter's sets list; both the record id and the
        // prefilled values come from that entry.
        int index = (int)v.getTag();
        setLogAdapter.activity.checkInSource = setLogAdapter.sets.get(index).getRecordId();


        LogWOActivity activity = setLogAdapter.activity;
        SetLogDO set = setLogAdapter.sets.get(index);

        UiHelper.showViews(activity.addSetCard);
        activity.repsInput.setText(set.getReps());
        activity.weightInput.setText(set.getPoundage());
        activity.timeInput.setText(set.getTime());
    }
}
