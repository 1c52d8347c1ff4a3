/*
 * Loads the plan days for the seven days from today and shows them as a list under a plan header,
 * or shows an empty state that offers goal and plan choices. loadDietDays sends the dates through
 * DietApiClient. The answer comes back on the EventBus, either as a DietPlanDaysDO to
 * onDietDaysReceived or as an ErrorResponse to onErrorEvent, and it is received only between
 * onStart and onStop. onDietDaysReceived gives each day a pseudo date in dayNames, kept index for
 * index with days, and hands both lists to DietDayAdapter. A goal reset reports through
 * onCalorieBudgetAdded and a plan picked in PlansActivity returns through onActivityResult; both
 * reload the days.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanDaysDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.ydl.nutrivibes.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.diet.listeners.CalorieCalculateClickListener;
import app.diet.listeners.CalorieManualClickListener;
import app.diet.listeners.DietDayItemClickListener;
import app.diet.listeners.DietDaysMenuClickListener;
import app.diet.listeners.DietDaysNotificationClickListener;
import app.diet.listeners.ResetGoalClickListener;
import app.util.AppLog;
import app.util.UiHelper;
import diet.api.callback.DietApiClient;

/**
 * The member's diet plan, day by day (trainer-diet-days/). Each day opens DietPlanActivity with a
 * pseudo date of the coming week, so the day's meals can be logged. Without a plan the screen
 * offers to set a calorie goal (calculated or manual) or to pick one of the trainer's plans. The
 * menu changes the goal; "screen" = "notification" makes the back button open home or sign-in.
 */
public class DietDaysActivity extends AppCompatActivity implements DietApiClient.DietListener {

    public Context context;
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle;
    public ImageView otherImage;
    public LinearLayout dietHeaderLayout;
    public TextView planNameText, assignedText;
    public View headerDivider;
    public TextView notesText;
    public LinearLayout earnedLayout;
    public TextView weeklyTargetText, totalCaloriesText, resetGoalText;
    public RecyclerView dietRecycler;
    public LinearLayout emptyLayout;
    public TextView emptyText, calculateButton, manualButton, getPlanButton;

    /**
     * The last response received, replaced on every onDietDaysReceived.
     */
    public DietPlanDaysDO dietPlanDays;
    /**
     * The adapter holds this same list, not a copy, so clearing or refilling it here changes what
     * the adapter reads.
     */
    public List<DietPlanDaysDO.DietPlanDays> days = new ArrayList<>();
    /**
     * The pseudo date (yyyy-MM-dd) of each entry of days, at the same index.
     */
    public ArrayList<String> dayNames = new ArrayList<>();
    /**
     * Sent as the last field of a goal reset; ResetGoalConfirmListener sets it to "1".
     */
    public String lastScreen = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_diet_days);
        context = this;
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);
            otherImage = findViewById(R.id.otherImg);
            dietHeaderLayout = findViewById(R.id.dietHeaderLayout);
            planNameText = findViewById(R.id.txtPlanName);
            assignedText = findViewById(R.id.txtAssignedDate);
            headerDivider = findViewById(R.id.headerDivider);
            notesText = findViewById(R.id.txtNotes);
            earnedLayout = findViewById(R.id.earnedLayout);
            weeklyTargetText = findViewById(R.id.txtWeeklyTarget);
            totalCaloriesText = findViewById(R.id.txtTotalCalories);
            resetGoalText = findViewById(R.id.txtResetGoal);
            dietRecycler = findViewById(R.id.rvDietDays);
            emptyLayout = findViewById(R.id.emptyLayout);
            emptyText = findViewById(R.id.emptyL);
            calculateButton = findViewById(R.id.btnCalculateGoal);
            manualButton = findViewById(R.id.btnManualGoal);
            getPlanButton = findViewById(R.id.btnGetPlan);

            navBarTitle.setText("Diet Plan");
            UiHelper.applyBoldFont(this, navBarTitle, planNameText, calculateButton, manualButton, getPlanButton);
            UiHelper.applyRegularFont(this, assignedText, weeklyTargetText, totalCaloriesText, resetGoalText, emptyText);
            UiHelper.applyLightFont(this, notesText);

            backButton.setOnClickListener(new DietDaysNotificationClickListener(this));
            otherImage.setOnClickListener(new DietDaysMenuClickListener(this));
            calculateButton.setOnClickListener(new CalorieCalculateClickListener(this));
            manualButton.setOnClickListener(new CalorieManualClickListener(this));
            resetGoalText.setOnClickListener(new ResetGoalClickListener(this));
            getPlanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DietDaysActivity.this, PlansActivity.class);
                    intent.putExtra("Type", "DIET_PLANS");
                    // Request code 1 is the code onActivityResult checks before reloading.
                    startActivityForResult(intent, 1);
                }
            });

            dietRecycler.setLayoutManager(new LinearLayoutManager(this));
            dietRecycler.setItemAnimator(new DefaultItemAnimator());
            dietRecycler.setNestedScrollingEnabled(false);

            // Every view that depends on the data starts hidden; onDietDaysReceived or
            // showEmptyState then decides what shows.
            UiHelper.hideViews(headerDivider, dietHeaderLayout, dietRecycler, earnedLayout, otherImage, notesText, emptyLayout);
            loadDietDays();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A plan picked in PlansActivity (request 1) replaces the days shown.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadDietDays();
        }
    }

    /**
     * Asks for the plan days of the coming week. The dates from today on go out as one comma
     * separated string.
     */
    public final void loadDietDays() {
        UiHelper.showWaitProgress(this);
        // Collects seven dates: today plus the next six. For example, starting on a Monday gives
        // Monday through the following Sunday, which is seven yyyy-MM-dd values joined by six
        // commas.
        ArrayList<String> weekDates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            weekDates.add(UiHelper.formatDate(calendar.getTime(), "yyyy-MM-dd"));
            // Adding to DAY_OF_YEAR rolls over month and year ends.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        StringBuilder dates = new StringBuilder();
        for (int i = 0; i < weekDates.size(); i++) {
            // A comma goes before every date except the first, so the string has no trailing
            // comma.
            if (i > 0) dates.append(",");
            dates.append(weekDates.get(i));
        }
        DietApiClient dietApiClient = new DietApiClient(this);
        dietApiClient.listener = this;
        // The plan days are handled in onDietDaysReceived, which takes them from the EventBus;
        // none of the DietListener callbacks here read them.
        dietApiClient.getDietDays(dates.toString());
    }

    /**
     * The date of the coming week a plan day falls on: a day named after a weekday gets the next
     * such date from today; any other name (for example "Day 3") gets today plus its position.
     */
    public static String pseudoDateFor(String dayName, int position) {
        Calendar calendar = Calendar.getInstance();
        int weekday = -1;
        // A null name becomes empty, which matches no weekday and takes the position branch.
        // Matching uses only the first three letters, in any case, after trimming.
        String name = dayName == null ? "" : dayName.trim().toUpperCase();
        if (name.startsWith("SUN")) weekday = Calendar.SUNDAY;
        else if (name.startsWith("MON")) weekday = Calendar.MONDAY;
        else if (name.startsWith("TUE")) weekday = Calendar.TUESDAY;
        else if (name.startsWith("WED")) weekday = Calendar.WEDNESDAY;
        else if (name.startsWith("THU")) weekday = Calendar.THURSDAY;
        else if (name.startsWith("FRI")) weekday = Calendar.FRIDAY;
        else if (name.startsWith("SAT")) weekday = Calendar.SATURDAY;
        if (weekday == -1) {
            // Example: a name that is not a weekday, at position 2, gives today plus two days.
            // Positions of 7 or more land past the seven dates that loadDietDays asked for.
            calendar.add(Calendar.DAY_OF_YEAR, position);
        } else {
            // Steps forward one day at a time until the weekday matches, which takes at most six
            // steps; a name for today's weekday returns today. Example: on a Wednesday, "Friday"
            // takes two steps.
            while (calendar.get(Calendar.DAY_OF_WEEK) != weekday) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return UiHelper.formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    @Subscribe
    public void onDietDaysReceived(DietPlanDaysDO data) {
        // The indicator is dismissed first, so it closes even if the processing below throws. Any
        // exception, including one from a null data, is only logged.
        UiHelper.dismissProgress(this);
        try {
            dietPlanDays = data;
            // Both lists are cleared and rebuilt together, so index i in dayNames stays the date
            // of days.get(i).
            days.clear();
            dayNames.clear();
            if (data.getDietPlanDays() != null) {
                days.addAll(data.getDietPlanDays());
            }
            // Pseudo dates are worked out before the empty check, so dayNames is empty whenever
            // days is.
            for (int i = 0; i < days.size(); i++) {
                dayNames.add(pseudoDateFor(days.get(i).getDayName(), i));
            }
            // A response with no plan days, or with a null list, shows the goal and plan choices
            // instead of the list.
            if (days.size() == 0) {
                showEmptyState();
                return;
            }
            UiHelper.hideViews(emptyLayout);
            UiHelper.showViews(headerDivider, dietHeaderLayout, dietRecycler, earnedLayout, otherImage);
            planNameText.setText(data.getPlanName());
            // With both a creator and a date present, the line reads "Assigned by <creator> on
            // <date>". A blank creator drops the " by " part, and a blank date hides the line.
            if (data.getAssignedDate() != null && !data.getAssignedDate().trim().equalsIgnoreCase("")) {
                String by = (data.getCreatedBy() != null && !data.getCreatedBy().trim().equalsIgnoreCase(""))
                        ? " by " + data.getCreatedBy() : "";
                assignedText.setText("Assigned" + by + " on " + data.getAssignedDate());
                UiHelper.showViews(assignedText);
            } else {
                UiHelper.hideViews(assignedText);
            }
            if (data.getNotes() != null && !data.getNotes().trim().equalsIgnoreCase("")) {
                notesText.setText(data.getNotes());
                UiHelper.showViews(notesText);
            } else {
                UiHelper.hideViews(notesText);
            }
            // A blank or missing weekly target shows as "-", and on the next line a null total
            // shows as 0.
            if (data.getWeeklyTargetCalories() != null && !data.getWeeklyTargetCalories().trim().equalsIgnoreCase("")) {
                weeklyTargetText.setText("Weekly target: " + data.getWeeklyTargetCalories() + " kcal");
            } else {
                weeklyTargetText.setText("Weekly target: -");
            }
            totalCaloriesText.setText("Plan total: " + (data.getTotalCalories() == null ? "0" : data.getTotalCalories()) + " kcal");

            // A new adapter is built for each response, holding the same days and dayNames lists.
            DietDayAdapter adapter = new DietDayAdapter(this, days, dayNames);
            dietRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Used when the plan has no days and when this screen's request fails. It hides the header and
     * the list and reveals the goal and plan buttons.
     */
    public final void showEmptyState() {
        UiHelper.hideViews(headerDivider, dietHeaderLayout, dietRecycler, earnedLayout, otherImage, notesText);
        UiHelper.showViews(emptyLayout);
        emptyText.setText("No diet plan available. Set your calorie goal or get a plan from your trainer.");
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this screen (the DietApiClient source name) belong here.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(getClass().getName())) {
            UiHelper.dismissProgress(this);
            // A failed load shows the empty state, so the member can still set a goal or pick a
            // plan.
            showEmptyState();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the @Subscribe methods run only
        // while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    // The goal reset (ResetGoalConfirmListener) reports here.
    @Override
    public void onCalorieBudgetAdded(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        // lastScreen returns to empty once the reset succeeds, so a later reset starts from the
        // default value.
        lastScreen = "";
        UiHelper.showShortSuccessToast(this, "Your calorie goal has been reset");
        // Reloads so the header and the days reflect the new goal.
        loadDietDays();
    }

    @Override
    public void onError(String event) {
        UiHelper.dismissProgress(this);
        // The list keeps whatever it was showing; only the snackbar reports the failure.
        UiHelper.showSnackbar(mainContainer, "Something went wrong. Please try again", Snackbar.LENGTH_LONG);
    }

    /**
     * Callbacks for other DietApiClient requests that this screen does not handle.
     */
    @Override
    public void onDietCategory(DietCategoryDO ddo) {
    }

    @Override
    public void onDietItemList(DietItemListDO dpdo) {
    }

    @Override
    public void onMealItemUnits(MealItemUnitsDO miudo) {
    }

    @Override
    public void onBaseResponse(BaseResponseDO brdo) {
    }

    @Override
    public void onRecordMealItem(RecordMealItemDO rmido) {
    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO dpado) {
    }

    @Override
    public void onLogs(List<String> ldo) {
    }

    @Override
    public void onChangeMealInfo(BaseResponseDO brdo) {
    }

    @Override
    public void onDeleteLogMealItem(BaseResponseDO brdo) {
    }

    @Override
    public void onMasterMealItemsDeleted(BaseResponseDO brdo) {
    }

    /**
     * One row per plan day. days and dayNames are read at the same position, so both must stay in
     * step with each other.
     */
    public class DietDayAdapter extends RecyclerView.Adapter<DietDayAdapter.DayViewHolder> {
        public Context context;
        public List<DietPlanDaysDO.DietPlanDays> days;
        public ArrayList<String> dayNames;

        public DietDayAdapter(Context context, List<DietPlanDaysDO.DietPlanDays> days, ArrayList<String> dayNames) {
            this.context = context;
            this.days = days;
            this.dayNames = dayNames;
        }

        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_day_list_item, parent, false);
            return new DayViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
            try {
                DietPlanDaysDO.DietPlanDays day = days.get(position);
                // A blank or missing name shows as its one-based position: position 0 reads "DAY
                // 1".
                String dayName = day.getDayName() == null || day.getDayName().trim().equalsIgnoreCase("")
                        ? "DAY " + (position + 1) : day.getDayName();
                holder.dayNameText.setText(dayName);
                String date = dayNames.get(position);
                // The pseudo date from dayNames at the same position, turned from yyyy-MM-dd into
                // dd MMM yyyy: a two-digit day, a short month name and a four-digit year.
                holder.dayDateText.setText(UiHelper.formatDate(UiHelper.parseDate(date, "yyyy-MM-dd"), "dd MMM yyyy"));
                // Null or empty calories show as 0 kcal; a string of spaces is shown as it is.
                holder.caloriesText.setText((day.getCalories() == null || day.getCalories().equals("") ? "0" : day.getCalories()) + " kcal");
                if (day.getDayNotes() != null && !day.getDayNotes().trim().equalsIgnoreCase("")) {
                    holder.noteText.setText("Note: " + day.getDayNotes());
                    UiHelper.showViews(holder.noteText);
                } else {
                    UiHelper.hideViews(holder.noteText);
                }
                // DietDayItemClickListener reads the position back from the tag.
                holder.dayLayout.setTag(position);
                // A new listener on every bind, handed this adapter.
                holder.dayLayout.setOnClickListener(new DietDayItemClickListener(this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows days only, so dayNames must be at least as long for
            // onBindViewHolder to find a date.
            return days.size();
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout dayLayout;
            public TextView dayNameText, dayDateText, caloriesText, noteText;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                dayLayout = itemView.findViewById(R.id.dayCard);
                dayNameText = itemView.findViewById(R.id.txtDayName);
                dayDateText = itemView.findViewById(R.id.txtDayDate);
                caloriesText = itemView.findViewById(R.id.txtDayCalories);
                noteText = itemView.findViewById(R.id.lblNote);
                // Fonts are applied once per holder, using the adapter's context, and not again on
                // every bind.
                UiHelper.applyBoldFont(context, dayNameText);
                UiHelper.applyRegularFont(context, dayDateText, caloriesText, noteText);
            }
        }
    }
}
