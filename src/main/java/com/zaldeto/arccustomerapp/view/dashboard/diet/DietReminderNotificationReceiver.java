package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutReminderNotificationReceiver;

/**
 * Shows the daily meal reminder that the alarms set in DietPlanActivity.scheduleReminders fire,
 * one per meal of the plan. The "mealName" extra names the meal. The notification opens
 * DietDaysActivity with screen "notification", so its back button leads home or to sign-in.
 */
public class DietReminderNotificationReceiver extends WorkoutReminderNotificationReceiver
{
    public DietReminderNotificationReceiver()
    {
        channelId = "DietPlan";
        title = "Diet Plan Reminder";
        requestCode = 102;
    }

    @Override
    public Class<?> screen()
    {
        return DietDaysActivity.class;
    }

    /** The meal names the reminder; without it a generic text is shown. */
    @Override
    public String contentText(Intent intent)
    {
        String mealName = intent.getStringExtra("mealName");
        return (mealName == null || mealName.trim().equalsIgnoreCase(""))
                ? "Time for your meal as per your diet plan."
                : "Time for your " + mealName + " as per your diet plan.";
    }
}
