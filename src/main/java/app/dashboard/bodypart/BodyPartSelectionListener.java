/*
 * Keeps the fragment's body-part selection and start controls in step with the body-part list. A
 * non-empty selection is trimmed and copied into selectedIds and selectedTitle, and the start
 * layout and button are shown. An empty selection clears both fields and hides the controls.
 */
package app.dashboard.bodypart;

import app.workout.setlog.adapter.BodyPartAdapter.OnSelectionChangeListener;
import app.util.UiHelper;

public class BodyPartSelectionListener implements OnSelectionChangeListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public BodyPartSelectionListener(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment) {
        this.fragment = bodyPartWiseWorkoutFragment;
    }

    public void onSelectionChanged(String value, String title) {
        // A value made only of spaces passes this length check, so it is stored as an empty string
        // while the start button stays visible.
        if (value.length() > 0) {
            this.fragment.selectedIds = value.trim();
            this.fragment.selectedTitle = title.trim();
            UiHelper.showViews(this.fragment.startLayout, this.fragment.startButton);
            return;
        }

        BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment = this.fragment;
        bodyPartWiseWorkoutFragment.selectedIds = "";
        bodyPartWiseWorkoutFragment.selectedTitle = "";
        UiHelper.hideViews(bodyPartWiseWorkoutFragment.startLayout, bodyPartWiseWorkoutFragment.startButton);
    }
}
