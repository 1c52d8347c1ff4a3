/*
 * Lets the user pick what to log for a check-in, then records it through WorkoutManager, which is
 * given this activity. onCreate reads the check-in and routing extras, shows a progress dialog and
 * asks WorkoutManager for the record list. A BaseWorkoutDO arriving on the EventBus is stored in
 * workout and drives populateWorkoutViews, which shows the category list, the body-part list, or
 * both. Body-part selections fill selectedIds for the start button's logWO call. A successful
 * BaseResponseDO either closes the screen or, when showRecordedAlert is set, offers a dialog that
 * opens ExercisesActivity or OtherFitnessDetailsActivity with the saved extras.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.log;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.OtherFitnessWODO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.ydl.nutrivibes.R;

import app.util.Logger;
import app.util.UiHelper;
import app.workout.setlog.adapter.BodyPartAdapter;
import app.workout.setlog.adapter.SubscriptionCategoryAdapter;
import app.workout.api.WorkoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrackWOActivity extends AppCompatActivity {


    public RelativeLayout mainContainer;
    public RecyclerView verticalRecyclerView;
    public RecyclerView horizontalRecyclerView;
    public TextView workoutLabel;
    public TextView orLabel;
    public TextView sessionLabel;
    public Button startButton;
    public BaseWorkoutDO workout;
    /**
     * Space-joined body-part ids from BodyPartAdapter, trimmed; empty means nothing is selected,
     * and it is sent both to logWO and as the "ids" extra.
     */
    public String selectedIds = "";
    public String selectedBodyPartNames;
    /**
     * When false, a successful save just finishes the screen; when true, the confirmation dialog
     * is shown first.
     */
    public boolean showRecordedAlert = false;
    /**
     * Starts as "" and is overwritten only by a non-null "Route" extra, so the route.equals calls
     * in onSuccessEvent never see null.
     */
    public String route = "";
    public String workoutName = "";
    public String categoryId = "";
    public String categoryType = "";
    public String imageUrl = "";
    public String checkInId = "";
    public ImageButton backButton;
    public LinearLayout navBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set only once AppApplication.isScreenshotRestricted is true; it blocks screenshots
        // and hides the window content in the recent-apps list.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_track_wo);


        try {
            startButton = findViewById(R.id.btnStartWO);
            mainContainer = findViewById(R.id.mainContainer);
            verticalRecyclerView = findViewById(R.id.verticalRV);
            workoutLabel = findViewById(R.id.workoutL);
            orLabel = findViewById(R.id.orL);
            horizontalRecyclerView = findViewById(R.id.horizontalRV);

            sessionLabel = findViewById(R.id.sessionL);
            navBarLayout = findViewById(R.id.navBarLayout);

            backButton = findViewById(R.id.backBtn);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            UiHelper.applyHeadingFont(this, sessionLabel, workoutLabel, startButton);
            UiHelper.applyRegularFont(this, orLabel);


            // These extras are kept in fields because the success dialog forwards them to the next
            // screen after the workout is logged.
            showRecordedAlert = getIntent().getBooleanExtra("showRecordedAlert", false);
            if (getIntent().getStringExtra("Route") != null) {
                route = getIntent().getStringExtra("Route");
            }
            checkInId = getIntent().getStringExtra("checkInID");
            workoutName = getIntent().getStringExtra("name");
            imageUrl = getIntent().getStringExtra("image");
            categoryType = getIntent().getStringExtra("categoryType");
            categoryId = getIntent().getStringExtra("categoryId");
            getIntent().getStringExtra("id");
            // The dialog stays up until workOutsReceived or onError hides it, or onDestroy runs.
            UiHelper.showProgressDialog(TrackWOActivity.this);
            WorkoutManager workoutManager = new WorkoutManager(TrackWOActivity.this, TrackWOActivity.class.getName());
            workoutManager.loadRecordWOList();

            // The check-in id is read from the intent again here rather than from checkInId; the
            // third logWO argument is always an empty string.
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.showProgressDialog(TrackWOActivity.this);
                    WorkoutManager workoutManager = new WorkoutManager(TrackWOActivity.this);
                    workoutManager.logWO(getIntent().getStringExtra("checkInID"), selectedIds, "");
                }
            });


        } catch (Exception e) {
        }
    }


    /**
     * Needs workout set first, as workOutsReceived does. Categories are shown only when the list
     * is non-empty; the gym flag "1" decides both the category orientation and whether body parts
     * are listed. Example: flag "1" with two categories gives a horizontal category strip above
     * the body-part list, with orLabel between them.
     */
    public final void populateWorkoutViews() {


        if (workout.getOtherFitnessCat() != null && workout.getOtherFitnessCat().size() > 0) {
            UiHelper.showViews(sessionLabel, horizontalRecyclerView);
            // Categories scroll horizontally when the gym workout list is shown below them
            LinearLayoutManager horizontalTracks;
            LinearLayoutManager verticalTracks = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            if (workout.getShowGymWO().equals("1")) {
                horizontalTracks = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                horizontalRecyclerView.setLayoutManager(horizontalTracks);
            } else {
                // Without gym workouts the categories are the only list, so they are stacked
                // vertically instead.
                horizontalRecyclerView.setLayoutManager(verticalTracks);
            }


            horizontalRecyclerView.setNestedScrollingEnabled(false);
            // The screen width in pixels is passed to the adapter along with the gym flag.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            SubscriptionCategoryAdapter subscriptionCategoryAdapter = new SubscriptionCategoryAdapter(workout.getOtherFitnessCat(),
                    this, workout.getShowGymWO().equals("1"), width, new CategorySelectionHandler(this));
            horizontalRecyclerView.setAdapter(subscriptionCategoryAdapter);

        }


        // Any flag value other than "1" hides the body-part list and its label.
        if (workout.getShowGymWO().equals("1")) {

            UiHelper.showViews(workoutLabel, verticalRecyclerView);

            BodyPartAdapter bodyPartAdapter = new BodyPartAdapter(workout.getBodyParts(), this, new BodyPartAdapter.OnSelectionChangeListener() {
                @Override
                public void onSelectionChanged(String selectedIds, String selectedBodyPartNames) {
                    // An empty selection clears selectedIds and hides the start button, so
                    // logWO is only reachable with at least one body part chosen.
                    if (selectedIds.length() > 0) {
                        TrackWOActivity.this.selectedIds = selectedIds.trim();
                        TrackWOActivity.this.selectedBodyPartNames = selectedBodyPartNames.trim();
                        UiHelper.showViews(startButton);
                    } else {
                        TrackWOActivity.this.selectedIds = "";
                        UiHelper.hideViews(startButton);
                    }
                }
            });
            LinearLayoutManager repLayoutManager = new LinearLayoutManager(AppApplication.appContext);
            verticalRecyclerView.setLayoutManager(repLayoutManager);
            verticalRecyclerView.setItemAnimator(new DefaultItemAnimator());

            verticalRecyclerView.setNestedScrollingEnabled(false);
            verticalRecyclerView.setAdapter(bodyPartAdapter);
            bodyPartAdapter.notifyDataSetChanged();

        } else {
            UiHelper.hideViews(workoutLabel, verticalRecyclerView);

        }


        // orLabel appears only when both lists are visible; with no categories the horizontal list
        // keeps whatever visibility it already had.
        if (horizontalRecyclerView.getVisibility() == View.VISIBLE && verticalRecyclerView.getVisibility() == View.VISIBLE) {
            UiHelper.showViews(orLabel);
        } else {
            UiHelper.hideViews(orLabel);

        }


    }

    /**
     * Dismisses any progress dialog still shown for a pending request when the screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.hideProgressDialog(this);

    }

    /**
     * Only hides the dialog and logs the message; the screen stays open so the user can try again.
     */
    @Subscribe
    public void onError(ErrorResponse errorMessage) {
        UiHelper.hideProgressDialog(TrackWOActivity.this);
        Logger.logError(errorMessage.getMessage());
    }

    /**
     * The activity gets EventBus events only between onStart and onStop; events posted while it is
     * stopped are not delivered to it.
     */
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

    /**
     * Only a "success" status is handled; any other status changes nothing.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO message) {

        if (message.getStatus().equals("success")) {
            UiHelper.hideProgressDialog(TrackWOActivity.this);
            if (showRecordedAlert) {
                String buttonText = "";
                // Only route "EXERCISES" gets "Now Log Exercises"; every other route, including
                // "", gets "View Details".
                if (route.equals("EXERCISES")) {
                    buttonText = "Now Log Exercises";
                } else {
                    buttonText = "View Details";
                }

                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {

                            Intent intent = null;
                            // Route "EXERCISES" or "" opens ExercisesActivity with the selected
                            // ids; any other route opens OtherFitnessDetailsActivity with the
                            // name, image and category extras.
                            if (route.equals("EXERCISES") || route.equals("")) {
                                intent = new Intent(TrackWOActivity.this, ExercisesActivity.class);
                                intent.putExtra("checkInID", checkInId);
                                intent.putExtra("categoryType", categoryType);
                                intent.putExtra("ids", selectedIds);
                            } else {
                                intent = new Intent(TrackWOActivity.this, OtherFitnessDetailsActivity.class);
                                intent.putExtra("checkInID", checkInId);
                                intent.putExtra("name", workoutName);
                                intent.putExtra("image", imageUrl);
                                intent.putExtra("categoryType", categoryType);
                                intent.putExtra("categoryId", categoryId);

                            }
                            // finish() runs before startActivity so the next screen replaces this
                            // one and Back does not return here.
                            intent.putExtra("performanceFlow", true);
                            finish();
                            startActivity(intent);
                        }
                        // "Go Back" just closes this screen without opening another.
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            finish();

                        }
                    }
                };


                UiHelper.showConfirmationDialog(this, getResources().getString(R.string.lbl_workout_has_recorded), "Yay!", buttonText,
                        "Go Back", onClickListener, true);

            } else {
                finish();
            }
        }
    }

    /**
     * An OtherFitnessWODO result closes the screen directly, with no dialog and no routing.
     */
    @Subscribe
    public void successResponse(OtherFitnessWODO woRecordObj) {
        try {
            UiHelper.hideProgressDialog(TrackWOActivity.this);
            finish();
        } catch (Exception e) {
            Logger.logMessage(e.getLocalizedMessage());
        }
    }


    /**
     * Stores the response and builds the lists; an exception while building is logged, and the
     * views built before it stay as they are.
     */
    @Subscribe
    public void workOutsReceived(BaseWorkoutDO woResponse) {
        try {
            UiHelper.hideProgressDialog(this);
            this.workout = woResponse;
            populateWorkoutViews();


        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * A tapped category loads its details here instead of opening another screen
     * (CategoryClickListener).
     */
    public class CategorySelectionHandler implements SubscriptionCategoryAdapter.CategorySelectionListener {
        /**
         * Holds the activity that owns the category list.
         */
        public final TrackWOActivity activity;

        public CategorySelectionHandler(TrackWOActivity activity) {
            this.activity = activity;
        }
    }
}
