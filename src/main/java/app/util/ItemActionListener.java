/*
 * Callbacks through which a list row reports an action or a tagged text.
 */
package app.util;

import android.view.View;

public interface ItemActionListener {
    void onRowAction(View v, int pos, String action, int actType);

    void onRowText(View v, String text, String tag);
}
