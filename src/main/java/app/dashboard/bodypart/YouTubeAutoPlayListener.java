package app.dashboard.bodypart;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;

public class YouTubeAutoPlayListener extends k.z.a.i.a.h.a {
    public final AutoPlayExerciseScreenActivity activity;
    public final String videoId;

    @Override
    public void a(k.z.a.i.a.e youTubePlayer, float value) {
    }

    @Override
    public void c(k.z.a.i.a.e youTubePlayer, float value) {
    }

    @Override
    public void a(k.z.a.i.a.e youTubePlayer, k.z.a.i.a.d state) {
        super.a(youTubePlayer, state);
        if (state == k.z.a.i.a.d.ENDED) {
            // Last exercise finished: show the completion dialog, otherwise play the next one.
            if (this.activity.currentIndex == this.activity.exercises.size()) {
                UiHelper.showOptionsConfirmDialog(this.activity, this.activity.getResources().getString(R.string.lbl_workout_completed), "Alert", "Ok", "", new AutoPlayRestartListener(this), true, false);
            } else {
                this.activity.showExercise(++this.activity.currentIndex);
            }
        }

    }

    public YouTubeAutoPlayListener(AutoPlayExerciseScreenActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void b(k.z.a.i.a.e youTubePlayer) {
        ((k.z.a.i.a.k.i_2) youTubePlayer).a(this.videoId, 0.0F);
    }
}
