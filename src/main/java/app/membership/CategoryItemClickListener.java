/*
 * Handles taps on a category row of MembershipCategoryAdapter. While the global trial flag is set,
 * it opens the membership list for that category. Otherwise it shows an alert whose positive
 * button, through AddChildDialogListener, opens the add-child form.
 */
package app.membership;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

import app.util.UiHelper;

public class CategoryItemClickListener implements View.OnClickListener {
    public final MembershipCategoryAdapter owner;

    public CategoryItemClickListener(MembershipCategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (AppApplication.isTrialActive) {

            // The tag is the row position stored in onBindViewHolder. A view without an Integer
            // tag would make this cast throw.
            int position = (int) v.getTag();
            // Reads the adapter's shared categories list, so the position must still be valid for
            // that list at tap time.
            SubscriptionCategoryDO category = owner.categories.get(position);
            Intent categoryIntent = new Intent(owner.context, FCMembershipsActivity.class);
            categoryIntent.putExtra("categoryId", category.getId());
            // The trainerId extra is filled from otTrainerId, not from a trainer field.
            categoryIntent.putExtra("trainerId", AppApplication.otTrainerId);
            // This path always passes true, unlike CategoryClickListener, which forwards the host
            // activity's own flag.
            categoryIntent.putExtra("isFromSignUp", true);
            owner.context.startActivity(categoryIntent);
        }else{
            // The negative label is empty and the listener checks for the positive button, so only
            // "Ok" navigates.
            UiHelper.showConfirmDialog(owner.context, "Please submit the form","Alert", "Ok", "", new AddChildDialogListener(this));
        }
    }
}
