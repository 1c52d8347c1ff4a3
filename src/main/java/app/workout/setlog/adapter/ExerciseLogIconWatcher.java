/*
 * Resets a row's log icon whenever a watched input changes. The icon style comes from a string
 * resource flag, so every edit applies the same icon whatever was typed.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.ydl.nutrivibes.R;

public class ExerciseLogIconWatcher implements TextWatcher {

    public final SetLogAdapter adapter;
    public final DistanceLogViewHolder2 holder;

    public ExerciseLogIconWatcher(SetLogAdapter adapter, DistanceLogViewHolder2 holder) {

        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // A flag value of "1", in any case, shows the success check icon tinted gray. Any other
        // value shows the plain log icon.
        if(adapter.context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")){
            holder.logButton.setImageResource(R.drawable.checkin_success);
            holder.logButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.gray));
        }else {
            holder.logButton.setImageResource(R.drawable.new_log_icon);
        }

    }
}
