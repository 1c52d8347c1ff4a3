/*
 * Handles the workout-completed alert raised by the video listener. The positive button closes it
 * and restarts auto-play on the same activity that the listener drives.
 */
package app.dashboard.bodypart;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class AutoPlayRestartListener implements DialogInterface.OnClickListener {
    public final YouTubeAutoPlayListener owner;

    public AutoPlayRestartListener(YouTubeAutoPlayListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button leaves auto-play untouched.
        if (which == -1) {
            dialog.dismiss();
            AutoPlayExerciseScreenActivity.resetAutoPlay(this.owner.activity);
        }

    }
}
