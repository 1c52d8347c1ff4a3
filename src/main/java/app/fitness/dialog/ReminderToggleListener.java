/*
 * Handles the reminder sheet's cancel button. For the current static reminder type it writes the
 * matching reminder flag in preferences and closes the sheet, then notifies the host that the
 * reminder was cleared. For log-weight reminders whose flag is off, the saved reminder day is also
 * emptied.
 */
package app.fitness.dialog;

import android.view.View;

import app.util.AppPreferences;

public class ReminderToggleListener implements View.OnClickListener {

    public final ReminderFragment fragment;

    public ReminderToggleListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A type matching none of the branches skips preferences and dismissal but still reaches
        // onReminderCleared below.
        if (ReminderFragment.reminderType.equalsIgnoreCase("workoutReminder")) {
            if (AppPreferences.getInstance().getBoolean("WORKOUT_PLAN_REMINDER", false)) {
                AppPreferences.getInstance().putBoolean("WORKOUT_PLAN_REMINDER", true);
            } else {
                AppPreferences.getInstance().putBoolean("WORKOUT_PLAN_REMINDER", false);
            }
            fragment.dismiss();
        }else if(ReminderFragment.reminderType.equalsIgnoreCase("measurementReminder")){
            if (AppPreferences.getInstance().getBoolean("BODY_MEASUREMENT_REMINDER", false)) {
                AppPreferences.getInstance().putBoolean("BODY_MEASUREMENT_REMINDER", true);
            } else {
                AppPreferences.getInstance().putBoolean("BODY_MEASUREMENT_REMINDER", false);
            }
            fragment.dismiss();
        }else if (ReminderFragment.reminderType.equalsIgnoreCase("logWeightReminder")) {
            if (AppPreferences.getInstance().getBoolean("LOG_WEIGHT_REMINDER", false)) {
                AppPreferences.getInstance().putBoolean("LOG_WEIGHT_REMINDER", true);
            } else {
                AppPreferences.getInstance().putBoolean("LOG_WEIGHT_REMINDER", false);
                // Only the log-weight branch resets a stored day.
                AppPreferences.getInstance().putString("LOG_WEIGHT_REMINDER_DAY","");
            }
            fragment.dismiss();
        }


        // Called after the branches for every type, including unrecognised ones.
        fragment.host.onReminderCleared();
    }
}
