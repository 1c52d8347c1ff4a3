/*
 * Opens a video meeting for a room name taken from the launching Intent's "roomName" extra, or
 * typed into the conferenceName field when onButtonClick fires. onCreate first registers default
 * conference options for the whole SDK: the meet.jit.si server, no welcome page, and the user's
 * stored name and avatar. Only then does it call launchMeeting, which adds just the room, subject
 * and feature flags. After a launch the screen finishes itself; with no room it shows an alert
 * whose button finishes it instead.
 */
package com.zaldeto.arccustomerapp.view.dashboard.videocall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ydl.nutrivibes.R;

import app.util.AppPreferences;
import app.util.UiHelper;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

public class VideoCallActivity extends AppCompatActivity {

    /**
     * Starts a {@link JitsiMeetActivity} for the given room and closes this screen.
     *
     * @param text    the room name.
     * @param subject the subject shown for the meeting.
     */
    public final void launchMeeting(String text, String subject) {
        // This  will launch room  directly
        JitsiMeetActivity.launch(this,
                new JitsiMeetConferenceOptions.Builder()
                        .setRoom(text)
                        .setFeatureFlag("invite.enabled", false)
                        .setFeatureFlag("meeting-password.enabled", false)
                        .setFeatureFlag("recording.enabled", false)
                        .setFeatureFlag("call-integration.enabled", false)
                        .setSubject(subject)
                        .build());

        // Closing here means that leaving the meeting does not come back to this empty holder
        // screen.
        finish();
    }


    /**
     * Launches the room typed into {@link R.id#conferenceName}, if any.
     *
     * @param v the {@link View} that was clicked. Not used.
     */

    public void onButtonClick(View v) {
        EditText editText = findViewById(R.id.conferenceName);
        String text = editText.getText().toString();

        // An empty field does nothing, but there is no trimming, so a field holding only spaces
        // still launches a meeting.
        if (text.length() > 0) {
            launchMeeting(text, " ");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings while the
        // app-wide restriction is on.
        if (AppApplication.isScreenshotRestricted){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_video_call);

        URL serverURL;
        try {
            serverURL = new URL("https://meet.jit.si");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }
        Bundle bundle = new Bundle();
        bundle.putString("displayName", AppPreferences.getInstance().getString(AppPreferences.userName, ""));
        bundle.putString("avatarURL", AppPreferences.getInstance().getString(AppPreferences.userDpUrl, ""));
        JitsiMeetUserInfo jitsiMeetUserInfo = new JitsiMeetUserInfo(bundle);

        JitsiMeetConferenceOptions defaultOptions
                = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverURL)
                .setWelcomePageEnabled(false)
                .setUserInfo(jitsiMeetUserInfo)
                .build();
        // This must run before launchMeeting below, because the options built there carry no
        // server URL or user info and rely on these defaults.
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);


        String text = getIntent().getStringExtra("roomName");
        String subject = getIntent().getStringExtra("subject");

        // A missing or empty roomName ends in the alert; a missing subject becomes a single space,
        // the same value onButtonClick passes.
        if (text != null && text.length() > 0) {
            launchMeeting(text, subject == null ? " " : subject);
        }else {
            UiHelper.showCancelableConfirmDialog(VideoCallActivity.this, "Video meeting/call link is broken", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    VideoCallActivity.this.finish();
                }
            }, true);
        }
    }

}
