/*
 * Shows a searchable list of fitness centers fetched from the server. onCreate binds an empty
 * FitCenterListAdapter, sends getFCs with an API key and the stored user id, and shows progress.
 * The callback reports back through EventBus as either a List<FCListDO>, which replaces the
 * adapter with one over the returned list, or an ErrorResponse, which dismisses progress and shows
 * an alert. The goToHome extra changes the title and is passed to every adapter built here.
 */
package com.zaldeto.arccustomerapp.view.starter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.starter.fitcenter.FitCenterListAdapter;
import app.fitness.callback.FCListCallback;
import app.fitness.callback.FitnessCenterService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FCListingActivity extends AppCompatActivity {
    public RelativeLayout navBar;

    public RecyclerView fcList;
    public FitCenterListAdapter adapter;

    public List<FCListDO> fitnessCenters;

    public TextView titleText;
    public EditText searchText;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fclisting);

        navBar = findViewById(R.id.navBarLayout);
        backButton = (ImageButton) findViewById(R.id.backBtn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fcList = (RecyclerView) findViewById(R.id.fcList);
        searchText = (EditText) findViewById(R.id.searchTxt);
        titleText = (TextView) findViewById(R.id.titleTxt);

        UiHelper.applyRegularFont(FCListingActivity.this, searchText);
        UiHelper.applyBoldFont(FCListingActivity.this, titleText);

        LinearLayoutManager layoutManager = new LinearLayoutManager(FCListingActivity.this, LinearLayoutManager.VERTICAL, false);
        fcList.setLayoutManager(layoutManager);

        // The extra defaults to false; the same value is read again for both adapters, so title
        // and adapter always agree.
        if(getIntent().getBooleanExtra("goToHome",false)){
            titleText.setText("Select your trainer");
        }

        // Starts with an empty list so the RecyclerView has an adapter before the response
        // arrives.
        fitnessCenters = new ArrayList<>();
        adapter = new FitCenterListAdapter(FCListingActivity.this, fitnessCenters, getIntent().getBooleanExtra("goToHome",false));
        fcList.setAdapter(adapter);

        try {
            FitnessCenterService fitnessCenterService = new FitnessCenterService(this);
            // The multi-branch key takes precedence over the plain API key when set
            String multiBranchKey = getResources().getString(R.string.YDL_MULTI_BRANCH_KEY);
            // Example: an empty multi-branch key sends YDL_API_KEY; any non-empty value is sent as
            // the key instead.
            String apiKey = multiBranchKey.equals("") ? getResources().getString(R.string.YDL_API_KEY) : multiBranchKey;
            // The stored userId, or an empty string when none is saved, is sent as the
            // access-token argument.
            String accessToken = AppPreferences.getInstance().getString(AppPreferences.userId, "");
            // The result comes back as an EventBus event. This activity stays registered until
            // onDestroy, so a result that arrives while it is stopped is still handled.
            FitnessCenterService.api.getFCs(apiKey, "application/x-www-form-urlencoded", accessToken).enqueue(new FCListCallback(fitnessCenterService));
            // Shown after enqueue; if building the service or the call throws, the catch only logs
            // and no progress appears.
            UiHelper.showWaitProgress(FCListingActivity.this);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guard limits unregister to a subscriber that is currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onError(final ErrorResponse errorResponse) {
        // Any error event clears the spinner and leaves the list as it was, empty on the first
        // load.
        UiHelper.dismissProgress(FCListingActivity.this);
        UiHelper.showAlert(FCListingActivity.this, "Failed to load data", "INTERNET ERROR");
    }

    @Subscribe
    public void onSuccessEvent(List<FCListDO> fitnessCenterList) {
        UiHelper.dismissProgress(FCListingActivity.this);

        try {
            // Replaces the adapter instead of updating the old list, so fitnessCenters and the new
            // adapter both use the event's list.
            fitnessCenters = fitnessCenterList;
            adapter = new FitCenterListAdapter(FCListingActivity.this, fitnessCenterList, getIntent().getBooleanExtra("goToHome",false));
            fcList.setAdapter(adapter);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground while registration lasts until onDestroy,
        // and EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
