/*
 * Acts on a tap on a settings row. It looks up the row's title by the position stored in the
 * view's tag, maps the title to the same numbers SettingsAdapter uses, and opens the matching
 * screen. Most branches build an intent that is started at the end of the method. The contact,
 * rules and notices branches start their own activity or dialog and return early. Titles that
 * match no case, "Logout" among them, fall to the default branch, which asks for confirmation and
 * leaves the logout itself to LogoutConfirmListener.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.RemindersActivity;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.VfnProgramActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCRulesNoticesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MedicalHistoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ChangePasswordActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.FeedbackActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.starter.FCListingActivity;
import com.ydl.nutrivibes.R;

import app.util.UiHelper;
import androidx.appcompat.app.AlertDialog;

public class SettingsItemClickListener implements View.OnClickListener {
    /**
     * Supplies the titles, the context used for every intent and dialog, and the contact email
     * list.
     */
    public final SettingsAdapter adapter;

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // The tag is the position set by SettingsAdapter.onBindViewHolder, unboxed here to int.
        int position = (int) view.getTag();
        // Stays -1 for titles with no case, which routes them to the default logout confirmation.
        int clickedItem = -1;
        switch (adapter.items.get(position)) {
            case "My Courses":
                clickedItem = 0;
                break;
            case "View My Instructor":
                clickedItem = 2;
                break;
            case "View My Trainer":
                clickedItem = 1;
                break;
            case "Notifications":
                clickedItem = 3;
                break;
            case "My Subscriptions":
                clickedItem = 4;
                break;
            case "My Timeline":
                clickedItem = 5;
                break;
            case "My Workout Plan":
                clickedItem = 6;
                break;
            case "My Diet Plan":
                clickedItem = 7;
                break;
            case "Body Measurements":
                clickedItem = 8;
                break;
            case "Medical History":
                clickedItem = 9;
                break;
            case "Reminders":
                clickedItem = 10;
                break;
            case "Fitness Center Info":
                clickedItem = 11;
                break;
            case "Contact Us":
            case "Contact": {
                clickedItem = 13;
                break;
            }
            case "Rules":
                clickedItem = 14;
                break;
            case "Notices":
                clickedItem = 15;
                break;
            case "Change Password":
                clickedItem = 16;
                break;
            case "Feedback or Complaints":
            case "Write Us":
                clickedItem = 17;
                break;
            case "About Us":
                clickedItem = 19;
                break;
            // Here 20 stands for "Change Trainer"; "Logout" has no case in this switch and reaches
            // the default branch.
            case "Change Trainer":
                clickedItem = 20;
                break;
        }

        // For example, "Write Us" maps to 17 and opens FeedbackActivity; "Rules" maps to 14 and
        // opens FCRulesNoticesActivity with type RULES.
        switch (clickedItem) {
            case 0: {
                // The SHOW_OWN_PROGRAM string resource picks the screen. A value of exactly "0",
                // ignoring case, opens CourseListActivity; any other value opens
                // VfnProgramActivity.
                if (adapter.context.getResources().getString(R.string.SHOW_OWN_PROGRAM)
                        .equalsIgnoreCase("0")) {
                    intent = new Intent(adapter.context, CourseListActivity.class);
                } else {
                    intent = new Intent(adapter.context, VfnProgramActivity.class);
                }
                break;
            }
            case 1:
            // The trainer and instructor entries open the same profile screen.
            case 2: {
                intent = new Intent(adapter.context, TrainerProfileActivity.class);

                // The trainer id is the check list's OT trainer id, kept on AppApplication.
                intent.putExtra("TrainerId", AppApplication.otTrainerId);
                break;
            }
            case 3: {
                intent = new Intent(adapter.context, NotificationsActivity.class);
                break;
            }
            case 4: {
                intent = new Intent(adapter.context, UserSubscriptionsActivity.class);
                intent.putExtra("from", "Settings");
                break;
            }
            case 5: {
                intent = new Intent(adapter.context, TimelinePostActivity.class);
                break;
            }
            case 6: {
                intent = new Intent(adapter.context, WorkoutDaysActivity.class);
                // Passes the check-in id that ScannerFragment recorded on a successful check-in.
                // makeSilentCall is true here, unlike the false sent from the scanner's EXERCISES
                // redirect.
                intent.putExtra("checkInID", AppApplication.currentCheckInId);
                intent.putExtra("makeSilentCall", true);
                intent.putExtra("screenType", "settingAdapter");
                break;
            }
            case 7: {
                intent = new Intent(adapter.context, DietDaysActivity.class);
                intent.putExtra("screen", "settingAdapter");
                break;
            }
            case 8: {
                intent = new Intent(adapter.context, MeasurementsListActivity.class);
                intent.putExtra("screen", "settingAdapter");
                break;
            }
            case 9: {
                intent = new Intent(adapter.context, MedicalHistoryActivity.class);
                // Type is sent as an empty string.
                intent.putExtra("Type", "");
                break;
            }
            case 10: {
                intent = new Intent(adapter.context, RemindersActivity.class);
                break;
            }
            case 11: {
                intent = new Intent(adapter.context, FCInfoActivity.class);
                break;
            }
            case 13: {
                // Without direct email contact, the contact screen opens. With it, the user mails
                // the configured addresses directly and no intent reaches the final start.
                if (AppApplication.useDirectEmailContact == false) {
                    intent = new Intent(adapter.context, ContactActivity.class);
                } else {
                    // With several addresses, an "Email" list dialog lets the user pick one.
                    // EmailSelectionListener receives the same array, so the indexes line up, and
                    // the method returns without starting an activity.
                    if (adapter.emails.size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                        builder.setTitle("Email");
                        String[] emails = adapter.emails.toArray(
                                new String[adapter.emails.size()]);
                        builder.setItems(emails, new
                                EmailSelectionListener(this, emails));
                        builder.show();
                        return;

                    } else {
                        // Reached with one address or fewer. emails[0] needs at least one, and it
                        // becomes the only recipient of a mailto chooser.
                        String[] emails = adapter.emails.toArray(
                                new String[adapter.emails.size()]);
                        Intent myIntent1 = new Intent(Intent.ACTION_SENDTO);
                        myIntent1.setData(Uri.parse("mailto:"));
                        myIntent1.putExtra(Intent.EXTRA_EMAIL, new String[]{
                                emails[0]});
                        adapter.context.startActivity(Intent.createChooser(myIntent1,
                                "Send mail"));
                        return;
                    }
                }
                break;
            }
            // Rules and notices share FCRulesNoticesActivity and differ only in the type extra,
            // "RULES" or "NOTICES". Both start it here and return.
            case 14: {
                intent = new Intent(adapter.context, FCRulesNoticesActivity.class);
                intent.putExtra("type", "RULES");
                adapter.context.startActivity(intent);
                return;
            }
            case 15: {
                intent = new Intent(adapter.context, FCRulesNoticesActivity.class);
                intent.putExtra("type", "NOTICES");
                adapter.context.startActivity(intent);
                return;
            }
            case 16: {
                intent = new Intent(adapter.context, ChangePasswordActivity.class);
                break;
            }
            case 17: {
                intent = new Intent(adapter.context, FeedbackActivity.class);
                break;
            }
            // About Us opens the same FCInfoActivity as Fitness Center Info, with no extras.
            case 19: {
                intent = new Intent(adapter.context, FCInfoActivity.class);
                break;
            }
            case 20: {
                intent = new Intent(adapter.context, FCListingActivity.class);
                // Opens the fitness-center listing with goToHome set to true.
                intent.putExtra("goToHome", true);
                break;
            }
            // Also the path for "Logout". It shows a confirmation with "Are you sure?", "Logout"
            // and YES/NO buttons; nothing changes unless LogoutConfirmListener sees the positive
            // button.
            default: {
                UiHelper.showConfirmDialog(adapter.context,
                        "Are you sure?",
                        "Logout",
                        "YES", "NO", new LogoutConfirmListener(this));
                return;
            }
        }
        // Every branch that breaks has set intent to a non-null value before this point.
        adapter.context.startActivity(intent);
    }

    public SettingsItemClickListener(SettingsAdapter adapter) {
        this.adapter = adapter;
    }
}
