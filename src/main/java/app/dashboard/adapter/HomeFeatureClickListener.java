/*
 * Starts the screen that matches a dashboard tile when the tile is tapped. onClick reads the label
 * shown in the bound holder and maps it to a numeric code with its own switch. A second switch
 * then builds an Intent for that code and stores it in the adapter's launchIntent field before
 * starting it through the adapter's context. Several codes share one destination and differ only
 * in extras, and a few branches choose the destination from app-wide flags or string resources.
 * Codes with no branch, and the subscription codes when no trial is active, return without
 * starting anything.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.VfnProgramActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.MyRecipesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.PelsaNiaListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.ExerciseGraphActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.ydl.nutrivibes.R;

import app.util.AppPreferences;
import app.util.UiHelper;

public class HomeFeatureClickListener implements View.OnClickListener {

    /**
     * Supplies the context for every Intent and for startActivity, plus the launchIntent field
     * that each click writes.
     */
    public final HomeFeatureAdapter adapter;
    /**
     * Used only for its label, whose trimmed text decides the destination.
     */
    public final HomeFeatureAdapter.FeatureViewHolder holder;

    public HomeFeatureClickListener(HomeFeatureAdapter adapter, HomeFeatureAdapter.FeatureViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The label is read when tapped rather than captured at bind, so the destination follows
     * whatever label the holder shows at that moment.
     */
    @Override
    public void onClick(View v) {
        // This default is sent as the "screen" extra for the measurement codes and as "screenType"
        // for the workout plan group; other branches assign their own value before using it.
        String screen = "homeFeatureAdapter";
        int index = -1;
        // Trimming lets labels with surrounding spaces still match, but matching is otherwise
        // exact and case-sensitive. "Workout plan" gets 12 and "Workout Plan" gets 11, yet both
        // open the same screen.
        String featureName = holder.label.getText().toString().trim();
        switch (featureName) {
            case "Check-In Reports":
                index = 0;
                break;
            case "Weight Training Analysis":
                index = 1;
                break;
            case "Workout Analysis":
                index = 2;
                break;
            case "Exercise Analysis":
                index = 3;
                break;
            case "Running Analysis":
                index = 4;
                break;
            case "Cardio Analysis":
                index =5;
                break;
            case "Personal Records":
                index = 6;
                break;
            case "Exercise Volume Graphs":
                index = 7;
                break;
            case "Exercise Volume Analysis":
                index = 8;
                break;
            case "Body Measurement":
                index = 10;
                break;
            case "Measurement":
                index = 9;
                break;
            case "Workout Plan":
                index = 11;
                break;
            case "My Exercise Plan":
                index = 13;
                break;
            case "My Running Program":
                index = 17;
                break;
            case "Exercise Library":
                index = 18;
                break;
            case "Yoga Plan":
                index = 14;
                break;
            case "Yoga Classes":
                index = 16;
                break;
            case "Classes":
                index = 15;
                break;
            case "Workout plan":
                index = 12;
                break;
            case "Diet Plan":
                index = 19;
                break;
            case "Meal Plan":
                index = 20;
                break;
            case "Meal Planning":
                index = 21;
                break;
            case "Diet Plan Analysis":
                index = 22;
                break;
            case "Weekly Diet Analysis":
                index = 23;
                break;
            case "Subscription":
                index = 24;
                break;
            case "Subscriptions":
                index = 25;
                break;
            case "My Plans":
                index = 26;
                break;
            case "Offers":
                index = 27;
                break;
            case "Goals":
                index = 30;
                break;
            case "Fitness Goals":
                index = 28;
                break;
            case "Log Weight":
                index = 29;
                break;
            case "Fitness Tools":
                index = 31;
                break;
            case "Tools":
                index = 32;
                break;
            case "My Timeline":
                index = 33;
                break;
            case "Form":
                index = 34;
                break;
            case "Recipes":
                index = 35;
                break;
            case "Vegan Recipes":
                index = 36;
                break;
            case "Courses":
                index = 37;
                break;
            case "Programs":
                index = 38;
                break;
            case "Timetable":
                index = 39;
                break;
            case "Facebook":
                index = 40;
                break;
            case "Instagram":
                index = 41;
                break;
            case "Website":
                index = 42;
                break;
            case "Linkedin":
                index = 43;
                break;
        }

        // For example, "Cardio Analysis" gets code 5 and opens BodyPartAnalysisActivity with the
        // stored user id, BodyPartsOnly true and screen "cardioAnalysis". Codes 1 to 4 open the
        // same activity with screen "wtAnalysis".
        switch (index) {
            case 0:
                adapter.launchIntent = new Intent(adapter.context, ProfileStatisticsActivity.class);
                adapter.launchIntent.putExtra("BodyPartsOnly", false);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                adapter.launchIntent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                // The user id is read from AppPreferences, with "" passed as the fallback value.
                adapter.launchIntent.putExtra("customerUserId", AppPreferences.getInstance().getString(AppPreferences.userId,""));
                adapter.launchIntent.putExtra("BodyPartsOnly", true);
                screen = "wtAnalysis";
                adapter.launchIntent.putExtra("screen", screen);
                break;
            case 5:
                adapter.launchIntent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.launchIntent.putExtra("customerUserId", AppPreferences.getInstance().getString(AppPreferences.userId,""));
                adapter.launchIntent.putExtra("BodyPartsOnly", true);
                screen = "cardioAnalysis";
                adapter.launchIntent.putExtra("screen", screen);
                break;
            case 6:
                adapter.launchIntent = new Intent(adapter.context, PersonalRecordsActivity.class);
                break;
            case 7:
            case 8:
                adapter.launchIntent = new Intent(adapter.context, ExerciseGraphActivity.class);
                break;
            // "Measurement" gives 9 and "Body Measurement" gives 10; both open the measurements
            // list with screen "homeFeatureAdapter".
            case 9:
            case 10:
                adapter.launchIntent = new Intent(adapter.context, MeasurementsListActivity.class);
                adapter.launchIntent.putExtra("screen", screen);
                break;
            // Plan, yoga, class and running program labels all open the same days screen.
            // screenType keeps the default value, and makeSilentCall is always true here.
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                 adapter.launchIntent = new Intent(adapter.context, WorkoutDaysActivity.class);
                 // The value of AppApplication.currentCheckInId at click time is sent under the key
                 // "checkInID".
                 adapter.launchIntent.putExtra("checkInID", AppApplication.currentCheckInId);
                 adapter.launchIntent.putExtra("makeSilentCall", true);
                 adapter.launchIntent.putExtra("screenType", screen);
                break;
            // Exercise Library opens the workout screen with categoryId passed as the string "1",
            // not as a number.
            case 18:
                adapter.launchIntent = new Intent(adapter.context, WorkoutActivity.class);
                adapter.launchIntent.putExtra("categoryId", "1");
                break;
            case 19:
            case 20:
            case 21:
                adapter.launchIntent = new Intent(adapter.context, DietDaysActivity.class);
                screen = "home";
                adapter.launchIntent.putExtra("screen", screen);
                break;
            case 22:
            case 23:
                adapter.launchIntent = new Intent(adapter.context, DietAnalysisActivity.class);
                break;
            // The three subscription labels open the list only when AppApplication.isTrialActive
            // is set. Otherwise a confirm dialog is shown with an AddChildClickListener built from
            // this listener, and onClick returns, so nothing starts and launchIntent keeps its
            // earlier value.
            case 24:
            case 25:
            case 26:
                if (AppApplication.isTrialActive) {
                    adapter.launchIntent = new Intent(adapter.context, UserSubscriptionsActivity.class);
                } else {
                    UiHelper.showConfirmDialog(adapter.context,
                            "Please add your child information before browsing plans",
                            "Alert",
                            "Ok", "", new AddChildClickListener(this));
                    return;
                }
                break;
            case 27:
                adapter.launchIntent = new Intent(adapter.context, OffersActivity.class);
                break;
            case 28:
                adapter.launchIntent = new Intent(adapter.context, GoalListsActivity.class);
                break;
            case 29:
                adapter.launchIntent = new Intent(adapter.context, WeightListsActivity.class);
                screen = "weight";
                adapter.launchIntent.putExtra("screenType", screen);
                break;
            // Both tool labels choose their screen from AppApplication.showCalorieGoalTool at
            // click time; the calorie screen gets screenType "homeCalculate" and saveApiCall
            // false.
            case 31:
            case 32:
                if (AppApplication.showCalorieGoalTool) {
                    adapter.launchIntent = new Intent(adapter.context, CalorieGoalActivity.class);
                    screen = "homeCalculate";
                    adapter.launchIntent.putExtra("screenType", screen);
                    adapter.launchIntent.putExtra("saveApiCall", false);
                } else {
                    adapter.launchIntent = new Intent(adapter.context, PelsaNiaListActivity.class);
                }
                break;
            case 33:
                adapter.launchIntent = new Intent(adapter.context, TimelinePostActivity.class);
                break;
            case 34:
                adapter.launchIntent = new Intent(adapter.context, PhysiotherapyAssessmentActivity.class);
                break;
            case 35:
            case 36:
                adapter.launchIntent = new Intent(adapter.context, MyRecipesActivity.class);
                break;
            // Courses and Programs read the SHOW_OWN_PROGRAM string resource: "0", ignoring case,
            // opens the course list, and any other value opens the program screen.
            case 37:
            case 38:
                if (adapter.context.getResources().getString(R.string.SHOW_OWN_PROGRAM).equalsIgnoreCase("0"))
                    adapter.launchIntent = new Intent(adapter.context, CourseListActivity.class);
                else
                    adapter.launchIntent = new Intent(adapter.context, VfnProgramActivity.class);
                break;
            // Timetable opens the check-ins screen with type "TOTAL_CHECKINS" and
            // goToLastRecordDate true.
            case 39:
                adapter.launchIntent = new Intent(adapter.context, TotalCheckInsActivity.class);
                adapter.launchIntent.putExtra("type", "TOTAL_CHECKINS");
                adapter.launchIntent.putExtra("goToLastRecordDate", true);
                break;
            // The social tiles build ACTION_VIEW intents from URL string resources, so the system
            // chooses which app handles each link; startActivity throws ActivityNotFoundException
            // when no installed app can.
            case 40:
                adapter.launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.context.getResources().getString(R.string.facebook_url)));
                break;
            case 41:
                adapter.launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.context.getResources().getString(R.string.instagram_url)));
                break;
            case 42:
                adapter.launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.context.getResources().getString(R.string.website_url)));
                break;
            case 43:
                adapter.launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.context.getResources().getString(R.string.linkedin_url)));
                break;
            default:
                // Unknown labels (and "Goals") open nothing
                return;
        }

        // Reached only after a branch has assigned launchIntent, because the default path and the
        // dialog path both return earlier.
        adapter.context.startActivity(adapter.launchIntent);
    }
}
