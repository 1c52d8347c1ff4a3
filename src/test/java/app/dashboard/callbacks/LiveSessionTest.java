/*
 * Checks that the dashboard's live section lists a live session, that joining it after
 * confirmation opens the video call with the session's room, and that the server records the join.
 * It reuses HomeFragmentTest's openHome and waitFor, so loading and polling behave the same way.
 * The ClubServer is started once for the class.
 */
package app.dashboard.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.videocall.VideoCallActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.AppPreferences;
import backend.ClubServer;

/** The home's live section lists the club's live sessions; joining one is recorded and opens the video call. */
@RunWith(RobolectricTestRunner.class)
public class LiveSessionTest {
    private static final Duration WAIT = Duration.ofSeconds(20);
    private static ClubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHost.stopServer(server);
    }

    @Test
    public void joiningALiveSessionFromTheHomeOpensTheVideoCall() throws Exception {
        // There is no @Before here, so the test resets preferences and signs the member in itself.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        HomeFragment home = HomeFragmentTest.openHome();
        // Sessions fill in after homeData, so the test waits for at least one row.
        HomeFragmentTest.waitFor(() -> home.liveSessionList.getChildCount() > 0, WAIT);

        // The section is shown only when sessions exist.
        assertEquals(View.VISIBLE, home.videoCallLayout.getVisibility());
        // The first child is the first session in list order.
        View session = home.liveSessionList.getChildAt(0);
        assertEquals("Meera Nair", ((TextView) session.findViewById(R.id.liveSessionTrainerNameL)).getText().toString());
        // The topic is shown with a "Topic: " prefix.
        assertEquals("Topic: Morning HIIT", ((TextView) session.findViewById(R.id.topicTxt)).getText().toString());
        session.findViewById(R.id.joinNowL).performClick();
        // Joining asks for confirmation first, and the positive button confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = AppHost.runUntilNextScreen(home.getActivity(), WAIT);
        // The join may be recorded after the screen opens, so it is waited for separately.
        HomeFragmentTest.waitFor(() -> server.state().getAsJsonArray("liveSessionJoins").size() > 0, WAIT);

        assertNotNull(call);
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        // The room name is handed to the call screen as the roomName extra.
        assertEquals("nutrivibes-hiit-71", call.getStringExtra("roomName"));
        JsonObject join = server.state().getAsJsonArray("liveSessionJoins").get(0).getAsJsonObject();
        assertEquals("501", join.get("CustomerUserId").getAsString());
        // The recorded ids must match the member and the session that was joined.
        assertEquals("71", join.get("LiveSessionId").getAsString());
    }
}
