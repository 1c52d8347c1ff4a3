/*
 * Shows the signed-in customer's workout plan as a list of plan days, or an empty state with
 * options to get, create or track a plan, and keeps weekly reminder alarms for those days.
 * loadWorkoutDays sends the request through WorkoutManager. The result comes back over EventBus,
 * either as a WODaysDO to workOutsReceived or as an ErrorResponse to onErrorEvent, so both arrive
 * only while the activity is registered between onStart and onStop. workOutsReceived stores the
 * response in workoutDays and calls populateDays, which fills the list through WorkoutDaysAdapter
 * and refills the parallel workoutDayNames and workoutDayValues lists that scheduleReminders
 * reads. Reminder state lives in AppPreferences as an on flag, a count and a time string, and
 * cancelReminders depends on scheduleReminders having used request codes 0 to count minus one.
 * Creating a plan runs from DaysBottomSheet to onDaysSelected and back through the WorkoutListener
 * callbacks, which reload the days on success.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.WODaysDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.ydl.nutrivibes.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.fitness.dialog.ReminderFragment;
import app.dashboard.bodypart.ChangePlanMenuListener;
import app.dashboard.bodypart.LogWeightReminderListener;
import app.dashboard.bodypart.WorkoutDayClickListener;
import app.dashboard.bodypart.WorkoutDaysRetryListener;
import app.workout.api.CreateWorkoutPlanCallback;
import app.workout.api.WorkoutDaysCallback;
import app.workout.api.WorkoutManager;
import ui.workdays.DaysBottomSheet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the listener for the reminder dialog, the days bottom sheet and WorkoutManager plan
 * creation. The view fields are bound once in onCreate, and later methods use them without null
 * checks.
 */
public class WorkoutDaysActivity extends AppCompatActivity implements ReminderFragment.ReminderListener, DaysBottomSheet.DaysSelectionListener, WorkoutManager.WorkoutListener {
    public ImageView otherIcon;
    public TextView navBarTitle;
    public LinearLayout emptyLayout;
    public String categoryId = "";
    public String checkInId = "";
    public boolean makeSilentCall = false;
    public TextView emptyLabel;
    public LinearLayout createdByLayout;
    public LinearLayout planDetailsLayout;
    public TextView trainerNameLabel;
    /**
     * Holds the last plan response and stays null until workOutsReceived runs. populateDays reads
     * it inside a try block, so a null here is logged rather than thrown.
     */
    public WODaysDO workoutDays;
    /**
     * Set only from a response whose plan was not created by the gym. While it stays empty,
     * tapping the created-by layout opens FCInfoActivity instead of a trainer profile.
     */
    public String trainerId = "";
    public RelativeLayout mainContainer;
    public ImageView reminderIcon;
    public RecyclerView workoutDaysRecycler;
    public TextView createdByLabel, planAssignedDateLabel;
    public RelativeLayout navBarLayout;
    public ImageButton backButton;
    public TextView planTitleLabel, createPlanButton, trackDirectlyButton, trackDirectlyOrLabel;
    public TextView firstOrLabel;
    public RelativeLayout upgradeMembershipLayout;
    /**
     * Index-aligned with workoutDayValues: entry i of both lists comes from the same plan day.
     * scheduleReminders uses the name to pick the weekday and the value as the alarm's extra.
     */
    public ArrayList<String> workoutDayNames = new ArrayList<>();
    public ArrayList<String> workoutDayValues = new ArrayList<>();
    /**
     * Collects every PendingIntent that scheduleReminders creates. cancelReminders does not read
     * this list; it rebuilds matching intents from the stored count.
     */
    public ArrayList<PendingIntent> pendingIntents = new ArrayList<>();
    public LinearLayout reminderTitleLayout;
    public LinearLayout noteLayout;
    public TextView getPlanButton;
    public TextView emptyHeaderLabel;
    public TextView noteLabel;
    public TextView noteTitleLabel;
    public ImageView trainerDp;

    /**
     * Builds the reminder dialog from the current flag in AppPreferences. When reminders are on,
     * it states the stored time and offers Disable; when they are off, it offers Enable with text
     * from string resources. The positive action goes to WorkoutDaysRetryListener or
     * LogWeightReminderListener, each given this activity.
     */
    public static void showReminderDialog(final WorkoutDaysActivity activity) {
        String content = "";
        String title = "";
        String positiveButtonName = "";
        DialogInterface.OnClickListener positiveButtonListener = null;
        if (AppPreferences.getInstance().getBoolean(AppPreferences.workoutPlanReminder, false)) {
            // The day word follows the flavour resources: IS_YOGA equal to "1" wins over
            // IS_PHYSIO_THERAPHY, and any other value falls back to the workout wording. Example:
            // IS_YOGA "0", IS_PHYSIO_THERAPHY "1" and stored time "07:30 AM" give "You will be
            // notified at 07:30 AM on your exercise day".
            if (activity.getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1"))
                content = "You will be notified at " + AppPreferences.getInstance().getString("WORKOUT_PLAN_REMINDER_TIME", "") + " on your yoga day\n\nTo disable" +
                        " the reminder click on disable button.";
            else if (activity.getResources().getString(R.string.IS_PHYSIO_THERAPHY).equalsIgnoreCase("1"))
                content = "You will be notified at " + AppPreferences.getInstance().getString("WORKOUT_PLAN_REMINDER_TIME", "") + " on your exercise day\n\nTo disable" +
                        " the reminder click on disable button.";
            else
                content = "You will be notified at " + AppPreferences.getInstance().getString("WORKOUT_PLAN_REMINDER_TIME", "") + " on your workout day\n\nTo disable" +
                        " the reminder click on disable button.";
            title = "Reminders Enabled";
            positiveButtonName = "Disable";
            positiveButtonListener = new WorkoutDaysRetryListener(activity);
        } else {
            content = activity.getResources().getString(R.string.lbl_notified_workout_day_chosen_time);
            title = activity.getResources().getString(R.string.lbl_enable_workout_reminders);
            positiveButtonName = "Enable";
            positiveButtonListener = new LogWeightReminderListener(activity);
        }
        UiHelper.showOptionsConfirmDialog(activity, content,
                title, positiveButtonName, "Cancel",
                positiveButtonListener, true, false);
    }

    /**
     * onDaysSelected is this activity's DaysBottomSheet.DaysSelectionListener callback for the
     * sheet shown here, which is added under the tag "DAYS_SHEET".
     */
    public static void openDaysSheet(WorkoutDaysActivity activity) {
        DaysBottomSheet sheet = DaysBottomSheet.newInstance(7);
        sheet.show(activity.getSupportFragmentManager(), "DAYS_SHEET");
    }

    /**
     * Shows a progress indicator and requests the plan days for the stored user id, or "0" when
     * none is saved. The indicator stays up until workOutsReceived or onErrorEvent dismisses it.
     */
    public final void loadWorkoutDays() {
        UiHelper.showWaitProgress(this);
        // The manager is tagged with this class name, the same string that onErrorEvent compares
        // with ErrorResponse.getClassName() so it can ignore errors meant for other screens.
        WorkoutManager manager = new WorkoutManager(this, WorkoutDaysActivity.class.getName());

        AppLog.logDebug("Customer Id is " + AppPreferences.getInstance().getString(AppPreferences.userId, "0"));
        WorkoutManager.api.getWorkoutDays(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"))
                .enqueue(new WorkoutDaysCallback(manager));
    }

    /**
     * Handles only errors whose class name equals this activity's. The screen then switches to the
     * empty state, with the list, title, icons and note hidden. Anything thrown while doing this
     * is logged.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        try {
            if (response.getClassName().equals(getClass().getName())) {
                UiHelper.dismissProgress(this);
                UiHelper.hideViews(workoutDaysRecycler, navBarTitle, otherIcon, reminderIcon, noteLayout);
                UiHelper.showViews(emptyLayout);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Renders workoutDays: the plan note, a new adapter over the day list, and then either the
     * list or the empty layout. Exceptions, such as workoutDays still being null, are caught and
     * logged, so a failure part way leaves the earlier view changes in place.
     */
    public final void populateDays() {
        try {
            // A null or empty note hides the note layout. Any other text, even text made only of
            // spaces, is shown.
            if (workoutDays.getNotes() != null && !workoutDays.getNotes().equalsIgnoreCase("")) {
                UiHelper.showViews(noteLayout);
                noteLabel.setText(workoutDays.getNotes());
            } else {
                UiHelper.hideViews(noteLayout);
            }
            List<WODaysDO.DaysObject> days = workoutDays.getCustomerWorkoutData();
            // A null plan id is passed to the adapter as an empty string.
            WorkoutDaysAdapter adapter = new WorkoutDaysAdapter(days, this,
                    workoutDays.getPlanId() != null ? workoutDays.getPlanId() : "");
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.appContext);
            workoutDaysRecycler.setLayoutManager(layoutManager);
            workoutDaysRecycler.setItemAnimator(new DefaultItemAnimator());
            workoutDaysRecycler.setNestedScrollingEnabled(false);
            workoutDaysRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            if (days.size() > 0) {
                UiHelper.showViews(workoutDaysRecycler, navBarTitle, otherIcon, reminderIcon);
                UiHelper.hideViews(emptyLayout);
                // Both lists are cleared and refilled together so their indexes keep matching the
                // current plan days. For example, days MON and THU put their names at 0 and 1 and
                // their values at the same positions.
                workoutDayNames.clear();
                workoutDayValues.clear();
                for (int i = 0; i < days.size(); i++) {
                    workoutDayNames.add(days.get(i).getDayOfWeek());
                    workoutDayValues.add(days.get(i).getDayOfWeekValue());
                }

                // Reminders that are already on are cancelled and scheduled again for the current plan days
                if (AppPreferences.getInstance().getBoolean(AppPreferences.workoutPlanReminder, false)) {
                    cancelReminders();
                    // cancelReminders sets the flag to false, so it is written back to true here.
                    // Without this, the check below would skip scheduleReminders and the reminders
                    // would stay off.
                    AppPreferences.getInstance().putBoolean(AppPreferences.workoutPlanReminder, true);
                }
                // The flag is true here only if reminders were on before this call, so a user who
                // never enabled them gets no alarms from loading a plan.
                if (AppPreferences.getInstance().getBoolean(AppPreferences.workoutPlanReminder, false)) {
                    scheduleReminders();
                }
            } else {
                // An empty day list leaves any existing reminder alarms and the day-name lists as
                // they were.
                UiHelper.showViews(emptyLayout);
                UiHelper.hideViews(workoutDaysRecycler, navBarTitle, otherIcon, reminderIcon);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Dismisses the progress indicator, stores and renders the plan, then fills the plan details
     * header. A null isCreatedByGym hides the header. A value of "1" takes the name and picture
     * from AppConstants and leaves trainerId unchanged. Any other value uses the trainer from the
     * response and records trainerId.
     */
    @Subscribe
    public void workOutsReceived(WODaysDO days) {
        try {
            UiHelper.dismissProgress(this);
            this.workoutDays = days;
            populateDays();
            if (days.getIsCreatedByGym() != null) {
                UiHelper.showViews(planDetailsLayout);
                if (days.getIsCreatedByGym().equals("1")) {
                    trainerNameLabel.setText(AppConstants.gender);
                    UiHelper.loadImageWithPlaceholder(this, trainerDp, AppConstants.height);
                } else {
                    trainerNameLabel.setText(days.getTrainerName());
                    trainerId = days.getTrainerId();
                    UiHelper.loadImageWithPlaceholder(this, trainerDp, days.getDp());
                }
                // The plan name and assigned date are joined exactly as the response gives them,
                // with no date parsing or formatting.
                planAssignedDateLabel.setText(days.getPlanName() + " was assigned to you on " + days.getAssignedDate());
            } else {
                UiHelper.hideViews(planDetailsLayout);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sends a plan creation request for the stored user with the selected days and the number of
     * weeks converted to text; the title comes from the lbl_workout_days string. This activity is
     * the manager's listener, so the outcome arrives in onLoadingChanged or onError.
     */
    @Override
    public void onDaysSelected(String days, int noOfWeek) {
        WorkoutManager manager = new WorkoutManager(this);
        manager.listener = this;
        WorkoutManager.api.createWOPlan(AppConstants.currentUrl,
                "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"),
                getResources().getString(R.string.lbl_workout_days), noOfWeek + "",
                days, "3", "3")
                .enqueue(new CreateWorkoutPlanCallback(manager));
        // The progress indicator stays up until onLoadingChanged or onError responds.
        UiHelper.showWaitProgress(this);
    }

    /**
     * Left empty; this screen reacts to plan creation only through onLoadingChanged and onError.
     */
    @Override
    public void onCompleted(boolean success, int noOfWeeks) {

    }

    /**
     * On success, shows a toast and reloads the days. The indicator from onDaysSelected stays up,
     * because loadWorkoutDays shows it again and workOutsReceived or onErrorEvent dismisses it. On
     * failure, the indicator is dismissed and an alert is shown.
     */
    @Override
    public void onLoadingChanged(boolean success) {
        if (success) {
            UiHelper.showToast(this, getResources().getString(R.string.lbl_workout_plan_created),
                    Toast.LENGTH_LONG, getResources().getColor(R.color.openColor));
            loadWorkoutDays();
        } else {
            UiHelper.dismissProgress(this);
            UiHelper.showAlert(this, "Failed to create your plan", "Alert");
        }
    }

    /**
     * Left empty, like the other workout, exercise, round and status callbacks below; this screen
     * does not use these results.
     */
    @Override
    public void onWorkoutLoaded(BaseWorkoutDO workout) {

    }

    @Override
    public void onExercisesLoaded(ExercisesListDO exercisesListDO) {

    }

    @Override
    public void onWeightTimeRoundsLoaded(WeightTimeRoundListDO weightTimeRoundListDO) {

    }

    /**
     * Dismisses the progress indicator shown by onDaysSelected and shows a fixed message; the msg
     * text is not displayed.
     */
    @Override
    public void onError(String msg) {
        UiHelper.dismissProgress(this);
        UiHelper.showAlert(this, "Something went wrong. Please try again", "Alert");
    }

    /**
     * Stores the chosen time under the key that scheduleReminders parses with "hh:mm aa", then
     * schedules an alarm for every current plan day. Example: "07:30 PM" schedules each plan day
     * at 19:30.
     */
    @Override
    public void onReminderSet(String time, String interval) {
        AppPreferences.getInstance().putString("WORKOUT_PLAN_REMINDER_TIME", time);
        scheduleReminders();
    }

    /**
     * Only the icon is refreshed here; the icon shows the on flag in AppPreferences.
     */
    @Override
    public void onReminderCleared() {
        updateReminderIcon();
    }

    @Override
    public void onStatusChanged(boolean success, int i) {

    }

    /**
     * Request code 1 is the code used to open PlansActivity from the get plan button, so returning
     * from there with OK reloads the days.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadWorkoutDays();
        }
    }

    /**
     * Binds the views, sets fonts and initial visibility, and wires the buttons from intent extras
     * and AppApplication flags. It then starts loading the plan days.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window when the application
        // restricts them.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_all_workouts);

        otherIcon = (ImageView) findViewById(R.id.otherImg);
        reminderIcon = (ImageView) findViewById(R.id.reminderImg);
        emptyHeaderLabel = (TextView) findViewById(R.id.emptyHeaderL);
        reminderTitleLayout = (LinearLayout) findViewById(R.id.reminderTitle);
        navBarTitle = (TextView) findViewById(R.id.navBarTitle);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        getPlanButton = (TextView) findViewById(R.id.btnGetPlan);
        emptyLabel = (TextView) findViewById(R.id.emptyL);
        createdByLayout = (LinearLayout) findViewById(R.id.createdByLayout);
        planDetailsLayout = (LinearLayout) findViewById(R.id.planDetailsLayout);
        trainerNameLabel = (TextView) findViewById(R.id.txtCreatedBy);
        trainerDp = (ImageView) findViewById(R.id.dp);
        createdByLabel = (TextView) findViewById(R.id.createdByL);
        planAssignedDateLabel = (TextView) findViewById(R.id.planAssignedDate);
        planTitleLabel = (TextView) findViewById(R.id.planTitleL);
        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        workoutDaysRecycler = (RecyclerView) findViewById(R.id.workoutDayRecyler);
        navBarLayout = (RelativeLayout) findViewById(R.id.navBarLayout);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        createPlanButton = (TextView) findViewById(R.id.btnCreatePlan);
        trackDirectlyButton = (TextView) findViewById(R.id.btnTrackDirectly);
        firstOrLabel = (TextView) findViewById(R.id.firstORtxtL);
        trackDirectlyOrLabel = (TextView) findViewById(R.id.trackDirectlyORL);
        upgradeMembershipLayout = (RelativeLayout) findViewById(R.id.upgradeMembrshipLay);
        noteLayout = (LinearLayout) findViewById(R.id.noteLayout);
        noteTitleLabel = (TextView) findViewById(R.id.lblNoteTitle);
        noteLabel = (TextView) findViewById(R.id.lblNote);

        UiHelper.applyBoldFont(this, planTitleLabel, getPlanButton, emptyHeaderLabel, noteTitleLabel);
        UiHelper.applyRegularFont(this, planAssignedDateLabel, createdByLabel, trainerNameLabel, emptyLabel);
        UiHelper.applyLightFont(this, noteLabel);

        // These stay hidden until the load result arrives; workOutsReceived or onErrorEvent then
        // decides which of them become visible.
        UiHelper.hideViews(planDetailsLayout, emptyLayout, navBarTitle, otherIcon, reminderIcon, noteLayout);

        // Order matters: the membership check below runs later, so in a membership app its text
        // wins and the create button is shown again even when plan creation is off.
        if (!AppApplication.canCreateWorkoutPlan) {
            emptyLabel.setText("No plan available. Please use below options to start tracking your routine");
            UiHelper.hideViews(firstOrLabel, createPlanButton);
        } else
            emptyLabel.setText("No plan available. Consult your trainer/management for a plan or create your own customized plan");

        if (AppApplication.isMembershipApp) {
            emptyLabel.setText("No plan available. Please use below options to start tracking your exercises routine");
            UiHelper.showViews(firstOrLabel, createPlanButton);
            createPlanButton.setText(getResources().getString(R.string.lbl_get_customized_workout_plan));
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Another screen is started only when the extra "screen" equals "notification",
                // ignoring case and surrounding spaces: the home page if a user id is stored,
                // otherwise sign-in. In every case this activity then finishes.
                if (getIntent().getStringExtra("screen") != null && getIntent().getStringExtra("screen").trim().equalsIgnoreCase("notification")) {
                    Intent intent = null;
                    if (!AppPreferences.getInstance().getString(AppPreferences.userId, "").equals(""))
                        intent = new Intent(WorkoutDaysActivity.this, AppHomePageActitvity.class);
                    else {
                        intent = new Intent(WorkoutDaysActivity.this, ArcSignIn.class);
                        intent.putExtra("isSignIn", true);
                    }
                    startActivity(intent);
                }

                finish();
            }
        });

        if (getIntent().getStringExtra("categoryId") != null)
            categoryId = getIntent().getStringExtra("categoryId");

        if (getIntent().getStringExtra("checkInID") != null)
            checkInId = getIntent().getStringExtra("checkInID");

        makeSilentCall = getIntent().getBooleanExtra("makeSilentCall", false);

        createdByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty trainerId means no trainer came from the response, so the fitness
                // center info is shown instead of a trainer profile.
                if (trainerId.equals(""))
                    startActivity(new Intent(WorkoutDaysActivity.this, FCInfoActivity.class));
                else {
                    Intent intent = new Intent(WorkoutDaysActivity.this, TrainerProfileActivity.class);
                    intent.putExtra("TrainerId", trainerId);
                    startActivity(intent);
                }
            }
        });

        createPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In a membership app the button leads to memberships, passing the stored trainer
                // id and the pending screen as the category. Otherwise it opens the day picker
                // handled by onDaysSelected.
                if (AppApplication.isMembershipApp) {
                    Intent intent = new Intent(WorkoutDaysActivity.this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.otTrainerId);
                    intent.putExtra("categoryId", AppApplication.pendingScreen);
                    intent.putExtra("isFromSignUp", true);
                    startActivity(intent);
                } else
                    openDaysSheet(WorkoutDaysActivity.this);
            }
        });

        // Tapping does nothing outside membership apps, and onResume shows this layout only to
        // unsubscribed membership users.
        upgradeMembershipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppApplication.isMembershipApp) {
                    Intent intent = new Intent(WorkoutDaysActivity.this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.otTrainerId);
                    intent.putExtra("categoryId", AppApplication.pendingScreen);
                    intent.putExtra("isFromSignUp", true);
                    startActivity(intent);
                }
            }
        });

        trackDirectlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // Membership and online training apps open WorkoutActivity with category "1";
                // other apps open MyActivitiesActivity.
                if (AppApplication.isMembershipApp || AppApplication.isOnlineTrainingApp) {
                    intent = new Intent(WorkoutDaysActivity.this, WorkoutActivity.class);
                    intent.putExtra("categoryId", "1");
                } else
                    intent = new Intent(WorkoutDaysActivity.this, MyActivitiesActivity.class);
                startActivity(intent);
            }
        });

        getPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One specific package name goes to memberships. Every other app opens the workout
                // plan list for a result with request code 1, which onActivityResult handles.
                if (AppApplication.packageName.equalsIgnoreCase("com.ydl.runwithaman")) {
                    Intent intent = new Intent(WorkoutDaysActivity.this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.otTrainerId);
                    intent.putExtra("categoryId", AppApplication.pendingScreen);
                    intent.putExtra("isFromSignUp", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WorkoutDaysActivity.this, PlansActivity.class);
                    intent.putExtra("Type", "WORKOUT_PLANS");
                    startActivityForResult(intent, 1);
                }
            }
        });

        // The options icon opens a popup menu built by OptionsMenu.
        otherIcon.setOnClickListener(new OptionsMenu(this));

        reminderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReminderDialog(WorkoutDaysActivity.this);
            }
        });

        // Loading starts here, before onStart registers for events. The result arrives only
        // through the EventBus handlers, which receive events only while the activity is
        // registered.
        loadWorkoutDays();

        // The membership check runs after this one, so membership apps always show the track
        // directly option, even when direct tracking is off.
        if (!AppApplication.canTrackDirectly)
            UiHelper.hideViews(trackDirectlyOrLabel, trackDirectlyButton);

        if (AppApplication.isMembershipApp)
            UiHelper.showViews(trackDirectlyOrLabel, trackDirectlyButton);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Runs on every return to the screen, so the reminder icon and the upgrade banner follow
     * changes made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateReminderIcon();

        if (AppApplication.isMembershipApp && !AppApplication.isSubscribed)
            UiHelper.showViews(upgradeMembershipLayout);
        else
            UiHelper.hideViews(upgradeMembershipLayout);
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

    /**
     * Cancels the alarms recorded by the stored count. It rebuilds PendingIntents with request
     * codes 0 to count minus one and the same receiver; these match the ones scheduleReminders
     * created, because extras are not part of PendingIntent matching. With a count of zero nothing
     * is cancelled or written, but the icon is still refreshed.
     */
    public void cancelReminders() {
        if (AppPreferences.getInstance().getInt(AppPreferences.noOfWorkoutPlanReminder, 0) > 0) {
            int len = AppPreferences.getInstance().getInt(AppPreferences.noOfWorkoutPlanReminder, 0);
            AlarmManager[] alarmManager = new AlarmManager[len];
            for (int i = 0; i < len; i++) {
                alarmManager[i] = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(getApplicationContext(), WorkoutReminderNotificationReceiver.class);
                // Example: a stored count of 3 cancels request codes 0, 1 and 2.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager[i].cancel(pendingIntent);
            }

            // Clears both the flag and the count, so a second call does nothing until reminders
            // are scheduled again.
            AppPreferences.getInstance().putBoolean(AppPreferences.workoutPlanReminder, false);
            AppPreferences.getInstance().putInt(AppPreferences.noOfWorkoutPlanReminder, 0);
        }

        updateReminderIcon();
    }

    /**
     * Schedules a weekly repeating alarm for each entry in workoutDayNames at the stored reminder
     * time, using the list index as the PendingIntent request code. It then marks reminders on and
     * stores the number of days. With no plan days nothing is scheduled, and the stored flag and
     * count stay unchanged.
     */
    public final void scheduleReminders() {
        AlarmManager[] alarmManager;
        Intent[] alarmIntent;
        int len = workoutDayNames.size();
        alarmManager = new AlarmManager[len];
        alarmIntent = new Intent[workoutDayNames.size()];
        if (workoutDayNames.size() > 0) {
            for (int i = 0; i < len; i++) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    // The stored time must match "hh:mm aa", such as "07:30 PM". An empty or
                    // differently formatted value throws ParseException, which the catch prints;
                    // that day gets no alarm and the loop continues.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
                    Date date = sdf.parse(AppPreferences.getInstance().getString("WORKOUT_PLAN_REMINDER_TIME", ""));
                    // Matches the day name case-sensitively against full and three-letter forms in
                    // lower, title and upper case. Any other spelling, such as "Thur", matches no
                    // case and leaves the calendar on today's weekday.
                    switch (workoutDayNames.get(i)) {
                        case "Sunday":
                        case "SUNDAY":
                        case "sunday":
                        case "sun":
                        case "Sun":
                        case "SUN":
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                            break;
                        case "Monday":
                        case "MONDAY":
                        case "monday":
                        case "mon":
                        case "Mon":
                        case "MON":
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            break;
                        case "Tuesday":
                        case "TUESDAY":
                        case "tuesday":
                        case "tue":
                        case "Tue":
                        case "TUE":
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                            break;
                        case "Wednesday":
                        case "WEDNESDAY":
                        case "wednesday":
                        case "wed":
                        case "Wed":
                        case "WED":
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                            break;
                        case "Thursday":
                        case "THURSDAY":
                        case "thursday":
                        case "thu":
                        case "Thu":
                        case "THU":
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                            break;
                        case "Friday":
                        case "FRIDAY":
                        case "friday":
                        case "fri":
                        case "Fri":
                        case "FRI":
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                            break;
                        case "Saturday":
                        case "SATURDAY":
                        case "saturday":
                        case "sat":
                        case "Sat":
                        case "SAT":
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                            break;
                    }

                    // getHours returns the 24-hour value, so "07:30 PM" sets HOUR_OF_DAY to 19 and
                    // MINUTE to 30.
                    calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
                    calendar.set(Calendar.MINUTE, date.getMinutes());
                    calendar.set(Calendar.SECOND, 0);

                    // Setting DAY_OF_WEEK moves within the current week, so the time may already
                    // be past; such times move forward seven days. Example: on a Wednesday
                    // evening, a Monday 07:00 reminder lands on the Monday just gone and is moved
                    // to the next Monday.
                    if (calendar.before(Calendar.getInstance())) {
                        calendar.add(Calendar.DATE, 7);
                    }

                    // The extra carries the matching entry of workoutDayValues under "workoutName"
                    // for the receiver.
                    alarmIntent[i] = new Intent(getApplicationContext(), WorkoutReminderNotificationReceiver.class);
                    alarmIntent[i].putExtra("workoutName", workoutDayValues.get(i));

                    // Request code i with FLAG_UPDATE_CURRENT reuses any earlier PendingIntent
                    // with the same code and refreshes its extras. Setting the alarm again with it
                    // replaces the old alarm for that index instead of adding a second one.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), i, alarmIntent[i], PendingIntent.FLAG_UPDATE_CURRENT);
                    alarmManager[i] = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    // RTC_WAKEUP fires on wall-clock time and wakes the device. The interval
                    // 60*60*24*7*1000 equals 604,800,000 milliseconds, one week, which fits in an
                    // int.
                    alarmManager[i].setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 60 * 60 * 24 * 7 * 1000, pendingIntent);
                    pendingIntents.add(pendingIntent);

                    System.out.println("D:// " + calendar.getTimeInMillis() + " " + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.DAY_OF_WEEK) + " "
                            + calendar.get(Calendar.HOUR_OF_DAY) + " " + calendar.get(Calendar.MINUTE) +
                            " " + calendar.get(Calendar.SECOND));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The stored count lets cancelReminders rebuild request codes 0 to len minus one
            // later, even from a new instance of this activity.
            AppPreferences.getInstance().putBoolean(AppPreferences.workoutPlanReminder, true);
            AppPreferences.getInstance().putInt(AppPreferences.noOfWorkoutPlanReminder, len);
            updateReminderIcon();
        }
    }

    /**
     * Picks the icon only from the stored flag, so the icon matches changes made by
     * scheduleReminders, cancelReminders or other screens each time this runs.
     */
    public final void updateReminderIcon() {
        if (AppPreferences.getInstance().getBoolean(AppPreferences.workoutPlanReminder, false))
            reminderIcon.setImageResource(R.drawable.remider_on_icon);
        else
            reminderIcon.setImageResource(R.drawable.notification_icon);
    }

    /**
     * Binds one card per plan day, numbered by list position. Each card's click goes to
     * WorkoutDayClickListener with this adapter and the day.
     */
    public class WorkoutDaysAdapter extends RecyclerView.Adapter {

        public List<WODaysDO.DaysObject> days;
        public Context context;
        public String planId;
        /**
         * Gives code that holds the adapter, such as WorkoutDayClickListener, a way to reach the
         * activity.
         */
        public final WorkoutDaysActivity activity = WorkoutDaysActivity.this;

        public WorkoutDaysAdapter(List<WODaysDO.DaysObject> days, Context context, String planId) {
            this.days = days;
            this.context = context;
            this.planId = planId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.workout_day_list_item, parent, false);
            return new DayViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            try {
                WODaysDO.DaysObject daysObject = days.get(position);

                String formattedDate = "";

                // Only for one specific package, the label also shows the calendar date of that
                // weekday in the current week, counted Monday to Sunday. Example: on a Wednesday,
                // "SUN" maps to 1 and gives the Sunday four days ahead, formatted as "dd MMM yyyy"
                // and wrapped in parentheses.
                if (context.getPackageName().equalsIgnoreCase("com.ydl.runwithaman")) {
                    try {
                        int planDay = 0;
                        // Upper-casing first makes this match ignore case, unlike the day match in
                        // scheduleReminders.
                        switch (daysObject.getDayOfWeek().toUpperCase()) {
                            case "SUNDAY":
                            case "SUN":
                                planDay = 1;
                                break;

                            case "MONDAY":
                            case "MON":
                                planDay = 2;
                                break;

                            case "TUESDAY":
                            case "TUE":
                                planDay = 3;
                                break;
                            case "WEDNESDAY":
                            case "WED":
                                planDay = 4;
                                break;
                            case "THURSDAY":
                            case "THU":
                                planDay = 5;
                                break;
                            case "FRIDAY":
                            case "FRI":
                                planDay = 6;
                                break;
                            case "SATURDAY":
                            case "SAT":
                                planDay = 7;
                                break;
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setFirstDayOfWeek(Calendar.MONDAY);
                        calendar.set(Calendar.DAY_OF_WEEK, planDay);
                        formattedDate = new SimpleDateFormat("dd MMM yyyy").format(calendar.getTime());
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }

                    if (formattedDate != null) {
                        formattedDate = "(" + formattedDate + ")";
                    } else
                        formattedDate = "";
                }

                // Example: position 0 with day "mon" and no date reads "DAY 1 - Your preferred day
                // is MON " followed by the empty date.
                dayViewHolder.workoutDayNameLabel.setText("DAY " + (position + 1) + " - Your preferred day is " + daysObject.getDayOfWeek().toUpperCase() + " " + formattedDate);
                dayViewHolder.workoutNameLabel.setText(daysObject.getCustomerWorkoutNames());

                if (daysObject.getNotes() != null && !daysObject.getNotes().equalsIgnoreCase("")) {
                    UiHelper.showViews(dayViewHolder.noteTextView);
                    dayViewHolder.noteTextView.setText("Note: " + daysObject.getNotes());
                } else
                    UiHelper.hideViews(dayViewHolder.noteTextView);

                // The position tag and the day object tell the click handler which card was
                // tapped.
                dayViewHolder.dayCard.setTag(position);
                dayViewHolder.dayCard.setOnClickListener(new WorkoutDayClickListener(this, daysObject));

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return days.size();
        }

        /**
         * Holds the views of one card. Fonts are applied once here when the holder is created, not
         * on each bind.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout dayCard;
            public TextView workoutNameLabel, restDayLabel, workoutDayNameLabel;
            public ImageView disclosureIcon;
            public TextView noteTextView;

            public DayViewHolder(View aView) {
                super(aView);
                dayCard = itemView.findViewById(R.id.dayCard);
                restDayLabel = itemView.findViewById(R.id.restDayLabel);
                workoutNameLabel = itemView.findViewById(R.id.workoutName);
                workoutDayNameLabel = itemView.findViewById(R.id.workoutDayNameLabel);
                disclosureIcon = itemView.findViewById(R.id.disclosureIndicator);
                noteTextView = itemView.findViewById(R.id.lblNote);
                UiHelper.applyRegularFont(context, noteTextView);
                UiHelper.applyRegularFont(context, workoutDayNameLabel, restDayLabel);
                UiHelper.applyBoldFont(context, workoutNameLabel);
            }
        }
    }

    /**
     * The plan menu icon: offers to change the plan (ChangePlanMenuListener).
     */
    public class OptionsMenu implements View.OnClickListener {
        public final WorkoutDaysActivity activity;

        public OptionsMenu(WorkoutDaysActivity activity) {
            this.activity = activity;
        }

        /**
         * Builds a new popup anchored to the options icon on every tap. Menu choices go to
         * ChangePlanMenuListener, which is given this object and so can reach its activity field.
         */
        @Override
        public void onClick(View view) {
            PopupMenu popup = new PopupMenu(WorkoutDaysActivity.this, otherIcon);
            popup.inflate(R.menu.wo_plan_menu);
            popup.setOnMenuItemClickListener(new ChangePlanMenuListener(this));
            popup.show();
        }
    }
}
