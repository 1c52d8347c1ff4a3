/*
 * Logs a food list item on tap by sending its quantity, units, macro values and calories to the
 * adapter's listener. Items already marked as logged are ignored.
 */
package app.diet.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.diet.DietList;

public class DietListLogClickListener implements View.OnClickListener {
    public final FoodItemAdapter adapter;

    public DietListLogClickListener(FoodItemAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        DietList dl = adapter.items.get(pos);
        // Only an isLogged value of exactly "1" counts as logged, so null or any other value lets
        // the save go ahead.
        if (dl.getIsLogged() == null || !dl.getIsLogged().equals("1")) {
            adapter.listener.saveFullProfile(adapter.context, adapter.dietType, dl.getItemId(),
                    dl.getQuantity(), dl.getQuantityUnits(), dl.getProtiensInGms(), dl.getFatsInGms(),
                    dl.getCarbsInGms(), dl.getFibersInGms(), dl.getCalories(), "", "", true, pos, 0);
        }
    }
}
