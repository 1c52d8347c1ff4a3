/*
 * Lists the customer's goals page by page and lets the user add or delete them. Every server call
 * goes through sendGoalRequest, which picks the endpoint from an action string. Results come back
 * through the EventBus subscribers, which append a page to goalList, reload page 1 after a base
 * response, or open a goal picker sheet. The action, page, goalName and goalId fields hold the
 * last request so the error snackbar's RETRY can resend it. onResume restarts from page 1, and
 * subscribers are registered only between onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.CustomerGoalListDO;
import com.zaldeto.arccustomerapp.model.home.GoalListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.adapter.GoalListAdapter;
import app.fitness.dialog.GoalListSheet;
import app.home.remote.BaseResponseCallback;
import app.home.remote.CustomerGoalListCallback;
import app.home.remote.GoalListCallback;
import app.home.remote.HomeService;
import app.home.remote.SimpleEventCallback;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.RecordDeleteHandler;
import app.util.SwipeActionCallback;
import app.util.SwipeState;
import app.util.UiHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoalListsActivity extends AppCompatActivity implements View.OnClickListener, GoalListSheet.GoalPickListener{

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public LinearLayout goalLayout;
    public LinearLayout currentGoalLayout;
    public TextView goalNameLabel;
    public TextView currentGoalLabel;
    public RecyclerView goalsList;
    public TextView errorLabel;
    public SwipeActionCallback swipeHelper;
    public FloatingActionButton addGoalButton;
    public Intent launchIntent;
    /**
     * The last requested action, which RETRY replays. An empty string matches no named branch in
     * sendGoalRequest.
     */
    public String action="";
    public String goalName="";
    public String goalId="";
    public ArrayList<CustomerGoalListDO.CustomerGoalList> goalList;
    public GoalListAdapter goalAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * The 1-based page of customer goals. Scrolling to the bottom increments it; onResume and a
     * base response reset it to 1.
     */
    public int page=1;
    /**
     * The total reported by the server, compared with the adapter's item count to decide whether
     * another page exists.
     */
    public int totalCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_goal_lists);

        try {

            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            goalLayout = findViewById(R.id.linearGoal);
            currentGoalLayout = findViewById(R.id.linearCurrentGoal);
            goalNameLabel =  findViewById(R.id.GoalL);
            currentGoalLabel = findViewById(R.id.currentGoalL);
            goalsList = findViewById(R.id.listRV);
            errorLabel = findViewById(R.id.errorL);
            addGoalButton = findViewById(R.id.fabAddGoal);

            // Event subscriptions
            backButton.setOnClickListener(this);
            addGoalButton.setOnClickListener(this);

            // Launch intent
            launchIntent =getIntent();

            // UI Configurations

            UiHelper.applyLightFont(this, currentGoalLabel);
            UiHelper.applyBoldFont(this,goalNameLabel);

            // RecyclerView

            goalList = new ArrayList<>();
            // goalList is passed to the adapter; showCustomerGoals appends rows to it and then
            // calls notifyDataSetChanged.
            goalAdapter = new GoalListAdapter(this,goalList);
            goalsList.setAdapter(goalAdapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            goalsList.setLayoutManager(layoutManager);
            goalsList.setHasFixedSize(true);

           goalsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The next page is requested only when rows exist, the list can no longer
                    // scroll down, and the adapter's count differs from totalCount. For example,
                    // with 20 rows loaded of a total of 25, reaching the bottom asks for the next
                    // page.
                    if (goalList.size() != 0) {

                        if (!recyclerView.canScrollVertically(1)) {
                            if (recyclerView.getAdapter().getItemCount() != totalCount) {
                                page = page + 1;
                                action = "show";

                                sendGoalRequest("show", goalName,page, goalId);
                            }
                        }
                    }
                }
            });

            swipeHelper = new SwipeActionCallback(new RecordDeleteHandler() {
                @Override
                public void onGoalDelete(int position) {
                    // The tapped DELETE area removes the goal at that row by its record id.
                    action = "delete";
                    // The swiped row's record id is kept in goalId so RETRY can resend the same
                    // delete.
                    goalId = goalList.get(position).getRecoredId();
                    sendGoalRequest(action, goalName, page, goalId);
                }

                @Override
                public void onGoalPrivacy(int position) {
                    // Only the DELETE area on the right is drawn, so no left-side action is offered.
                }
            });

            new androidx.recyclerview.widget.ItemTouchHelper(swipeHelper).attachToRecyclerView(goalsList);

            goalsList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                    // Draw the delete button behind the swiped item
                    SwipeActionCallback swipe = swipeHelper;
                    // A button is drawn only behind the most recently swiped holder.
                    RecyclerView.ViewHolder holder = swipe.lastViewHolder;
                    if (holder != null) {
                        View itemView = holder.itemView;
                        Paint paint = new Paint();
                        // The button is 280 px wide at the row's right edge, so a row spanning 0
                        // to 1080 gets a rect from 800 to 1080.
                        RectF buttonRect = new RectF(itemView.getRight() - 280.0F, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                        paint.setColor(Color.RED);
                        canvas.drawRoundRect(buttonRect, 16.0F, 16.0F, paint);
                        paint.setColor(Color.WHITE);
                        paint.setAntiAlias(true);
                        paint.setTextSize(40.0F);
                        float textWidth = paint.measureText("DELETE");
                        // The text is centered horizontally by its measured width. Its baseline
                        // sits 20 px, half the 40 px text size, below the rect's center, so the
                        // word appears roughly centered vertically.
                        canvas.drawText("DELETE", buttonRect.centerX() - textWidth / 2.0F, buttonRect.centerY() + 20.0F, paint);
                        // actionRect is cleared on every draw and set again only while the
                        // right-side action is visible, so it holds the button's bounds only in
                        // that state.
                        swipe.actionRect = null;
                        if (swipe.swipeState == SwipeState.RIGHT_VISIBLE) {
                            swipe.actionRect = buttonRect;
                        }
                    }
                }
            });

        }catch(Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads from scratch: the list is emptied and page 1 is
        // requested again.
        goalList.clear();
        action="show";
        page =1;
        sendGoalRequest("show", goalName, 1, goalId);
    }

    // Lifecycling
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

    // Events Listening
    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this class are handled. RETRY resends using the action,
        // goalName, page and goalId fields as they stand when it is tapped.
        if(error.getClassName().equals(GoalListsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendGoalRequest(action, goalName, page,goalId);
                }
            });
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> responseData){
        // A list response has nothing to display here; only the progress indicator is closed.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(CustomerGoalListDO responseData){
        UiHelper.dismissProgress(this);

        try {

            showCustomerGoals(responseData);

        }catch(Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(GoalListDO responseData){
        UiHelper.dismissProgress(this);
        try {

            // An empty goal list opens no sheet. The list reaches the sheet through a static
            // field, which is set before the sheet is shown.
            if (responseData.getGoalList().size() == 0 ){
                return;
            }
            GoalListSheet.goalList = responseData.getGoalList();
            GoalListSheet goalListSheet = new GoalListSheet();
            goalListSheet.show(getSupportFragmentManager(), "");

        } catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseData){
        UiHelper.dismissProgress(this);

        try{
            // After a base response, the list is rebuilt from page 1.
            action="show";
            page=1;
            goalList.clear();
            sendGoalRequest(action,goalName,page,goalId);

        } catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    // Event Handling
    @Override
    public void onGoalPicked(String goal) {
        // The picked goal name is stored and sent as an add request. page and goalId are passed
        // along, but the add branch does not use them.
        action="add";
        goalName = goal;
        sendGoalRequest(action,goal,page,goalId);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.fabAddGoal:
                // An empty action matches none of the named branches in sendGoalRequest, so this
                // requests the goal-lists endpoint.
                action="";
                sendGoalRequest(action,goalName,page,goalId);
                break;

            default:
                break;
        }
    }


    public final void sendGoalRequest(String action, String goalName,int page, String goalId) {
    try {
        // Hides any earlier empty-state message and shows a progress dialog before the request is
        // built.
        errorLabel.setVisibility(View.GONE);
        UiHelper.showProgress(this, "Please wait...", true);
        String customerId = "";
        HomeService service = new HomeService(this);

        // Actions are matched ignoring case. The add, show and delete branches read the stored
        // user id, which falls back to "0". The delete call passes goalId before customerId.
        if(action.equalsIgnoreCase("add")) {
            customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");

            BaseResponseCallback baseResponseCallback = new BaseResponseCallback(service);

            HomeService.homeApi.addGoal(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerId, goalName)
                    .enqueue(baseResponseCallback);
        } else if (action.equalsIgnoreCase("show")){
            customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
            CustomerGoalListCallback customerGoalListCallback =new CustomerGoalListCallback(service);
            HomeService.homeApi.showGoalList(AppConstants.currentUrl, "application/x-www-form-urlencoded", customerId,page)
                    .enqueue(customerGoalListCallback);
        } else if (action.equalsIgnoreCase("delete")) {
            customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
            SimpleEventCallback simpleEventCallback =new SimpleEventCallback(service);
            HomeService.homeApi.deleteGoal(AppConstants.currentUrl, "application/x-www-form-urlencoded", goalId,customerId)
                    .enqueue(simpleEventCallback);
        } else{
            // Any other action, including an empty one, fetches the goal lists without a customer
            // id.
            GoalListCallback goalListCallback =new GoalListCallback(service);
            HomeService.homeApi.goalLists(AppConstants.currentUrl, "application/x-www-form-urlencoded")
                    .enqueue(goalListCallback);

        }
    }catch(Exception ex){
        AppLog.logError(ex.getLocalizedMessage());
    }
    }

    public final void showCustomerGoals(CustomerGoalListDO customerGoalListDO) {

        try{
            // An empty page shows the empty state only on page 1; on later pages the rows already
            // loaded stay as they are.
            if (customerGoalListDO.getCustomerGoalList().size() == 0) {

                if (page==1) {
                    errorLabel.setVisibility(View.VISIBLE);
                    errorLabel.setText("No data found.");
                    goalNameLabel.setText("--");
                    goalsList.setVisibility(View.GONE);
                }
            } else {
                goalsList.setVisibility(View.VISIBLE);

                // parseInt throws on a non-numeric total, and the catch logs it before any rows of
                // this page are appended.
                totalCount=Integer.parseInt(customerGoalListDO.getTotalCount());

                for (int j = 0; j < customerGoalListDO.getCustomerGoalList().size(); j++) {
                    goalList.add(customerGoalListDO.getCustomerGoalList().get(j));
                }

                if (goalList.size()!=0) {
                    // The header shows the name of the first goal in the list.
                    goalNameLabel.setText(goalList.get(0).getGoalName());

                } else {
                    goalNameLabel.setText("--");
                }
                goalAdapter.notifyDataSetChanged();

            }

        } catch(Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }
}
