/*
 * Reloads details as the user types, storing the typed text in the fragment's sortOrder before
 * each reload.
 */
package app.carousel.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class QueryTextWatcher implements TextWatcher {
    public final TorreRexFragment fragment;

    public QueryTextWatcher(TorreRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A single character triggers nothing: typing "a" keeps the previous value, "ab" reloads,
        // and clearing the field reloads with an empty string.
        if (s.length() >= 2) {
            fragment.sortOrder = String.valueOf(s);
            fragment.loadDetails();
        } else if (s.length() == 0) {
            fragment.sortOrder = "";
            fragment.loadDetails();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
