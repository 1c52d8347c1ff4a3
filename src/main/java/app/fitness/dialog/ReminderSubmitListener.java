/*
 * Checks the reminder sheet's inputs for the current static reminder type and, when they pass,
 * hands the time and date to the host and closes the sheet. Workout and log-weight reminders also
 * save the chosen time in preferences. Measurement reminders require a date before the time is
 * checked. Failing input sets an error on the field and keeps the sheet open.
 */
package app.fitness.dialog;

import android.view.View;

import app.util.AppPreferences;
import app.common.StringBuilderUtil;

public class ReminderSubmitListener implements View.OnClickListener {

    public final ReminderFragment fragment;

    public ReminderSubmitListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses the static type shared with ReminderFragment; a type matching none of the three
        // branches does nothing.
        if (ReminderFragment.reminderType.equalsIgnoreCase("workoutReminder")) {
            // The success path runs only when the negated textOrDefault check holds; otherwise
            // "Select Time" is set as the field error.
            if(!StringBuilderUtil.textOrDefault(fragment.timeEditText, "")) {
                // The host gets trimmed text, while the stored preference uses
                // StringBuilderUtil.text.
                fragment.host.onReminderSet(fragment.timeEditText.getText().toString().trim(), "");
                AppPreferences.getInstance().putString("WORKOUT_PLAN_REMINDER_TIME",StringBuilderUtil.text(fragment.timeEditText));
                fragment.dismiss();
            } else {
                fragment.timeEditText.setError("Select Time");
            }
        }else if(ReminderFragment.reminderType.equalsIgnoreCase("measurementReminder")){
            if(StringBuilderUtil.textOrDefault(fragment.dateEditText, "")) {
                fragment.dateEditText.setError("Select Date");
                // The early return means a missing time is not flagged until a date has been
                // chosen.
                return;
            }else  if(!StringBuilderUtil.textOrDefault(fragment.timeEditText, "")) {
                // The date goes out as displayed, in the dd-MM-yyyy form that DatePickedListener
                // writes.
                fragment.host.onReminderSet(StringBuilderUtil.text(fragment.timeEditText), fragment.dateEditText.getText().toString());
                fragment.dismiss();
            } else {
                fragment.timeEditText.setError("Select Time");
            }

        } else if (ReminderFragment.reminderType.equalsIgnoreCase("logWeightReminder")) {
            if (!StringBuilderUtil.textOrDefault(fragment.timeEditText, "")) {
                fragment.host.onReminderSet(fragment.timeEditText.getText().toString().trim(), "");
                // Stored under a key separate from the workout reminder time.
                AppPreferences.getInstance().putString("LOG_WEIGHT_REMINDER_TIME", StringBuilderUtil.text(fragment.timeEditText));
                fragment.dismiss();
            } else {
                fragment.timeEditText.setError("Select Time");
            }
        }
    }
}
