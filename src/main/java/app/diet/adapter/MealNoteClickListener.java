/*
 * Sends a meal's id, name, time and existing note to the callback with the "ADD_NOTE" marker when
 * its notes link is tapped.
 */
package app.diet.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;

public class MealNoteClickListener implements View.OnClickListener {
    public final DietPlanAdapter adapter;

    public MealNoteClickListener(DietPlanAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        CustomerDietPlanDO.DietPlanDO p = adapter.plans.get(pos);
        // The note may be null here only if the link was tapped while visible, and bind shows it
        // only for a non-empty note.
        adapter.callback.saveProfileFields(adapter.context, p.getMealId() ,
                p.getMealName(), p.getMealTime(), p.getNote(), "ADD_NOTE", "", pos, 0);
    }
}
