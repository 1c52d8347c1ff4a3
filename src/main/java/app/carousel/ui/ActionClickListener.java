/*
 * Turns a click on any view it is attached to into a call to the fragment's loadDetails.
 */
package app.carousel.ui;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final TorreRexFragment fragment;

    public ActionClickListener(TorreRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadDetails();
    }
}
