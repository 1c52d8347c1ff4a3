/*
 * Reports the tapped level to the sheet's listener, then dismisses the sheet. The tag index reads
 * the first multiplier from the sheet's static list and the title and second multiplier from the
 * adapter's list, which the sheet builds its adapter from.
 */
package app.pelsania.activitylevel;

import android.view.View;

public class ActivityLevelClickListener implements View.OnClickListener{

    final ActivityLevelAdapter adapter;

    public ActivityLevelClickListener(ActivityLevelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int selectedPos = (Integer) v.getTag();
        adapter.sheet.listener.onActivityLevelSelected(adapter.sheet.activityLevels.get(selectedPos).getMultiplier(), adapter.levels.get(selectedPos).getTitle(), adapter.levels.get(selectedPos).getMultiplier());
        adapter.sheet.dismiss();
    }
}
