/*
 * Handles taps on a row of SubscriptionCategoryActivity's category adapter. A logged-in user goes
 * either to another category screen, when the category has subcategories, or to the membership
 * list. Both routes carry the activity's trainer id and sign-up flag. A logged-out user gets a
 * confirm dialog instead: sign-up for member-id login, otherwise a contact prompt. The dialog
 * listeners reach the adapter and activity back through this listener.
 */
package app.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;

import app.util.AppPreferences;
import app.util.UiHelper;

public class CategoryClickListener implements View.OnClickListener {
    public final SubscriptionCategoryActivity.SubscriptionCategoryAdapter host;

    public CategoryClickListener(SubscriptionCategoryActivity.SubscriptionCategoryAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The login check reads the stored isUserLoggedIn flag, which defaults to false when
        // absent.
        if (AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn, false)) {
            int pos = (int) v.getTag();
            Intent categoryIntent;
            // A value of "1" reopens SubscriptionCategoryActivity with this category's id and
            // title. Any other value opens FCMembershipsActivity with only the id. A null value
            // throws here.
            if(host.subscriptionCategories.get(pos).getSubCatAvailable().equals("1")){
                categoryIntent = new Intent(host.context, SubscriptionCategoryActivity.class);
            categoryIntent.putExtra("categoryId", host.subscriptionCategories.get(pos).getId());
                categoryIntent.putExtra("title", host.subscriptionCategories.get(pos).getTitle());
            }else{
                categoryIntent = new Intent(host.context, FCMembershipsActivity.class);
                categoryIntent.putExtra("categoryId", host.subscriptionCategories.get(pos).getId());
            }

            // Both branches get these two extras from the host activity.
            categoryIntent.putExtra("trainerId", host.activity.trainerId);
            categoryIntent.putExtra("isFromSignUp", host.activity.isFromSignUp);

            host.context.startActivity(categoryIntent);
        } else {
            if(UiHelper.isMemberIdLogin()){
                // Member-id login gets a sign-up offer whose YES opens sign-in through
                // SignInDialogListener.
                UiHelper.showConfirmDialog(host.context, "Sign Up to know more about our services", "Sign Up", "YES", "NO", new SignInDialogListener(this));
            }else {
                // This dialog uses host.activity rather than host.context and has an empty
                // negative label.
                UiHelper.showConfirmDialog(host.activity, "Contact your fitness center for more information", "Alert", "Contact Now", "", new ContactDialogListener(this));
            }
        }
    }
}
