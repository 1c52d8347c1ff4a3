/*
 * Turns a tap on a home feature tile into navigation. It reads the tile's list position from the
 * view tag, looks up that action in the adapter's list and picks a target by the action's link
 * text. Each case builds an Intent, stores it in the adapter's shared intent field and adds the
 * extras that screen reads, and the common tail then starts it from the adapter's context. Links
 * with no case, and "Goals", return early, so nothing starts.
 */
package app.dashboard.options;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import app.util.AppPreferences;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.newMember.ActionsDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.PelsaNiaListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

public class FeatureClickListener implements View.OnClickListener {

    public final FeatureOptionsAdapter adapter;

    /**
     * Link names that are compared ignoring case; every other case label below must match the link
     * text exactly, including spaces and capitals.
     */
    private static final List<String> UPPER_CASE_LINKS =
            Arrays.asList("OTHER_APPS", "FITNESS_CENTER", "MEMBERSHIP", "CONTACT", "COMPLETE_PROFILE");

    public FeatureClickListener(FeatureOptionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position stored when the row was bound, so it indexes adapter.actions; a
        // null or non-Integer tag would make this cast throw.
        final int position = (int) v.getTag();

        ActionsDO actionsDO = adapter.actions.get(position);
        // Links naming an upper-case action are upper-cased before the switch, so "fitness_center"
        // and "FITNESS_CENTER" both select the same case. Other links are matched as given.
        String link = UPPER_CASE_LINKS.contains(actionsDO.getLink().toUpperCase())
                ? actionsDO.getLink().toUpperCase() : actionsDO.getLink();

        switch (link) {
            case "OTHER_APPS":
                // The link id is used as the URI, so this case opens whatever app handles that URI
                // for ACTION_VIEW.
                adapter.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionsDO.getLinkId()));
                break;
            case "FITNESS_CENTER":
                adapter.intent = new Intent(adapter.context, FCInfoActivity.class);
                adapter.intent.putExtra("showMembershipBtn", true);
                break;
            case "MEMBERSHIP":
                adapter.intent = new Intent(adapter.context, SubscriptionCategoryActivity.class);
                // Two extras both mark the subscription screen as reached from sign-up: a string
                // "from" and a boolean flag.
                adapter.intent.putExtra("from", "signup");
                adapter.intent.putExtra("isFromSignUp", true);
                break;
            case "CONTACT":
                adapter.intent = new Intent(adapter.context, ContactActivity.class);
                break;
            case "COMPLETE_PROFILE":
                adapter.intent = new Intent(adapter.context, CompleteProfileActivity.class);
                break;
            case "Check-In Reports":
                adapter.intent = new Intent(adapter.context, ProfileStatisticsActivity.class);
                adapter.intent.putExtra("BodyPartsOnly", false);
                break;
            case "Body Measurement":
            // Two link spellings share this case, so either label opens the measurement list.
            case "Measurements":
                adapter.intent = new Intent(adapter.context, MeasurementsListActivity.class);
                adapter.intent.putExtra("screen", "homeFeatureAdapter");
                break;
            case "Log Weight":
                adapter.intent = new Intent(adapter.context, WeightListsActivity.class);
                adapter.intent.putExtra("screenType", "weight");
                break;
            case "Subscription":
            case "Subscriptions":
                adapter.intent = new Intent(adapter.context, UserSubscriptionsActivity.class);
                break;
            case "Fitness Goals":
                adapter.intent = new Intent(adapter.context, GoalListsActivity.class);
                break;
            case "Offers":
                adapter.intent = new Intent(adapter.context, OffersActivity.class);
                break;
            case "Fitness Tools":
                adapter.intent = new Intent(adapter.context, PelsaNiaListActivity.class);
                break;
            case "Goals":
                // A tap on a "Goals" tile returns before startActivity, so nothing opens and
                // adapter.intent keeps its previous value.
                return;
            case "Workout Plan":
                adapter.intent = new Intent(adapter.context, WorkoutDaysActivity.class);
                // The check-in id is read from the application-wide static at tap time, so the
                // screen gets whichever check-in is current then.
                adapter.intent.putExtra("checkInID", AppApplication.currentCheckInId);
                adapter.intent.putExtra("makeSilentCall", true);
                adapter.intent.putExtra("screenType", "homeFeatureAdapter");
                break;
            case "Diet Plan":
                adapter.intent = new Intent(adapter.context, DietDaysActivity.class);
                adapter.intent.putExtra("screen", "home");
                break;
            case "Personal Report":
                adapter.intent = new Intent(adapter.context, PersonalRecordsActivity.class);
                break;
            case "Workout Analysis":
            case "Weight Training Analysis":
            // Three analysis links open the same screen and differ only in the screen extra:
            // "Cardio Analysis" sends "cardioAnalysis" and the other two send "wtAnalysis".
            case "Cardio Analysis": {
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                // An empty string is sent when no user id is stored.
                adapter.intent.putExtra("customerUserId", AppPreferences.getInstance().getString(AppPreferences.userId, ""));
                adapter.intent.putExtra("BodyPartsOnly", true);
                adapter.intent.putExtra("screen", (link.equals("Cardio Analysis") ? "cardioAnalysis" : "wtAnalysis"));
            }
            break;
            case "My Timeline": {
                adapter.intent = new Intent(adapter.context, TimelinePostActivity.class);
            }
            break;
            default:
                // Unknown links return without starting anything, so a new link value needs its
                // own case here before its tile opens a screen.
                return;
        }
        // Only the break paths reach this line, and each of them has just assigned adapter.intent,
        // so an intent built on an earlier tap is never started again.
        adapter.context.startActivity(adapter.intent);
    }
}
