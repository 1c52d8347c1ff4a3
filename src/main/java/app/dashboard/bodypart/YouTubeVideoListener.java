package app.dashboard.bodypart;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

/**
 * Player callbacks that cue the given video once the player is ready.
 */
public class YouTubeVideoListener extends k.z.a.i.a.h.a {
    public final WorkoutDetailsActivity activity;
    public final String videoId;

    public YouTubeVideoListener(WorkoutDetailsActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    public void a(k.z.a.i.a.e youTubePlayer, k.z.a.i.a.d state) {
        super.a(youTubePlayer, state);
        // The ENDED state is read but no action is taken on it.
        k.z.a.i.a.d ended = k.z.a.i.a.d.ENDED;
    }

    /**
     * Starts the video at offset 0 seconds.
     */
    public void b(k.z.a.i.a.e youTubePlayer) {
        ((k.z.a.i.a.k.i_2) youTubePlayer).a(this.videoId, 0.0f);
    }

    public void a(k.z.a.i.a.e youTubePlayer, float second) {
        // Nothing to do.
    }

    public void c(k.z.a.i.a.e youTubePlayer, float second) {
        // Nothing to do.
    }
}
