/*
 * A calorie target screen that runs in one of three modes, chosen by the "screenType" intent
 * extra. In "manual" mode the user types a daily calorie figure and a goal end date, and these are
 * submitted directly. In "calculate" mode the screen estimates daily calories from height, weight,
 * age, gender, an activity multiplier, a goal and a weekly rate, then shows a plan.
 * "homeCalculate" runs the same calculation and adds BMI and BMR cards. The picker sheets call
 * back into onGoalSpeedSelected and onActivityLevelSelected, which fill goalCode, weeklyRate,
 * activityFactor and activityLabel. validateInputs must pass before calculateGoal runs, and
 * calculateGoal leaves currentWeight, targetWeight and dailyCalories set for submitGoal.
 * submitGoal posts through DietApiClient with this activity as listener, so onCalorieBudgetAdded
 * or onError ends the progress spinner.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import diet.api.callback.DietApiClient;
import app.util.Logger;
import app.util.UiHelper;
import app.diet.listeners.CalorieGoalDateListener;
import app.diet.dialog.OptionPickerSheet;
import app.pelsania.activitylevel.ActivityLevelBottomSheet;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.utils.CustomInputLayout;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Activity to handle Calorie, Calculator functionality
 */
public class CalorieGoalActivity extends AppCompatActivity implements ActivityLevelBottomSheet.ActivityLevelSelectListener, OptionPickerSheet.GoalSpeedListener, View.OnClickListener, DietApiClient.DietListener {
    /**
     * Container layouts that the mode and result logic show and hide: addNewLayout holds the input
     * form, resultLayout the single result for "calculate", and combinedResultLayout the calorie,
     * BMI and BMR cards for "homeCalculate".
     */
    public LinearLayout addNewLayout, genderLayout, combinedResultLayout, resultLayout;
    /**
     * Read from the "saveApiCall" intent extra in onCreate (false when absent). It decides whether
     * calculateGoal shows the save button, and whether the back and go-back buttons return to the
     * form or close the screen.
     */
    public boolean saveApiCall = false;
    public TextView screenHeading, resultHeader, resultText, goalDaysLabel, goalDaysText, weeklyWeightGoalLabel, weeklyWeightGoalText, targetWeightLabel, targetWeightText, currentWeightLabel, currentWeightText, goalDateLabel, goalDateText, goalHeader;
    public TextView weightGoalLabel, weightGoalText, resultUnitText, formulaLabel;
    public ImageView resultIcon;
    public CustomInputLayout heightField, heightCmField, weightField, targetWeightField, ageField, caloriesField;
    public CustomInputLayout goalField, activityField, speedField, heightInchesField, dobLayout;
    public Button calculateButton, saveButton, goBackButton;
    public LinearLayout goalDetailsLayout;
    public ImageButton backButton;
    public CardView maleCard, femaleCard, caloriesResultCard, bmiResultCard, bmrResultCard;
    public ImageView maleImage, femaleImage, maleTick, femaleTick, bmiResultIcon, bmrResultIcon, caloriesResultIcon;
    /**
     * Shared scratch lists refilled by the goal and speed field listeners just before a picker
     * sheet opens. The sheet reads the same list objects through its static fields, so they are
     * cleared and refilled rather than replaced.
     */
    public ArrayList<String> optionValues = new ArrayList<>(), optionLabels = new ArrayList<>();
    /**
     * Passed unchanged as the five extra arguments of addDietGoalCalories in submitGoal; nothing
     * in this class assigns them after initialisation.
     */
    public String extraInfoOne = "", extraInfoTwo = "", extraInfoThree = "", extraInfoFour = "", extraInfoFive = "";
    /**
     * gender starts as "male", so the male constants apply until the female card is tapped.
     * goalCode holds the data value of the chosen goal ("2", "3" or "6" from the goal sheet).
     * screenType holds the mode read from the intent.
     */
    public String saveFlag = "", gender = "male", goalCode = "", screenType = "";
    public LinearLayout mainContainer;
    /**
     * activityFactor is the multiplier picked in the activity sheet; calorieEstimate is the
     * maintenance estimate from calculateGoal; weeklyRate is kg per week (0.5 or 1 from the speed
     * sheet, 0 for maintain). All three are sent by submitGoal.
     */
    public double activityFactor = 0.00, calorieEstimate = 0.00, weeklyRate = 0.00;
    /**
     * "#.##" prints at most two decimals and drops trailing zeros, for example 1655.234 becomes
     * "1655.23" and 1655.0 becomes "1655".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public NestedScrollView scrollView;
    /**
     * Intermediate and final values of calculateGoal, kept as fields so that submitGoal can send
     * currentWeight, targetWeight and dailyCalories after the result screen is shown.
     */
    public double heightInches = 0.00, heightCm = 0.00, currentWeight = 0.00, targetWeight = 0.00, age = 0.00, weightChange = 0.00, goalDays = 0.00, weightLbs = 0.00, totalCalories = 0.00, dailyDeficit = 0.00, dailyCalories = 0.00;
    /**
     * These strings serve both as captions in the goal sheet and as the values that goalField
     * labels are compared against with equalsIgnoreCase, so both uses depend on their staying
     * identical.
     */
    public String weightLossLabel = "Weight Loss", weightGainLabel = "Weight Gain", maintainWeightLabel = "Maintain Weight";
    public TextView caloriesResultText,caloriesResultHeader,combinedResultHeader,caloriesResultUnitText,caloriesResultUnitText1,bmrResultUnitText,bmrResultUnitText1,bmrResultText,bmrResultHeader,bmiResultUnitText,bmiResultUnitText1,bmiResultHeader,bmiResultText,combinedGoBack;

    @Override
    public void onClick(View v) {
        // A single handler for every button that onCreate registers with this activity; it
        // dispatches on the view id.
        int id = v.getId();
        // The save button on the result screen sends whatever calculateGoal left in the shared
        // fields, so it only makes sense after a calculation.
        if (id == R.id.saveToLogs) {
            saveFlag = "0";
            submitGoal();
        }
        else if (id == R.id.btnCalculate) {
            // Calculator mode: validateInputs marks every bad field with an error and returns
            // false, and nothing is computed until all checks pass.
            if (screenType.equalsIgnoreCase("calculate"))
            {
                if (!validateInputs()) {
                    return;
                }
                calculateGoal();
            }
            else if (screenType.equalsIgnoreCase("homeCalculate"))
            {
                // The home tool first runs the normal calorie calculation, which also shows
                // combinedResultLayout with the calorie card filled, and then fills the BMI and
                // BMR cards below.
                if (!validateInputs()) {
                    return;
                }
                calculateGoal();

                // Height in inches is read from whichever unit field is visible: the feet field
                // gives getInches plus the extra inches typed in heightInchesField, and the cm
                // field is converted by getCmToInches.
                double h = 0.00;
                if (heightField.getVisibility() == View.VISIBLE ) {
                    h = heightField.getInches() + heightInchesField.getDoubleValue();
                } else {
                    h = heightCmField.getCmToInches();
                }
                // Convert height to meters (assuming heightInput is in inches)
                double heightOnly = h * 0.0254;
                // Weight is taken as kilograms, so BMI comes out in kg per square metre. For
                // example, 70 kg at 68 inches is 70 / (1.7272 × 1.7272), about 23.46.
                double w = weightField.getDoubleValue();
                // Calculate BMI using the formula
                double bmi = w / (heightOnly * heightOnly);

                java.util.ArrayList<String> bmiValues = new java.util.ArrayList();
                // Rounds to two decimals before classifying, for example 23.4647 × 100 = 2346.47,
                // rounded to 2346, then 23.46. Because of this rounding, values such as 24.995
                // become 25.0 and fall into the next band, so no value lands between the band
                // edges.
                bmi = Math.round(bmi * 100) / 100.0;
                bmiValues.add("" + decimalFormat.format(bmi));

                double height =0.00;
                if (heightField.getVisibility()==View.VISIBLE){
                    height = heightField.getInches() + heightInchesField.getDoubleValue();
                }
                else{
                    height = heightCmField.getCmToInches();
                }
                // Boys Formula: 52 kg + 1.9 kg for each inch over 60 inches
                // Girls Formula: 49 kg + 1.7 kg for each inch over 60 inches
                //kilograms
                double idealWeight = gender.equals("male") ? 52.0 : 49.0;
                boolean isBoy = gender.equals("male");
                if (height > 60) {
                    // The ideal weight grows only for inches above 60. For a 68-inch male it is 52
                    // + 8 × 1.9 = 67.2 kg; at 60 inches or less the base 52 or 49 kg stays
                    // unchanged.
                    idealWeight += (height - 60) * (isBoy ? 1.9 : 1.7);
                }
                // The list always holds exactly one entry, so minWeight is simply the formatted
                // ideal weight used in the advice sentences.
                ArrayList<String> idealWeights = new ArrayList<>();
                idealWeights.add("" + decimalFormat.format(idealWeight));
                String minWeight = "";
                if (idealWeights.size() > 0)
                {
                    minWeight = idealWeights.get(0);
                }
                double val, given;
                boolean showBmiResult = true;
                // The bands are below 18.5 underweight, 18.5 to 24.99 normal, 25 to 29.99
                // overweight, 30 to 35 obesity, and anything above severe obesity. Only the normal
                // band adds no advice text.
                if (bmi < 18.5) {
                    bmiValues.add("Underweight");
                    // The unformatted ideal weight is used, since minWeight is locale formatted.
                    given = idealWeight;
                    val = given - weightField.getDoubleValue();
                    // For example, 50 kg at 68 inches gives a BMI near 16.76 and an ideal weight
                    // of 67.2, so val = 17.2 kg to gain.
                    if (val >= 0) {
                        bmiValues.add("Your ideal weight should be " + minWeight + ". You need to gain " + decimalFormat.format(val) + " Kgs to become healthy");
                    }
                    else{
                        // no BMI result is shown when the ideal weight is below the current weight
                        showBmiResult = false;
                    }
                }
                else if (bmi >= 18.5 && bmi <= 24.99) {
                    bmiValues.add("Normal");
                }
                else if (bmi >= 25 && bmi <= 29.99) {
                    bmiValues.add("Over weight");
                    given = idealWeight;
                    // The amount to lose is current weight minus the height-based ideal, for
                    // example 90 − 67.2 = 22.8 kg.
                    val = weightField.getDoubleValue() - given;
                    bmiValues.add("Your ideal weight should be " + minWeight + ". You need to lose " + decimalFormat.format(val) + " Kgs to become healthy");
                }
                else if (bmi >= 30 && bmi <= 35) {
                    bmiValues.add("Obesity");
                    given = idealWeight;
                    val = weightField.getDoubleValue() - given;
                    bmiValues.add("Your ideal weight should be " + minWeight + ". You need to lose " + decimalFormat.format(val) + " Kgs to become healthy");
                }
                else {
                    bmiValues.add("Severe Obesity");
                    given = idealWeight;
                    val = weightField.getDoubleValue() - given;
                    bmiValues.add("Your ideal weight should be " + minWeight + ". You need to lose " + decimalFormat.format(val) + " Kgs to become healthy");
                }
                // When showBmiResult is false the BMI texts keep their earlier content, while
                // combinedResultLayout is already visible from calculateGoal, so the calorie and
                // BMR cards still appear.
                if (showBmiResult) {
                    UiHelper.showViews(combinedResultLayout);
                    bmiResultHeader.setText("Your Body Mass Index (BMI) Score is");
                    // Index 0 is the formatted BMI and index 1 the category label. The advice
                    // sentence at index 2 is built but not shown on the card.
                    bmiResultText.setText(bmiValues.get(0));
                    bmiResultUnitText.setText(bmiValues.get(1));
                }

                // Height is derived again in the same way as for BMI, from whichever height field
                // is visible.
                double heightBmrInches =0.00;
                if (heightField.getVisibility()==View.VISIBLE){
                    heightBmrInches = heightField.getInches() + heightInchesField.getDoubleValue();
                }
                else{
                    heightBmrInches = heightCmField.getCmToInches();
                }
                double weight = weightField.getDoubleValue();
                double age = ageField.getDoubleValue();

                ArrayList<String> bmrValues = new ArrayList<>();
                double bmr;
                double heightCm = heightBmrInches * 2.54;
                // With the body fat formula, BMR comes from lean mass only. For example, 80 kg at
                // 20 % body fat gives lbm = 80 × 80 / 100 = 64 and bmr = 370 + 21.6 × 64 = 1752.4.
                if (AppApplication.useBodyFatFormula) {
                    double lbm = (100 - bodyFatField.getDoubleValue()) * weight / 100;
                    Logger.logError("Data LBM "+lbm);
                    bmr = 370+21.6*lbm;
                    Logger.logError("Data BMR "+bmr);
                }
                else {
                    // Otherwise the result depends on weight, height in cm, age and gender. For
                    // example, a 30-year-old male at 70 kg and 172.72 cm gets 700 + 1079.5 − 150 +
                    // 5 = 1634.5; a female gets the same terms minus 161 instead of plus 5.
                    if (gender.equals("male")) {
                        bmr = (10 * weight) + (6.25 * heightCm) - (5 * age) + 5;
                    } else {
                        bmr = (10 * weight) + (6.25 * heightCm) - (5 * age) - 161;
                    }
                }
                // Only indexes 0 and 1 reach the card; the prompt at index 2 is not displayed.
                bmrValues.add("" + decimalFormat.format(bmr));
                bmrValues.add("KCal/day");
                bmrValues.add("Click here to calculate your ideal daily calorie Intake");
                UiHelper.showViews(combinedResultLayout);
                bmrResultHeader.setText("Your Basal Metabolic Rate (BMR) Score is");
                bmrResultText.setText(bmrValues.get(0));
                bmrResultUnitText.setText(bmrValues.get(1));
            }
            else {
                // Manual mode (any screenType other than the two calculator modes): the calorie
                // figure is typed in directly and no estimate is computed. Every check below runs
                // before the early return, so all invalid fields show their errors together.
                boolean isValid = true;
                // A calorie value of zero is rejected; any other value becomes the dailyCalories
                // that submitGoal sends.
                if (caloriesField.getDoubleValue() == 0.00) {
                    caloriesField.showError("Invalid input");
                    isValid = false;
                } else {
                    caloriesField.clearError();
                    dailyCalories = caloriesField.getDoubleValue();
                }
                // An empty goal is an error only while the goal field is visible.
                if (goalField.getLabelValue().equals("") && (goalField.getVisibility() == View.VISIBLE)) {
                    goalField.showError("Invalid input");
                    isValid = false;
                } else {
                    goalField.clearError();
                    if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {

                        if (weightField.getDoubleValue() == 0.00) {
                            weightField.showError("Invalid input");
                            isValid = false;
                        } else {
                            weightField.clearError();
                            if (targetWeightField.getDoubleValue() == 0.00) {
                                targetWeightField.showError("Invalid input");
                                isValid = false;
                            } else {
                                targetWeightField.clearError();
                                // The strict comparison also rejects equal weights, for example
                                // current 75 and target 75.
                                if (!(weightField.getDoubleValue() > targetWeightField.getDoubleValue())) {
                                    targetWeightField.showError("Your target weight is greater than current weight");
                                    isValid = false;
                                } else {
                                    targetWeightField.clearError();
                                    currentWeight = weightField.getDoubleValue();
                                    targetWeight = targetWeightField.getDoubleValue();
                                }
                            }
                        }
                    } else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
                        if (weightField.getDoubleValue() == 0.00) {
                            weightField.showError("Invalid input");
                            isValid = false;
                        } else {
                            weightField.clearError();
                            if (targetWeightField.getDoubleValue() == 0.00) {
                                targetWeightField.showError("Invalid input");
                                isValid = false;
                            } else {
                                targetWeightField.clearError();
                                // Weight gain needs the target strictly above the current weight;
                                // equal values fall to the error branch.
                                if (weightField.getDoubleValue() < targetWeightField.getDoubleValue()) {
                                    targetWeightField.clearError();
                                    currentWeight = weightField.getDoubleValue();
                                    targetWeight = targetWeightField.getDoubleValue();
                                } else {
                                    targetWeightField.showError("Your current weight is greater than target weight");
                                    isValid = false;
                                }
                            }
                        }
                    } else if (goalField.getLabelValue().equalsIgnoreCase(maintainWeightLabel)) {
                        if (weightField.getDoubleValue() != 0.00) {
                            weightField.clearError();
                            currentWeight = weightField.getDoubleValue();
                            // Maintain has no target, so targetWeight is sent as 0.
                            targetWeight = 0;
                        } else {
                            weightField.showError("Invalid input");
                            isValid = false;
                        }
                    } else {
                        // Reached when the goal field is hidden or holds some other label; then
                        // both the current and the target weight are required.
                        if (weightField.getDoubleValue() == 0.00) {
                            weightField.showError("Invalid input");
                            isValid = false;
                        } else {
                            weightField.clearError();
                            currentWeight = weightField.getDoubleValue();
                        }
                        if (targetWeightField.getDoubleValue() != 0.00) {
                            targetWeightField.clearError();
                            targetWeight = targetWeightField.getDoubleValue();
                        } else {
                            targetWeightField.showError("Invalid input");
                            isValid = false;
                        }

                    }
                }

                // Manual mode requires an end date, shown both as a field error and as a snackbar.
                if (TextUtils.isEmpty(dobLayout.getLabelValue().toString().trim())) {
                    dobLayout.showError("Enter a valid Goal End Date");
                    isValid = false;
                    UiHelper.showSnackbar(mainContainer, "Enter a valid Goal End Date", Snackbar.LENGTH_SHORT);
                } else {
                    dobLayout.clearError();
                }
                if (!isValid) {
                    return;
                }
                // Both save paths send saveFlag "0".
                saveFlag = "0";
                submitGoal();

            }
        }
        else if (id == R.id.femaleBtn) {
            // Only this handler and the male one change gender. The raised card and the tick mark
            // show which one is active.
            gender = "female";
            femaleCard.setCardElevation(8);
            maleCard.setCardElevation(0);
            UiHelper.hideViews(maleTick);
            UiHelper.showViews(femaleTick);
        }
        else if (id == R.id.maleBtn) {
            gender = "male";
            maleCard.setCardElevation(8);
            femaleCard.setCardElevation(0);
            UiHelper.showViews(maleTick);
            UiHelper.hideViews(femaleTick);
        }
        else if (id == R.id.backBtn) {
            // In "calculate" mode with saving enabled, Back from a visible result returns to the
            // form. Without saving it always closes, unlike onBackPressed, which returns to the
            // form whenever the result is visible.
            if (screenType != null && screenType.equalsIgnoreCase("calculate")) {
                if (saveApiCall) {
                    if (resultLayout.getVisibility() == View.VISIBLE) {
                        UiHelper.hideViews(resultLayout, combinedResultLayout);
                        UiHelper.showViews(addNewLayout);
                        return;
                    }
                    finish();
                }
                else {
                    finish();
                }
            }
            else if (screenType.equalsIgnoreCase("homeCalculate")) {
                // The home tool returns from the combined results to the form before allowing the
                // screen to close.
                if (combinedResultLayout.getVisibility() == View.VISIBLE) {
                    UiHelper.hideViews(combinedResultLayout, resultLayout);
                    UiHelper.showViews(addNewLayout);
                    return;
                }
                finish();
            }
            else {
                finish();
            }
        }
        else if (id == R.id.goBack) {
            // With saving enabled, go-back only swaps the result for the form so the user can edit
            // and recalculate; otherwise it closes the screen.
            if (saveApiCall) {
                UiHelper.hideViews(resultLayout);
                UiHelper.showViews(addNewLayout);
        }
        else {
                finish();
                return;
            }
        }
        else if (id==R.id.lblBodyFat) {

            // Tapping the body fat label opens ZoomImageActivity with the "bodyFat" flag and an
            // empty "url" extra.
            Intent intent = new Intent(this, ZoomImageActivity.class);
            intent.putExtra("url", "");
            intent.putExtra("bodyFat", true);
            startActivity(intent);

        }
    }
    /**
     * Sends the goal with the current field values; onCalorieBudgetAdded handles the reply and
     * onError shows the error.
     */
    public final void submitGoal() {
        // The progress shown here is dismissed by onError or onCalorieBudgetAdded, the only
        // callbacks this class acts on. A fresh client is built per call with this activity as its
        // listener. Numeric values are sent through String.valueOf, so 75 kg goes out as "75.0".
        UiHelper.showWaitProgress(this);
        DietApiClient apiClient = new DietApiClient(this);
        apiClient.listener = this;
        apiClient.addDietGoalCalories(goalCode, String.valueOf(currentWeight), String.valueOf(targetWeight), String.valueOf(dailyCalories), extraInfoOne, extraInfoTwo, extraInfoThree, extraInfoFour, extraInfoFive, String.valueOf(weeklyRate), String.valueOf(activityFactor), activityLabel, goalDateText.getText().toString().trim(), saveFlag);
    }

    /**
     * The diet listener interface requires all of these callbacks; this screen does work only in
     * onError and onCalorieBudgetAdded, and leaves the rest empty.
     */
    @Override
    public void onDietCategory(DietCategoryDO dcdo) {

    }

    @Override
    public void onDietItemList(DietItemListDO dildo) {

    }

    @Override
    public void onRecordMealItem(RecordMealItemDO rmido) {

    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO dpado) {

    }

    @Override
    public void onLogs(List<String> list) {

    }

    @Override
    public void onError(String errorMessage) {
        // The user can submit again after seeing the error.
        UiHelper.dismissProgress(this);
        // The message passed is the route's name, so a plain text is shown.
        UiHelper.showSnackbar(mainContainer, "Something went wrong. Please try again", Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onMealItemUnits(MealItemUnitsDO miudo) {

    }

    @Override
    public void onChangeMealInfo(BaseResponseDO brdo) {

    }

    @Override
    public void onDeleteLogMealItem(BaseResponseDO brdo) {

    }

    @Override
    public void onCalorieBudgetAdded(BaseResponseDO brdo) {
        // Success: the spinner is closed and a confirmation dialog is shown, and only the dialog's
        // button moves on.
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showConfirmDialog(this, "Your target has been set. Now let's start tracking your meals", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    Intent i = new Intent(CalorieGoalActivity.this, DietDaysActivity.class);
                    // The clear-task and clear-top flags make DietDaysActivity the root of a fresh
                    // task, and finish() closes this screen as well, so Back does not return to
                    // the goal form.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("screen", "calorieGoal");
                    startActivity(i);
                    finish();
                }
            });
        } catch (Exception e) {
            // A failure while showing the dialog is only logged, which leaves the user on this
            // screen with the spinner already dismissed.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBaseResponse(BaseResponseDO brdo) {

    }

    @Override
    public void onMasterMealItemsDeleted(BaseResponseDO brdo) {

    }

    @Override
    public void onBackPressed() {
        // The system Back key: in "calculate" mode a visible result returns to the form whatever
        // saveApiCall holds; otherwise the screen closes.
        if (screenType != null && screenType.equalsIgnoreCase("calculate")) {
            if (resultLayout.getVisibility() == View.VISIBLE) {
                UiHelper.hideViews(combinedResultLayout, resultLayout);
                UiHelper.showViews(addNewLayout);
                return;
            }
            finish();
        }
        else if (screenType.equalsIgnoreCase("homeCalculate")) {
            if (combinedResultLayout.getVisibility() == View.VISIBLE) {
                UiHelper.hideViews(combinedResultLayout, resultLayout);
                UiHelper.showViews(addNewLayout);
                return;
            }
            finish();
        }
        else {
            finish();
        }
    }

    @Override
    public void onGoalSpeedSelected(String type, String caption, String data) {
        // One callback serves both picker sheets: type "goal" sets the goal, and any other type is
        // treated as a speed choice.
        if (type.equalsIgnoreCase("goal")) {
            // Choosing a different goal clears the shown speed so that an old loss or gain rate is
            // not kept with the new goal; weeklyRate itself keeps its value until a new speed is
            // picked.
            if (!caption.equalsIgnoreCase(goalField.getLabelValue())) {
                speedField.setLabelValue("");
            }
            goalCode = data;
            goalField.setLabelValue(caption);

            // Maintain needs neither a rate nor a target, so both fields are hidden, and the
            // validation skips them while hidden.
            if (caption.equalsIgnoreCase(maintainWeightLabel)) {
                UiHelper.hideViews(speedField);
                UiHelper.hideViews(targetWeightField);
            }
            else {
                // The calculator modes need a weekly rate to derive the goal days. Manual mode
                // asks only for a target weight, since its end date comes from the date picker.
                if (screenType.equalsIgnoreCase("calculate") || screenType.equalsIgnoreCase("homeCalculate")) {
                    UiHelper.showViews(speedField);
                    UiHelper.showViews(targetWeightField);
                }
                else {
                    UiHelper.showViews(targetWeightField);
                    UiHelper.hideViews(speedField);
                }
            }
            }
        else {
            if (caption.equalsIgnoreCase(maintainWeightLabel)) {
                weeklyRate = 0.00;
            }
            else {
                // The speed sheet offers only "0.5" and "1" as data, so parsing gives 0.5 or 1.0
                // kg per week for goalDays in calculateGoal.
                weeklyRate = Double.parseDouble(data);
                }
            speedField.setLabelValue(caption);
            }
    }

    @Override
    public void onActivityLevelSelected(double id, String value, double weight) {
        // The id received is the activity multiplier itself; it becomes activityFactor and is also
        // written into the field's text.
        activityFactor = id;
        activityField.setLabelValue(value);
        activityField.setEdtValue(id + "");
        activityLabel = value;
    }
    /**
     * Filled by onActivityLevelSelected and sent as the activity label argument in submitGoal.
     */
    public String activityLabel = "";

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
            // FLAG_SECURE keeps screenshots and screen recording out of this window while the
            // app-wide switch is on.
            if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_calorie_goal);
        goalHeader = findViewById(R.id.txtGoalHeader);
        // All view lookups and wiring run inside this try, so an exception is logged and the
        // remaining setup steps are skipped.
        try {
            combinedResultLayout = findViewById(R.id.combineResultLayout);
            combinedResultHeader = findViewById(R.id.combineResultTxtHEader);

            bmiResultCard = findViewById(R.id.bmiResultCV);
            bmiResultIcon = findViewById(R.id.bmiResultIcon);
            bmiResultHeader = findViewById(R.id.bmiResultTxtHEader);
            bmiResultText = findViewById(R.id.bmiResultTxt);
            bmiResultUnitText = findViewById(R.id.bmiResultUnitTxt);
            bmiResultUnitText1 = findViewById(R.id.bmiResultUnitTxt1);

            bmrResultCard = findViewById(R.id.bmrResultCV);
            bmrResultIcon = findViewById(R.id.bmrResultIcon);
            bmrResultHeader = findViewById(R.id.bmrResultTxtHEader);
            bmrResultText = findViewById(R.id.bmrResultTxt);
            bmrResultUnitText = findViewById(R.id.bmrResultUnitTxt);
            bmrResultUnitText1 = findViewById(R.id.bmrResultUnitTxt1);

            caloriesResultCard = findViewById(R.id.caloriesResultCV);
            caloriesResultIcon = findViewById(R.id.caloriesResultIcon);
            caloriesResultHeader = findViewById(R.id.caloriesResultTxtHEader);
            caloriesResultText = findViewById(R.id.caloriesResultTxt);
            caloriesResultUnitText = findViewById(R.id.caloriesResultUnitTxt);
            caloriesResultUnitText1 = findViewById(R.id.caloriesResultUnitTxt1);
            combinedGoBack = findViewById(R.id.combinedGoBack);

            bodyFatLayout = findViewById(R.id.bodyFatLayout);
            bodyFatField = findViewById(R.id.bodyFatField);
            bodyFatLabel = findViewById(R.id.lblBodyFat);
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(com.ydl.nutrivibes.R.id.scrollView);
            addNewLayout = findViewById(R.id.addNewLayout);
            screenHeading = findViewById(R.id.txtScreenHeading);
            genderLayout = findViewById(R.id.genderLayout);
            femaleTick = findViewById(R.id.femaleTick);
            femaleImage = findViewById(R.id.femaleImg);
            maleTick = findViewById(R.id.maleTick);
            maleImage = findViewById(R.id.maleImg);
            femaleCard = findViewById(R.id.femaleBtn);
            maleCard = findViewById(R.id.maleBtn);
            heightField = findViewById(R.id.heightField);
            heightCmField = findViewById(R.id.heightFieldInCm);
            heightInchesField = findViewById(R.id.heightFieldInInches);
            caloriesField = findViewById(R.id.caloriesField);
            weightField = findViewById(R.id.weightField);
            targetWeightField = findViewById(R.id.targetWeightField);
            ageField = findViewById(R.id.ageField);
            activityField = findViewById(R.id.activityField);
            goalField = findViewById(R.id.goalField);
            speedField = findViewById(R.id.speedField);
            calculateButton = findViewById(R.id.btnCalculate);
            resultLayout = findViewById(R.id.resultLayout);
            resultIcon = findViewById(R.id.resultIcon);
            resultHeader = findViewById(R.id.resultTxtHEader);
            resultText = findViewById(R.id.resultTxt);
            resultUnitText = findViewById(R.id.resultUnitTxt);
            saveButton = findViewById(R.id.saveToLogs);
            goBackButton = findViewById(R.id.goBack);
            goalDetailsLayout = findViewById(R.id.goalDetailsLayout);
            weeklyWeightGoalLabel = findViewById(R.id.txtWeeklyWeightGoalL);
            weeklyWeightGoalText = findViewById(R.id.txtWeeklyWeightgoal);
            weightGoalLabel = findViewById(R.id.txtWeightGoalL);
            weightGoalText = findViewById(R.id.txtWeightGoal);
            goalDateLabel = findViewById(R.id.txtGoalDateL);
            goalDateText = findViewById(R.id.txtGoalDate);
            goalDaysLabel = findViewById(R.id.txtGoalDaysL);
            goalDaysText = findViewById(R.id.txtGoalDays);
            targetWeightLabel = findViewById(R.id.txtTargetWeightL);
            targetWeightText = findViewById(R.id.txtTargetWeight);
            dailyCalLabel = findViewById(R.id.txtDailyCalL);
            dailyCalText = findViewById(R.id.txtDailyCal);
            currentWeightLabel = findViewById(R.id.txtCurrentWeightL);
            currentWeightText = findViewById(R.id.txtCurrentWeight);
            formulaLabel = findViewById(R.id.lblFormula);
            dobLayout = findViewById(R.id.dobField);

            // The mode and save switch must be read before the branches below, which all depend on
            // them.
            screenType = getIntent().getStringExtra("screenType");
            saveApiCall = getIntent().getBooleanExtra("saveApiCall", false);
            // Manual mode hides every input the calorie formula needs and shows the end date
            // field; the calculator modes hide the direct calorie input and the date instead.
            if (screenType.equalsIgnoreCase("manual")) {
                screenHeading.setText("Set Calories target");
                calculateButton.setText("Submit");
                UiHelper.hideViews(genderLayout, heightField, ageField, activityField, speedField);
                UiHelper.showViews(dobLayout);
            } else {
                screenHeading.setText("Calories Calculator");
                calculateButton.setText("Calculate");
                UiHelper.hideViews(caloriesField, dobLayout);
            }
            // Height starts in the feet field; each field's change button swaps it for the other,
            // so only one unit field is visible at a time.
            heightCmField.setChangeBtnTxt("Change to feet");
            heightField.setChangeBtnTxt("Change to cm");
            heightField.setEdtHintTxt("0.0");
            UiHelper.hideViews(heightCmField);

            // Allows decimal weights such as 72.5.
            weightField.setType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

            // The activity and date fields act as tap targets that open pickers rather than as
            // editable text.
            activityField.showLabel();
            activityField.removeClickListener();
            backButton.setOnClickListener(this);
            maleCard.setOnClickListener(this);
            femaleCard.setOnClickListener(this);
            calculateButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            goBackButton.setOnClickListener(this);
            bodyFatLabel.setOnClickListener(this);
            dobLayout.showLabel();
            dobLayout.removeClickListener();
            // All result areas stay hidden until calculateGoal chooses which one to show; the body
            // fat input appears only when its formula is enabled.
            UiHelper.hideViews(resultLayout, combinedResultLayout, bodyFatLayout);



            if (screenType.equalsIgnoreCase("homeCalculate")) {
                // After this heading change, the formula note check below, which looks for
                // "Calories Calculator", no longer matches in the home tool.
                screenHeading.setText("Fitness Tool");
            }




            //Formula note is shown only on the calorie calculator with the body fat formula
            if (screenHeading.getText().toString().equalsIgnoreCase("Calories Calculator") && (AppApplication.useBodyFatFormula))
            {
                UiHelper.showViews(formulaLabel);
            }
            else {
                UiHelper.hideViews(formulaLabel);
            }


            //body fat input is needed only for the body fat formula
            if (AppApplication.useBodyFatFormula) {
                UiHelper.showViews(bodyFatLayout);
            }

            heightField.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.showViews(heightCmField);
                    UiHelper.hideViews(heightField);
                }
            });
            heightCmField.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiHelper.hideViews(heightCmField);
                    UiHelper.showViews(heightField);
                }
            });
            activityField.setListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logDebug(e.getLocalizedMessage());
                    }
                    // The chosen level comes back through onActivityLevelSelected.
                    ActivityLevelBottomSheet.newInstance().show(getSupportFragmentManager(), "DAYS_SHEET");
                }
            });
            goalField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logDebug(e.getLocalizedMessage());
                    }
                    // The goal data values "2", "3" and "6" pair with the three labels by
                    // position. The sheet reads its static type, values and titles when shown and
                    // reports back through onGoalSpeedSelected with type "goal".
                    optionValues.clear();
                    optionLabels.clear();
                    optionValues.add("2");
                    optionLabels.add(weightLossLabel);
                    optionValues.add("3");
                    optionLabels.add(weightGainLabel);
                    optionValues.add("6");
                    optionLabels.add(maintainWeightLabel);
                    ArrayList<String> mealTypeDataList = optionValues;
                    ArrayList<String> mealTypeCaptionList = optionLabels;
                    OptionPickerSheet.type = "goal";
                    OptionPickerSheet.values = mealTypeDataList;
                    OptionPickerSheet.titles = mealTypeCaptionList;
                    OptionPickerSheet Dialog = new OptionPickerSheet();
                    Dialog.show(getSupportFragmentManager(), "DAYS_SHEET");
                }
            });
            speedField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logDebug(e.getLocalizedMessage());
                    }
                    // A speed needs a goal first. For maintain neither branch adds anything, so
                    // the sheet opens with empty lists.
                    if (!goalField.getLabelValue().equalsIgnoreCase("")) {
                        optionValues.clear();
                        optionLabels.clear();
                        if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {
                            optionValues.add("0.5");
                            optionLabels.add("Lose ½ kg per week");
                            optionValues.add("1");
                            optionLabels.add("Lose 1 kg per week");
                        }
                        else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
                            optionValues.add("0.5");
                            optionLabels.add("Gain 1/2 kg per week");
                            optionValues.add("1");
                            optionLabels.add("Gain 1 kg per week");
                        }
                        ArrayList<String> mealTypeDataList = optionValues;
                        ArrayList<String> mealTypeCaptionList = optionLabels;
                        // Type "speed" sends the choice to the non-goal branch of
                        // onGoalSpeedSelected, which parses the data into weeklyRate.
                        OptionPickerSheet.type = "speed";
                        OptionPickerSheet.values = mealTypeDataList;
                        OptionPickerSheet.titles = mealTypeCaptionList;
                        OptionPickerSheet Dialog = new OptionPickerSheet();
                        Dialog.show(getSupportFragmentManager(), "DAYS_SHEET");
                    }
                    else
                    {
                        goalField.showError("Select Goal");
                    }
                }
            });


            // The end date picker is opened by the inner listener class below.
            dobLayout.setListener(new GoalDateClickListener(this));
            combinedGoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The combined results' go-back closes the screen rather than returning to the
                    // form.
                    finish();
                }
            });

            // Applies the fonts once the views are found.
            updateVisibility();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Method to calculate the calorie estimation and the weight goal plan
     * from the entered measurements and show the result
     **/
    public final void calculateGoal() {

        // Reads height in inches from whichever unit field is visible, then converts it to cm, for
        // example 68.9 inches × 2.54 = 175 cm.
        if (heightField.getVisibility()==View.VISIBLE){
            heightInches = heightField.getInches() + heightInchesField.getDoubleValue();
        }
        else{
            heightInches = heightCmField.getCmToInches();
        }

        heightCm = heightInches * 2.54;

        currentWeight = weightField.getDoubleValue();
        targetWeight = targetWeightField.getDoubleValue();
        age = ageField.getDoubleValue();
        // calculationCaloriesNeeded
        if(getPackageName().equalsIgnoreCase("com.ydl.stayfit"))
        {
            // For this package name the estimate uses different constants and no activity
            // multiplier. For example, a 30-year-old male at 80 kg and 175 cm gets 88.362 +
            // 1071.76 + 839.83 − 170.31, about 1829.6.
            if(gender.equalsIgnoreCase("male"))
             calorieEstimate = (88.362+(13.397*currentWeight)+(4.799* heightCm)-(5.677*age));
            else if(gender.equalsIgnoreCase("female"))
                calorieEstimate = (447.593+(9.247*currentWeight)+(3.098*heightCm)-(4.330*age));
            else
                calorieEstimate = 0;
        }
        else {
            // Otherwise the estimate is multiplied by the activity factor. For example, a
            // 30-year-old male at 80 kg and 175 cm: 66.5 + 1100 + 875 − 203.4 = 1838.1, times 1.2
            // gives about 2205.7. The factor is 0 until an activity is picked.
            if (gender.equalsIgnoreCase("male"))
                calorieEstimate = (66.5 + (13.75 * currentWeight) + (5.0 * heightCm) - (6.78 * age)) * activityFactor;
            else if (gender.equalsIgnoreCase("female"))
                calorieEstimate = (655 + (9.56 * currentWeight) + (1.85 * heightCm) - (4.68 * age)) * activityFactor;
            else
                calorieEstimate = 0;
        }

        Logger.logError("Data " + heightInches + " " + heightCm + " " + activityFactor + " " + calorieEstimate + " " + decimalFormat.format(calorieEstimate));
        if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel) || goalField.getLabelValue().equalsIgnoreCase(weightGainLabel))
        {

            // weight to lose or gain
            if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {
                // weightChange is always computed as a positive amount, since validation has
                // already required target < current for loss and target > current for gain.
                weightChange = weightField.getDoubleValue() - targetWeightField.getDoubleValue();
            } else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel))
            {
                weightChange = targetWeightField.getDoubleValue() - weightField.getDoubleValue();
            }
            // With the body fat formula, daily calories are the BMR times the activity factor
            // minus a fixed 200, whether the goal is loss or gain. For example, bmr 1752.4 × 1.2 =
            // 2102.9, minus 200 gives 1902.9.
            if (AppApplication.useBodyFatFormula) {
                double weight = currentWeight;
                double lbm = (100 - bodyFatField.getDoubleValue()) * weight / 100;
                Logger.logError("Data LBM "+lbm);
                double bmr = 370+21.6*lbm;
                Logger.logError("Data BMR "+bmr);
                double tdee = 0;
                tdee = bmr * activityFactor;
                Logger.logError("Data TDEE "+tdee);
                dailyCalories = tdee - 200;

            }else {
                //weekly rate value to calculate days
                goalDays = (weightChange / weeklyRate) * 7;
                // Converts kg to pounds, then to kcal at 454 g per pound × 7.7 kcal per gram,
                // about 3496 kcal per pound. For example, losing 5 kg at 0.5 kg per week: goalDays
                // = 10 × 7 = 70, weightLbs ≈ 11.02, totalCalories ≈ 38534, dailyDeficit ≈ 550.5.
                weightLbs = weightChange / 0.45359237;
                totalCalories = weightLbs * 454 * 7.7;
                dailyDeficit = totalCalories / goalDays;
                dailyCalories = 0.00;
                UiHelper.showViews(goalDetailsLayout);
                UiHelper.hideViews(resultUnitText, resultText);
            }
            weightGoalText.setText(weightChange + " Kg");
            weeklyWeightGoalText.setText(weeklyRate + " Kg");
            // The goal date is today plus the rounded goal days, for example 70 days from today,
            // formatted as "dd MMM yyyy". submitGoal sends this text as the end date.
            final Calendar cldr = Calendar.getInstance();
            cldr.add(Calendar.DAY_OF_MONTH, (int) Math.round(goalDays));
            String dateYmd = UiHelper.formatDate(cldr.getTime(), "dd MMM yyyy");
            goalDateText.setText(dateYmd);
            goalDaysText.setText((int) Math.round(goalDays) + "");
            targetWeightText.setText(targetWeight + " Kg");
            currentWeightText.setText(currentWeight + " Kg");

            if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {
                if (!AppApplication.useBodyFatFormula) {
                    // A loss subtracts the daily deficit from the estimate, for example 2205.7 −
                    // 550.5 ≈ 1655.2. A gain below adds the same amount.
                    dailyCalories = calorieEstimate - dailyDeficit;
                }
                goalHeader.setText("Weight loss plan");
                weightGoalLabel.setText("Total weight loss");
                weeklyWeightGoalLabel.setText("Weekly weight loss");
            } else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
                if (!AppApplication.useBodyFatFormula) {
                    dailyCalories = calorieEstimate + dailyDeficit;
                }
                goalHeader.setText("Weight gain plan");
                weightGoalLabel.setText("Total weight gain");
                weeklyWeightGoalLabel.setText("Weekly weight gain");
            }
            dailyCalText.setText(decimalFormat.format(dailyCalories));
        }
        else if (goalField.getLabelValue().equalsIgnoreCase(maintainWeightLabel))
        {
            //calculate daily calories
            UiHelper.hideViews(goalDetailsLayout);
            UiHelper.showViews(resultUnitText, resultText, resultHeader);
            goalDateText.setText("");
            dailyCalText.setText("");
            // For maintain the target equals the estimate with no deficit.
            dailyCalories = calorieEstimate;

        }

        // The form is hidden in every mode. The home tool shows the combined cards, and the other
        // modes show the single result layout.
        UiHelper.hideViews(addNewLayout);
        if (screenType.equalsIgnoreCase("homeCalculate")) {
            UiHelper.hideViews(resultLayout);
            UiHelper.showViews(combinedResultLayout);
            caloriesResultHeader.setText("Recommended Daily Calories Intake is");
            caloriesResultText.setText(decimalFormat.format(dailyCalories));
            caloriesResultUnitText.setText("KCal");
        }
        else {
            UiHelper.showViews(resultLayout);
            UiHelper.hideViews(combinedResultLayout);
        }

        // The save button appears only when the caller enabled saving.
        if (saveApiCall) {
            UiHelper.showViews(saveButton);
        }
        else {
            UiHelper.hideViews(saveButton);
        }

        // Set in every mode, even when resultLayout stays hidden for the home tool.
        resultText.setText(decimalFormat.format(dailyCalories));
        resultUnitText.setText("Daily calories target");
        Logger.logError("Data  " + weightChange + " " + goalDays + " " + weightLbs + " " + totalCalories + " " + dailyDeficit + " " + dailyCalories);
    }

    /**
     * Method to validate
     * entered values in various fields
     *
     * @return boolean value
     */

    public final boolean validateInputs() {
        // Each check marks or clears its own field, and nothing returns early, so one call
        // refreshes every field's error state.
        boolean isValid = true;

        // Only the visible height field is checked. In feet mode only getInches is tested, so the
        // extra inches field alone does not count as a height.
        if (heightField.getVisibility() == View.VISIBLE && heightField.getInches() == 0.00) {
            heightField.showError("Invalid input");
            isValid = false;
        } else {
            heightField.clearError();
        }

        if (heightCmField.getVisibility() == View.VISIBLE && heightCmField.getCmToInches() == 0.00) {
            heightCmField.showError("Invalid input");
            isValid = false;
        } else {
            heightCmField.clearError();
        }

        // Age is required in every mode in which this runs.
        if (ageField.getDoubleValue() == 0.00) {
            ageField.showError("Invalid input");
            isValid = false;
        } else {
            ageField.clearError();
        }

        // Activity is required only while its field is visible.
        if (activityField.getLabelValue().equals("") && (activityField.getVisibility() == View.VISIBLE)) {
            activityField.showError("Invalid input");
            isValid = false;
        } else {
            activityField.clearError();
        }
        if (goalField.getLabelValue().equals("") && (goalField.getVisibility() == View.VISIBLE)) {
            goalField.showError("Invalid input");
            isValid = false;
        } else {
            goalField.clearError();
            if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {

                if (weightField.getDoubleValue() == 0.00) {
                    weightField.showError("Invalid input");
                    isValid = false;
                } else {
                    weightField.clearError();
                    if (targetWeightField.getDoubleValue() == 0.00) {
                        targetWeightField.showError("Invalid input");
                        isValid = false;
                    } else {
                        targetWeightField.clearError();
                        // Strict comparisons: equal current and target weights fail for both loss
                        // and gain, before the speed is checked.
                        if (!(weightField.getDoubleValue() > targetWeightField.getDoubleValue())) {
                            targetWeightField.showError("Your Target weight is greater than current weight");
                            isValid = false;
                        } else {
                            targetWeightField.clearError();
                            if (speedField.getLabelValue().equals("") && (speedField.getVisibility() == View.VISIBLE)) {
                                speedField.showError("Invalid input");
                                isValid = false;
                            } else {
                                speedField.clearError();
                            }
                        }
                    }
                }
            } else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
                if (weightField.getDoubleValue() == 0.00) {
                    weightField.showError("Invalid input");
                    isValid = false;
                } else {
                    weightField.clearError();
                    if (targetWeightField.getDoubleValue() == 0.00) {
                        targetWeightField.showError("Invalid input");
                        isValid = false;
                    } else {
                        targetWeightField.clearError();
                        if (weightField.getDoubleValue() < targetWeightField.getDoubleValue()) {
                            targetWeightField.clearError();
                            if (speedField.getLabelValue().equals("") && (speedField.getVisibility() == View.VISIBLE)) {
                                speedField.showError("Invalid input");
                                isValid = false;
                            } else {
                                speedField.clearError();
                            }
                        } else {
                            targetWeightField.showError("Your Current weight is greater than target weight");
                            isValid = false;
                        }
                    }
                }
            } else if (goalField.getLabelValue().equalsIgnoreCase(maintainWeightLabel)) {
                if (weightField.getDoubleValue() != 0.00) {
                    weightField.clearError();
                } else {
                    weightField.showError("Invalid input");
                    isValid = false;
                }
            } else {
                if (weightField.getDoubleValue() == 0.00) {
                    weightField.showError("Invalid input");
                    isValid = false;
                } else {
                    weightField.clearError();
                }
                if (targetWeightField.getDoubleValue() != 0.00) {
                    targetWeightField.clearError();
                } else {
                    targetWeightField.showError("Invalid input");
                    isValid = false;
                }
            }
        }
        if (gender.equals("")) {
            UiHelper.showAlert(CalorieGoalActivity.this, "Select your gender", "Error");
            // a missing gender is reported only through the alert
            isValid = true;
        }

        // With the body fat formula enabled, a body fat value of zero is rejected, since it feeds
        // the lean mass calculation.
        if (AppApplication.useBodyFatFormula) {
            if (bodyFatField.getDoubleValue()==0.00){
                bodyFatField.showError("Invalid input");
                isValid = false;
            }
            else{
                bodyFatField.clearError();
            }
        }
        return isValid;
    }
    public LinearLayout bodyFatLayout;
    public CustomInputLayout bodyFatField;
    public TextView  bodyFatLabel, dailyCalLabel, dailyCalText;
    /**
     * Sets fonts only: bold for the heading, semi-bold for values and the main button, regular for
     * labels, and light for the formula note. The later calls override earlier weights for the
     * views that appear in more than one call.
     */
    public final void updateVisibility() {

        UiHelper.applyBoldFont(this, new View[]{screenHeading});
        UiHelper.applySemiBoldFont(this, calculateButton, resultHeader, resultText, goalDateText, goalDaysText, weightGoalText, weeklyWeightGoalText, targetWeightText, goalDaysText, currentWeightText);
        UiHelper.applyRegularFont(this, goalDateLabel, weightGoalLabel, weeklyWeightGoalLabel, resultUnitText, goalDaysLabel, targetWeightLabel, goalDaysLabel, currentWeightLabel, goalHeader);
        UiHelper.applyLightFont(this, formulaLabel);
        UiHelper.applyRegularFont(this, combinedGoBack, bmiResultHeader, bmiResultText, bmrResultHeader, bmrResultText, caloriesResultHeader, caloriesResultText);
        UiHelper.applySemiBoldFont(this, bmiResultHeader, bmiResultText, bmrResultHeader, bmrResultText, caloriesResultHeader, caloriesResultText);

    }

    /**
     * The goal end date field: a date picker whose day CalorieGoalDateListener shows.
     */
    public class GoalDateClickListener implements View.OnClickListener {
        public final CalorieGoalActivity activity;

        public GoalDateClickListener(CalorieGoalActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            try {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } catch (Exception e) {
                Logger.logDebug(e.getLocalizedMessage());
            }
            // The same Calendar, holding the current moment, supplies the picker's initial day,
            // its minimum date and the listener's calendar.
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);

            // The inner listener instance, not the activity, is passed to CalorieGoalDateListener
            // along with the calendar.
            DatePickerDialog datePicker = new DatePickerDialog(CalorieGoalActivity.this, R.style.CustomDatePickerDialogTheme, new CalorieGoalDateListener(this, cldr), year, month, day);
            // Using the current moment as the minimum date blocks days before today from being
            // picked.
            datePicker.getDatePicker().setMinDate(cldr.getTimeInMillis());
            datePicker.show();
        }
    }
}
