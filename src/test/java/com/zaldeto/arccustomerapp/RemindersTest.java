/*
 * Checks the weekly log-weight reminder from end to end. The path starts at the reminders list,
 * goes to the weight screen, turns the switch on, picks a day in the bottom sheet and sets a time
 * in the reminder dialog. It then reads the result from Robolectric's alarm shadow rather than
 * from a real alarm. Both tests share setMondayReminder, and it depends on call order: each UI
 * step queues work on the main looper that must be idled before the next step can find its view or
 * fragment.
 */
package com.zaldeto.arccustomerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.LogWeightReminderNotificationReceiver;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;

import app.fitness.dialog.ReminderFragment;
import app.reminder.days.DaysBottomSheet;
import app.util.AppPreferences;
import backend.ClubServer;

/** A weekly log-weight reminder set from the reminders list schedules an alarm for its receiver. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private static ClubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    @Before
    public void memberSignedIn() {
        // The preferences editor is static and outlives a single test, so clearing it keeps one
        // test's reminder flags out of the next one.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    private static ShadowAlarmManager alarms() {
        // The shadow only records what is set on the AlarmManager, which lets the test read the
        // trigger time, interval and PendingIntent directly.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    private static RecyclerView layOut(RecyclerView rows) {
        // A RecyclerView creates no view holders until it is measured and laid out. Without an
        // exact 1080x1920 pass, findViewHolderForAdapterPosition returns null for the rows the
        // test clicks.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static WeightListsActivity setMondayReminder() {
        RemindersActivity reminders = Robolectric.buildActivity(RemindersActivity.class).setup().get();
        // The row at adapter position 3 is the one expected to open WeightListsActivity with
        // screenType "weight", as the next assertions check.
        layOut(reminders.recyclerView).findViewHolderForAdapterPosition(3).itemView.performClick();
        // Robolectric only records the start request, so the test builds the weight screen itself
        // from this intent, which keeps its extras.
        Intent toWeights = shadowOf(reminders).getNextStartedActivity();
        assertEquals(WeightListsActivity.class.getName(), toWeights.getComponent().getClassName());
        assertEquals("weight", toWeights.getStringExtra("screenType"));

        WeightListsActivity weights = Robolectric.buildActivity(WeightListsActivity.class, toWeights).setup().get();
        // Runs work that the weight screen posted with a delay during start-up; the switch is
        // toggled only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        weights.reminderSwitch.setChecked(true);
        // The switch listener commits the days sheet as a fragment transaction, and it is found
        // under the "DAYS_SHEET" tag only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        DaysBottomSheet days = (DaysBottomSheet) weights.getSupportFragmentManager().findFragmentByTag("DAYS_SHEET");
        assertNotNull(days);
        // The click goes to the text view inside the first row, where the day selection responds.
        // The later DAY_OF_WEEK check shows that position 0 stands for Monday.
        layOut(days.dayList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReminderFragment time = null;
        // The reminder fragment has no tag to look up, so the loop scans every fragment and keeps
        // the last ReminderFragment it finds.
        for (Fragment f : weights.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReminderFragment) time = (ReminderFragment) f;
        }
        assertNotNull(time);
        // A 12-hour entry; 07:30 PM must come out as HOUR_OF_DAY 19 and MINUTE 30 in the alarm.
        time.timeEditText.setText("07:30 PM");
        time.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return weights;
    }

    @Test
    public void weeklyLogWeightReminderIsScheduled() {
        WeightListsActivity weights = setMondayReminder();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // A repeating alarm with a one-week period: 7 × 86,400,000 ms = 604,800,000 ms.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The trigger must lie in the future, so a Monday that has already passed this week must
        // move on to the next one.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        // The PendingIntent's saved intent shows which receiver the alarm will broadcast to when
        // it fires.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LogWeightReminderNotificationReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Reminders Enabled", weights.reminderMessageText.getText().toString());
        assertTrue(AppPreferences.getInstance().getBoolean(AppPreferences.logWeightReminder, false));
    }

    @Test
    public void turningTheReminderOffCancelsTheAlarm() {
        WeightListsActivity weights = setMondayReminder();
        assertNotNull(alarms().getNextScheduledAlarm());

        // There is no looper idle between this line and the checks, so cancelling the alarm and
        // changing the message must happen inside the switch's listener itself.
        weights.reminderSwitch.setChecked(false);

        // A null next alarm means the shadow holds no alarm at all after the cancel.
        assertNull(alarms().getNextScheduledAlarm());
        assertEquals("Enable Log Weight Reminders", weights.reminderMessageText.getText().toString());
    }
}
