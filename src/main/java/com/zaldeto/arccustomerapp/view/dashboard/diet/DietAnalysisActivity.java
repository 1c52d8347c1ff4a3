/*
 * Shows a weekly diet analysis: it asks the server for one seven-day window, then fills text
 * views, a pie chart of the calorie breakdown and a combined bar-and-line chart of daily intake.
 * onCreate sets the window from the "recordDate" extra, or today if the extra is missing, taking
 * that day and the six days before it. onResume calls fetchDietAnalysis, and the result comes back
 * through onDietPlanAnalysis into onAnalysisData, which fills the labels and then calls both chart
 * builders. weekStartDate and weekEndDate are shared state that onResume, the date picker and the
 * retry action in onError all read. dailyTargetCalories must be set in onAnalysisData before
 * setDailyIntakeChart runs, because it decides whether the target line is drawn.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.model.diet.CaloriesBreakdown;
import com.zaldeto.arccustomerapp.model.diet.DailyCaloriesIntake;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import diet.api.callback.DietApiClient;
import diet.api.callback.DietPlanAnalysisCallback;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Acts as the click handler for its own views and as the listener for DietApiClient. Of the
 * listener callbacks here, only onDietPlanAnalysis and onError do any work; the rest have empty
 * bodies.
 */
public class DietAnalysisActivity extends AppCompatActivity implements View.OnClickListener, DietApiClient.DietListener {
    public NestedScrollView scrollView;
    public LinearLayout mainContainer, analysisReport, dietLogLayout;
    public RelativeLayout dateLayout;
    public ImageView dateSelectImage;
    public ImageButton backButton;
    public TextView screenHeadingText, selectedDateText, calAnalysisLabel, goalText, weeklyWeightTargetText,
            dailyTargetText, weeklyTargetText, caloriesConsumedText, calDefSurText, avgCalPerDayText,
            tmoCalTargetText, calBreakdownLabel, weekCalAnalysisLabel, errorText,
            goalLabel, weeklyReportLabel, dailyTargetLabel, weeklyTargetLabel, caloriesConsumedLabel,
            calDefSurLabel, avgCalPerDayLabel, tmoCalTargetLabel, dietLogLabel,
            mealsLoggedText, daysLoggedText, daysMissedText, goalEndDateText,
            mealsLoggedLabel, daysLoggedLabel, daysMissedLabel, viewLogsButton, goalEndDateLabel;

    /**
     * The week bounds use the yyyy-MM-dd form sent to the server, while recordDate uses yyyy/MM/dd
     * as read from the intent. All three stay empty until onCreate fills them.
     */
    public String weekStartDate = "", weekEndDate = "", recordDate = "";

    /**
     * Parsed from recordDate in onCreate.
     */
    public Date selectedDate;
    /**
     * After onCreate this calendar points at the week start, not at the selected date, because
     * onCreate moves it back six days to compute weekStartDate.
     */
    public Calendar selectedCalendar;
    /**
     * Bars show the calories eaten each day; a flat line shows the daily target when one exists.
     */
    public CombinedChart calChart; //chart for the calories consumed during the week
    public PieChart calBreakdownChart;
    public View dateChartView, calBreakdownView;
    /**
     * Latest analysis received from the server; replaced on every successful fetch.
     */
    public DietPlanAnalysisDO analysisData;
    /**
     * Values derived in onAnalysisData. weeklyTargetCalories is dailyTargetCalories times 7,
     * calorieDifference is the weekly target minus the calories eaten, and tmoCalorieTarget is
     * tomorrow's suggested intake.
     */
    public double dailyTargetCalories = 0, weeklyTargetCalories = 0, caloriesConsumed = 0, calorieDifference = 0,
        tmoCalorieTarget = 0;
    /**
     * Shows at most two decimals and drops trailing zeros, so 1400.0 prints as "1400" and 2233.333
     * as "2233.33".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Filled once in onCreate from a colour resource array and reused on every pie chart build.
     */
    public ArrayList pieColors = new ArrayList<>();
    /**
     * Cleared and refilled from a resource array each time setDailyIntakeChart runs.
     */
    public ArrayList barColors = new ArrayList<>();
    /**
     * Rebuilt on each call to setCalorieBreakdownChart. The entry at index i and the label at
     * index i describe the same breakdown item.
     */
    public ArrayList pieEntries = new ArrayList();
    public ArrayList pieLabels = new ArrayList<String>();

    /**
     * Method is used to set pie chart data
     *
     * @param breakDownList : contains breakdown names and values
     */
    public final void setCalorieBreakdownChart(final List<CaloriesBreakdown> breakDownList) {
        // Any exception in this method, such as a value Float.valueOf cannot parse, is only
        // logged, so the chart keeps whatever it showed before.
        try {
            Float quality;
            // Set to true only when at least one item has a non-empty value. An empty list, or a
            // list whose values are all empty, takes the "No data found" branch.
            boolean dataFlag = false;
            pieEntries = new ArrayList<>();
            pieLabels = new ArrayList<String>();
            pieEntries.clear();
            pieLabels.clear();
            for (int i = 0; i < breakDownList.size(); i++) {
                // An empty value becomes a zero-sized slice instead of being skipped, so slice
                // indexes still line up with breakDownList positions.
                if (breakDownList.get(i).getValue().equalsIgnoreCase("")) {
                    quality = Float.valueOf("0");
                } else {
                    quality = Float.valueOf(breakDownList.get(i).getValue());
                    dataFlag = true;
                }
                if (quality == null)
                    quality = 0f;
                // The x index i is what onValueSelected later reads back through getXIndex to look
                // up the item's name and grams in breakDownList.
                pieEntries.add(new Entry(quality, i));
                pieLabels.add(breakDownList.get(i).getName());
            }
            final PieDataSet dataSet;
            PieData pieData;
            // Shows the chart and hides the error text only when there is real data. The else
            // branch does the reverse.
            if (dataFlag) {
                UiHelper.hideViews(errorText);
                UiHelper.showViews(calBreakdownChart);
                dataSet = new PieDataSet(pieEntries, "");
                dataSet.setSliceSpace(0.40f);
                // Colours are applied by position, so slice i takes pieColors entry i.
                dataSet.setColors(pieColors); //adding colors for pie chart using colorArray
                // Labels and entries are matched by index, in the order they were added in the
                // loop above.
                pieData = new PieData(pieLabels, dataSet);
                pieData.setValueTextSize(14f);
                pieData.setValueTypeface(Typeface.DEFAULT);
                pieData.setValueTextColor(Color.parseColor("#FFFFFF"));
                // Because setUsePercentValues(true) is set below, the formatter receives each
                // slice's share rather than its raw grams. For values 50, 30 and 20 the slices
                // read "50.0%", "30.0%" and "20.0%".
                dataSet.setValueFormatter(percentValueFormatter);

                calBreakdownChart.setCenterText("");
                calBreakdownChart.setCenterTextSize(18);
                calBreakdownChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                // The later call with 43f sets the radius that is actually used.
                calBreakdownChart.setTransparentCircleRadius(0.75f);
                calBreakdownChart.setDrawSlicesUnderHole(true);
                calBreakdownChart.setUsePercentValues(true);
                calBreakdownChart.setRotationEnabled(false);
                calBreakdownChart.setTransparentCircleRadius(43f);
                calBreakdownChart.getLegend().setEnabled(false);
                //removing chart description
                calBreakdownChart.setDescription("");
                calBreakdownChart.animateXY(1000, 1000);
                calBreakdownChart.setClickable(false);
                calBreakdownChart.setOnClickListener(null);
                // Tapping a slice puts its name and raw value in the centre of the chart; for name
                // "Fat" and value "20" the text is "Fat\n(20g)". The listener keeps the list
                // passed to this call, so it always indexes the breakdown that is currently drawn.
                calBreakdownChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {
                        calBreakdownChart.setCenterText(breakDownList.get(e.getXIndex()).getName() +
                                "\n(" + breakDownList.get(e.getXIndex()).getValue() + "g)" );
                    }

                    @Override
                    public void onNothingSelected() {
                        // Clears the centre text when the selection is removed.
                        calBreakdownChart.setCenterText("");
                    }
                });
                //displaying pie chart data
                calBreakdownChart.setData(pieData);
                calBreakdownChart.invalidate();
            } else {
                // No slice has data, so the chart is hidden and the shared errorText shows the
                // message instead.
                UiHelper.hideViews(calBreakdownChart);
                UiHelper.showViews(errorText);
                errorText.setText("No data found");
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * @param customerWeeklyIntakeDataList : is used to display the weekly bar chart
     *                                     of the calories consumed by the customer
     */
    public final void setDailyIntakeChart(List<DailyCaloriesIntake> customerWeeklyIntakeDataList) {
        // Any exception in the chart setup is only logged, which leaves the previous chart in
        // place.
        try {
            ArrayList<Entry> calLineDataList = new ArrayList<Entry>(); //target calories data array set for rendering line
            LineData combinedChartData = new LineData(); //line data for the daily target calories
            // Draws the target line only when onAnalysisData found a positive daily target. With
            // 2000 it adds seven points at 2000 for x indexes 0 to 6, a flat line across a
            // seven-day axis no matter how many days came back. Otherwise the LineData stays empty
            // and only bars are drawn.
            if (dailyTargetCalories > 0) {
                for (int i = 0; i < 7; i++)
                    calLineDataList.add(new Entry((float) dailyTargetCalories, i, ""));

                LineDataSet calDataSet = new LineDataSet(calLineDataList, "");
                calDataSet.setColor(getResources().getColor(R.color.openColor));
                calDataSet.setDrawCircles(true);
                combinedChartData.addDataSet(calDataSet);
            }

            ArrayList<BarEntry> consumedCalDataList = new ArrayList<>(); //consumed calories entries for the bars
            //displaying bar chart on x axis for all weeks
            ArrayList<String> xValues = new ArrayList<String>();
            // Clearing first stops colours from piling up when the chart is rebuilt on each resume
            // or date change.
            barColors.clear();
            String[] barColor = getResources().getStringArray(R.array.weekly_diet_analysis_bar_chart);
            for (int i = 0; i < barColor.length; i++) {
                barColors.add(Color.parseColor(barColor[i]));
            }
            // Each day becomes bar i with its record date attached to the entry. A calorie value
            // that cannot be parsed gives a zero bar instead of stopping the chart.
            for (int i = 0; i < customerWeeklyIntakeDataList.size(); i++) {
                Float cal;
                try {
                    cal = Float.valueOf(customerWeeklyIntakeDataList.get(i).getDailyEarnedCalories());
                } catch (Exception e) {
                    cal = 0.0f;
                    Logger.logError("Bar data set in calories " + e.getLocalizedMessage());
                }
                consumedCalDataList.add(new BarEntry(cal, i,
                        (customerWeeklyIntakeDataList.get(i)).getRecordDate()));
                // Turns the server's yyyy-MM-dd record date into a short day-and-month label for
                // the x axis.
                xValues.add(UiHelper.formatDate(UiHelper.parseDate(customerWeeklyIntakeDataList.get(i).getRecordDate(),
                        "yyyy-MM-dd"), "dd MMM"));
            }

            BarDataSet barDataSet = new BarDataSet(consumedCalDataList, "calories");
            barDataSet.setHighlightEnabled(false);
            barDataSet.setBarShadowColor(Color.rgb(255, 255, 255));
            barDataSet.setColors(barColors);
            int valueColor = getResources().getColor(R.color.colorPrimaryDark);
            barDataSet.setValueTextColor(valueColor);
            barDataSet.setValueTextSize(10f);
            barDataSet.setHighLightAlpha(0);
            barDataSet.setHighLightColor(getResources().getColor(R.color.white));
            // The bar data and the combined data share the same xValues, so bars and the target
            // line line up on the same day labels.
            BarData barData = new BarData(xValues);
            CombinedData data = new CombinedData(xValues);
            calLineDataList.size();
            barData.addDataSet(barDataSet);
            // The bar data sets are copied into the combined data, which then recalculates its
            // bounds to cover the bars.
            data.setData(barData);
            // Adds the line data after the bars. It is the empty LineData when there is no daily
            // target.
            data.setData(combinedChartData);

            //to move graph labels to bottom
            calChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            calChart.setDrawBarShadow(false);
            calChart.setDrawHighlightArrow(false);
            calChart.getLegend().setEnabled(false);
            XAxis xAxis = calChart.getXAxis();
            // Skipping zero labels means every day label is drawn, even on narrow screens.
            xAxis.setLabelsToSkip(0);
            //removing graph description
            calChart.setDescription("");
            calChart.getAxisRight().setEnabled(false);
            calChart.getAxisLeft().setDrawGridLines(false);
            //pinch zoom and zoom both disable
            calChart.setPinchZoom(false);
            calChart.setDoubleTapToZoomEnabled(false);
            //removing all the background lines
            calChart.setDrawGridBackground(false);
            //drawing bars first, then the line
            calChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
            });
            // Removes the previous week's bar values and clears the chart before the new data is
            // set, so old entries do not remain on screen.
            if(calChart.getBarData() != null) {
                BarData mBarData = calChart.getBarData();
                mBarData.clearValues();
            }
            calChart.clear();

            //displaying combined chart data
            calChart.setData(data);
            calChart.animate();
            calChart.refreshDrawableState();
            // The chart starts its drawing animation and then invalidate asks it to redraw with
            // the new data.
            calChart.animateXY(1000, 1000);
            calChart.invalidate();

        } catch (Exception e) {
            // Failures are logged with a tag so they can be told apart from the pie chart's
            // errors.
            Logger.logError("combine data2 " + e.getLocalizedMessage());
        }
    }

    /**
     * Requests the diet plan analysis of the given week from the server
     *
     * @param startDate : first day of the week
     * @param endDate   : last day of the week
     */
    public final void fetchDietAnalysis(String startDate, String endDate) {
        // The progress shown here is dismissed in onAnalysisData on success or in onError on
        // failure.
        UiHelper.showWaitProgress(this);
        //creating instance of diet api client and passing current activity context
        final DietApiClient client = new DietApiClient(this);
        //registering current activity as the listener for the api callbacks
        client.listener = this;

        // Falls back to "0" when no user id is stored in preferences.
        String customerId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // Sends the request asynchronously, so this method returns at once. The callback gets the
        // client whose listener was just set to this activity.
        DietApiClient.service.
                dietPlanAnalysis(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                        customerId, startDate, endDate)
                .enqueue(new DietPlanAnalysisCallback(client));
    }

    /**
     * This screen does not use this callback; its body is empty, as are the other unused listener
     * callbacks.
     */
    @Override
    public void onBaseResponse(final BaseResponseDO baseResponseDo) {

    }

    @Override
    public void onDietCategory(DietCategoryDO dietCategoryDo) {

    }

    @Override
    public void onMealItemUnits(MealItemUnitsDO mealItemDo) {

    }

    @Override
    public void onDietItemList(DietItemListDO dietItemDo) {

    }

    /**
     * Progress is dismissed before the snackbar, so the screen is not left blocked when the
     * request fails.
     */
    @Override
    public void onError(final String errorMsg) {
        //Dismissing the progress on error
        UiHelper.dismissProgress(this);
        try {
            // RETRY reads weekStartDate and weekEndDate when it is tapped, so it fetches whichever
            // week is current at that moment.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    //On Retry btn click data will be fetched according to the start and end date
                    fetchDietAnalysis(weekStartDate, weekEndDate);
                }
            });
        } catch (final Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onRecordMealItem(final RecordMealItemDO recordMealItemDo) {

    }

    @Override
    public void onLogs(final List<String> mealsList) {

    }


    /**
     * Formats the pie chart values as percentages
     */
    public ValueFormatter percentValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(final float value, final Entry e, final int dataSetIndex, final ViewPortHandler viewPortHandler) {
            // Prints one decimal with thousands grouping, so 1234.56 becomes "1,234.6" and 0.04
            // becomes "0.0".
            final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
            try {
                return (mFormat.format(value)) + "%";
            } catch (Exception e1) {
                // If formatting fails, the slice shows "0%" rather than no label.
                return "0%";
            }
        }
    };


    /**
     * Method is used to perform action on the view clicked
     *
     * @param v : Current view on which click event is performed
     */
    @Override
    public void onClick(final View v) {
        Intent intent;
        // Sends each click to its action by view id. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.dateSelectImg:
                openDatePicker();
                break;
            // Opens the calendar of logged meals. This activity stays on the back stack, and
            // onResume fetches again when the user returns.
            case R.id.dietLogLayout:
                //moving to diet calendar screen
                intent = new Intent(this, DietCalendarActivity.class);
                startActivity(intent);
                break;
            // "+" is the placeholder onAnalysisData sets when there is no daily target. Only then
            // does the tap open the plan screen; otherwise the tap does nothing.
            case R.id.txtDailyTarget:
                //Diet plan activity is used to redirect customer towards diet plan assignment
                if (dailyTargetText.getText().toString().equalsIgnoreCase("+")) {
                    intent = new Intent(this, DietPlanActivity.class);
                    intent.putExtra("screenType", "dietAnalysis");
                    startActivity(intent);
                }
                break;
            // Same rule as the daily target: only the "+" placeholder for a missing goal leads to
            // the plan screen.
            case R.id.txtGoal:
                //Diet plan activity is used to redirect customer towards diet plan assignment
                if (goalText.getText().toString().equalsIgnoreCase("+")) {
                    //if goal text value is "+" then user will be redirected to diet plan activity
                    intent = new Intent(this, DietPlanActivity.class);
                    intent.putExtra("screenType", "dietAnalysis");
                    startActivity(intent);
                }
                break;
            // Only the "+" placeholder for a missing goal end date leads to the plan screen, with
            // the same extra as the other two cases.
            case R.id.txtGoalEndDate:
                //Diet plan activity is used to redirect customer towards diet plan assignment
                if (goalEndDateText.getText().toString().equalsIgnoreCase("+")) {
                    //if goal end date text value is "+" then user will be redirected to diet plan activity
                    intent = new Intent(this, DietPlanActivity.class);
                    intent.putExtra("screenType", "dietAnalysis");
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Method is used to display android date picker in dialog box
     * the selected date is taken as the last day of the week whose analysis is fetched
     */
    private void openDatePicker() {
        // Holds the current time. It sets the picker's starting date and its upper limit, and is
        // then changed in onDateSet to work out the chosen week.
        final Calendar c = Calendar.getInstance();
        // Current Date
        DatePickerDialog datePicker = new DatePickerDialog(this,
                R.style.CustomDatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(final DatePicker view, final int year,
                                          final int monthOfYear, final int dayOfMonth) {
                        // The picked day becomes the last day of the window.
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DATE, dayOfMonth);
                        @SuppressWarnings("ResourceType") final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Logger.logError("Data " + c.get(Calendar.DAY_OF_WEEK));
                        // The end date is formatted before the calendar is moved back. Swapping
                        // these steps would make both bounds the start date.
                        weekEndDate = dateFormat.format(c.getTime());
                        Logger.logError("Data weekEndDate " + weekEndDate);
                        final String weekEnd = UiHelper.formatDate(c.getTime(), "dd MMM yyyy");
                        // Moving back six days makes a seven-day window that includes both ends;
                        // picking day 10 of a month gives days 4 to 10.
                        c.add(Calendar.DAY_OF_MONTH, -6);
                        weekStartDate = dateFormat.format(c.getTime());
                        Logger.logError("Data weekStartDate " + weekStartDate);
                        final String weekStart = UiHelper.formatDate(c.getTime(), "dd MMM yyyy");
                        selectedDateText.setText(weekStart + " to " + weekEnd);
                        //Current week start and end date will be used to display the week for analysis purpose
                        fetchDietAnalysis(weekStartDate, weekEndDate);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // The limit comes from c before any date is picked, so a window cannot end after today.
        datePicker.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePicker.setTitle("Select a start date");
        datePicker.show();
    }


    /**
     * Method is used to set data for the current weeks analysis
     * from the API success
     *
     * @param analysisDO of Diet plan analysis
     */
    private void onAnalysisData(DietPlanAnalysisDO analysisDO) {
        // Dismisses the progress started in fetchDietAnalysis before any parsing, so a parse
        // failure cannot leave it showing.
        UiHelper.dismissProgress(DietAnalysisActivity.this);
        try {
            // Shows every section again, since setCalorieBreakdownChart may have hidden the pie
            // chart on an earlier fetch.
            UiHelper.showViews(screenHeadingText, dateLayout, calChart, dateChartView, calAnalysisLabel,
                    analysisReport, calBreakdownView, calBreakdownLabel,
                    calBreakdownChart, dietLogLayout);
            analysisData = analysisDO;
            // "+" marks a missing goal; onClick checks for this exact text to open the plan
            // screen.
            if (analysisData.getCustomerGoal() == null || analysisData.getCustomerGoal().equalsIgnoreCase("")) {
                goalText.setText("+");
            } else {
                goalText.setText(analysisData.getCustomerGoal());
            }
            // A target of exactly "0.0" counts as no target and shows "--".
            if (analysisData.getCustomerWeeklyWeightTarget() == null
                    || analysisData.getCustomerWeeklyWeightTarget().equalsIgnoreCase("")
                    || analysisData.getCustomerWeeklyWeightTarget().equals("0.0")) {
                weeklyWeightTargetText.setText("--");
            } else {
                weeklyWeightTargetText.setText(analysisData.getCustomerWeeklyWeightTarget() + " kg");
            }
            // A missing daily target sets dailyTargetCalories to 0, which makes
            // setDailyIntakeChart leave out the target line. A value Double.parseDouble cannot
            // read throws to the catch below.
            if (analysisData.getDailyTargetCalories() == null || analysisData.getDailyTargetCalories().equalsIgnoreCase("")) {
                dailyTargetCalories = 0;
                dailyTargetText.setText("+");
            } else {
                dailyTargetCalories = Double.parseDouble(analysisData.getDailyTargetCalories());
                // A daily target of 2000 gives 14000 for the week.
                weeklyTargetCalories = dailyTargetCalories * 7;
                dailyTargetText.setText(analysisData.getDailyTargetCalories());
                // Adds the unit only when the server text is not blank.
                if(!dailyTargetText.getText().toString().trim().equals("")) {
                    dailyTargetText.setText(dailyTargetText.getText().toString().trim() + " kcal");
                }
            }
            // Uses String.valueOf, so the weekly target keeps its decimal: 14000 shows as "14000.0
            // kcal".
            if (weeklyTargetCalories > 0)
                weeklyTargetText.setText(String.valueOf(weeklyTargetCalories) + " kcal");
            else
                weeklyTargetText.setText("--");

            // A missing value shows "0 kcal"; otherwise the value is parsed and formatted with at
            // most two decimals.
            if (analysisData.getCaloriesConsumed() == null || analysisData.getCaloriesConsumed().equalsIgnoreCase("")) {
                caloriesConsumedText.setText("0 kcal");
            } else {
                caloriesConsumed = Double.parseDouble(analysisData.getCaloriesConsumed());
                caloriesConsumedText.setText(decimalFormat.format(caloriesConsumed) + " kcal");
            }
            // A deficit or surplus can only be worked out when a daily target exists.
            if (analysisData.getDailyTargetCalories() == null || analysisData.getDailyTargetCalories().equalsIgnoreCase("")) {
                calDefSurText.setText("--");
                calDefSurLabel.setText("Calories deficit/surplus");
            } else {
                // A positive result means less was eaten than the target: 14000 - 12600 = 1400
                // shows "1400 kcal" labelled "Calories Deficit". A zero or negative result is
                // labelled a surplus with the minus sign removed, so -500 shows "500 kcal".
                calorieDifference = weeklyTargetCalories - caloriesConsumed;
                if (calorieDifference > 0) {
                    calDefSurText.setText(decimalFormat.format(calorieDifference) + " kcal");
                    calDefSurLabel.setText("Calories Deficit");
                } else {
                    calDefSurText.setText(String.valueOf(decimalFormat.format(calorieDifference)).replace("-", "") + " kcal");
                    calDefSurLabel.setText("Calories Surplus");
                }

            }

            // The server's average is shown as given, with only the unit added.
            if (analysisData.getAvgCaloriesPerDay() == null || analysisData.getAvgCaloriesPerDay().equalsIgnoreCase("")) {
                avgCalPerDayText.setText("--");
            } else {
                avgCalPerDayText.setText(analysisData.getAvgCaloriesPerDay() + " kcal");
            }

            if (analysisData.getDailyTargetCalories() == null || analysisData.getDailyTargetCalories().equalsIgnoreCase("")) {
                tmoCalTargetText.setText("--");
            } else {
                // Tomorrow's target spreads one seventh of the week's difference over the daily
                // target; with daily 2000, weekly 14000 and 12600 consumed, the difference is 1400
                // and the target is 2000 + 200 = 2200 kcal.
                // A positive difference is a deficit and raises the target; a surplus lowers it.
                tmoCalorieTarget = weeklyTargetCalories - caloriesConsumed;
                tmoCalorieTarget = dailyTargetCalories + (tmoCalorieTarget / 7);
                tmoCalTargetText.setText(decimalFormat.format(tmoCalorieTarget) + " kcal");
                // An exact zero target is shown as "--" instead of "0 kcal".
                if(tmoCalorieTarget == 0)
                    tmoCalTargetText.setText("--");
            }
            // "+" again marks a missing value that onClick turns into a link to the plan screen.
            if (analysisDO.getGoalEndDate() == null || analysisDO.getGoalEndDate().equals("")) {
                goalEndDateText.setText("+");
            } else {
                goalEndDateText.setText(analysisDO.getGoalEndDate());
            }

            // Missing counts become empty text. After this, a null breakdown or intake list is
            // replaced by an empty list, so the pie chart shows "No data found" and the bar chart
            // draws no bars instead of failing.
            mealsLoggedText.setText((analysisData.getMealsLogged() == null) ? "" : analysisData.getMealsLogged());
            daysLoggedText.setText((analysisData.getDaysLogged() == null) ? "" : analysisData.getDaysLogged());
            daysMissedText.setText((analysisData.getDaysMissed() == null) ? "" : analysisData.getDaysMissed());

            //taking pie chart data
            final List<CaloriesBreakdown> breakDownList = (analysisData.getCaloriesBreakdown() == null) ?
                    new ArrayList<CaloriesBreakdown>() : analysisData.getCaloriesBreakdown();
            //adding list to pie chart data set
            setCalorieBreakdownChart(breakDownList);
            //taking combined chart data
            final List<DailyCaloriesIntake> analysisCalDataDO =
                    (analysisData.getDailyCaloriesIntake() == null) ? new ArrayList<DailyCaloriesIntake>()
                            : analysisData.getDailyCaloriesIntake();
            //adding data to the combined chart
            setDailyIntakeChart(analysisCalDataDO);


        } catch (Exception e) {
            // An exception part way through leaves the fields set so far updated and the rest,
            // including the charts, as they were.
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onDeleteLogMealItem(final BaseResponseDO baseResponseDo) {

    }

    @Override
    public void onCalorieBudgetAdded(final BaseResponseDO baseResponseDo) {

    }

    @Override
    public void onMasterMealItemsDeleted(final BaseResponseDO baseResponseDo) {

    }

    @Override
    public void onChangeMealInfo(final BaseResponseDO baseResponseDo) {

    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO planAnalysisObj) {
        //Dismissing progress and showing the analysis fetched from server
        onAnalysisData(planAnalysisObj);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or every lookup would return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan_analysis);
        try {
            //registering labels and buttons and assigning it to their respective fields
            weekCalAnalysisLabel = ((TextView) findViewById(R.id.lblWeekCalAnalysis));
            viewLogsButton = ((TextView) findViewById(R.id.btnViewLogs));
            goalEndDateLabel = ((TextView) findViewById(R.id.lblGoalEndDate));
            goalEndDateText = ((TextView) findViewById(R.id.txtGoalEndDate));
            mainContainer = ((LinearLayout) findViewById(R.id.mainContainer));
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(R.id.scrollView);
            screenHeadingText = ((TextView) findViewById(R.id.lblScreenHeading));
            dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
            dateSelectImage = (ImageView) findViewById(R.id.dateSelectImg);
            selectedDateText = ((TextView) findViewById(R.id.lblSelectedDate));
            calChart = (CombinedChart) findViewById(R.id.calChart);
            dateChartView = findViewById(R.id.dateChartView);
            calAnalysisLabel = ((TextView) findViewById(R.id.lblCalAnalysis));
            analysisReport = ((LinearLayout) findViewById(R.id.analysisReport));
            goalText = ((TextView) findViewById(R.id.txtGoal));
            goalLabel = ((TextView) findViewById(R.id.lblGoal));
            weeklyWeightTargetText = ((TextView) findViewById(R.id.txtWeeklyWeightTarget));
            weeklyReportLabel = ((TextView) findViewById(R.id.lblWeeklyReport));
            dailyTargetText = ((TextView) findViewById(R.id.txtDailyTarget));
            dailyTargetLabel = ((TextView) findViewById(R.id.lblDailyTarget));
            weeklyTargetText = ((TextView) findViewById(R.id.txtWeeklyTarget));
            weeklyTargetLabel = ((TextView) findViewById(R.id.lblWeeklyTarget));
            caloriesConsumedText = ((TextView) findViewById(R.id.txtCalConsumed));
            caloriesConsumedLabel = ((TextView) findViewById(R.id.lblCalConsumed));
            calDefSurText = ((TextView) findViewById(R.id.txtCalDefSur));
            calDefSurLabel = ((TextView) findViewById(R.id.lblCalDefSur));
            avgCalPerDayText = ((TextView) findViewById(R.id.txtAvgCalPerDay));
            avgCalPerDayLabel = ((TextView) findViewById(R.id.lblAvgCalPerDay));
            tmoCalTargetText = ((TextView) findViewById(R.id.txtTmoCalTarget));
            tmoCalTargetLabel = ((TextView) findViewById(R.id.lblTmoCalTarget));
            calBreakdownView = findViewById(R.id.calBreakdownView);
            calBreakdownLabel = ((TextView) findViewById(R.id.lblCalBreakdown));
            calBreakdownChart = ((PieChart) findViewById(R.id.calBreakdownChart));
            dietLogLabel = ((TextView) findViewById(R.id.lblDietLog));
            dietLogLayout = ((LinearLayout) findViewById(R.id.dietLogLayout));
            mealsLoggedText = ((TextView) findViewById(R.id.txtMealsLogged));
            mealsLoggedLabel = ((TextView) findViewById(R.id.lblMealsLogged));
            daysLoggedText = ((TextView) findViewById(R.id.txtDaysLogged));
            daysLoggedLabel = ((TextView) findViewById(R.id.lblDaysLogged));
            daysMissedText = ((TextView) findViewById(R.id.txtDaysMissed));
            daysMissedLabel = ((TextView) findViewById(R.id.lblDaysMissed));
            errorText = (TextView) findViewById(R.id.errorTxt);

            //registering current activity as onclick listener for buttons
            backButton.setOnClickListener(this);
            dateSelectImage.setOnClickListener(this);
            dietLogLayout.setOnClickListener(this);
            dailyTargetText.setOnClickListener(this);
            goalEndDateText.setOnClickListener(this);
            goalText.setOnClickListener(this);

            // Must run after the views are found, because it styles the fields assigned above.
            applyFonts();
            // errorText is shown here too; setCalorieBreakdownChart hides it once breakdown data
            // arrives.
            UiHelper.showViews(screenHeadingText, dateLayout, calChart, dateChartView, calAnalysisLabel,
                    analysisReport, calBreakdownView, calBreakdownLabel,
                    calBreakdownChart, dietLogLayout, errorText);

            // The extra must use the yyyy/MM/dd form parsed below. A missing or empty extra means
            // today.
            recordDate = (getIntent().getStringExtra("recordDate") == null ||
                    getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) ?
                    UiHelper.formatDate(new Date(), "yyyy/MM/dd")
                    : getIntent().getStringExtra("recordDate");

            selectedDate = UiHelper.parseDate(recordDate, "yyyy/MM/dd");
            Logger.logError("Data selectedDate " + selectedDate);
            selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(selectedDate);
            @SuppressWarnings("ResourceType")
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Logger.logError("Data " + selectedCalendar.get(Calendar.DAY_OF_WEEK));
            selectedCalendar.get(Calendar.DAY_OF_WEEK);
            // The selected day is the end of the window, and the start is six days earlier, the
            // same rule openDatePicker uses.
            weekEndDate = dateFormat.format(selectedCalendar.getTime());
            final String weekEnd = UiHelper.formatDate(selectedCalendar.getTime(), "dd MMM yyyy");
            Logger.logError("Data2 weekEndDate " + weekEndDate);
            // This moves selectedCalendar itself, so it points at the week start from here on.
            selectedCalendar.add(Calendar.DAY_OF_MONTH, -6);
            weekStartDate = dateFormat.format(selectedCalendar.getTime());
            final String weekStart = UiHelper.formatDate(selectedCalendar.getTime(), "dd MMM yyyy");
            Logger.logError("Data1 weekStartDate " + weekStartDate);
            selectedDateText.setText(weekStart + " to " + weekEnd);

            // Colours are loaded here, before onResume triggers the first fetch, so the first pie
            // chart has its colours ready.
            pieColors = new ArrayList<>();
            String[] pieChartColorArray = getResources().getStringArray(R.array.weekly_diet_analysis_pie_chart);
            for (int i = 0; i < pieChartColorArray.length; i++) {
                pieColors.add(Color.parseColor(pieChartColorArray[i]));
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Method is used to change the fonts and apply bold, semi bold, light and regular on specific fields
     */
    public final void applyFonts() {
        //applying bold font on the screen heading
        UiHelper.applyBoldFont(DietAnalysisActivity.this,
                screenHeadingText);
        //applying bold font on specific fields
        UiHelper.applyBoldFont(this, calAnalysisLabel, calBreakdownLabel, dietLogLabel, weekCalAnalysisLabel);
        //applying semi bold font on specific fields
        UiHelper.applySemiBoldFont(this, goalText, weeklyWeightTargetText,
                dailyTargetText, weeklyTargetText,
                caloriesConsumedText, calDefSurText, avgCalPerDayText,
                tmoCalTargetText, mealsLoggedText,
                daysLoggedText, daysMissedText, goalEndDateText);
        //applying light font on specific fields
        UiHelper.applyLightFont(this, goalLabel, weeklyReportLabel,
                dailyTargetLabel, weeklyTargetLabel,
                caloriesConsumedLabel, calDefSurLabel,
                avgCalPerDayLabel, tmoCalTargetLabel,
                mealsLoggedLabel, daysLoggedLabel,
                daysMissedLabel, goalEndDateLabel);
        //applying regular font on specific fields
        UiHelper.applyRegularFont(this, selectedDateText, errorText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the screen returns to the front, such as coming
        // back from the plan or calendar screens, so the analysis reflects any changes made there.
        fetchDietAnalysis(weekStartDate, weekEndDate);
    }

}
