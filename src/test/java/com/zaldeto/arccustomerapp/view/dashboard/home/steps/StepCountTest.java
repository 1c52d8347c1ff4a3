/*
 * Checks step counting from Google Fit through to the screens and the club server. Once per class,
 * the Fit history gets a step sample for today and one for yesterday. Before each test, member 501
 * is signed in with a stored Google account granted the Fit scopes. The home screen must show
 * today's steps on its card and post one step log per day to the server. The step screen must show
 * today and fill its seven-day values with both days. With Fit switched off in preferences, it
 * shows the connect prompt and reads nothing.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.dashboard.callbacks.HomeFragment;
import app.util.AppPreferences;
import backend.ClubServer;

/**
 * Steps counted by Google Fit (the stand-in's history, filled here as the phone's sensor would) show on the
 * home step card, are logged to the club, and fill the step screen's week.
 */
@RunWith(RobolectricTestRunner.class)
public class StepCountTest {
    /**
     * Distinct counts for the two days let each assertion tell which day a number came from.
     */
    private static final int TODAY = 3000;
    private static final int YESTERDAY = 5000;
    private static ClubServer server;

    @BeforeClass
    public static void startServerAndWalk() throws Exception {
        server = AppHost.startServer();
        // Local midnight today, the boundary between the two samples.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long now = System.currentTimeMillis();
        // Today's sample sits a minute ago but never before one second past midnight, so it always
        // falls inside today; at 00:00:30, for example, now minus 60 s would be yesterday, so
        // midnight plus 1 s is used.
        long today = Math.max(midnight.getTimeInMillis() + 1000, now - 60_000);
        // Twelve hours before midnight, well inside the previous day.
        long yesterday = midnight.getTimeInMillis() - TimeUnit.HOURS.toMillis(12);
        // Both samples are step deltas from one data source, a type the Fit options below cover.
        DataSource sensor = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).build();
        DataSet walked = DataSet.create(sensor);
        walked.add(steps(sensor, today, TODAY));
        walked.add(steps(sensor, yesterday, YESTERDAY));
        // Written once for the whole class, before any screen reads the history.
        Fitness.getHistoryClient(null, null).insertData(walked);
    }

    /**
     * Builds a one-second sample starting at at and holding count steps.
     */
    private static DataPoint steps(DataSource sensor, long at, int count) {
        DataPoint point = DataPoint.create(sensor).setTimeInterval(at, at + 1000, TimeUnit.MILLISECONDS);
        point.getValue(Field.FIELD_STEPS).setInt(count);
        return point;
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    /** The member is signed in and has given the app access to Google Fit. */
    @Before
    public void memberWithFitAccess() throws Exception {
        // Preferences are cleared and the member marked logged in as 501; gFitIsOn is not set
        // here, and the last test sets it false for itself.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The implied scopes of these options, covering both step types, are the ones granted to
        // the account below.
        FitnessOptions options = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .build();
        // The account Google sign-in grants the Fit scopes to, stored as it stores it (the library's own JSON form),
        // before the app first asks for the account (which the library then keeps).
        org.json.JSONArray scopes = new org.json.JSONArray();
        // Each scope is stored by its URI, forming the account's grantedScopes array.
        for (Scope scope : options.getImpliedScopes()) scopes.put(scope.getScopeUri());
        // Expiry is a day ahead, in seconds, so the account stays valid while the tests run.
        String account = "{\"id\":\"fit-501\",\"email\":\"asha@club.example\",\"obfuscatedIdentifier\":\"fit-501\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 86400) + "\",\"grantedScopes\":" + scopes + "}";
        Storage.getInstance(RuntimeEnvironment.getApplication()).saveDefaultGoogleSignInAccount(
                GoogleSignInAccount.zaa(account), GoogleSignInOptions.DEFAULT_SIGN_IN);
    }

    @Test
    public void homeStepCardShowsTodayAndLogsTheDaysToTheClub() throws Exception {
        // The home screen both shows and posts steps, so the wait covers the card field and a
        // server log for each day.
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        waitFor(() -> home.homeFragment != null && ((HomeFragment) home.homeFragment).stepCountText != null
                && stepLog(today()) != null && stepLog(yesterday()) != null);

        assertEquals(String.valueOf(TODAY), ((HomeFragment) home.homeFragment).stepCountText.getText().toString());
        // The server keeps one log per member and date, keyed by RecordDate in dd/MM/yyyy, holding
        // that day's steps.
        assertEquals(String.valueOf(TODAY), stepLog(today()).get("Steps").getAsString());
        assertEquals(String.valueOf(YESTERDAY), stepLog(yesterday()).get("Steps").getAsString());
    }

    @Test
    public void stepScreenShowsTodayAndTheWeek() throws Exception {
        StepCountActivity screen = Robolectric.buildActivity(StepCountActivity.class).setup().get();
        // Waits for a full week of seven values. The second supplier builds a message from the
        // account, permission, text, values, graph visibility and Fit setting, and it is used only
        // if the wait times out.
        waitFor(() -> screen.stepValues.size() == 7, () -> "account " + com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(screen)
                + " perm " + screen.hasFitPermission() + " text " + screen.stepCountText.getText() + " values " + screen.stepValues
                + " graph " + screen.graphLayout.getVisibility() + " fit " + AppPreferences.getInstance().getBoolean(AppPreferences.gFitIsOn, true));

        assertEquals(String.valueOf(TODAY), screen.stepCountText.getText().toString());
        // Index 6 holds today and 5 yesterday, so the week runs oldest first; the values are
        // compared as floats within 0.1.
        assertEquals(TODAY, screen.stepValues.get(6), 0.1f);
        assertEquals(YESTERDAY, screen.stepValues.get(5), 0.1f);
        // Once steps are read, the graph is shown and the permission prompt hidden.
        assertEquals(View.VISIBLE, screen.graphLayout.getVisibility());
        assertEquals(View.GONE, screen.gFitPermissionLayout.getVisibility());
    }

    /** With Fit switched off in the app, the screen offers to connect instead of reading steps. */
    @Test
    public void fitSwitchedOffShowsTheConnectPrompt() throws Exception {
        // Set before the screen is created, so setup sees Fit switched off.
        AppPreferences.getInstance().putBoolean(AppPreferences.gFitIsOn, false);
        StepCountActivity screen = Robolectric.buildActivity(StepCountActivity.class).setup().get();
        // One idle runs the pending main-looper work; no polling is needed because nothing should
        // be fetched.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.gFitPermissionLayout.getVisibility());
        assertEquals("0", screen.stepCountText.getText().toString());
        assertTrue(screen.stepValues.isEmpty());
    }

    private static String today() {
        // Today's date in the dd/MM/yyyy form the step logs use, in the default locale.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    private static String yesterday() {
        Calendar c = Calendar.getInstance();
        // Stepping the calendar back one day handles month and year boundaries, so the 1st of
        // March gives the last day of February.
        c.add(Calendar.DAY_OF_YEAR, -1);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(c.getTime());
    }

    private static JsonObject stepLog(String date) {
        // Null when the server has no stepLogs list yet, as well as when no log matches 501 and
        // the date.
        if (!server.state().has("stepLogs")) return null;
        for (JsonElement e : server.state().getAsJsonArray("stepLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("CustomerUserId").getAsString().equals("501") && log.get("RecordDate").getAsString().equals(date)) return log;
        }
        return null;
    }

    /**
     * Same wait with an empty timeout message.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    /**
     * Unlike the waits in the other tests, this one fails: after 30 s it asserts the condition,
     * adding the why text to the message.
     */
    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> why) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // The condition is checked once more, so a condition that turned true on the last round
        // still passes.
        assertTrue("timed out " + why.get(), condition.getAsBoolean());
    }
}
