/*
 * Swaps the log button icon of a distance row after every text change, choosing by a string
 * resource flag rather than by the text itself: when the flag equals "1" (case ignored), the
 * success check icon is shown with a gray tint, otherwise the new-log icon.
 */
package app.workout.setlog.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.ydl.nutrivibes.R;

public class LogIconWatcher implements TextWatcher {
    public final DistanceLogViewHolder2 holder;
    public final SetLogAdapter adapter;

    public LogIconWatcher(SetLogAdapter adapter, DistanceLogViewHolder2 holder) {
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
        if(adapter.context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
            holder.logButton.setImageResource(R.drawable.checkin_success);
            holder.logButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.gray));
        } else {
            // Only the image changes here, so a color filter already set on the button stays in
            // place.
            holder.logButton.setImageResource(R.drawable.new_log_icon);
        }
    }
}
