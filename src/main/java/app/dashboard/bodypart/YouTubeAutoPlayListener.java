/*
 * Drives auto-play on the exercise screen with the YouTube player. When the player is ready it
 * loads the given video from the start. When a video ends it either moves the activity to the next
 * exercise or shows a completion alert, whose restart AutoPlayRestartListener handles.
 */
package app.dashboard.bodypart;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;

public class YouTubeAutoPlayListener extends AbstractYouTubePlayerListener {
    public final AutoPlayExerciseScreenActivity activity;
    public final String videoId;

    /**
     * The progress and duration callbacks do nothing.
     */
    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float value) {
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float value) {
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        // The base listener's handling runs first, before the end check.
        super.onStateChange(youTubePlayer, state);
        if (state == PlayerConstants.PlayerState.ENDED) {
            // Last exercise finished: show the completion dialog, otherwise play the next one.
            if (this.activity.currentIndex == this.activity.exerciseList.size()) {
                UiHelper.showOptionsConfirmDialog(this.activity, this.activity.getResources().getString(R.string.lbl_workout_completed), "Alert", "Ok", "", new AutoPlayRestartListener(this), true, false);
            } else {
                // The pre-increment stores the new index on the activity before showExercise
                // receives it. With three exercises and currentIndex 1 it shows exercise 2; at 3
                // the branch above shows the alert instead.
                this.activity.showExercise(++this.activity.currentIndex);
            }
        }

    }

    public YouTubeAutoPlayListener(AutoPlayExerciseScreenActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Always starts at second 0, and the video id is fixed for each listener instance.
        youTubePlayer.loadVideo(this.videoId, 0.0F);
    }
}
