/*
 * Reports the tapped row's name, id and sheet type to the sheet's listener and then closes the
 * sheet; the tag supplies the row index.
 */
package app.dashboard.options;

import android.view.View;

public class LevelClickListener implements View.OnClickListener {
    public final GoalLevelAdapter adapter;

    public LevelClickListener(GoalLevelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int position = (int) v.getTag();

        adapter.sheet.listener.onSelected(adapter.names.get(position), adapter.ids.get(position),adapter.type);
        adapter.sheet.dismiss();
    }
}
