/*
 * Plays one YouTube video in WorkoutDetailsActivity. The id given at construction is loaded as
 * soon as the player reports it is ready, starting at 0 seconds. State changes go to the base
 * listener, and time and duration updates are ignored.
 */
package app.dashboard.bodypart;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class YouTubeVideoListener extends AbstractYouTubePlayerListener {
    public final WorkoutDetailsActivity activity;
    public final String videoId;

    public YouTubeVideoListener(WorkoutDetailsActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        super.onStateChange(youTubePlayer, state);
        PlayerConstants.PlayerState ended = PlayerConstants.PlayerState.ENDED;
    }

    /**
     * Every ready event loads the same video from the start, because the id does not change after
     * construction.
     */
    public void onReady(YouTubePlayer youTubePlayer) {
        youTubePlayer.loadVideo(this.videoId, 0.0f);
    }

    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        // Nothing to do.
    }

    public void onVideoDuration(YouTubePlayer youTubePlayer, float second) {
        // Nothing to do.
    }
}
