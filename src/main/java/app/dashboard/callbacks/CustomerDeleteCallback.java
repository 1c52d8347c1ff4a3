/*
 * Handles a row's text action by showing a wait dialog and sending a batch customer-delete request
 * with the stored user id and the first text value; the response is handled by a
 * BookSlotLegacyCallback built on the same repository. Row actions are ignored.
 */
package app.dashboard.callbacks;

import android.view.View;

import app.network.callback.BookSlotLegacyCallback;
import app.network.callback.ProfileRepository;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.ItemActionListener;
import app.util.UiHelper;

public class CustomerDeleteCallback implements ItemActionListener {
    public final HomeFragment fragment;

    public CustomerDeleteCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onRowAction(View view, int position, String option, int action) {
    }

    @Override
    public void onRowText(View view, String text1, String text2) {
        UiHelper.showWaitProgress(this.fragment.getContext());
        ProfileRepository profileRepository = new ProfileRepository(this.fragment.getContext());
        // The stored user id falls back to "0" when none is saved.
        String str = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        profileRepository.profileApi.customerDeleteBatch(AppConstants.currentUrl, "application/x-www-form-urlencoded", str, text1)
                .enqueue(new BookSlotLegacyCallback(profileRepository));
    }
}
