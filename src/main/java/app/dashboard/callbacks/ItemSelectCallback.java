/*
 * When a row reports its text, stores the first value as the fragment's membership plan id and the
 * second as its nav-bar title, shows a wait dialog and asks FitnessCenterService to add a
 * subscription for that plan with the app's trainer id.
 */
package app.dashboard.callbacks;

import android.view.View;

import app.fitness.callback.FitnessCenterService;
import app.util.ItemActionListener;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.application.AppApplication;

public class ItemSelectCallback implements ItemActionListener {
    public final HomeFragment fragment;

    public ItemSelectCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onRowAction(View view, int position, String option, int action) {
    }

    @Override
    public void onRowText(View view, String text1, String fitnessCenterID) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.membershipPlanId = text1;
        homeFragment.navBarTitle = fitnessCenterID;
        UiHelper.showWaitProgress(this.fragment.getContext());
        new FitnessCenterService(this.fragment.getContext()).addSubscription(text1, AppApplication.otTrainerId, "");
    }
}
