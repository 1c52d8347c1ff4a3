/*
 * Closes the body part dialog without calling the listener. Ticks made in this session stay on the
 * shared static list.
 */
package app.dashboard.bodypart.filter;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final BodyPartFilterFragment fragment;

    public DismissClickListener(BodyPartFilterFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
