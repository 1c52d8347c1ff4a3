/*
 * On click, opens the hosting activity's context menu for the fragment's filterButton, whatever
 * view was actually clicked.
 */
package app.carousel.ui;

import android.view.View;

public class ContextMenuClickListener implements View.OnClickListener {
    public final TorreRexFragment fragment;

    public ContextMenuClickListener(TorreRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().openContextMenu(fragment.filterButton);
    }
}
