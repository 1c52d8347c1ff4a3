/*
 * Shows the last-workout card when its details button is tapped and hides the button; nothing here
 * shows the button again or hides the card.
 */
package app.dashboard.bodypart;

import android.view.View;

import static app.util.UiHelper.hideViews;
import static app.util.UiHelper.showViews;

public class LastWorkoutClickListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public LastWorkoutClickListener(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        this.fragment = bodyPartWiseWorkoutFragment;
    }

    public void onClick(View v) {
        hideViews(this.fragment.lastWODetailsButton);
        showViews(this.fragment.lastWOCard);
    }
}
