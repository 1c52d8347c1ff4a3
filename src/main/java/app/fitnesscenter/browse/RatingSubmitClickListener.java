/*
 * Submits the star rating chosen on TrainerProfileActivity. A positive rating is stored on the
 * activity, a progress dialog is shown and the rating is posted for the current user and trainer,
 * with GenericResponseCallback handling the reply. The rating card is hidden on every tap, whether
 * or not anything was sent.
 */
package app.fitnesscenter.browse;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

import app.fitness.callback.FitnessCenterService;
import app.fitness.callback.GenericResponseCallback;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.UiHelper;

public class RatingSubmitClickListener implements View.OnClickListener {

    private final TrainerProfileActivity activity;

    public RatingSubmitClickListener(TrainerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A rating of 0 sends nothing; otherwise the float is sent as text, e.g. 3.5 stars becomes
        // "3.5".
        if(activity.addRatingBar.getRating() > 0) {
            activity.ratingValue = activity.addRatingBar.getRating();
            String rating = Float.toString(activity.addRatingBar.getRating());
            activity.ratingSubmitPending = true;
            UiHelper.showProgress(activity, "Please wait...", true);
            FitnessCenterService service = new FitnessCenterService(activity);
            String trainerId = activity.trainerId;
            // Falls back to "0" when no user id is stored in preferences.
            String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
            FitnessCenterService.api.postTrainerRating(AppConstants.currentUrl,
                    "application/x-www-form-urlencoded",
                    userId,
                    trainerId,
                    rating,
                    "")
                    .enqueue(new GenericResponseCallback(service));
        }
        UiHelper.hideViews(activity.addRatingCard);
    }

}
