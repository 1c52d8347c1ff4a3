/*
 * Lists the signed-in customer's subscriptions and drives buying and paying for a plan.
 * fetchSubscriptions enqueues a request and shows a wait dialog. The list comes back as an
 * EventBus event, which onSuccessEvent stores in subscriptions before rebuilding the RecyclerView.
 * An AddSubscriptionDO event opens the payment screen for the plan at selectedPosition.
 * onActivityResult then turns the payment outcome into a dialog whose buttons reload the list,
 * open a summary, or retry the add. The subscriptions and selectedPosition fields are shared
 * across these steps, and bus events reach the activity only between onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.membership.SubscriptionAdapter;
import app.fitness.callback.CustomerSubscriptionsCallback;
import app.fitness.callback.FitnessCenterService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserSubscriptionsActivity extends AppCompatActivity
{
    public RelativeLayout mainContainer;
    public RecyclerView subscriptionsRecyclerView;
    /**
     * Null until the first successful load; onResume uses that null to tell the first start apart
     * from a return.
     */
    public List<FCCustomerSubscriptionDO> subscriptions;
    public SubscriptionAdapter adapter;
    public LinearLayout navBarLayout;
    public TextView navBarTitle,ptMembershipsButton;
    public ImageButton backButton;
    public TextView browseMembershipsButton,membershipLayoutTitle;

    public ImageView titleImage;
    /**
     * Index into subscriptions for the plan being paid for. It is read by subscriptionAdded for
     * the price and by the retry button for the plan id, and as an int field it starts at 0.
     */
    public int selectedPosition;
    public View ptView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.activity_user_subscriptions);
            ptMembershipsButton=(TextView)findViewById(R.id.ptMembershipsBtn);
            //init
            membershipLayoutTitle=(TextView)findViewById(R.id.memberShipLayoutTitle);
            titleImage=(ImageView)findViewById(R.id.titleImg);
            mainContainer=(RelativeLayout)findViewById(R.id.mainContainer);
            subscriptionsRecyclerView=(RecyclerView)findViewById(R.id.subscriptionsRecyclerView);
            navBarLayout=(LinearLayout) findViewById(R.id.navBarLayout);
            navBarTitle=(TextView)findViewById(R.id.navBarTitle);
            backButton=(ImageButton)findViewById(R.id.backBtn);
            browseMembershipsButton=(TextView)findViewById(R.id.browseMemberShipsBtn);
            ptView=(View)findViewById(R.id.ptView);

            // handle button clicks
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

           // The first fetch happens here. onResume skips fetching while subscriptions is still
           // null, so this load is not repeated on the first resume.
           fetchSubscriptions();

            browseMembershipsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent selectBaseMembership = null;
                    // Branded and online-training builds open the plans screen only when payment
                    // is enabled. Otherwise they show an alert and return before startActivity, so
                    // a null intent is never started.
                    if(AppApplication.isBrandedApp||AppApplication.isOnlineTrainingApp)
                    {
                        if(AppApplication.isPaymentEnabled)
                        {
                            selectBaseMembership = new Intent(UserSubscriptionsActivity.this, FCMembershipsActivity.class);
                            //extra params
                            selectBaseMembership.putExtra("trainerId",AppApplication.otTrainerId);
                            selectBaseMembership.putExtra("categoryId",AppApplication.pendingScreen);
                            selectBaseMembership.putExtra("from","Settings");

                        }
                        else{
                            // info
                            UiHelper.showAlert(UserSubscriptionsActivity.this,"No plans available yet. Please contact your admin/management/trainer for more details.","Alert");
                            return;
                        }

                    }else{
                        // Other builds open the category picker with no extras.
                        selectBaseMembership = new Intent(UserSubscriptionsActivity.this, SubscriptionCategoryActivity.class);
                    }
                    startActivity(selectBaseMembership);
                }
            });

            // for pt memberships
            ptMembershipsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent ptMemberships = new Intent(UserSubscriptionsActivity.this, TrainersListActivity.class);
                    // The flag is passed as the string "1", not as a boolean.
                    ptMemberships.putExtra("goToMembership","1");
                    startActivity(ptMemberships);
                }
            });

            // apply bold font
            UiHelper.applyBoldFont(this, navBarTitle, membershipLayoutTitle);

            // apply regular font
            UiHelper.applyRegularFont(this,browseMembershipsButton,ptMembershipsButton);

            // for tutorial
            if(AppApplication.isBrandedApp||AppApplication.isOnlineTrainingApp) {

                // Branded and online-training builds hide the personal-training button together
                // with ptView.
                UiHelper.hideViews(ptView,ptMembershipsButton);
            }
            if(AppApplication.isOnlineTrainingApp)
            {
                // Online-training builds relabel the browse button using a string resource.
                browseMembershipsButton.setText(getString(R.string.browsePlansTxt));
            }
        }
        catch (Exception ex)
        {
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * Called from onCreate, from onResume and through reloadSubscriptions. Each call enqueues a
     * new request and shows another wait dialog, and the stored user id falls back to "0".
     */
    public final void fetchSubscriptions()
    {
        // get subscriptions
        FitnessCenterService fitnessCenterService = new FitnessCenterService(this);
        String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        FitnessCenterService.api.getCustomerSubscriptions(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerId).enqueue(new CustomerSubscriptionsCallback(fitnessCenterService));
        UiHelper.showWaitProgress(this);
    }

    public final void setupRecyclerView()
    {
        // Reads the default display's width in pixels to pass to the adapter; for example, a
        // 1080×1920 screen gives 1080.
        Display display = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        int screenWidth = outMetrics.widthPixels;

        // A new layout manager and a new adapter are created on every call, so each load replaces
        // the whole list rather than updating the old adapter.
        subscriptionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

        adapter=new SubscriptionAdapter(subscriptions,this,screenWidth);
        subscriptionsRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refetches only after a list has loaded at least once. The isProfileLoaded flag is reset
        // here but does not decide whether the fetch happens.
        if(subscriptions!=null) {
            if(AppApplication.isProfileLoaded)
            {
                AppApplication.isProfileLoaded = false;
            }
             fetchSubscriptions();
        }

    }

    @Subscribe
    public void onSuccessEvent(List<FCCustomerSubscriptionDO> subscriptionsList) {
        // The dialog is dismissed before the try, so it closes even if building the list throws.
        UiHelper.dismissProgress(this);
        try {

            // An empty list replaces the previous one too, so no stale rows stay.
            if(subscriptionsList.size()>0)
            {
                FCCustomerSubscriptionDO fcCustomerSubscriptionDO = subscriptionsList.get(0);
            }
            // This stored list is the one that subscriptionAdded and the retry button index with
            // selectedPosition.
            subscriptions = subscriptionsList;
            setupRecyclerView();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO addSubscriptionDO)
    {
       // Unlike onSuccessEvent, this handler has no try. It needs subscriptions to be loaded and
       // selectedPosition to be in range, or the price lookup throws.
       UiHelper.dismissProgress(this);
        Intent paymentGateway = new Intent(UserSubscriptionsActivity.this, YDLPaymentActivity.class);
        paymentGateway.putExtra("gatewayKey",addSubscriptionDO.getGatewayKey());
        paymentGateway.putExtra("price",subscriptions.get(selectedPosition).getTotalPrice());
        paymentGateway.putExtra("transactionId",addSubscriptionDO.getTransactionNo());
        paymentGateway.putExtra("subscriptionId",addSubscriptionDO.getSubscriptionId());
        // 777 is the request code for the payment screen.
        startActivityForResult(paymentGateway, 777);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        if (error.getClassName().equals(UserSubscriptionsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // result from the payment screen
        if (resultCode == 777) {

            // get its status
            int status=data.getIntExtra("status",0);
            final String subscription=data.getStringExtra("subscriptionId");
            final String membershipId=data.getStringExtra("membershipId");
            final String trainerId=data.getStringExtra("trainerId");
            int icon=0;
            String title="",message="",buttonTitle="";
            View.OnClickListener primaryListener=null,secondaryListener=null;
            DialogInterface.OnDismissListener dismissListener=null;
            View.OnClickListener tertiaryListener=null;

            if(status==1)
            {
                // success
                icon=R.drawable.payment_success;
                title="THANK YOU!!!";
                message="Your transaction was successful.";
                buttonTitle="DONE";

                // On success, both the primary and secondary buttons close the dialog and reload
                // the list; the dismiss listener reloads it too.
                primaryListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelper.dialog.dismiss();
                        UserSubscriptionsActivity.reloadSubscriptions(UserSubscriptionsActivity.this);
                    }
                };

                secondaryListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelper.dialog.dismiss();
                        UserSubscriptionsActivity.reloadSubscriptions(UserSubscriptionsActivity.this);
                    }
                };

                dismissListener=new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        UserSubscriptionsActivity.reloadSubscriptions(UserSubscriptionsActivity.this);
                    }
                };

                 tertiaryListener=new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                        Intent subscriptionSummary=null;
                        // The summary screen opens only when both the membership id and the
                        // subscription id are non-blank after trimming, so both extras must be
                        // non-null. Otherwise this list screen is started again with CLEAR_TOP and
                        // CLEAR_TASK.
                        if(!membershipId.trim().equalsIgnoreCase("")&&!subscription.trim().equalsIgnoreCase(""))
                         {
                                   subscriptionSummary= new Intent(com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity.this,
                                            SubscriptionSummaryActivity.class);
                                    subscriptionSummary.putExtra("membershipPlanId", membershipId);
                                    // The summary is opened as a view of an existing subscription:
                                    // it is not a sign-up, coupons are off, and the bar title is
                                    // "Payment Details".
                                    subscriptionSummary.putExtra("isFromSignUp",false);
                         subscriptionSummary.putExtra("enableCoupon", false);
                                    subscriptionSummary.putExtra("subscriptionId",subscription);
                                    subscriptionSummary.putExtra("trainerId",trainerId);
                                    subscriptionSummary.putExtra("navBarTitle","Payment Details");

                         }
                         else
                         {
                               subscriptionSummary= new Intent(UserSubscriptionsActivity.this,
                                        com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity.class);
                               subscriptionSummary.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                         }
                         startActivity(subscriptionSummary);

                     }
                 };

            }
            else
            {
                //error
                icon=R.drawable.payment_error;
                title="OOPS!!!";
                message="Your transaction failed.";
                buttonTitle="RETRY";
                primaryListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry adds the plan at selectedPosition again, passing two empty
                        // strings. subscriptionAdded handles AddSubscriptionDO events and reads
                        // the same index for the price, so the position must still point at the
                        // same plan.
                        UiHelper.dialog.dismiss();
                        // retry the subscription for the selected plan
                        UserSubscriptionsActivity activity = UserSubscriptionsActivity.this;
                        Integer position = activity.selectedPosition;
                        UiHelper.showWaitProgress(activity);
                        FitnessCenterService fitnessCenterService = new FitnessCenterService(activity);
                        activity.selectedPosition = position;
                        fitnessCenterService.addSubscription(activity.subscriptions.get(position.intValue()).getMembershipPlanId(),"","");
                    }
                };

                // On failure, the secondary button and the dismiss listener both reload the list
                // instead of retrying.
                secondaryListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelper.dialog.dismiss();
                        UserSubscriptionsActivity.reloadSubscriptions(UserSubscriptionsActivity.this);
                    }
                };

                dismissListener=new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        UserSubscriptionsActivity.reloadSubscriptions(UserSubscriptionsActivity.this);
                    }
                };

                // On failure, the third action is an empty listener.
                tertiaryListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                };
            }

            // show alert
           UiHelper.showPaymentDialog(this,icon,title,message,buttonTitle,primaryListener,secondaryListener,dismissListener,status,tertiaryListener);
        }
    }

    /**
     * Static helper used by the dialog listeners; it just runs fetchSubscriptions on the given
     * instance, which also shows a new wait dialog.
     */
    public static void reloadSubscriptions(UserSubscriptionsActivity subscriptionsActivity)
    {
        subscriptionsActivity.fetchSubscriptions();
    }
}
