/*
 * Lists workout or diet plans, chosen by the "Type" intent extra, and handles assigning one to the
 * current user. onCreate queues one network request for that type and shows a wait dialog. The
 * results come back as EventBus events to onWOsRecieved or onDietsRecieved, which fill a
 * vertically snapping RecyclerView through one of the two inner adapters, or show the empty text
 * instead. A workout is assigned through onDaysSelected and a diet through the static
 * assignDietPlan, and the server's reply arrives in assigned or onError. The activity is
 * registered with EventBus only between onStart and onStop, so its handlers run only while it is
 * started.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.BaseDietPlanDO;
import com.zaldeto.arccustomerapp.model.workout.WOPlansDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.List;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import app.fitnesscenter.browse.DietPlanClickListener;
import app.fitnesscenter.browse.PlanClickListener;
import app.fitnesscenter.browse.PlanTrainerClickListener;
import app.fitnesscenter.browse.WorkoutPlanClickListener;
import ui.workdays.DaysBottomSheet;
import diet.api.callback.BaseDietPlanListCallback;
import diet.api.callback.BaseResponseCallback;
import diet.api.callback.DietApiClient;
import app.workout.api.SimpleResponseCallback;
import app.workout.api.WoPlansCallback;
import app.workout.api.WorkoutManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements DaysBottomSheet.DaysSelectionListener so the day picker can report the chosen days
 * back through onDaysSelected.
 */
public class PlansActivity extends AppCompatActivity implements DaysBottomSheet.DaysSelectionListener {

    /**
     * Last workout list received; the adapter is given this same list instance.
     */
    public List<WOPlansDO> workoutPlans;
    public RecyclerView plansList;
    public TextView screenTitle, contactTxt, emptyTxt;
    /**
     * Display width in pixels, read once in onCreate and passed to both adapters.
     */
    public int screenWidth;
    /**
     * planType comes from the intent and decides which list events are accepted and which dialog
     * assigned shows. planId is what onDaysSelected sends, and it starts as an empty string.
     */
    public String planId = "", planType = "";
    public RelativeLayout mainContainer;
    /**
     * Set once a workout assignment request is queued, so that a later error keeps the plan list
     * on screen instead of replacing it with the empty text.
     */
    public boolean planAssigned = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The secure-window flag has to be set before super.onCreate and setContentView so the
        // first frame is already protected. It is applied only once AppApplication.isScreenshotRestricted is
        // true.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        try {
            // Any failure while building the screen is logged and swallowed, which leaves the
            // activity open with whatever was set up before the failure.
            setContentView(R.layout.activity_plans);
            emptyTxt = (TextView) findViewById(R.id.emptyText);
            contactTxt = (TextView) findViewById(R.id.contactText);
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            plansList = (RecyclerView) findViewById(R.id.plansRV);
            screenTitle = (TextView) findViewById(R.id.screenTitle);

            findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // The width is read from the default display's metrics rather than from the layout, so
            // it is known before any view is measured.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            plansList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Snapping on a vertical layout manager makes a fling settle on one whole plan card at
            // a time.
            PagerSnapHelper snapHelperStart = new PagerSnapHelper();
            snapHelperStart.attachToRecyclerView(plansList);

            // A missing extra leaves planType empty, so it falls through to the last branch.
            if (getIntent().getStringExtra("Type") != null) {
                planType = getIntent().getStringExtra("Type");
            }

            // Each branch queues one asynchronous request, and its callback result reaches this
            // activity through the matching @Subscribe handler. The user id falls back to "0" when
            // none is stored. The last branch sends no request.
            if (planType.equals("WORKOUT_PLANS")) {
                screenTitle.setText("Plans");
                WorkoutManager workoutManager = new WorkoutManager(this);
                WorkoutManager.api.getWOPlans(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                        AppPreferences.getInstance().getString(AppPreferences.userId, "0"))
                        .enqueue(new WoPlansCallback(workoutManager));

            } else if (planType.equals("DIET_PLANS")) {
                screenTitle.setText("Plans");
                DietApiClient dietApiClient = new DietApiClient(this);
                DietApiClient.service.getDietPlanList(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                        AppPreferences.getInstance().getString(AppPreferences.userId, "0"), "")
                        .enqueue(new BaseDietPlanListCallback(dietApiClient));
            } else {
                screenTitle.setText("Plans");
            }

            // Shown after the request is queued and closed by whichever handler receives the
            // reply.
            UiHelper.showWaitProgress(this);
            UiHelper.applyBoldFont(PlansActivity.this, screenTitle, contactTxt);
            contactTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The email path is used only when useDirectEmailContact is set. Otherwise the
                    // contact screen opens.
                    if (AppApplication.useDirectEmailContact) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"training@gym.example"});
                        startActivity(Intent.createChooser(emailIntent, "Send mail"));
                    } else {
                        startActivity(new Intent(PlansActivity.this, ContactActivity.class));
                    }

                }
            });
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onWOsRecieved(List<WOPlansDO> categories) {
        // The dialog is closed before the type check so that it goes away even when the list
        // belongs to the other plan type.
        UiHelper.dismissProgress(PlansActivity.this);
        if (!planType.equals("WORKOUT_PLANS")) return;
        try {
            if (categories.size() > 0) {
                WOPlansDO currentCat = categories.get(0);
            }

            // The received list is stored and handed to the adapter unchanged. An empty list swaps
            // the RecyclerView for the empty and contact texts.
            workoutPlans = categories;

            if (workoutPlans.size() > 0) {
                UiHelper.hideViews(
                        emptyTxt, contactTxt
                );
                UiHelper.showViews(
                        plansList
                );
                // A new adapter is built for every result instead of updating the previous one.
                WorkoutPlanAdapter adapter = new WorkoutPlanAdapter(this.workoutPlans, PlansActivity.this, screenWidth);
                plansList.setAdapter(adapter);
                plansList.setNestedScrollingEnabled(false);
            } else {
                UiHelper.hideViews(
                        plansList
                );
                UiHelper.showViews(
                        emptyTxt, contactTxt
                );
            }


        } catch (Exception ex) {

        }
    }

    /**
     * Last diet list received, shared with DietPlanAdapter in the same way as workoutPlans.
     */
    public List<BaseDietPlanDO> dietPlans;

    @Subscribe
    public void onDietsRecieved(List<BaseDietPlanDO> diets) {
        UiHelper.dismissProgress(PlansActivity.this);
        // Both list handlers receive every posted list (EventBus matches the erased List type), so
        // each one takes only the lists of its own plan type.
        if (!planType.equals("DIET_PLANS")) return;
        try {
            if (diets.size() > 0) {
                BaseDietPlanDO currentCat = diets.get(0);
            }

            dietPlans = diets;

            if (dietPlans.size() > 0) {
                UiHelper.hideViews(
                        emptyTxt, contactTxt
                );
                UiHelper.showViews(
                        plansList
                );
                DietPlanAdapter adapter = new DietPlanAdapter(this.dietPlans, PlansActivity.this, screenWidth);
                plansList.setAdapter(adapter);
                plansList.setNestedScrollingEnabled(false);
            } else {
                UiHelper.hideViews(
                        plansList
                );
                UiHelper.showViews(
                        emptyTxt, contactTxt
                );
            }


        } catch (Exception ex) {

        }
    }

    /**
     * Binds diet plans into plans_list_item rows. It is an inner, non-static class, so activity
     * refers to the enclosing PlansActivity.
     */
    public class DietPlanAdapter extends RecyclerView.Adapter {

        public List<BaseDietPlanDO> dietPlans;
        public Context context;
        public final PlansActivity activity = PlansActivity.this;

        public class DietPlanViewHolder extends RecyclerView.ViewHolder {

            public TextView titleTxt, descriptionText;
            public TextView selectButton, createdByText;
            public LinearLayout container;
            public ImageView dpImage;
            public ImageView planImage;

            /**
             * Fonts are applied through the adapter's context field, which the adapter constructor
             * has already set by the time onCreateViewHolder builds a holder.
             */
            public DietPlanViewHolder(View v) {
                super(v);

                container = (LinearLayout) v.findViewById(R.id.container);
                selectButton = (TextView) v.findViewById(R.id.btnSelectPlan);
                descriptionText = (TextView) v.findViewById(R.id.descriptionTxt);
                titleTxt = (TextView) v.findViewById(R.id.titleTxt);
                planImage = (ImageView) v.findViewById(com.ydl.nutrivibes.R.id.image);
                dpImage = (ImageView) v.findViewById(R.id.dpImg);
                createdByText = (TextView) v.findViewById(R.id.createdBy);

                UiHelper.applyBoldFont(context, titleTxt);
                UiHelper.applyFont(context, descriptionText);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the context passed to the constructor, while the workout adapter
            // inflates with the parent's context.
            View v = LayoutInflater.from(context).inflate(R.layout.plans_list_item, parent, false);
            DietPlanViewHolder vh = new DietPlanViewHolder(v);
            return vh;
        }


        public DietPlanAdapter(List<BaseDietPlanDO> dietPlans, Context context, int customWidth) {
            this.dietPlans = dietPlans;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final DietPlanViewHolder viewHolder = (DietPlanViewHolder) holder;
            try {
                // The whole bind runs inside a try block. A null field on the plan throws there,
                // the error is logged, and the row keeps whatever the earlier steps set.
                final BaseDietPlanDO currentDiet = dietPlans.get(position);
                // A recycled row may carry an image view hidden for an earlier plan, so the view
                // is shown again whenever this plan has an image URL.
                if (currentDiet.getDietPlanImage() == null) {
                    UiHelper.hideViews(viewHolder.planImage);
                } else {
                    UiHelper.showViews(viewHolder.planImage);
                    UiHelper.loadImage(context, viewHolder.planImage, currentDiet.getDietPlanImage());
                }
                viewHolder.titleTxt.setText(currentDiet.getDietPlanName());
                // Builds the bullet text. Example: total days "30", goal "Fat loss" and level
                // "Beginner" give " - 30 days plan\n - Fat loss\n - Beginner\n". When total days
                // is "0" or empty, the first line is left out.
                String days = "";
                if (currentDiet.getDietPlanTotalDays().equals("") || currentDiet.getDietPlanTotalDays().equals("0")) {

                } else {
                    days = " - " + currentDiet.getDietPlanTotalDays() + " days plan\n";
                }
                days = days + " - " + currentDiet.getDietPlanGoal() + "\n";
                days += " - " + currentDiet.getDietPlanLevel() + "\n";
                viewHolder.descriptionText.setText(days);
                // The container and avatar are re-tagged with the current position on every bind,
                // because recycled views keep the tags of rows they showed before.
                viewHolder.container.setTag(position);
                viewHolder.container.setOnClickListener(new DietPlanClickListener(this));

                // A null gym flag hides the author line and avatar. A flag of "1" takes the author
                // name and image from AppConstants fields; any other value takes them from the
                // plan's trainer name and dp.
                if (currentDiet.getIsCreatedByGym() != null) {

                    UiHelper.showViews(viewHolder.createdByText, viewHolder.dpImage);

                    if (currentDiet.getIsCreatedByGym().equals("1")) {
                        viewHolder.createdByText.setText("Created By " + AppConstants.gender + " on " + currentDiet.getCreatedDate());
                        UiHelper.loadImageWithPlaceholder(context, viewHolder.dpImage, AppConstants.height);
                    } else {
                        viewHolder.createdByText.setText("Created By " + currentDiet.getTrainerName() + " on " + currentDiet.getCreatedDate());
                        UiHelper.loadImageWithPlaceholder(context, viewHolder.dpImage, currentDiet.getDp());
                    }
                } else {
                    UiHelper.hideViews(viewHolder.createdByText, viewHolder.dpImage);
                }
                viewHolder.dpImage.setTag(position);
                // The avatar gets its own click listener, separate from the row's.
                viewHolder.dpImage.setOnClickListener(new PlanTrainerClickListener(this));
            } catch (Exception ex) {
                Logger.logWtf(ex.getLocalizedMessage());
            }
        }


        @Override
        public int getItemCount() {
            // Counts the list passed to the constructor, so the count follows any change made to
            // that same list.
            return dietPlans.size();
        }
    }

    /**
     * Uses the same row layout and binding pattern as DietPlanAdapter, applied to workout plans.
     */
    public class WorkoutPlanAdapter extends RecyclerView.Adapter {

        public List<WOPlansDO> workoutPlans;
        public Context context;
        public final PlansActivity activity = PlansActivity.this;

        public class WorkoutPlanViewHolder extends RecyclerView.ViewHolder {

            public TextView titleTxt, descriptionText;
            public TextView selectButton, createdByText;
            public LinearLayout container;
            public ImageView dpImage;
            public ImageView planImage;

            public WorkoutPlanViewHolder(View v) {
                super(v);

                container = (LinearLayout) v.findViewById(R.id.container);
                selectButton = (TextView) v.findViewById(R.id.btnSelectPlan);
                descriptionText = (TextView) v.findViewById(R.id.descriptionTxt);
                titleTxt = (TextView) v.findViewById(R.id.titleTxt);
                planImage = (ImageView) v.findViewById(com.ydl.nutrivibes.R.id.image);
                dpImage = (ImageView) v.findViewById(R.id.dpImg);
                createdByText = (TextView) v.findViewById(R.id.createdBy);

                UiHelper.applyBoldFont(context, titleTxt);
                UiHelper.applyFont(context, descriptionText);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent's context.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.plans_list_item, parent, false);
            WorkoutPlanViewHolder vh = new WorkoutPlanViewHolder(v);
            return vh;
        }

        public WorkoutPlanAdapter(List<WOPlansDO> workoutPlans, Context context, int customWidth) {
            this.workoutPlans = workoutPlans;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final WorkoutPlanViewHolder viewHolder = (WorkoutPlanViewHolder) holder;
            try {
                WOPlansDO currentPlan = workoutPlans.get(position);
                if (currentPlan.getWoPlanImage() == null) {
                    UiHelper.hideViews(viewHolder.planImage);
                } else {
                    UiHelper.showViews(viewHolder.planImage);
                    UiHelper.loadImage(context, viewHolder.planImage, currentPlan.getWoPlanImage());
                }

                viewHolder.titleTxt.setText(currentPlan.getWorkoutPlanName());
                // Always builds four lines, including total days even when that value is "0", and
                // the last line has no trailing newline. Example: 28 total days, 4 per week, goal
                // "Strength" and level "Intermediate" give " - 28 days plan\n - 4 days in a week\n
                // - Strength\n - Intermediate".
                String days = " - " + currentPlan.getWorkoutPlanTotalDays() + " days plan\n";
                days += " - " + currentPlan.getWorkoutPlanDaysInAWeek() + " days in a week\n";
                days += " - " + currentPlan.getWorkoutPlanGoal() + "\n";
                days += " - " + currentPlan.getWorkoutPlanLevel();
                viewHolder.descriptionText.setText(days);
                viewHolder.container.setTag(position);

                // Unlike the diet row, the workout row's listener is also given the position
                // directly.
                viewHolder.container.setOnClickListener(new WorkoutPlanClickListener(this, position));
                if (currentPlan.getIsCreatedByGym() != null) {

                    UiHelper.showViews(viewHolder.createdByText, viewHolder.dpImage);

                    if (currentPlan.getIsCreatedByGym().equals("1")) {
                        viewHolder.createdByText.setText("Created By " + AppConstants.gender + " on " + currentPlan.getCreatedDate());
                        UiHelper.loadImageWithPlaceholder(context, viewHolder.dpImage, AppConstants.height);
                    } else {
                        viewHolder.createdByText.setText("Created By " + currentPlan.getTrainerName() + " on " + currentPlan.getCreatedDate());
                        UiHelper.loadImageWithPlaceholder(context, viewHolder.dpImage, currentPlan.getDp());
                    }
                } else {
                    UiHelper.hideViews(viewHolder.createdByText, viewHolder.dpImage);
                }
                viewHolder.dpImage.setTag(position);
                // The avatar here uses PlanClickListener, while the diet adapter uses
                // PlanTrainerClickListener.
                viewHolder.dpImage.setOnClickListener(new PlanClickListener(this));
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return workoutPlans.size();
        }
    }

    // Assigns the current workout plan for the days picked in the bottom sheet.
    @Override
    public void onDaysSelected(String whatDays, int totalDays) {
        // whatDays is sent to the server as it is, and totalDays is not sent. planId is sent with
        // whatever value it holds at this moment.
        WorkoutManager workoutManager = new WorkoutManager(this);
        WorkoutManager.api.assignWOPlan(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), planId, whatDays)
                .enqueue(new SimpleResponseCallback(workoutManager));
        // The flag is set as soon as the request is queued, before any reply arrives.
        planAssigned = true;
        UiHelper.showWaitProgress(this);
    }

    @Subscribe
    public void assigned(BaseResponseDO baseResponse) {
        // Any BaseResponseDO posted while this activity is started lands here, whichever request
        // produced it. The status must equal "success" exactly.
        UiHelper.dismissProgress(PlansActivity.this);
        if (baseResponse.getStatus().equals("success")) {
            String message = "";
            android.content.DialogInterface.OnClickListener listener = null;

            // planType picks the message and the action on dismiss. A workout plan finishes with
            // RESULT_OK and an intent naming WorkoutDaysActivity, and a diet plan just finishes.
            // Any other type returns with no dialog, although the progress has already been
            // closed.
            if (planType.equals("WORKOUT_PLANS")) {
                // The application-wide flags isDialogShown and isBannerVisible are set before the
                // dialog appears, so they change even if the user never taps the dialog.
                AppApplication.isDialogShown = true;
                message = "Workout Plan has been Assigned";
                listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent respIntent = new Intent(PlansActivity.this, WorkoutDaysActivity.class);
                        setResult(RESULT_OK, respIntent);
                        finish();
                    }
                };
            } else if (planType.equals("DIET_PLANS")) {
                AppApplication.isBannerVisible = true;
                message = "Diet Plan has been Assigned";
                listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                };
            } else {
                return;
            }
            // Only the positive button gets text; the second label is empty.
            UiHelper.showConfirmDialog(this, message, "Alert", "Check My Plan Now", "", listener);
        } else {
            UiHelper.showSnackbar(mainContainer, "Something went wrong!", 0);
        }
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Errors are delivered to every subscriber, so only those tagged with this class's name
        // are handled here.
        if (errorResponse.getClassName().equals(PlansActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Something went wrong!", 0);
            // Before any assignment, an error means the plan list failed to load, so the empty
            // text replaces the list. After an assignment request has been queued, the list stays.
            if (!planAssigned) {
                UiHelper.hideViews(
                        plansList
                );
                UiHelper.showViews(
                        emptyTxt
                );
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events posted while the screen is stopped
        // do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // Assigns the given diet plan to the current user.
    public static void assignDietPlan(final PlansActivity category, String diet_plan_id) {
        // Static and given the activity explicitly. The reply comes back through assigned or
        // onError, which also close the dialog shown here.
        DietApiClient dietApiClient = new DietApiClient(category);
        DietApiClient.service.assignDietPlan(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), diet_plan_id)
                .enqueue(new BaseResponseCallback(dietApiClient));
        UiHelper.showWaitProgress(category);
    }
}
