/*
 * An ItemActionListener whose row action and row text callbacks both do nothing; the fragment
 * argument is not kept.
 */
package app.dashboard.callbacks;

import android.view.View;

import app.util.ItemActionListener;

public class NoOpDataCallback implements ItemActionListener {
    public NoOpDataCallback(HomeFragment homeFragment) {
    }

    public void onRowAction(View view, int i, String str, int i2) {
    }

    public void onRowText(View view, String str, String str2) {
    }
}
