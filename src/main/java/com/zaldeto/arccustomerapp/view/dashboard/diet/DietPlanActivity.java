/*
 * Shows and edits one day of a member's diet plan, and keeps daily meal reminders in step with it.
 * onCreate reads the day from the intent, binds the views, then asks DietApiClient for the meal
 * units and the plan. The plan and screen errors arrive as EventBus events while the screen is
 * started, and other results come through the DietListener callbacks. Taps on meals and items
 * arrive through DietPlanActions, open sheets that are set up through their static fields, and
 * come back through the MealEntrySheet and LogMealItemSheet listener methods. Every successful
 * change reloads the plan. Reminder state lives in AppPreferences as an on flag plus the number of
 * alarms set.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.rd.PageIndicatorView;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dashboard.adapter.BlogAdapter;
import app.diet.adapter.DietPlanAdapter;
import app.diet.adapter.MealItemAdapter;
import app.diet.dialog.AlternateFoodSheet;
import app.diet.dialog.LogMealItemSheet;
import app.diet.dialog.MealEntrySheet;
import app.diet.listeners.AddMealMenuListener;
import app.diet.listeners.CarouselAutoScrollTask;
import app.diet.listeners.DietPlanClearListener;
import app.diet.listeners.DietPlanDateListener;
import app.diet.listeners.DietPlanFoodListener;
import app.diet.listeners.DietPlanNoOpListener;
import app.diet.listeners.DietPlanReloadListener;
import app.diet.listeners.DietPlanResetConfirmListener;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.DietPlanActions;
import app.util.UiHelper;
import diet.api.callback.DietApiClient;

/**
 * The meals of one diet plan day (customer-diet-plan/). The member logs an item as planned or
 * with another quantity (LogMealItemSheet), logs an alternate food instead (AlternateFoodSheet),
 * unlogs it, renames or re-times a meal, adds a meal or a meal note (MealEntrySheet), or adds any
 * food from the food list. Opened from DietDaysActivity for a plan day ("dayId", "title", a pseudo
 * "recordDate" with "psuedoDate" set), otherwise it shows the plan for a date the member picks.
 * Meal reminders fire daily at each meal's time. Sponsored posts run as a carousel.
 */
public class DietPlanActivity extends AppCompatActivity implements DietApiClient.DietListener, DietPlanActions,
        MealEntrySheet.MealInfoListener, LogMealItemSheet.MealLogListener {

    /**
     * Views are bound by id in onCreate and stay null until then; the nested listeners reach them
     * through the activity they hold.
     */
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle;
    public ImageView menuImage, reminderImage, infoImage;
    public LinearLayout dateLayout;
    public TextView dateText;
    public LinearLayout targetLayout;
    public TextView targetCaloriesText, resetGoalText, noteText;
    public RecyclerView dietPlanRecycler;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public LinearLayout sponsoredLayout;
    public RecyclerView horizontalRecycler;
    public PageIndicatorView pageIndicator;

    /**
     * Stays null until the first plan event arrives; onRestart and dietPlanId check for that, and
     * the index lookups of the item callbacks rely on it being set.
     */
    public CustomerDietPlanDO customerDietPlan;
    public MealItemUnitsDO mealItemUnits;
    public DietPlanAdapter adapter;

    /**
     * Empty unless the intent carries a plan day; it goes with every plan load and every meal
     * change.
     */
    public String dayId = "";
    /**
     * The date of the plan shown, yyyy-MM-dd. DietPlanDateListener sets it from the picker.
     */
    public String recordDate = "";
    /**
     * Set when recordDate is only the plan day's place in the coming week; food is then logged
     * against today.
     */
    public boolean psuedoDate = false;
    /**
     * Meal and item index of the item being unlogged.
     */
    public int reminderHour = 0, reminderMinute = 0;
    /**
     * Sent as the last field of a goal reset; DietPlanResetConfirmListener sets it to "1".
     */
    public String unusedText = "";

    /**
     * The sponsored page shown in the indicator, reset to the first page whenever a new feed with
     * more than one post is shown.
     */
    public int currentPage = 0;
    /**
     * Created with the activity on the main thread, so the carousel task it posts runs there.
     */
    public Handler handler = new Handler();
    /**
     * Created once, on the first feed with more than one post, and reused; it is removed before
     * every new feed and in onDestroy.
     */
    public Runnable hideSponsoredRunnable;
    /**
     * Read once in onCreate and handed to BlogAdapter for the carousel pages.
     */
    public int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and of non-secure displays while the app
        // flag is on.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_diet_plan);
        // Any exception during setup is only logged, which can leave the screen half bound and no
        // plan requested.
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;

            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);
            menuImage = findViewById(R.id.otherImg);
            reminderImage = findViewById(R.id.reminderImg);
            infoImage = findViewById(R.id.infoImg);
            dateLayout = findViewById(R.id.dateLayout);
            dateText = findViewById(R.id.txtDate);
            targetLayout = findViewById(R.id.targetLayout);
            targetCaloriesText = findViewById(R.id.txtTargetCalories);
            resetGoalText = findViewById(R.id.txtResetGoal);
            noteText = findViewById(R.id.txtDayNote);
            dietPlanRecycler = findViewById(R.id.rvDietPlan);
            emptyLayout = findViewById(R.id.emptyLayout);
            emptyText = findViewById(R.id.emptyL);
            sponsoredLayout = findViewById(R.id.sponsoredLayout);
            horizontalRecycler = findViewById(R.id.sponsoredRV);
            pageIndicator = findViewById(R.id.pageIndicator);

            UiHelper.applyBoldFont(this, navBarTitle, targetCaloriesText);
            UiHelper.applyRegularFont(this, dateText, resetGoalText, emptyText);
            UiHelper.applyLightFont(this, noteText);

            Intent intent = getIntent();
            // A missing dayId becomes "", so later requests never receive null.
            dayId = intent.getStringExtra("dayId") != null ? intent.getStringExtra("dayId") : "";
            psuedoDate = intent.getBooleanExtra("psuedoDate", false);
            // A missing or empty recordDate falls back to today, in the yyyy-MM-dd form that
            // parseDate and logDate expect.
            recordDate = intent.getStringExtra("recordDate") != null && !intent.getStringExtra("recordDate").equals("")
                    ? intent.getStringExtra("recordDate") : UiHelper.formatDate(new Date(), "yyyy-MM-dd");
            // A missing or empty title shows "Diet Plan".
            navBarTitle.setText(intent.getStringExtra("title") != null && !intent.getStringExtra("title").equals("")
                    ? intent.getStringExtra("title") : "Diet Plan");
            String note = intent.getStringExtra("note");
            if (note != null && !note.trim().equalsIgnoreCase("")) {
                noteText.setText(note);
                UiHelper.showViews(noteText);
            } else {
                UiHelper.hideViews(noteText);
            }
            // Shows recordDate, read as yyyy-MM-dd, in the dd MMM yyyy form, with the month as its
            // short name.
            dateText.setText(UiHelper.formatDate(UiHelper.parseDate(recordDate, "yyyy-MM-dd"), "dd MMM yyyy"));
            // A plan day has no real date to change; a dated plan can move to another day.
            if (!psuedoDate) {
                dateLayout.setOnClickListener(new DateClickListener(this));
            }

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            menuImage.setOnClickListener(new MenuClickListener(this));
            reminderImage.setOnClickListener(new ReminderSwitchListener(this));
            infoImage.setOnClickListener(new InfoClickListener(this));
            resetGoalText.setOnClickListener(new ResetGoalButtonListener(this));

            dietPlanRecycler.setLayoutManager(new LinearLayoutManager(this));
            dietPlanRecycler.setItemAnimator(new DefaultItemAnimator());
            dietPlanRecycler.setNestedScrollingEnabled(false);

            // Every content area starts hidden; onDietPlanReceived or onErrorEvent decides which
            // to show.
            UiHelper.hideViews(emptyLayout, sponsoredLayout, targetLayout, dietPlanRecycler);
            // Sets the icon from the stored reminder flag before any plan has loaded.
            updateReminderIcon();

            // The units request runs on its own client, alongside the plan request; its result
            // only fills mealItemUnits.
            DietApiClient unitsClient = new DietApiClient(this);
            unitsClient.listener = this;
            unitsClient.getMealItemUnits();

            loadDietPlan(recordDate);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The date food is logged against: the shown date, or today for a plan day.
     */
    public final String logDate() {
        // For a plan day, recordDate only places the day in the week, so logs go to the current
        // day instead.
        return psuedoDate ? UiHelper.formatDate(new Date(), "yyyy-MM-dd") : recordDate;
    }

    /**
     * Shows the wait progress, which the plan event or the matching error event dismisses.
     */
    public final void loadDietPlan(String date) {
        UiHelper.showWaitProgress(this);
        DietApiClient dietApiClient = new DietApiClient(this);
        dietApiClient.listener = this;
        // Sends the shown date, the plan day (empty for a dated plan) and the date logs are read
        // from.
        dietApiClient.getDietPlan(date, dayId, logDate());
    }

    @Subscribe
    public void onDietPlanReceived(CustomerDietPlanDO plan) {
        UiHelper.dismissProgress(this);
        try {
            customerDietPlan = plan;
            // A null or blank target hides the target row, so no "Daily target" text without a
            // number appears.
            if (plan.getTargetCalories() != null && !plan.getTargetCalories().trim().equalsIgnoreCase("")) {
                targetCaloriesText.setText("Daily target: " + plan.getTargetCalories() + " kcal");
                UiHelper.showViews(targetLayout);
            } else {
                UiHelper.hideViews(targetLayout);
            }
            // Only a plan with at least one meal builds an adapter; an empty list keeps the old
            // reminders and shows the empty message.
            if (plan.getDietPlanList() != null && plan.getDietPlanList().size() > 0) {
                UiHelper.hideViews(emptyLayout);
                UiHelper.showViews(dietPlanRecycler);
                // Food added from the food list is logged on logDate, like the plan's own items.
                adapter = new DietPlanAdapter(this, plan.getDietPlanList(), logDate(), this, new AlternateFoodsListener(this));
                dietPlanRecycler.setAdapter(adapter);
                // Reminders follow the meals of the plan now shown.
                if (AppPreferences.getInstance().getBoolean(AppPreferences.dietPlanReminder, false)) {
                    // Cancelling first uses the count stored by the previous schedule; with 5
                    // earlier meals and 3 now, codes 0 to 4 are cancelled, 0 to 2 are set again,
                    // and 3 is stored.
                    cancelReminders();
                    scheduleReminders();
                }
            } else {
                UiHelper.hideViews(dietPlanRecycler);
                UiHelper.showViews(emptyLayout);
                emptyText.setText("No meals planned for this day. Use the menu to add a meal.");
            }
            // Runs for plans with and without meals.
            showSponsoredFeed(plan.getSponsoredFeed());
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void showSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        // Drops the carousel post from an earlier feed, so a reload never leaves two timers
        // running.
        if (hideSponsoredRunnable != null) {
            handler.removeCallbacks(hideSponsoredRunnable);
        }
        if (sponsoredFeed == null || sponsoredFeed.size() == 0) {
            UiHelper.hideViews(sponsoredLayout);
            return;
        }
        UiHelper.showViews(sponsoredLayout);
        // A fresh horizontal layout manager on every feed; the scroll listener below casts to
        // LinearLayoutManager to read the page.
        horizontalRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BlogAdapter blogAdapter = new BlogAdapter(this, sponsoredFeed, true, screenWidth);
        horizontalRecycler.setAdapter(blogAdapter);
        // A single post has no indicator, snapping or auto scroll.
        if (sponsoredFeed.size() > 1) {
            UiHelper.showViews(pageIndicator);
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if a fling
            // listener is already set, which would happen on the second feed without this.
            horizontalRecycler.setOnFlingListener(null);
            new PagerSnapHelper().attachToRecyclerView(horizontalRecycler);
            pageIndicator.setCount(blogAdapter.getItemCount());
            currentPage = 0;
            horizontalRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Once scrolling stops, the first visible position is the page that
                        // snapping settled on.
                        currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        pageIndicator.setSelection(currentPage);
                    }
                }
            });
            if (hideSponsoredRunnable == null) {
                hideSponsoredRunnable = new CarouselAutoScrollTask(this);
            }
            // The carousel task is posted 3000 ms after the feed is shown.
            handler.postDelayed(hideSponsoredRunnable, 3000);
        } else {
            UiHelper.hideViews(pageIndicator);
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are posted for every screen; only those naming this class are handled, the
        // rest are ignored.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(getClass().getName())) {
            UiHelper.dismissProgress(this);
            // Any matching error replaces the whole day with the empty message, hiding a plan that
            // was shown before.
            UiHelper.hideViews(dietPlanRecycler, targetLayout, sponsoredLayout);
            UiHelper.showViews(emptyLayout);
            emptyText.setText("No diet plan available for this day.");
        }
    }

    /**
     * Unlogs a recorded item. onDeleteLogMealItem reloads the plan.
     */
    public static void deleteLog(DietPlanActivity activity, String recordId) {
        // Static and given the activity, so the progress, the client and the result listener all
        // belong to that activity.
        UiHelper.showWaitProgress(activity);
        DietApiClient dietApiClient = new DietApiClient(activity);
        dietApiClient.listener = activity;
        dietApiClient.deleteLogRecord(recordId);
    }

    /**
     * Logs an item, as planned or with the quantities the member entered. The record date goes out
     * as dd/MM/yyyy; a record id updates an earlier log of the item.
     */
    public final void logMealItem(String mealId, String itemId, String recordId, String quantity, String quantityUnits,
                                  String protein, String fats, String carbs, String fibers, String calories,
                                  String masterItemId, String primarySource, String isVeg, String quantityInMl,
                                  String quantityInGms, String dietCategoryId, String foodSubType) {
        UiHelper.showWaitProgress(this);
        DietApiClient dietApiClient = new DietApiClient(this);
        dietApiClient.listener = this;
        // The log date goes from yyyy-MM-dd to dd/MM/yyyy: year-month-day becomes day/month/year.
        String date = UiHelper.formatDate(UiHelper.parseDate(logDate(), "yyyy-MM-dd"), "dd/MM/yyyy");
        // Every optional field that is null is sent as "", so the request never carries null; the
        // quantities and macros are passed on as given.
        dietApiClient.logMealItem(mealId, itemId, recordId == null ? "" : recordId, quantity, quantityUnits, date,
                protein, fats, carbs, fibers, calories, masterItemId == null ? "" : masterItemId,
                primarySource == null ? "" : primarySource, isVeg == null ? "" : isVeg,
                quantityInMl == null ? "" : quantityInMl, quantityInGms == null ? "" : quantityInGms,
                dietCategoryId == null ? "" : dietCategoryId, foodSubType == null ? "" : foodSubType);
    }

    // ---- DietPlanActions: the meal rows and their items report here ----

    @Override
    public void showDietPlan(Context context, String id, DietList item) {
    }

    /**
     * The unlog icon of an item: mealNo is the meal index, timer the item index.
     */
    @Override
    public void scheduleReminder(Context context, String recordId, int mealNo, int timer) {
        // Keeps the indices before the request goes out; the reload after onDeleteLogMealItem
        // rebuilds the list from the server.
        reminderHour = mealNo;
        reminderMinute = timer;
        deleteLog(this, recordId);
    }

    /**
     * An item's log icon or name opens the log sheet for it; other taps log it as planned.
     */
    @Override
    public void saveFullProfile(Context context, String mealId, String itemId, String quantity,
                                String quantityUnits, String protein, String fats, String carbs,
                                String fibers, String calories, String recordId, String masterItemId,
                                boolean openSheet, int mealIndex, int itemIndex) {
        // Looked up before branching: the sheet needs the whole item, and a direct log needs the
        // source, veg flag, volume, weight, category and subtype that the adapter does not pass.
        CustomerDietPlanDO.DietPlanDO.MealItem item = customerDietPlan.getDietPlanList().get(mealIndex).getMealItems().get(itemIndex);
        if (openSheet) {
            // The sheet is set up through its static fields, so they must be set before show.
            LogMealItemSheet.mealItem = item;
            LogMealItemSheet.mealType = mealId;
            LogMealItemSheet.mealIndex = mealIndex;
            LogMealItemSheet.itemIndex = itemIndex;
            // Marks the sheet as opened from the plan, as opposed to another source of food.
            LogMealItemSheet.sourceType = "dietPlan";
            new LogMealItemSheet().show(getSupportFragmentManager(), "FILTER_SHEET");
        } else {
            // Logs the item at once with the values the adapter passed, against logDate.
            logMealItem(mealId, itemId, recordId, quantity, quantityUnits, protein, fats, carbs, fibers, calories,
                    masterItemId, item.getPrimarySource(), item.getIsVeg(), item.getQuantityInMl(), item.getQuantityInGms(),
                    item.getDietCategoryId(), item.getFoodSubType());
        }
    }

    /**
     * A meal's edit menu or notes link: "ADD_NOTE" opens the sheet in note mode.
     */
    @Override
    public void saveProfileFields(Context context, String mealId, String mealName, String mealTime,
                                  String note, String mode, String unused, int position, int index) {
        MealEntrySheet.mealId = mealId;
        MealEntrySheet.mealName = mealName;
        MealEntrySheet.mealTime = mealTime;
        // Any other mode, including null, opens the sheet for the meal's name and time.
        MealEntrySheet.noteMode = "ADD_NOTE".equals(mode);
        MealEntrySheet.noteText = note == null ? "" : note;
        MealEntrySheet mealEntrySheet = new MealEntrySheet();
        // Not cancelable, so back or an outside tap does not close it; the sheet has to end
        // through its own controls.
        mealEntrySheet.setCancelable(false);
        mealEntrySheet.show(getSupportFragmentManager(), "");
    }

    // ---- MealEntrySheet and LogMealItemSheet ----

    @Override
    public void onMealInfoSaved(String mealId, String mealName, String mealTime) {
        UiHelper.showWaitProgress(this);
        DietApiClient dietApiClient = new DietApiClient(this);
        dietApiClient.listener = this;
        // A meal change goes with the shown recordDate and the plan id, which is "" before any
        // plan has loaded; onChangeMealInfo reloads.
        dietApiClient.changeMealInfo(mealId, mealName, mealTime, dietPlanId(), recordDate, dayId);
    }

    @Override
    public void onMealInfoWithNoteSaved(String mealId, String mealName, String mealTime, String note) {
        UiHelper.showWaitProgress(this);
        DietApiClient dietApiClient = new DietApiClient(this);
        dietApiClient.listener = this;
        // The note travels with the meal's name and time, in the same request fields as a meal
        // change.
        dietApiClient.addNote(mealId, mealName, mealTime, dietPlanId(), recordDate, dayId, note);
    }

    public final String dietPlanId() {
        // Empty while no plan, or no plan id, has arrived.
        return customerDietPlan != null && customerDietPlan.getDietPlanId() != null ? customerDietPlan.getDietPlanId() : "";
    }

    @Override
    public void onMealLogged(String mealId, String itemId, String calories, String quantity, String quantityUnits,
                             String protein, String carbs, String fats, String fibers, String recordId,
                             String masterItemId, int mealIndex, int itemIndex, String primarySource, String isVeg,
                             String quantityInMl, String quantityInGms, String dietCategoryId, String foodSubType) {
        // The sheet's values come in a different order (calories first, carbs before fats) and are
        // put back into logMealItem's order here.
        logMealItem(mealId, itemId, recordId, quantity, quantityUnits, protein, fats, carbs, fibers, calories,
                masterItemId, primarySource, isVeg, quantityInMl, quantityInGms, dietCategoryId, foodSubType);
    }

    // ---- DietApiClient results ----

    @Override
    public void onMealItemUnits(MealItemUnitsDO miudo) {
        // Only stored; a failed units request leaves it null.
        mealItemUnits = miudo;
    }

    @Override
    public void onRecordMealItem(RecordMealItemDO rmido) {
        UiHelper.dismissProgress(this);
        UiHelper.showShortSuccessToast(this, "Meal item logged");
        // Reloads the shown date, which for a plan day differs from the date the item was logged
        // on.
        loadDietPlan(recordDate);
    }

    @Override
    public void onDeleteLogMealItem(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        // The list is not edited in place; the reload shows the item unlogged.
        loadDietPlan(recordDate);
    }

    @Override
    public void onChangeMealInfo(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        loadDietPlan(recordDate);
    }

    @Override
    public void onCalorieBudgetAdded(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        // Clears the value DietPlanResetConfirmListener set, so it is "" again until the next
        // reset.
        unusedText = "";
        UiHelper.showShortSuccessToast(this, "Your calorie goal has been reset");
        loadDietPlan(recordDate);
    }

    @Override
    public void onError(String event) {
        // Dismisses the progress for every failure, including the quiet units failure.
        UiHelper.dismissProgress(this);
        // The units request fails quietly; the sheets then offer the plan's own units.
        if (!event.equals("meal-units/")) {
            UiHelper.showSnackbar(mainContainer, "Something went wrong. Please try again", Snackbar.LENGTH_LONG);
        }
    }

    /**
     * These results carry nothing this screen shows, so their callbacks are left empty.
     */
    @Override
    public void onDietCategory(DietCategoryDO ddo) {
    }

    @Override
    public void onDietItemList(DietItemListDO dpdo) {
    }

    @Override
    public void onBaseResponse(BaseResponseDO brdo) {
    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO dpado) {
    }

    @Override
    public void onLogs(List<String> ldo) {
    }

    @Override
    public void onMasterMealItemsDeleted(BaseResponseDO brdo) {
    }

    // ---- Meal reminders ----

    /**
     * One daily alarm per meal at its time ("hh:mm aa"), request codes 0..n-1, all to
     * DietReminderNotificationReceiver; the count is stored so cancelReminders finds them again.
     */
    public final void scheduleReminders() {
        // With no plan or no meals nothing is scheduled and the stored flag and count stay as they
        // were.
        if (customerDietPlan == null || customerDietPlan.getDietPlanList() == null || customerDietPlan.getDietPlanList().size() == 0) {
            UiHelper.showSnackbar(mainContainer, "There are no meals to remind you of", Snackbar.LENGTH_LONG);
            return;
        }
        ArrayList<CustomerDietPlanDO.DietPlanDO> meals = customerDietPlan.getDietPlanList();
        int len = meals.size();
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Reads times such as "08:30 PM"; the parsed hour of the day is then 20 and the minute 30.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        for (int i = 0; i < len; i++) {
            try {
                // A null meal time throws NullPointerException at trim, which the catch below
                // handles like an unreadable time.
                Date time = sdf.parse(meals.get(i).getMealTime().trim());
                Calendar calendar = Calendar.getInstance();
                // Only the hour and minute are taken from the parsed time; the day stays today's,
                // with seconds set to 0.
                calendar.set(Calendar.HOUR_OF_DAY, time.getHours());
                calendar.set(Calendar.MINUTE, time.getMinutes());
                calendar.set(Calendar.SECOND, 0);
                // A time already past today starts tomorrow, so the alarm does not fire at once.
                if (calendar.before(Calendar.getInstance())) {
                    calendar.add(Calendar.DATE, 1);
                }
                // Each alarm carries the meal's name to the receiver.
                Intent alarmIntent = new Intent(getApplicationContext(), DietReminderNotificationReceiver.class);
                alarmIntent.putExtra("mealName", meals.get(i).getMealName());
                // Request code i makes each meal's alarm distinct; FLAG_UPDATE_CURRENT replaces
                // the extras of an alarm already set with that code.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), i, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // RTC_WAKEUP wakes the device, and INTERVAL_DAY repeats the alarm at the same time
                // each day.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            } catch (ParseException | NullPointerException e) {
                // A meal without a readable time gets no reminder.
                AppLog.logError(e.getLocalizedMessage());
            }
        }
        // The count is the number of meals, including any that got no alarm; cancelling those
        // codes later does no harm.
        AppPreferences.getInstance().putBoolean(AppPreferences.dietPlanReminder, true);
        AppPreferences.getInstance().putInt(AppPreferences.noOfDietPlanReminder, len);
        updateReminderIcon();
    }

    public void cancelReminders() {
        // The stored count is the only record of which request codes are in use, so changing it
        // elsewhere strands alarms.
        int len = AppPreferences.getInstance().getInt(AppPreferences.noOfDietPlanReminder, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        for (int i = 0; i < len; i++) {
            // No mealName extra is needed: PendingIntent matching ignores extras, so the same
            // class and request code find the scheduled alarm.
            Intent intent = new Intent(getApplicationContext(), DietReminderNotificationReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(pendingIntent);
        }
        // Resetting the count to 0 makes a second cancel loop over nothing.
        AppPreferences.getInstance().putBoolean(AppPreferences.dietPlanReminder, false);
        AppPreferences.getInstance().putInt(AppPreferences.noOfDietPlanReminder, 0);
        updateReminderIcon();
    }

    public final void updateReminderIcon() {
        // The icon always follows the stored flag, so it is refreshed after every schedule and
        // cancel.
        if (AppPreferences.getInstance().getBoolean(AppPreferences.dietPlanReminder, false))
            reminderImage.setImageResource(R.drawable.remider_on_icon);
        else
            reminderImage.setImageResource(R.drawable.notification_icon);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits plan and error events to the time
        // the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from the food list, where items may have been logged to this day's meals.
        if (customerDietPlan != null) {
            // Skipped when no plan has arrived yet, since onCreate's own request is still out or
            // has failed.
            loadDietPlan(recordDate);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog still open, such as one from a request that never answered.
        UiHelper.dismissProgress(this);
        // Removes the pending carousel post so it does not run after the activity is gone.
        if (hideSponsoredRunnable != null) {
            handler.removeCallbacks(hideSponsoredRunnable);
        }
    }

    // ---- Nested listeners ----

    /**
     * The meal item list reports an item's alternates button here.
     */
    public interface MealItemCallback extends MealItemAdapter.MealItemListener {
        /**
         * The indices are positions in customerDietPlan's meal list and in that meal's item list.
         */
        void onAlternatePressed(int mealIndex, int itemIndex);
    }

    /**
     * Opens the alternate foods of an item in AlternateFoodSheet; what is chosen there goes
     * through DietPlanFoodListener.
     */
    public class AlternateFoodsListener implements MealItemCallback {
        public final DietPlanActivity activity;

        public AlternateFoodsListener(DietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAlternatePressed(int mealIndex, int itemIndex) {
            // The plan the adapter was built from is set before any item can be tapped, so the
            // lookup uses the indices as given.
            CustomerDietPlanDO.DietPlanDO meal = activity.customerDietPlan.getDietPlanList().get(mealIndex);
            AlternateFoodSheet.alternateItems = meal.getMealItems().get(itemIndex).getAlternateFoods();
            AlternateFoodSheet.mealType = meal.getMealId();
            // DietPlanFoodListener gets this listener with the same meal and item indices, to
            // carry the chosen alternate back.
            AlternateFoodSheet.macroCalc = new DietPlanFoodListener(this, mealIndex, itemIndex);
            // The sheet receives the item index as its slot, next to the meal id as its meal type.
            AlternateFoodSheet.mealSlot = itemIndex;
            new AlternateFoodSheet().show(activity.getSupportFragmentManager(), "ALTERNATE_SHEET");
        }
    }

    /**
     * The date header: picks the day whose plan is shown.
     */
    public class DateClickListener implements View.OnClickListener {
        public final DietPlanActivity activity;

        public DateClickListener(DietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The picker opens on the shown date; if recordDate cannot be parsed, it opens on the
            // current day.
            Calendar calendar = Calendar.getInstance();
            Date shown = UiHelper.parseDate(activity.recordDate, "yyyy-MM-dd");
            if (shown != null) calendar.setTime(shown);
            // DietPlanDateListener receives the same Calendar, whose fields the picker prefilled.
            DatePickerDialog dialog = new DatePickerDialog(activity, new DietPlanDateListener(this, calendar),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        }
    }

    /**
     * The info icon: explains how items are logged.
     */
    public class InfoClickListener implements View.OnClickListener {
        public final DietPlanActivity activity;

        public InfoClickListener(DietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The empty negative label leaves a single OK choice, and DietPlanNoOpListener
            // receives the answer.
            UiHelper.showConfirmDialog(activity, "Tap the log icon or the name of an item to log it, changing the quantity if you had more or less. "
                            + "Tap 'Alternate foods' to log one of the alternates instead. Logged items turn green; the cross unlogs them.",
                    "How to log", "OK", "", new DietPlanNoOpListener(this));
        }
    }

    /**
     * The menu icon: adds a meal to the day.
     */
    public class MenuClickListener implements View.OnClickListener {
        public final DietPlanActivity activity;

        public MenuClickListener(DietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The popup is anchored to the menu icon; AddMealMenuListener handles the item chosen.
            PopupMenu popupMenu = new PopupMenu(activity, activity.menuImage);
            popupMenu.inflate(R.menu.add_meal_menu);
            popupMenu.setOnMenuItemClickListener(new AddMealMenuListener(this));
            popupMenu.show();
        }
    }

    /**
     * The reminder icon: offers the opposite of the current state, enabling or disabling the meal
     * reminders.
     */
    public class ReminderSwitchListener implements View.OnClickListener {
        public final DietPlanActivity activity;

        public ReminderSwitchListener(DietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The stored flag, not the icon, decides which dialog opens: disable goes to
            // DietPlanClearListener, enable to DietPlanReloadListener.
            if (AppPreferences.getInstance().getBoolean(AppPreferences.dietPlanReminder, false)) {
                UiHelper.showOptionsConfirmDialog(activity, "You are notified at the time of each meal. To disable the reminders click on disable button.",
                        "Reminders Enabled", "Disable", "Cancel", new DietPlanClearListener(this), true, false);
            } else {
                UiHelper.showOptionsConfirmDialog(activity, "You will be notified at the time of each meal of your diet plan.",
                        "Enable Meal Reminders", "Enable", "Cancel", new DietPlanReloadListener(this), true, false);
            }
        }
    }

    /**
     * The reset-goal link: confirms, then DietPlanResetConfirmListener clears the calorie goal.
     */
    public class ResetGoalButtonListener implements View.OnClickListener {
        public final DietPlanActivity activity;

        public ResetGoalButtonListener(DietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The empty negative label leaves only Yes; DietPlanResetConfirmListener acts on it.
            UiHelper.showConfirmDialog(activity, "If you have an existing goal, it would be deleted. All your logged food data, if any, would be still available. Click on 'Yes' to proceed",
                    "Alert", "Yes", "", new DietPlanResetConfirmListener(this));
        }
    }
}
