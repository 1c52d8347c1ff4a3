/*
 * Tests the community feed reached through the home's Community tab: what it lists, liking a post,
 * the likers sheet with follow-back, and reporting a post. openFeed builds the home, switches tabs
 * and waits for the first row. row lays out the RecyclerView before fetching a view holder.
 * indexOf finds a post in the loaded feed, and stored finds a record in the server's JSON state.
 * AddCommunityPostTest also calls openFeed, so the helpers are static and package-visible. The
 * server is shared by every test in the class, so likes, follows and reports made in one test
 * remain for the next.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.community.comments.ClientListAdapter;
import app.community.comments.PostListAdapter;
import app.community.feed.CommunityFragment;
import app.util.AppPreferences;
import backend.ClubServer;

/** The member browses the community feed from the home's Community tab, likes, lists likers and reports. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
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
        AppPreferences.getInstance().putString(AppPreferences.userFirstName, "Asha");
    }

    /**
     * Polls for up to WAIT, advancing the main looper 200 ms and sleeping 50 ms per round. It
     * returns quietly on timeout, and the assertions after it report the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + WAIT.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** Opens the home, picks the Community tab and waits for the first page of the feed. */
    static CommunityFragment openFeed() throws InterruptedException {
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        // The tab is switched only once the bottom navigation is showing.
        waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE);
        home.bottomNavigation.setSelectedItemId(R.id.community);
        CommunityFragment feed = (CommunityFragment) home.communityFragment;
        // Requires both the loaded posts and a bound first row, because callers read row views
        // right after this returns.
        waitFor(() -> feed.posts.size() > 0 && row(feed, 0) != null);
        return feed;
    }

    /**
     * Lays out the list at 1080 px wide with unlimited height before every lookup, so the holders
     * reflect current data. Returns null for a position that is not bound, including -1 from
     * indexOf.
     */
    static PostListAdapter.PostViewHolder row(CommunityFragment feed, int position) {
        RecyclerView list = feed.postRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return (PostListAdapter.PostViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns the post's position in the feed's loaded list, or -1 when it is absent, for example
     * after a report removes it.
     */
    static int indexOf(CommunityFragment feed, String postId) {
        for (int i = 0; i < feed.posts.size(); i++) {
            if (feed.posts.get(i).getPostId().equals(postId)) return i;
        }
        return -1;
    }

    /**
     * True when the named server array holds an entry for this post and member. Entries without a
     * PostId are skipped before CustomerUserId is read.
     */
    static boolean stored(String key, String postId, String userId) {
        for (JsonElement e : server.state().getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("PostId") && o.get("PostId").getAsString().equals(postId)
                    && o.get("CustomerUserId").getAsString().equals(userId)) return true;
        }
        return false;
    }

    @Test
    public void feedListsThePublishedPostsAndALikeIsStored() throws Exception {
        CommunityFragment feed = openFeed();

        // Published posts of every member, newest first; another member's post in review stays out.
        assertEquals(3, feed.posts.size());
        // Post "3" is the newest, so it leads the list.
        assertEquals("3", feed.posts.get(0).getPostId());
        // Post "4" is still in review, so the feed leaves it out.
        assertEquals(-1, indexOf(feed, "4"));
        int first = indexOf(feed, "1");
        PostListAdapter.PostViewHolder lift = row(feed, first);
        assertEquals("Vikram Shah", lift.clientName.getText().toString());
        assertEquals("1 Like", lift.likeCount.getText().toString());
        assertEquals("2 Comments", lift.commentCount.getText().toString());
        assertEquals("Great lift, well done!", lift.userCommentMsg.getText().toString());
        assertEquals("Thanks Meera!", lift.replyMsg.getText().toString());

        int spin = indexOf(feed, "2");
        // The click sends the like; the post's flag turns to "1" only when the reply comes back.
        row(feed, spin).likeIcon.performClick();
        waitFor(() -> "1".equals(feed.posts.get(spin).getLikedPost()));

        assertTrue(stored("communityLikes", "2", "501"));
        CommunityPostListDO.AllPost liked = feed.posts.get(spin);
        // Post 2 had no likes, so one like gives a count of "1" and the label "1 Like".
        assertEquals("1", liked.getLikesCount());
        assertEquals("1 Like", row(feed, spin).likeCount.getText().toString());
    }

    @Test
    public void tappingTheLikeCountListsTheLikersWithTheirFollowState() throws Exception {
        CommunityFragment feed = openFeed();

        // Tapping the like count of post "1" opens the likers sheet at the bottom of the feed.
        row(feed, indexOf(feed, "1")).likeCount.performClick();
        waitFor(() -> feed.clients.size() > 0);
        // Lets the sheet settle into its expanded state before that state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Liked by", feed.bottomSheetTitle.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, feed.bottomSheetBehavior.getState());
        assertEquals(1, feed.clients.size());
        assertEquals("Meera Iyer", feed.clients.get(0).getClientName());
        // Meera asked to follow Asha, so the row offers to accept.
        RecyclerView likers = feed.clientListRecyclerView;
        likers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        likers.layout(0, 0, 1080, likers.getMeasuredHeight());
        ClientListAdapter.ClientViewHolder meera = (ClientListAdapter.ClientViewHolder) likers.findViewHolderForAdapterPosition(0);
        assertEquals("Accept", meera.actionText.getText().toString());

        // Accepting the request updates the liker's mutual status to FollowBack once the server
        // replies.
        meera.actionText.performClick();
        waitFor(() -> "FollowBack".equals(feed.clients.get(0).getMutualStatus()));

        assertEquals("FollowBack", feed.clients.get(0).getMutualStatus());
        // |= gathers across every follow record and stays true if any one is the accepted request
        // from 503 to 501.
        boolean accepted = false;
        for (JsonElement f : server.state().getAsJsonArray("communityFollows")) {
            JsonObject o = f.getAsJsonObject();
            accepted |= o.get("RequestFrom").getAsString().equals("503") && o.get("RequestTo").getAsString().equals("501")
                    && o.get("Status").getAsString().equals("Accepted");
        }
        assertTrue(accepted);
    }

    @Test
    public void reportingAnotherMembersPostTakesItOutOfTheirFeed() throws Exception {
        // Vikram reports Meera's post; it leaves his feed only.
        AppPreferences.getInstance().putString(AppPreferences.userId, "502");
        // Opens the feed as member 502; that id was set after signedIn, so it overrides 501 for
        // this test only.
        CommunityFragment feed = openFeed();
        int spin = indexOf(feed, "2");

        row(feed, spin).postMenuIcon.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Delete is hidden because the post belongs to another member.
        assertFalse(menu.getMenu().findItem(R.id.delete).isVisible());
        // Fires the report item through the shadow's stored listener, the same path a real tap on
        // the item takes.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.report));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The post leaves the local list once the report is acknowledged.
        waitFor(() -> indexOf(feed, "2") == -1);

        assertEquals(-1, indexOf(feed, "2"));
        // The feed's three posts less the reported one.
        assertEquals(2, feed.posts.size());
        // The report is stored under the reporting member, 502.
        assertTrue(stored("communityReports", "2", "502"));
    }
}
