/*
 * Covers adding a community post: a photo handed back by the crop screen, a video cut by
 * VideoTrimmer and uploaded by the feed, and an empty submission. Results are delivered by calling
 * onActivityResult directly with each screen's request code, so no real picker or crop screen
 * runs. Each stored post is looked up in the server's communityPosts by member and caption. It
 * must be unpublished, and the timeline built from the started intent must list it first. shows
 * and withText search a view tree for a label, for views that no field holds.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.libraries.VideoTrimmer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.community.comments.PostListAdapter;
import app.community.feed.CommunityFragment;
import app.util.AppPreferences;
import backend.ClubServer;

/** The member posts a photo or a video with a caption; it goes in for review and shows on the member's timeline. */
@RunWith(RobolectricTestRunner.class)
public class AddCommunityPostTest {
    /**
     * Upper bound for each waitFor; every poll in this class uses it.
     */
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

    @Before
    public void signedIn() {
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The member allowed the photo and storage permissions before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Polls until done or until WAIT runs out, advancing the main looper 200 ms and sleeping 50 ms
     * each round so background replies can land. A timeout is reported only by the assertions that
     * follow.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + WAIT.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The screen as the feed's "new post" button opens it. */
    static AddCommunityPostActivity openFromFeed() {
        // No component is set here; buildActivity supplies the activity class. The extras mirror
        // what the feed's new-post button passes.
        Intent intent = new Intent();
        intent.putExtra("screen", "communityFragment");
        intent.putExtra("mode", "add");
        intent.putExtra("type", "");
        intent.putExtra("action", "");
        return Robolectric.buildActivity(AddCommunityPostActivity.class, intent).setup().get();
    }

    /**
     * Returns the first post of member 501 whose PostText matches exactly, or null. Each test uses
     * its own caption, so a match is the post that test added.
     */
    static JsonObject postOf501(String text) {
        for (JsonElement e : server.state().getAsJsonArray("communityPosts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("CustomerUserId").getAsString().equals("501") && p.get("PostText").getAsString().equals(text)) return p;
        }
        return null;
    }

    static boolean shows(View view, String text) {
        return withText(view, text) != null;
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose whole text equals text, or null if there is none.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        // The loop condition also guards the casts: for a view that is not a ViewGroup the body
        // never runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void photoWithCaptionIsSubmittedForReviewAndShownOnTheTimeline() throws Exception {
        AddCommunityPostActivity add = openFromFeed();
        // The crop screen hands back the cropped photo.
        File photo = new File(add.getCacheDir(), "cropped_run.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small real JPEG, 40 by 30 pixels at quality 90, so the screen has an actual
            // file to read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent crop = new Intent();
        // The result carries the same file as both the original and the cropped URI, with no
        // error.
        crop.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(photo), null));
        add.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, crop);
        // imageData is filled from the crop result, which lets the post go in with a photo.
        assertFalse(add.imageData.isEmpty());

        add.captionEdit.setText("Sunday 5k with the run club");
        add.findViewById(R.id.addPostTxt).performClick();
        // The dialog shows only after the submission's round trip, so the post can be read from
        // the server state straight away.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        JsonObject stored = postOf501("Sunday 5k with the run club");
        assertNotNull(stored);
        // A new post waits for review, so it is stored unpublished.
        assertFalse(stored.get("IsPostPublished").getAsBoolean());
        assertTrue(stored.get("Post").getAsString().endsWith(".jpg"));
        AlertDialog submitted = (AlertDialog) ShadowDialog.getLatestDialog();
        submitted.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued click handling so that the timeline's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(TimelinePostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(add.isFinishing());

        TimelinePostActivity timeline = Robolectric.buildActivity(TimelinePostActivity.class, next).setup().get();
        // The member's own timeline includes the unpublished post, and it comes first.
        waitFor(() -> !timeline.posts.isEmpty());
        assertEquals(stored.get("PostId").getAsString(), timeline.posts.get(0).getPostId());
        RecyclerView list = timeline.postsRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        PostListAdapter.PostViewHolder row = (PostListAdapter.PostViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Sunday 5k with the run club", row.postCaption.getText().toString().trim());
        // Unpublished posts carry this label on the timeline.
        assertEquals("In review", row.postStatus.getText().toString());
    }

    @Test
    public void videoFromTheTrimmerIsUploadedFromTheFeedAndShownOnTheTimeline() throws Exception {
        // Reuses the feed helper, which starts from the home screen; the progress bar stays hidden
        // until an upload begins.
        CommunityFragment feed = CommunityFeedTest.openFeed();
        assertEquals(View.GONE, feed.uploadProgressLayout.getVisibility());
        // The click only records the start of the add screen, which is then built from that
        // intent.
        feed.addPostLayout.performClick();
        AddCommunityPostActivity add = Robolectric.buildActivity(AddCommunityPostActivity.class,
                shadowOf(feed.getActivity()).getNextStartedActivity()).setup().get();

        // The picked clip goes through the trimmer, which cuts it into a new file.
        File clip = new File(add.getCacheDir(), "clip.mp4");
        // Registers a fake avc track, 64 by 48 with 3000 bytes of sample data, under the clip's
        // path so the trimmer can open it without a real file.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()),
                MediaFormat.createVideoFormat("video/avc", 64, 48), new byte[3000]);
        Intent pick = new Intent(add, VideoTrimmer.class).putExtra("VIDEO_PATH", clip.getPath());
        VideoTrimmer trimmer = Robolectric.buildActivity(VideoTrimmer.class, pick).setup().get();
        // The Save button has no field of its own, so it is found by its label inside the trimmer
        // view.
        withText(trimmer.videoTrimmer, "Save").performClick();
        // Hands the trimmer's recorded result to the add screen, as if the trimmer had returned on
        // its own.
        add.onActivityResult(VideoTrimmer.REQUEST_CODE, Activity.RESULT_OK, shadowOf(trimmer).getResultIntent());
        add.captionEdit.setText("Form check: my squat");
        add.findViewById(R.id.addPostTxt).performClick();
        // With a video, the add screen finishes at once and passes its result back, leaving the
        // upload to the feed.
        assertTrue(add.isFinishing());

        // The feed uploads the trimmed clip with its thumbnail and shows the upload's progress.
        feed.onActivityResult(feed.videoRequestCode, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Polled by prefix because the text changes as progress is reported; the full wording is
        // asserted next.
        waitFor(() -> feed.uploadProgressText.getText().toString().startsWith("Upload completed"));
        assertEquals("Upload completed. Your post is in review.", feed.uploadProgressText.getText().toString());
        JsonObject stored = postOf501("Form check: my squat");
        assertFalse(stored.get("IsPostPublished").getAsBoolean());
        assertTrue(stored.get("VideoURL").getAsString().endsWith(".mp4"));
        // The stored size equals the 3000 bytes given to the fake track.
        assertEquals(3000, stored.get("VideoBytes").getAsInt());

        // The link in the finished-upload banner starts the timeline.
        feed.goToTimelineText.performClick();
        TimelinePostActivity timeline = Robolectric.buildActivity(TimelinePostActivity.class,
                shadowOf(feed.getActivity()).getNextStartedActivity()).setup().get();
        waitFor(() -> !timeline.posts.isEmpty());
        assertEquals(stored.get("PostId").getAsString(), timeline.posts.get(0).getPostId());
        // The timeline item points at the same uploaded video as the stored post.
        assertEquals(stored.get("VideoURL").getAsString(), timeline.posts.get(0).getVideoUrl());
    }

    @Test
    public void emptyPostIsRefusedWithoutCallingTheServer() throws Exception {
        // Counted first so the test can show nothing was added; posts from earlier tests on the
        // shared server are included in the count.
        int before = server.state().getAsJsonArray("communityPosts").size();
        AddCommunityPostActivity add = openFromFeed();

        add.findViewById(R.id.addPostTxt).performClick();
        // A fixed one-second idle, because the expected outcome is that nothing is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The message has no field of its own, so the whole window is searched for it.
        assertTrue(shows(add.getWindow().getDecorView(), "Select an image or enter a message"));
        assertEquals(before, server.state().getAsJsonArray("communityPosts").size());
        // The screen stays open so the member can add content.
        assertFalse(add.isFinishing());
    }
}
