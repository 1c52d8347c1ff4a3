/*
 * Checks the post detail and comment screens as member 501 against a local club server shared by
 * the class, using the same polling waitFor as the other community tests. openPost starts the
 * detail screen with a PostId extra. shows walks a view tree for an exact text, which the failure
 * test needs because its message is not held in any field the test can read. Results are checked
 * on screen, in the server's communityLikes and communityComments arrays, and in the changed-post
 * values AppApplication keeps.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.application.AppApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppPreferences;
import backend.ClubServer;

/** A post opened by its id, liked, its likers listed; its comments listed and a new comment added. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsAndCommentsTest {
    /**
     * Upper bound for each waitFor poll before it gives up quietly.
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
        // Starts every test from empty preferences with only the logged-in flag and member 501
        // stored.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
    }

    /**
     * Runs 200 ms of main-looper time and sleeps 50 ms each round so server replies can land. On
     * timeout it returns without failing.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + WAIT.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; Buttons count
     * too, since they extend TextView. Returns false if nothing matches.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The detail screen reads its id from the extra PostId, with a capital P, unlike the comments
     * screen's postId.
     */
    static PostImageDetailsActivity openPost(String postId) {
        Intent intent = new Intent();
        intent.putExtra("PostId", postId);
        return Robolectric.buildActivity(PostImageDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void postIsShownLikedAndItsLikersListed() throws Exception {
        // Post 1 starts with one like and two comments. Member 501 likes it, the like is stored,
        // the likers sheet lists two people with 501 last as SelfProfile, and the comments row
        // leads to the comments screen for post 1.
        PostImageDetailsActivity details = openPost("1");
        waitFor(() -> details.postData != null);

        assertEquals("Vikram Shah", details.clientNameTxt.getText().toString());
        assertEquals("1 Like", details.postLikeCountTxt.getText().toString());
        assertEquals("2 Comments", details.postCommentCountTxt.getText().toString());

        details.postLikeImg.performClick();
        // The wait keys on the shared changed-post action, which is set once the like reply is
        // handled; the count label is checked after that.
        waitFor(() -> "likePost".equals(AppApplication.changedPostAction));
        assertEquals("2 Likes", details.postLikeCountTxt.getText().toString());
        boolean stored = false;
        for (JsonElement e : server.state().getAsJsonArray("communityLikes")) {
            JsonObject l = e.getAsJsonObject();
            // stored is OR-ed over every like, so any row for post 1 by member 501 makes it true
            // whatever its position.
            stored |= l.get("PostId").getAsString().equals("1") && l.get("CustomerUserId").getAsString().equals("501");
        }
        assertTrue(stored);

        details.postLikeCountTxt.performClick();
        waitFor(() -> details.clientList.size() == 2);
        assertEquals("Liked by", details.bottomSheetTitleTxt.getText().toString());
        assertEquals("Meera Iyer", details.clientList.get(0).getClientName());
        assertEquals("SelfProfile", details.clientList.get(1).getMutualStatus());

        details.linearComments.performClick();
        // This only reads the recorded intent; the comments screen itself is not started here.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(PostCommentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("postId"));
    }

    @Test
    public void aNewCommentIsStoredAndListedFirst() throws Exception {
        // The list holds top-level comments only: one comment with one reply, which together make
        // the two comments the detail screen counts. A new comment goes first, carries the
        // signed-in member's name, clears the box and sets the shared count to 3.
        Intent intent = new Intent();
        intent.putExtra("postId", "1");
        intent.putExtra("postPosition", "2");
        PostCommentsActivity comments = Robolectric.buildActivity(PostCommentsActivity.class, intent).setup().get();
        waitFor(() -> comments.comments.size() == 1);
        assertEquals("Great lift, well done!", comments.comments.get(0).getComment());
        assertEquals(1, comments.comments.get(0).getSubComments().size());

        comments.commentEditText.setText("Form looks solid, see you Saturday");
        comments.sendButton.performClick();
        waitFor(() -> comments.comments.size() == 2);

        assertEquals("Form looks solid, see you Saturday", comments.comments.get(0).getComment());
        assertEquals("Asha Rao", comments.comments.get(0).getUserName());
        assertEquals("", comments.commentEditText.getText().toString());
        assertEquals("3", AppApplication.changedPostCommentCount);
        JsonObject last = null;
        // Keeps the last element, since the newest stored comment is taken to be at the end of the
        // array.
        for (JsonElement e : server.state().getAsJsonArray("communityComments")) last = e.getAsJsonObject();
        assertEquals("Form looks solid, see you Saturday", last.get("Comment").getAsString());
        // An empty ParentCommentId marks a top-level comment.
        assertEquals("", last.get("ParentCommentId").getAsString());
        assertEquals("501", last.get("CustomerUserId").getAsString());

        // A reply from the comment's menu goes under that comment; the main comment after it does not.
        comments.commentsAdapter.listener.onRowAction(null, 0, "replyMainComment", 0);
        // Because the reply action was just chosen for row 0, this submission takes that comment's
        // id as its parent.
        comments.submitComment("Thank you!");
        waitFor(() -> comments.comments.get(0).getSubComments().size() == 1);
        for (JsonElement e : server.state().getAsJsonArray("communityComments")) last = e.getAsJsonObject();
        assertEquals("Thank you!", last.get("Comment").getAsString());
        assertEquals(comments.comments.get(0).getCommentId(), last.get("ParentCommentId").getAsString());
        // A send through the box after the reply must be top-level again, which shows that reply
        // mode does not carry over.
        comments.commentEditText.setText("See you there");
        comments.sendButton.performClick();
        waitFor(() -> comments.comments.size() == 3);
        for (JsonElement e : server.state().getAsJsonArray("communityComments")) last = e.getAsJsonObject();
        assertEquals("See you there", last.get("Comment").getAsString());
        assertEquals("", last.get("ParentCommentId").getAsString());
    }

    @Test
    public void anEmptyCommentIsRefusedOnTheScreen() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("postId", "1");
        PostCommentsActivity comments = Robolectric.buildActivity(PostCommentsActivity.class, intent).setup().get();
        waitFor(() -> !comments.comments.isEmpty());
        // The stored comment count is taken before the tap and compared afterwards to prove that
        // nothing was sent.
        int before = server.state().getAsJsonArray("communityComments").size();

        comments.sendButton.performClick();
        // No server call is expected, so one second of looper time is enough for any queued work
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Enter Comments", String.valueOf(comments.commentEditText.getError()));
        assertEquals(before, server.state().getAsJsonArray("communityComments").size());
    }

    @Test
    public void aPostThatIsGoneShowsTheRetryMessage() throws Exception {
        // Post 99 does not exist on the server: the screen shows the retry text, keeps its main
        // container and leaves postData null.
        PostImageDetailsActivity details = openPost("99");
        waitFor(() -> shows(details.getWindow().getDecorView(), "Unable to load data"));

        assertTrue(shows(details.getWindow().getDecorView(), "Unable to load data"));
        assertNotNull(details.findViewById(R.id.mainContainer));
        assertEquals(null, details.postData);
    }
}
