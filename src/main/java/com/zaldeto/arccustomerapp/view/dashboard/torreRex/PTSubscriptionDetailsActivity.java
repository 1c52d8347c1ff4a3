/*
 * Shows one personal-training subscription: the trainer, the end date, the plan and payment
 * status, four session counts, and a list of session requests that the user can accept or reject.
 * The subscription comes either as a serialized extra or, when that is absent, from a HomeService
 * load whose reply is searched for the id passed in the intent. Replies come back as EventBus
 * events, which this activity receives only between onStart and onStop. The requestAction field
 * decides how a TorreRexDO reply is read: "getSubDetails" means the first lookup, and an empty
 * value means the result of an accept or reject. loadSubscriptionDetails refetches the request
 * list on resume, on pull to refresh, on retry and after a lookup.
 */
package com.zaldeto.arccustomerapp.view.dashboard.torreRex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.torreRex.PTCustomerSubscriptions;
import com.zaldeto.arccustomerapp.model.torreRex.TorreRexDO;
import com.zaldeto.arccustomerapp.model.torreRex.RequestSessionListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.torrerex.lists.RequestListAdapter;
import app.home.remote.HomeService;
import app.util.ItemActionListener;
import app.util.Logger;
import app.util.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PTSubscriptionDetailsActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout subscriptionContainer;
    public TextView trainerHeaderText, trainerNameText, subscriptionText, planDetailsLabel, viewPlanLabel,
            planNameText, paymentStatusText;
    public ImageView trainerProfileImage, liveStatusImage;
    public LinearLayout planDetailContainer;
    public View planDetailDivider;
    public TextView sessionSummaryLabel, totalSessionText, totalSessionLabel, sessionRecordedText,
            sessionRecordedLabel, pendingSessionText, pendingSessionLabel, noShowText, noShowLabel;
    public LinearLayout sessionsContainer;
    public LinearLayout totalSessionContainer, sessionRecordedContainer, pendingSessionContainer,
            noShowContainer;
    public View firstDivider, secondDivider, fifthDivider;
    public CardView qrCodeCard;
    public LinearLayout ptQrCodeContainer;
    public TextView ptQrCodeText, qrMessageText;
    public LinearLayout quickActionContainer;
    public LinearLayout myWorkoutContainer, myDietPlanContainer, bodyMeasurementContainer;
    public TextView myWorkoutLabel, myDietPlanLabel, bodyMeasurementLabel;
    public View thirdDivider, fourthDivider;
    public TextView sessionLogLabel, noSessionLogText;
    public RecyclerView sessionLogList;
    public View divider;
    /**
     * Each onClick case builds a new intent here, and it is started once after the switch.
     */
    public Intent currentIntent;
    /**
     * Set from the serialized subscription or from the "subscriptionId" string extra, and sent
     * with every session list load.
     */
    public String subscriptionId;
    /**
     * Null on the lookup path until a TorreRexDO reply matches subscriptionId;
     * populateSubscriptionDetails and several onClick cases read it directly.
     */
    public PTCustomerSubscriptions subscription;
    public RequestListAdapter sessionRequestAdapter;
    /**
     * Shared with the adapter built in the RequestSessionListDO handler, so the list is changed in
     * place and the adapter is notified, not rebuilt.
     */
    public ArrayList<RequestSessionListDO.PTRequest> sessionRequests = new ArrayList<>();
    /**
     * requestAction stays "getSubDetails" from onCreate until the first row action sets it to "",
     * so TorreRexDO replies before that point all take the lookup branch. selectedSessionId holds
     * the request whose accept or reject is pending, so it can be dropped from the list when the
     * reply arrives.
     */
    public String requestAction = "", selectedSessionId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);       // use this code at onCreate() before setContentView() in an activity to prevent screen shot or screen recording

        setContentView(R.layout.activity_ptsubscription_details);

        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        scrollView = findViewById(R.id.scrolling);
        refreshLayout = findViewById(R.id.refreshLayout);
        subscriptionContainer = findViewById(R.id.linearPTSubscription);
        trainerHeaderText = findViewById(R.id.txtTrainerHeader);
        trainerProfileImage = findViewById(R.id.imgTrainerProfilePic);
        liveStatusImage = findViewById(R.id.liveStatus);
        trainerNameText = findViewById(R.id.txtTrainerName);
        subscriptionText = findViewById(R.id.txtSubscription);
        planDetailContainer = findViewById(R.id.planDetailLinear);
        planDetailsLabel = findViewById(R.id.lblPlanDetails);
        viewPlanLabel = findViewById(R.id.lblViewPlan);
        planNameText = findViewById(R.id.txtPlanName);
        paymentStatusText = findViewById(R.id.txtPaymentStatus);
        planDetailDivider = findViewById(R.id.planDetailDiv);
        sessionSummaryLabel = findViewById(R.id.lblSessionSummary);
        sessionsContainer = findViewById(R.id.linearSessions);
        totalSessionContainer = findViewById(R.id.linearTotalSession);
        totalSessionText = findViewById(R.id.txtTotalSession);
        totalSessionLabel = findViewById(R.id.lblTotalSession);
        firstDivider = findViewById(R.id.div1);
        sessionRecordedContainer = findViewById(R.id.linearSessionRecorded);
        sessionRecordedText = findViewById(R.id.txtSessionRecorded);
        sessionRecordedLabel = findViewById(R.id.lblSessionRecorded);
        secondDivider = findViewById(R.id.div2);
        pendingSessionContainer = findViewById(R.id.linearPendingSession);
        pendingSessionText = findViewById(R.id.txtPendingSession);
        pendingSessionLabel = findViewById(R.id.lblPendingSession);
        fifthDivider = findViewById(R.id.div5);
        noShowContainer = findViewById(R.id.linearNoShow);
        noShowText = findViewById(R.id.txtNoShow);
        noShowLabel = findViewById(R.id.lblNoShow);
        qrCodeCard = findViewById(R.id.qrCodeCV);
        ptQrCodeContainer = findViewById(R.id.linearPTQRCode);
        ptQrCodeText = findViewById(R.id.txtPTQRCode);
        qrMessageText = findViewById(R.id.txtQRMsg);
        quickActionContainer = findViewById(R.id.linearQuickAction);
        myWorkoutContainer = findViewById(R.id.linearMyWorkout);
        myWorkoutLabel = findViewById(R.id.lblMyWorkout);
        thirdDivider = findViewById(R.id.div3);
        myDietPlanContainer = findViewById(R.id.linearMyDietPlan);
        myDietPlanLabel = findViewById(R.id.lblMyDietPlan);
        fourthDivider = findViewById(R.id.div4);
        bodyMeasurementContainer = findViewById(R.id.linearBodyMeasurement);
        bodyMeasurementLabel = findViewById(R.id.lblBodyMeasurement);
        sessionLogLabel = findViewById(R.id.lblSessionLog);
        sessionLogList = findViewById(R.id.sessionLogRV);
        noSessionLogText = findViewById(R.id.lblNoSessionLog);
        divider = findViewById(R.id.div);

        // Pull to refresh starts idle and enabled; each success handler puts it back in this state
        // when data arrives.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);

        refreshLayout.setOnRefreshListener(this);

        backButton.setOnClickListener(this);
        trainerNameText.setOnClickListener(this);
        trainerProfileImage.setOnClickListener(this);
        subscriptionText.setOnClickListener(this);
        planDetailContainer.setOnClickListener(this);
        paymentStatusText.setOnClickListener(this);
        bodyMeasurementContainer.setOnClickListener(this);
        myWorkoutContainer.setOnClickListener(this);
        myDietPlanContainer.setOnClickListener(this);
        qrCodeCard.setOnClickListener(this);
        sessionRecordedContainer.setOnClickListener(this);
        noShowContainer.setOnClickListener(this);

        UiHelper.applyHeaderFont(PTSubscriptionDetailsActivity.this, sessionSummaryLabel, sessionLogLabel,
                planDetailsLabel);

        UiHelper.applyHeaderFont(PTSubscriptionDetailsActivity.this, trainerHeaderText, totalSessionText,
                sessionRecordedText, pendingSessionText, noShowText, ptQrCodeText);

        UiHelper.applyTitleFont(PTSubscriptionDetailsActivity.this, trainerNameText, paymentStatusText,
                planNameText);

        UiHelper.applyBodyFont(PTSubscriptionDetailsActivity.this, myWorkoutLabel, myDietPlanLabel,
                bodyMeasurementLabel, totalSessionLabel, sessionRecordedLabel, pendingSessionLabel,
                noShowLabel, qrMessageText, noSessionLogText, viewPlanLabel);

        UiHelper.applySubtitleFont(PTSubscriptionDetailsActivity.this, subscriptionText);

        // The session log label, list and divider stay hidden until the first RequestSessionListDO
        // reply shows the label and the divider.
        UiHelper.hideViews(sessionLogLabel, sessionLogList, divider);

        // Two ways in: a full subscription object is shown at once with no request, while a bare
        // id first needs every subscription loaded so the matching one can be picked out in
        // onSuccessEvent.
        if (getIntent().getSerializableExtra("subscriptionData") != null) {      // if data is added from previous screen
            subscription = (PTCustomerSubscriptions) getIntent().getSerializableExtra("subscriptionData");
            subscriptionId = subscription.getSubscriptionId();
            populateSubscriptionDetails();
        } else {
            requestAction = "getSubDetails";
            subscriptionId = getIntent().getStringExtra("subscriptionId");
            // The service is tagged with this class name, the same name onErrorEvent compares
            // against to ignore failures meant for other screens.
            new HomeService(PTSubscriptionDetailsActivity.this, PTSubscriptionDetailsActivity.class.getName())
                    .loadTorreRex("", "");
        }
    }

    @Subscribe
    public void onSuccessEvent(TorreRexDO ptdo) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        UiHelper.hideLoader(PTSubscriptionDetailsActivity.this);
        try {
            if (!requestAction.equalsIgnoreCase("getSubDetails")) {
                totalSessionText.setText(ptdo.getPTCustomerSubscriptions().get(0)
                        .getTotalPTSessions());
                sessionRecordedText.setText(ptdo.getPTCustomerSubscriptions().get(0).getClientShow());
                pendingSessionText.setText(ptdo.getPTCustomerSubscriptions().get(0)
                        .getPendingSessions());
                noShowText.setText(ptdo.getPTCustomerSubscriptions().get(0).getClientNoShow());

                subscription.setTotalPTSessions(ptdo.getPTCustomerSubscriptions().get(0)
                        .getTotalPTSessions());
                subscription.setClientShow(ptdo.getPTCustomerSubscriptions().get(0).getClientShow());
                subscription.setPendingSessions(ptdo.getPTCustomerSubscriptions().get(0)
                        .getPendingSessions());
                subscription.setClientNoShow(ptdo.getPTCustomerSubscriptions().get(0)
                        .getClientNoShow());

                // Only the first request whose id matches selectedSessionId, ignoring case, is
                // removed. Breaking right after remove(i) also keeps the loop from skipping the
                // element that slides into index i.
                for (int i = 0; i < sessionRequests.size(); i++) {
                    if (sessionRequests.get(i).getSessionId().equalsIgnoreCase(selectedSessionId)) {
                        sessionRequests.remove(i);
                        break;
                    }
                }

                sessionRequestAdapter.notifyDataSetChanged();

                // Switches between the list and the empty message, since removing the last request
                // must show the message.
                if (sessionRequests.size() > 0) {
                    UiHelper.hideViews(noSessionLogText);
                    UiHelper.showViews(sessionLogList);
                } else {
                    UiHelper.hideViews(sessionLogList);
                    UiHelper.showViews(noSessionLogText);
                    noSessionLogText.setText("No session requests found.");
                }
            } else {
                // Case-insensitive scan by id. If nothing matches, subscription keeps its earlier
                // value.
                if (ptdo.getPTCustomerSubscriptions().size() > 0) {
                    for (int i = 0; i < ptdo.getPTCustomerSubscriptions().size(); i++) {
                        if (ptdo.getPTCustomerSubscriptions().get(i).getSubscriptionId()
                                .equalsIgnoreCase(subscriptionId)) {
                            subscription = ptdo.getPTCustomerSubscriptions().get(i);
                            break;
                        }
                    }
                }
                populateSubscriptionDetails();
                loadSubscriptionDetails();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the header, plan and count views from subscription. A blank trimmed value falls back
     * to a default: the user icon for the picture, "" for the plan name and payment status, and
     * "0" for each count. The trainer name and end date have no fallback and keep their earlier
     * text. The live status image, QR card and quick action row are hidden each time this runs.
     */
    public final void populateSubscriptionDetails() {
        UiHelper.hideViews(liveStatusImage, qrCodeCard, quickActionContainer);

        if (subscription.getTrainerProfilePic().trim() != null && !subscription
                .getTrainerProfilePic().trim().equalsIgnoreCase(""))
            UiHelper.loadImage(PTSubscriptionDetailsActivity.this, trainerProfileImage,
                    subscription.getTrainerProfilePic().trim());
        else trainerProfileImage.setImageResource(R.drawable.ic_user_color);

        if (subscription.getTrainerName().trim() != null && !subscription.getTrainerName()
                .trim().equalsIgnoreCase(""))
            trainerNameText.setText(subscription.getTrainerName().trim());

        // The subscription line is built from two spans: a black label, then the end date in red,
        // appended with a leading space so the two don't run together.
        if (subscription.getEndDate().trim() != null && !subscription.getEndDate().trim()
                .equalsIgnoreCase("")) {
            SpannableString spanBluePartnersName = new SpannableString("PT Subscription vaild till");
            spanBluePartnersName.setSpan(new ForegroundColorSpan(Color.BLACK), 0,
                    spanBluePartnersName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subscriptionText.setText(spanBluePartnersName);
            SpannableString spanRedPartnersName = new SpannableString(" " + subscription.getEndDate().trim());
            spanRedPartnersName.setSpan(new ForegroundColorSpan(Color.RED), 0, spanRedPartnersName
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subscriptionText.append(spanRedPartnersName);
        }

        if (subscription.getMembershipPlanName().trim() != null && !subscription
                .getMembershipPlanName().trim().equalsIgnoreCase(""))
            planNameText.setText(subscription.getMembershipPlanName().trim());
        else planNameText.setText("");

        if (subscription.getDisplayPaymentStatus().trim() != null && !subscription
                .getDisplayPaymentStatus().trim().equalsIgnoreCase("")) {
            // Matches on the untrimmed status, where short codes and both spellings map to one
            // label and colour. For example, "FL" becomes "Failed" on the paymentFailed colour,
            // and "PD" becomes "Pending" on graphHighColor. A non-blank value that matches no case
            // leaves the text and background as they were.
            switch (subscription.getDisplayPaymentStatus()) {
                case "PI":
                case "Paid":
                case "PAID":
                    paymentStatusText.setText("Paid");
                    paymentStatusText.setBackgroundColor(getResources().getColor(R.color.appGreen));
                    break;
                case "Failed":
                case "FAILED":
                case "FL":
                    paymentStatusText.setText("Failed");
                    paymentStatusText.setBackgroundColor(getResources().getColor(R.color
                            .paymentFailed));

                    break;
                case "CN":
                case "Cancelled":
                case "CANCELLED":
                    paymentStatusText.setText("Cancelled");
                    paymentStatusText.setBackgroundColor(getResources().getColor(R.color
                            .paymentFailed));
                    break;
                case "PD":
                case "Pending":
                case "PENDING":
                    paymentStatusText.setText("Pending");
                    paymentStatusText.setBackgroundColor(getResources().getColor(R.color
                            .graphHighColor));
                    break;
            }
        } else paymentStatusText.setText("");

        // The plan row is shown only when both the plan name and the payment status ended up with
        // text, so a blank status hides the whole row, not just one label.
        if (planNameText.getText().toString().trim().equalsIgnoreCase("") ||
                paymentStatusText.getText().toString().trim().equalsIgnoreCase(""))
            UiHelper.hideViews(planDetailContainer, planDetailDivider);
        else UiHelper.showViews(planDetailContainer, planDetailDivider);

        // Counts default to "0", and onClick relies on that: a count of "0" stops navigation to
        // the recorded or no-show session lists.
        if (subscription.getTotalPTSessions().trim() != null && !subscription
                .getTotalPTSessions().trim().equalsIgnoreCase(""))
            totalSessionText.setText(subscription.getTotalPTSessions().trim());
        else totalSessionText.setText("0");

        if (subscription.getClientShow().trim() != null && !subscription.getClientShow().trim()
                .equalsIgnoreCase("")) sessionRecordedText.setText(subscription.getClientShow()
                .trim());
        else sessionRecordedText.setText("0");

        if (subscription.getPendingSessions().trim() != null && !subscription.getPendingSessions()
                .trim().equalsIgnoreCase(""))
            pendingSessionText.setText(subscription.getPendingSessions().trim());
        else pendingSessionText.setText("0");

        if (subscription.getClientNoShow().trim() != null && !subscription.getClientNoShow()
                .trim().equalsIgnoreCase("")) noShowText.setText(subscription.getClientNoShow().trim());
        else noShowText.setText("0");
    }

    @Subscribe
    public void onSuccessEvent(RequestSessionListDO rsldo) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        UiHelper.hideLoader(PTSubscriptionDetailsActivity.this);
        try {
            UiHelper.showViews(sessionLogLabel, divider);

            sessionRequests.clear();
            if (rsldo.getPTRequests().size() > 0) {
                UiHelper.hideViews(noSessionLogText);
                UiHelper.showViews(sessionLogList);
                sessionRequests.clear();
                for (int i = 0; i < rsldo.getPTRequests().size(); i++)
                    sessionRequests.add(rsldo.getPTRequests().get(i));

                // The row listener forwards accept/reject taps from the adapter to the service.
                // The TorreRexDO handler then reads the result, using the id saved here.
                sessionRequestAdapter = new RequestListAdapter(PTSubscriptionDetailsActivity.this, sessionRequests, new ItemActionListener() {
                    @Override
                    public void onRowAction(View view, int position, String action, int adapterType) {
                    }

                    @Override
                    public void onRowText(View view, String sessionId, String action) {
                        // The id and the cleared requestAction are saved before the call, so the
                        // TorreRexDO reply that comes back is treated as an accept/reject
                        // result.
                        selectedSessionId = sessionId;
                        requestAction = "";
                        UiHelper.showLoader(PTSubscriptionDetailsActivity.this);
                        new HomeService(PTSubscriptionDetailsActivity.this, PTSubscriptionDetailsActivity.class.getName()).acceptRejectSession(sessionId, action);
                    }
                });
                sessionLogList.setLayoutManager(new LinearLayoutManager(PTSubscriptionDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                sessionLogList.setHasFixedSize(true);
                sessionLogList.setAdapter(sessionRequestAdapter);
            } else {
                UiHelper.hideViews(sessionLogList);
                UiHelper.showViews(noSessionLogText);
                noSessionLogText.setText("No session requests found.");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onRefresh() {
        // Only the session request list is reloaded; the subscription header and counts are
        // refreshed only when an accept/reject or lookup reply arrives.
        refreshLayout.setRefreshing(true);
        loadSubscriptionDetails();
    }

    @Override
    public void onClick(View view) {
        // Cases that launch a screen set currentIntent and break to the single startActivity
        // below. Back finishes, and unknown ids return early, so a stale intent from an earlier
        // tap is never started again.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                return;
            case R.id.planDetailLinear:
            case R.id.txtPaymentStatus:
                currentIntent = new Intent(PTSubscriptionDetailsActivity.this,
                        SubscriptionSummaryActivity.class);

                // The summary screen gets the id from the held subscription object, not the
                // subscriptionId field, so subscription must be set before this row is tapped.
                currentIntent.putExtra("subscriptionId", subscription.getSubscriptionId());

                break;
            case R.id.txtSubscription:
                currentIntent = new Intent(PTSubscriptionDetailsActivity.this,
                        UserSubscriptionsActivity.class);

                // The subscriptions list is opened with the same "from" value the settings entry
                // uses.
                currentIntent.putExtra("from", "Settings");
                break;
            case R.id.imgTrainerProfilePic:
            case R.id.txtTrainerName:
                currentIntent = new Intent(PTSubscriptionDetailsActivity.this,
                        TrainerProfileActivity.class);

                currentIntent.putExtra("TrainerId", subscription.getTrainerId());
                currentIntent.putExtra("Image", subscription.getTrainerProfilePic());
                currentIntent.putExtra("Name", subscription.getTrainerName());
                break;
            // The QR card opens the zoom screen on a fixed image address, not on data from this
            // subscription.
            case R.id.qrCodeCV:
                currentIntent = new Intent(PTSubscriptionDetailsActivity.this,
                        ZoomImageActivity.class);

                currentIntent.putExtra("url", "https://www.dev" +
                        ".fitnessplatform.example/static/fitness_center/qr_code/CheckIn_32.png");
                break;
            case R.id.linearMyWorkout:
                currentIntent = new Intent(PTSubscriptionDetailsActivity.this,
                        WorkoutDaysActivity.class);

                currentIntent.putExtra("checkInID", AppApplication.currentCheckInId);
                currentIntent.putExtra("makeSilentCall", true);
                currentIntent.putExtra("screenType", "torreRex");

                break;
            case R.id.linearSessionRecorded:
                // Compared as text against "0", the default written by
                // populateSubscriptionDetails; for example, a recorded count of "0" returns
                // without opening anything.
                if (!sessionRecordedText.getText().toString().trim().equalsIgnoreCase("0")) {
                    currentIntent = new Intent(PTSubscriptionDetailsActivity.this,
                            PtSubscriptionSessionListActivity.class);

                    currentIntent.putExtra("sessionType", "RECORDED");
                    currentIntent.putExtra("subscriptionId", subscriptionId);
                } else return;
                break;
            case R.id.linearNoShow:
                // Same rule as the recorded case: a no-show count of "0" does nothing, and any
                // other value opens the session list filtered to no-shows.
                if (!noShowText.getText().toString().trim().equalsIgnoreCase("0")) {
                    currentIntent = new Intent(PTSubscriptionDetailsActivity.this,
                            PtSubscriptionSessionListActivity.class);

                    currentIntent.putExtra("sessionType", "NO_SHOW");
                    currentIntent.putExtra("subscriptionId", subscriptionId);
                } else return;
                break;
            case R.id.linearMyDietPlan:
                currentIntent = new Intent(PTSubscriptionDetailsActivity.this,
                        DietDaysActivity.class);

                currentIntent.putExtra("screen", "torreRex");

                break;
            case R.id.linearBodyMeasurement:
                currentIntent = new Intent(PTSubscriptionDetailsActivity.this,
                        MeasurementsListActivity.class);

                currentIntent.putExtra("screen", "torreRexFragment");

                break;
            default:
                return;
        }
        startActivity(currentIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any loader still showing from an accept/reject or lookup that had not replied when
        // the screen closed.
        UiHelper.hideLoader(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart has registered with EventBus, so the reply to this load can reach the
        // handlers. It also runs on the first resume after onCreate, which means both entry paths
        // load the request list right away.
        loadSubscriptionDetails();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop pair up, so events posted while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(final ErrorResponse errorResponse) {
        // Only errors tagged with this class name are handled; HomeService calls made by other
        // screens post their own names.
        if (errorResponse.getClassName().equals(PTSubscriptionDetailsActivity.class.getName())) {
            refreshLayout.setEnabled(true);
            UiHelper.hideLoader(PTSubscriptionDetailsActivity.this);
            // On retry, only the session request list is reloaded; the pull-to-refresh spinner is
            // not stopped here.
            UiHelper.showSnackbar(mainContainer,
                    "Unable to load data", 0, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadSubscriptionDetails();
                        }
                    });
        }
    }

    /**
     * Requests the session list for the current subscriptionId, using the class name tag that
     * onErrorEvent filters on. On the lookup path this can run before a subscription has been
     * chosen, because the id comes from the intent.
     */
    public final void loadSubscriptionDetails() {
        new HomeService(PTSubscriptionDetailsActivity.this, PTSubscriptionDetailsActivity.class.getName())
                .loadPtSessions(subscriptionId);
    }
}
