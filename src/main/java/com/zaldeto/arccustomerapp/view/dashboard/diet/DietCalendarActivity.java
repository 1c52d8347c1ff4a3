/*
 * Loads the member's logged food dates from DietApiClient and marks them on a MaterialCalendarView
 * through one LoggedDayDecorator. onCreate wires the views and starts the first load. onLogs turns
 * each returned string into a CalendarDay, fills loggedDays, and then either installs the
 * decorator or refreshes the decorator's own copy of the days. onResume repeats the load only once
 * that first response has built the decorator. Tapping a day starts DietPlanActivity for that
 * date, the date icon opens a picker that stops at today, and the info icon opens the legend
 * dialog.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.ydl.nutrivibes.R;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.diet.listeners.DialogDismissListener;
import app.diet.listeners.DietCalendarDateListener;
import app.util.AppLog;
import app.util.UiHelper;
import diet.api.callback.DietApiClient;

/**
 * The member's food log as a calendar (customer-diet-logs/): days with logged food are marked.
 * Tapping a day opens that day's diet plan with what was logged; the date icon jumps to a day,
 * the info icon explains the marks.
 */
public class DietCalendarActivity extends AppCompatActivity implements DietApiClient.DietListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle, infoText;
    public ImageView dateImage, infoImage;
    public MaterialCalendarView calendarView;
    /**
     * Days parsed from the latest log response. It is cleared and refilled on each onLogs, so a
     * day missing from a newer response loses its mark.
     */
    public HashSet<CalendarDay> loggedDays = new HashSet<>();
    /**
     * Stays null until the first onLogs has run; onResume uses that to tell whether the first load
     * has finished.
     */
    public LoggedDayDecorator loggedDayDecorator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the screenshot restriction on, FLAG_SECURE keeps the window out of screenshots and
        // out of recent-app previews.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_diet_calendar);
        // Any exception while wiring the views is only logged, and the activity stays open with
        // whatever was set up before the throw.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);
            infoText = findViewById(R.id.infoL);
            dateImage = findViewById(R.id.dateImg);
            infoImage = findViewById(R.id.infoImg);
            calendarView = findViewById(R.id.calendarView);

            navBarTitle.setText("Diet Log");
            infoText.setText("Tap a day to see the food you logged");
            UiHelper.applyBoldFont(this, navBarTitle);
            UiHelper.applyRegularFont(this, infoText);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dateImage.setOnClickListener(new DateClickListener(this));
            infoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showColorCodeDialog();
                }
            });
            // Every tapped day opens the plan screen, whether or not it carries a mark.
            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    // CalendarDay's date prints as yyyy-MM-dd, the form the plan screen takes.
                    Intent intent = new Intent(DietCalendarActivity.this, DietPlanActivity.class);
                    intent.putExtra("recordDate", date.getDate().toString());
                    intent.putExtra("title", "Diet Log");
                    intent.putExtra("screen", "dietCalendar");
                    startActivity(intent);
                }
            });
            Calendar today = Calendar.getInstance();
            // Calendar.MONTH is zero-based, while CalendarDay.from takes months 1 to 12, hence the
            // +1: January comes back as 0 and is passed as 1.
            calendarView.setCurrentDate(CalendarDay.from(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                    today.get(Calendar.DAY_OF_MONTH)));

            // The first load runs here. onResume skips its own load while loggedDayDecorator is
            // still null, so opening the screen fetches once.
            loadLogs();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Food logged on the plan screen shows as soon as the member comes back.
        if (loggedDayDecorator != null) {
            loadLogs();
        }
    }

    /**
     * Shows the wait indicator, then asks a fresh DietApiClient for the logs. The answer arrives
     * in onLogs or onError, and both dismiss the indicator.
     */
    public final void loadLogs() {
        UiHelper.showWaitProgress(this);
        DietApiClient dietApiClient = new DietApiClient(this);
        dietApiClient.listener = this;
        dietApiClient.getDietLogs();
    }

    /**
     * Log dates come as yyyy-MM-dd or as the dd/MM/yyyy the logs are recorded with.
     */
    public static CalendarDay toCalendarDay(String text) {
        // Null input, or text that matches neither pattern, gives null, and onLogs skips that
        // entry.
        if (text == null) return null;
        Date date = UiHelper.parseDate(text.trim(), "yyyy-MM-dd");
        // The second pattern is tried only when the first one fails to parse.
        if (date == null) date = UiHelper.parseDate(text.trim(), "dd/MM/yyyy");
        if (date == null) return null;
        // Going through Calendar keeps only year, month and day, and applies the same +1 month
        // shift as onCreate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onLogs(List<String> ldo) {
        UiHelper.dismissProgress(this);
        try {
            // Clearing first makes each response the whole set: duplicate strings collapse into
            // one day, and a null list leaves no day marked.
            loggedDays.clear();
            if (ldo != null) {
                for (String text : ldo) {
                    CalendarDay day = toCalendarDay(text);
                    if (day != null) loggedDays.add(day);
                }
            }
            // One decorator is added once; a reload refills its days and redraws the calendar.
            if (loggedDayDecorator == null) {
                loggedDayDecorator = new LoggedDayDecorator(loggedDays, this);
                calendarView.addDecorator(loggedDayDecorator);
            } else {
                // The decorator's constructor copied the days into its own set, so changing
                // loggedDays alone would not reach it. invalidateDecorators makes the calendar ask
                // shouldDecorate again.
                loggedDayDecorator.days.clear();
                loggedDayDecorator.days.addAll(loggedDays);
                calendarView.invalidateDecorators();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String event) {
        // The calendar keeps the marks from the last successful load; only the snackbar reports
        // the failure.
        UiHelper.dismissProgress(this);
        UiHelper.showSnackbar(mainContainer, "Failed to load data", Snackbar.LENGTH_LONG);
    }

    /**
     * The legend of the calendar's marks; a tap anywhere closes it.
     */
    public final void showColorCodeDialog() {
        // The translucent theme lets the legend sit over the calendar. Cancelable and
        // cancel-on-outside-touch add the back key and outside taps as further ways to close it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.color_code_dialog_layout);
        TextView loggedLabel = dialog.findViewById(R.id.workoutRecordedInfoL);
        TextView notLoggedLabel = dialog.findViewById(R.id.workoutMissedInfoL);
        View notLoggedBackground = dialog.findViewById(R.id.missedWOBg);
        TextView infoLabel = dialog.findViewById(R.id.infoL);
        loggedLabel.setText("Food logged");
        infoLabel.setText("Days on which you logged food are marked on the calendar.");
        // Hiding the second legend row leaves only the logged-food mark explained.
        UiHelper.hideViews(notLoggedLabel, notLoggedBackground);
        View dialogContainer = dialog.findViewById(R.id.dailogContainer);
        dialogContainer.setOnClickListener(new DialogDismissListener(this, dialog));
        UiHelper.showSemiBoldFont(this, loggedLabel, infoLabel);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a wait indicator that is still showing if the activity goes away before a
        // response comes back.
        UiHelper.dismissProgress(this);
    }

    /**
     * These DietListener callbacks belong to other requests. This screen only calls getDietLogs,
     * so only onLogs and onError have work to do.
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
    public void onChangeMealInfo(BaseResponseDO brdo) {
    }

    @Override
    public void onDeleteLogMealItem(BaseResponseDO brdo) {
    }

    @Override
    public void onCalorieBudgetAdded(BaseResponseDO brdo) {
    }

    @Override
    public void onMasterMealItemsDeleted(BaseResponseDO brdo) {
    }

    /**
     * The date icon: a picker up to today, whose day DietCalendarDateListener selects and shows.
     */
    public class DateClickListener implements View.OnClickListener {
        public final DietCalendarActivity activity;

        public DateClickListener(DietCalendarActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A new Calendar on each tap, so the picker always opens on today. The same instance
            // is handed to DietCalendarDateListener.
            Calendar calendar = Calendar.getInstance();
            // DatePickerDialog takes the zero-based Calendar month as it is, unlike
            // CalendarDay.from.
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.CustomDatePickerDialogTheme,
                    new DietCalendarDateListener(this, calendar), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // A max date of now keeps future days out of the picker.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }

    /**
     * Marks the days with logged food.
     */
    public class LoggedDayDecorator implements DayViewDecorator {
        public final HashSet<CalendarDay> days;
        public final Drawable markerDrawable;

        public LoggedDayDecorator(Collection<CalendarDay> dates, Context context) {
            // Copies the given days, so later changes to the caller's collection do not reach
            // shouldDecorate; onLogs refills this set directly instead.
            days = new HashSet<>(dates);
            // One drawable is loaded here and shared by every marked day.
            markerDrawable = ContextCompat.getDrawable(context, R.drawable.recorded_wo_calendar_day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Only days in the set from the last load are marked. The check is a hash lookup, so
            // it does not scan the whole list for each visible day.
            return days.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // White text so the day number stays readable over the marker background.
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(markerDrawable);
        }
    }
}
