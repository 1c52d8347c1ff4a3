package app.dashboard.bodypart;

import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

/**
 * Moves the exercise slideshow forward one slide every 3000 ms, going back to the first slide
 * after the last.
 */
public class ExercisesSlideshowRunnable implements Runnable {
    public final ExercisesActivity activity;

    public ExercisesSlideshowRunnable(ExercisesActivity activity) {
        this.activity = activity;
    }

    public void run() {
        ExercisesActivity current = this.activity;
        current.currentSlide++;
        // With 3 slides, the index goes 1, 2, then 3 becomes 0.
        if (current.currentSlide >= current.slideList.getAdapter().getItemCount()) {
            this.activity.currentSlide = 0;
        }
        this.activity.slideSpinner.setSelection(this.activity.currentSlide);
        this.activity.slideList.smoothScrollToPosition(this.activity.currentSlide);
        // Creates the repeating runnable if none is stored, then posts it again so it keeps
        // looping until it is removed from the handler.
        if (this.activity.slideshowRunnable == null) {
            ExercisesActivity exercisesActivity = this.activity;
            exercisesActivity.slideshowRunnable = new ExercisesSlideshowRunnable(exercisesActivity);
        }
        this.activity.handler.postDelayed(this.activity.slideshowRunnable, 3000);
    }
}
