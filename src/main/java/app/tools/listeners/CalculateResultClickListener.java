/*
 * Computes and shows the result for the tool the activity is displaying, chosen by toolType. Each
 * branch builds a list of strings and stores it in activity.choices. If the list is empty, which
 * is how invalid input shows up, the branch returns before any view changes. After a branch
 * completes, the input layout is hidden and the result and sponsored layouts are shown. Sponsored
 * feeds are requested through HomeService when none are loaded yet. Other listeners, such as the
 * submit listener, later read the stored choices.
 */
package app.tools.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import java.util.ArrayList;

import app.home.remote.HomeService;
import app.util.UiHelper;

// On click listener of the Result buttons
public class CalculateResultClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public CalculateResultClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Perform calculations based on the tool
        switch (activity.toolType) {
            // BMI
            case 1:

                ArrayList<String> resultList;
                // An empty list marks invalid input; the size check after this block returns
                // before the screen changes.
                if (!activity.validateInputs())
                    resultList = new ArrayList<>();
                else {
                    double height, bmi;
                    // The visible height field decides how height is read. If the field shown by
                    // the second toggle is visible, its reading and the inches field are summed as
                    // inches. Otherwise the centimetre field's value is converted to inches.
                    if (activity.heightField.getVisibility() == View.VISIBLE) {
                        double inches = activity.heightField.getInches();
                        double inches1 = activity.heightInchesField.getDoubleValue();
                        height = inches + inches1;
                    } else
                        height = activity.heightCmField.getCmToInches();

                    double weight = activity.weightField.getDoubleValue();
                    double heightInMeters = height * 0.0254;
                    // BMI is weight divided by height in metres squared, rounded to two decimals.
                    // For example, 70 kg at 70 in gives 1.778 m, 1.778² = 3.1613, and 70 / 3.1613
                    // = 22.143, which rounds to 22.14 and falls in the Normal band.
                    resultList = new ArrayList<>();
                    // Calculate BMI
                    bmi = Math.round((weight / (heightInMeters * heightInMeters)) * 100) / 100d;
                    // Index 0 of the result list always holds the formatted BMI score.
                    resultList.add(activity.decimalFormat.format(bmi));

                    // Message for BMI
                    ArrayList<String> idealList = activity.calculateIdealWeight();
                    // The first entry of the ideal weight list is the target weight. It stays an
                    // empty string when that list is empty.
                    String idealWeight = "";
                    if (idealList.size() > 0)
                        idealWeight = idealList.get(0);

                    double diff;
                    // The category label goes to index 1. Every band except Normal may add a
                    // message at index 2 with the kilogram gap between the current and ideal
                    // weight.
                    if (bmi < 18.5) {
                        resultList.add("Underweight");
                        diff = Double.parseDouble(idealWeight) - activity.weightField.getDoubleValue();
                        // For underweight, the gain message is added only when the ideal weight is
                        // at least the current weight.
                        if (!(diff < 0))
                            resultList.add("Your ideal weight should be " + idealWeight + ". You need to gain " + activity.decimalFormat.format(diff) + " Kgs to become healthy");
                    } else if (bmi >= 18.5 && bmi <= 24.99)
                        resultList.add("Normal");
                    else if (bmi >= 25.0 && bmi <= 29.99) {
                        resultList.add("Over weight");
                        diff = activity.weightField.getDoubleValue() - Double.parseDouble(idealWeight);
                        resultList.add("Your ideal weight should be " + idealWeight + ". You need to lose " + activity.decimalFormat.format(diff) + " Kgs to become healthy");
                    } else if (bmi >= 30.0 && bmi <= 35.0) {
                        resultList.add("Obesity");
                        diff = activity.weightField.getDoubleValue() - Double.parseDouble(idealWeight);
                        resultList.add("Your ideal weight should be " + idealWeight + ". You need to lose " + activity.decimalFormat.format(diff) + " Kgs to become healthy");
                    } else {
                        resultList.add("Severe Obesity");
                        diff = activity.weightField.getDoubleValue() - Double.parseDouble(idealWeight);
                        resultList.add("Your ideal weight should be " + idealWeight + ". You need to lose " + activity.decimalFormat.format(diff) + " Kgs to become healthy");
                    }
                }

                // The result is stored on the activity so other listeners can reuse it after this
                // click.
                activity.choices = resultList;
                if (activity.choices.size() == 0)
                    return;
                activity.resultHeaderTxt.setText("Your BMI Score is");
                activity.resultTxt.setText(activity.choices.get(0));
                // BMI writes its category to bmiResultUnitTxt, while the other tools write their
                // unit to resultUnitTxt.
                activity.bmiResultUnitTxt.setText(activity.choices.get(1));
                // When a message exists, the tip card is shown and the history layout and label
                // are hidden.
                if (activity.choices.size() > 2) {
                    activity.resultTipDescription.setText(activity.choices.get(2));
                    UiHelper.showViews(activity.resultTipCard);
                    UiHelper.hideViews(activity.viewHistoryLayout, activity.viewHistoryLabel);
                }
                break;

            case 2:
                // Calculate BMR
                activity.choices = activity.calculateCalorieIntake();
                // The code reads index 0 of the BMR list as the score, index 1 as the unit and
                // index 2, if present, as a tip.
                if (activity.choices.size() == 0)
                    return;
                activity.resultHeaderTxt.setText("Your BMR Score is");
                activity.resultTxt.setText(activity.choices.get(0));
                activity.resultUnitTxt.setText(activity.choices.get(1));
                if (activity.choices.size() > 2) {
                    activity.resultTipDescription.setText(activity.choices.get(2));
                    UiHelper.showViews(activity.resultTipCard);
                    // Tapping the tip card opens a new tool screen on the calorie tool.
                    activity.resultTipCard.setOnClickListener(new RestartToolClickListener(activity));
                }
                break;

            case 3:
                // Calculate daily calorie intake from the BMR and the activity level
                ArrayList<String> calorieList;
                if (!activity.validateInputs())
                    calorieList = new ArrayList<>();
                else {
                    calorieList = new ArrayList<>();
                    // Index 0 of the calorie intake list is parsed as the BMR and multiplied by
                    // the activity level value. For example, 1500 × 1.55 = 2325 Kcal/day.
                    double bmr = Double.parseDouble(activity.calculateCalorieIntake().get(0));
                    double calories = activity.activityField.getDoubleValue() * bmr;
                    calorieList.add("" + activity.decimalFormat.format(calories));
                    calorieList.add("Kcal/day");
                }
                activity.choices = calorieList;
                if (activity.choices.size() == 0)
                    return;
                activity.resultHeaderTxt.setText("Your recommended daily calorie intake is");
                activity.resultTxt.setText(activity.choices.get(0));
                activity.resultUnitTxt.setText(activity.choices.get(1));

                break;

            case 4:

                // Calculate IBW
                activity.choices = activity.calculateIdealWeight();
                // The first entry of the ideal weight list is shown with a fixed Kgs unit.
                if (activity.choices.size() == 0)
                    return;
                activity.resultHeaderTxt.setText("Your ideal body weight is");
                activity.resultTxt.setText(activity.choices.get(0));
                activity.resultUnitTxt.setText("Kgs");
                break;

            default:
                // An unknown tool type shows only an alert; no result is stored.
                UiHelper.showAlert(activity, "Page not found", "Alert");
                break;
        }

        // Hide few views and show the result view
        UiHelper.hideViews(activity.addNewLayout);
        UiHelper.showViews(activity.resultLayout, activity.sponsoredFeedLayout);

        // If sponsored feeds are not loaded yet, load it
        if (activity.sponsoredFeeds.size() == 0) {
            // HomeService is created with this class name and loads feeds with the argument
            // "PelsaNia", while a wait progress is shown.
            new HomeService(activity, ToolActivity.class.getName()).loadSponsoredFeeds("PelsaNia");
            UiHelper.showWaitProgress(activity);
        }

        // Apply bold font to the main container
        UiHelper.applyBoldFont(activity, activity.mainContainer);
    }
}
