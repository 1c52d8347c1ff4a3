/*
 * On any selection, ignores the selected value and asks the fragment's listener to open the
 * community tab.
 */
package app.dashboard.callbacks;

import app.util.IntCallback;

public class IntValueCallback implements IntCallback {
    public final HomeFragment fragment;

    public IntValueCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSelected(int i) {
        this.fragment.fragmentListener.openCommunityTab();
    }
}
