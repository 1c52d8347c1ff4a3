/*
 * Selects female as the gender: stores "female" on the activity, raises the female card to
 * elevation 8, flattens the male card and swaps the tick marks.
 */
package app.tools.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.UiHelper;

public class FemaleSelectClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public FemaleSelectClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gender = "female";
        activity.femaleBtn.setCardElevation(8);
        activity.maleBtn.setCardElevation(0);
        UiHelper.hideViews(activity.maleTick);
        UiHelper.showViews(activity.femaleTick);
    }
}
