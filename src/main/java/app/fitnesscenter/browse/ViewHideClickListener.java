/*
 * Closes the add-rating card on TrainerProfileActivity without sending anything, whereas
 * RatingSubmitClickListener hides the same card but first posts a positive rating.
 */
package app.fitnesscenter.browse;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

import app.util.UiHelper;

public class ViewHideClickListener implements View.OnClickListener{

    private final TrainerProfileActivity activity;

    public ViewHideClickListener(TrainerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UiHelper.hideViews(activity.addRatingCard);
    }
}
