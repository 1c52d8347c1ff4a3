/*
 * Selects male as the gender, mirroring the female listener. It makes the male card the only
 * raised card with its tick shown.
 */
package app.tools.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import app.util.UiHelper;

// ---------------------------------------------------------- Tool button on click listeners -------------------------------------------------------------

public class MaleSelectClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public MaleSelectClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The gender is stored as a lowercase string on the activity; the card elevation and tick
        // mark change only the visuals.
        activity.gender = "male";
        activity.maleBtn.setCardElevation(8);
        activity.femaleBtn.setCardElevation(0);
        UiHelper.showViews(activity.maleTick);
        UiHelper.hideViews(activity.femaleTick);
    }
}
