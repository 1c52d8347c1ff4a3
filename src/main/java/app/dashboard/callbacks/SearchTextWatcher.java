/*
 * Restarts the client search from page 1 as the search text changes, clearing the shown list
 * first.
 */
package app.dashboard.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {
    public final HomeFragment fragment;

    public SearchTextWatcher(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Two or more characters, or an emptied field, clear the list and reload; a single
        // character changes nothing, so typing "a" waits for "ab", and deleting back to "" reloads
        // with an empty query.
        if (charSequence.length() >= 2) {
            this.fragment.clients.clear();
            this.fragment.clientAdapter.notifyDataSetChanged();
        } else if (charSequence.length() != 0) {
            return;
        } else {
            this.fragment.clients.clear();
            this.fragment.clientAdapter.notifyDataSetChanged();
        }
        this.fragment.searchQuery = String.valueOf(charSequence);
        this.fragment.currentPage = 1;
        this.fragment.loadClientPage(this.fragment.currentPage, this.fragment.searchQuery);
    }
}
