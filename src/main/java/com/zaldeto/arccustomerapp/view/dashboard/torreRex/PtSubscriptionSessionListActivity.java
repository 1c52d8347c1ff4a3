/*
 * Lists the personal-training sessions of one subscription for the signed-in user, filtered by the
 * "sessionType" extra. onCreate reads the extras and calls loadSessions, which shows a wait dialog
 * and enqueues the request. The reply arrives as an EventBus event while the screen is started.
 * onSuccessEvent sets a title from sessionType and either fills the list or shows the empty
 * message. onErrorEvent offers a retry that calls loadSessions again with the same values.
 */
package com.zaldeto.arccustomerapp.view.dashboard.torreRex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.torreRex.PtSubscriptionSessionListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.torrerex.lists.SessionLogAdapter;
import app.home.remote.HomeService;
import app.home.remote.PtSubscriptionSessionListCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PtSubscriptionSessionListActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public RecyclerView sessionLogList;
    public TextView sessionLogTitle;
    public TextView lblCheckIn, txtNoFound;
    public TextView sessionTypeText;


    /**
     * Both values come from the intent, and the retry action reuses them unchanged.
     */
    public String sessionType;
    public String subscriptionId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pt_subscription_session_list);
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(R.id.scrolling);
            sessionLogTitle = (TextView) findViewById(R.id.txtSessionLog);
            sessionTypeText = (TextView) findViewById(R.id.txtSessionType);
            sessionLogList = (RecyclerView) findViewById(R.id.sessionLogRV);
            txtNoFound = (TextView) findViewById(R.id.txtNoFound);
            lblCheckIn = (TextView) findViewById(R.id.lblCheckIn);


            backButton.setOnClickListener(this);
            lblCheckIn.setOnClickListener(this);

            UiHelper.applyBoldFont(this, new View[]{
                    sessionLogTitle
            });
            UiHelper.applySemiBoldFont(this, new View[]{
                    sessionTypeText, txtNoFound, lblCheckIn
            });

            sessionType = getIntent().getStringExtra("sessionType");
            subscriptionId = getIntent().getStringExtra("subscriptionId");

            // The session-type label stays hidden; only the title set on success reflects the
            // type.
            UiHelper.hideViews(sessionTypeText);


            loadSessions(sessionType, subscriptionId);


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PtSubscriptionSessionListDO sessionListDO) {
        // The dialog is dismissed before the try block, so it closes even if rendering fails.
        UiHelper.dismissProgress(this);
        try {

            // The check-in link appears only after a reply arrives.
            UiHelper.showViews(lblCheckIn);
            // Titles are matched ignoring case, so "recorded" gives "Session Recorded", "NO_SHOW"
            // gives "No Show" and an empty type gives "Total Session". Any other value gives
            // "Session Logs".
            if (sessionType.equalsIgnoreCase(""))
                sessionLogTitle.setText("Total Session");
            else if (sessionType.equalsIgnoreCase("RECORDED"))
                sessionLogTitle.setText("Session Recorded");
            else if (sessionType.equalsIgnoreCase("NO_SHOw"))
                sessionLogTitle.setText("No Show");
            else
                sessionLogTitle.setText("Session Logs");

            // An empty list swaps the list for the no-results text and sets no adapter.
            if (sessionListDO.getPTSessions().size() > 0) {
                UiHelper.hideViews(txtNoFound);
                UiHelper.showViews(sessionLogList);
                SessionLogAdapter adapter = new SessionLogAdapter(this, sessionListDO.getPTSessions());
                sessionLogList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                sessionLogList.setHasFixedSize(true);
                // Nested scrolling is turned off so the surrounding NestedScrollView does all the
                // scrolling of the list.
                sessionLogList.setNestedScrollingEnabled(false);
                sessionLogList.setAdapter(adapter);
            } else {
                UiHelper.hideViews(sessionLogList);
                UiHelper.showViews(txtNoFound);
            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.lblCheckIn:
                // Opens the check-in screen with type "TOTAL_CHECKINS" and goToLastRecordDate
                // false; no subscription id is passed.
                Intent intent = new Intent(this, TotalCheckInsActivity.class);
                intent.putExtra("type", "TOTAL_CHECKINS");
                intent.putExtra("goToLastRecordDate", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors carrying this class name are handled. RETRY repeats the request with the
        // stored type and subscription id.
        if (errorResponse.getClassName().equals(PtSubscriptionSessionListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadSessions(sessionType, subscriptionId);
                }
            });
        }
    }

    /**
     * Shows the wait dialog, then requests sessions for the stored user id (default "0"). The
     * HomeService instance is handed to the callback that receives the reply.
     */
    public final void loadSessions(String sessionType, String subscriptionId) {
        HomeService service = new HomeService(this);
        UiHelper.showWaitProgress(this);

        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        HomeService.homeApi.getsubscriptionSessionList(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, sessionType, subscriptionId)
                .enqueue(new PtSubscriptionSessionListCallback(service));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so replies that arrive while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
