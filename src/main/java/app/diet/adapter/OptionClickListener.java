/*
 * Reports a tapped option to the options adapter's callback.
 */
package app.diet.adapter;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {
    public final OptionsAdapter adapter;

    public OptionClickListener(OptionsAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        // Sends the option's value, its id and the adapter title in the first three string slots,
        // with empty strings and zero indexes after them.
        adapter.callback.saveProfileFields(v.getContext(), adapter.values.get(pos), adapter.ids.get(pos),
                adapter.title, "", "", "", 0, 0);
    }
}
