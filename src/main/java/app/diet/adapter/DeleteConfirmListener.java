/*
 * Runs the delete after the user confirms it in the dialog opened by FoodMenuItemClickListener. It
 * reaches back through that listener's owner chain to the RecipeAdapter for the callback and the
 * item. It then sends a delete request whose response goes to DeleteMasterMealItemsCallback.
 */
package app.diet.adapter;

import static app.util.UiHelper.showWaitProgress;

import android.content.Context;
import android.content.DialogInterface;

import app.diet.listeners.DietCallback;
import com.zaldeto.arccustomerapp.view.dashboard.diet.MyRecipesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.MyRecipesActivity.RecipesCallback;
import app.util.AppConstants;
import diet.api.callback.DeleteMasterMealItemsCallback;
import diet.api.callback.DietApiClient;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final FoodMenuItemClickListener owner;
    public DeleteConfirmListener(FoodMenuItemClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {

            DietCallback customerCallback = owner.owner.adapter.listener;
            Context context = owner.owner.adapter.context;
            String itemId = owner.dietItem.getItemId();
            int position = owner.position;

            // The adapter's listener must be a RecipesCallback; any other DietCallback makes this
            // cast throw.
            RecipesCallback callback = (RecipesCallback) customerCallback;
            // The row position is stored on the activity before the request is sent.
            callback.activity.selectedPosition = position;

            showWaitProgress(callback.activity);

            DietApiClient dietApiClient = new DietApiClient(callback.activity, MyRecipesActivity.class.getName());
            dietApiClient.listener = callback.activity;
            DietApiClient.service.deleteFoodItem(AppConstants.currentUrl, "application/x-www-form-urlencoded", itemId)
                    .enqueue(new DeleteMasterMealItemsCallback(dietApiClient));
        }
        else {
            // Any button other than positive, such as No, only closes the dialog.
            dialogInterface.dismiss();
        }
    }
}
