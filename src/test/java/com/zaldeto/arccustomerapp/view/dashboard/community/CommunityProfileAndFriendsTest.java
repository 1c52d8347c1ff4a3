/*
 * Robolectric tests that drive the community screens against a club server started once per class
 * and stopped after it, then check both the screen fields and the server's JSON state. Each test
 * starts signed in as member 501 with the community feature on, because the before-each step wipes
 * the stored preferences first. The tests cover another member's profile with a follow request and
 * its withdrawal, a follow retried after a failure, my cover picture upload, accepting a friend
 * request, the club search and deleting a timeline post. Each test acts on a view, polls until the
 * screen reflects the server's reply, then asserts.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.community.comments.ClientListAdapter;
import app.community.comments.ClientListAdapter2;
import app.community.comments.PostListAdapter;
import app.util.AppPreferences;
import backend.ClubServer;

/** Another member's community profile and following them, my cover picture, the friends lists and requests, my
 *  timeline. */
@RunWith(RobolectricTestRunner.class)
public class CommunityProfileAndFriendsTest {
    /**
     * Upper bound for each poll. Running out does not fail the test by itself; the assertions
     * after the poll do.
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
        // Commits the cleared editor synchronously, so no member id or flag left by an earlier
        // test reaches the next one.
        AppPreferences.editor.clear().commit();
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        // The club allows the community (set by the home's feature check).
        AppApplication.isCommunityAllowed = true;
    }

    /**
     * Polls until the condition holds or the deadline passes. Each round runs 200 ms of
     * main-looper time, so posted callbacks and delayed tasks fire. It then sleeps 50 ms of real
     * time so replies handled on other threads can arrive.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + WAIT.toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Forces a layout 1080 px wide with unbounded height, so the RecyclerView binds every row.
     * Without it the list can stay unlaid and the lookup returns null.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Linear search of the server's follow records by sender and receiver. It returns the first
     * match, or null when no record exists, which is how a withdrawn request is detected.
     */
    static JsonObject follow(String from, String to) {
        for (JsonElement e : server.state().getAsJsonArray("communityFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("RequestFrom").getAsString().equals(from) && f.get("RequestTo").getAsString().equals(to)) return f;
        }
        return null;
    }

    @Test
    public void anotherMembersProfileCanBeFollowedBackAndTheRequestWithdrawn() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("profileUserId", "502");
        intent.putExtra("profileUserType", "Customer");
        CommunityProfileActivity profile = Robolectric.buildActivity(CommunityProfileActivity.class, intent).setup().get();
        // Waits for both the name and the feed, because they come from separate replies and either
        // can arrive first.
        waitFor(() -> profile.userNameText.getText().length() > 0 && !profile.feedPosts.isEmpty());

        assertEquals("Vikram Shah", profile.userNameText.getText().toString());
        assertEquals("0", profile.followersText.getText().toString());
        assertEquals("1", profile.followingText.getText().toString());
        assertEquals("Follow Back", profile.followText.getText().toString());
        assertEquals(1, profile.feedPosts.size());
        assertEquals("1", profile.feedPosts.get(0).getPostId());

        // Tapping the request area sends the follow, so the button text moves from "Follow Back"
        // to "Requested".
        profile.findViewById(R.id.linearRequest).performClick();
        waitFor(() -> profile.followText.getText().toString().equals("Requested"));
        assertEquals("Requested", profile.followText.getText().toString());
        assertEquals(View.VISIBLE, profile.cancelText.getVisibility());
        // Confirms the request reached the server and is still unanswered.
        assertEquals("Pending", follow("501", "502").get("Status").getAsString());

        profile.cancelText.performClick();
        waitFor(() -> profile.followText.getText().toString().equals("Follow Back"));
        assertEquals("Follow Back", profile.followText.getText().toString());
        // Withdrawing deletes the record outright instead of changing its status.
        assertNull(follow("501", "502"));
    }

    @Test
    public void aFollowRetriedAfterAFailureChangesTheProfilesButton() throws Exception {
        // Ravi opens Neha's profile, whom no one follows.
        AppPreferences.getInstance().putString(AppPreferences.userId, "505");
        // putExtra returns the same Intent, so the extras can be chained.
        Intent intent = new Intent().putExtra("profileUserId", "506").putExtra("profileUserType", "Customer");
        CommunityProfileActivity profile = Robolectric.buildActivity(CommunityProfileActivity.class, intent).setup().get();
        waitFor(() -> profile.followText.getText().toString().equals("Follow"));

        // The first request fails: the server knows no member 999.
        AppPreferences.getInstance().putString(AppPreferences.userId, "999");
        // Sent as member 999, so this request fails and the screen offers a retry on a snackbar.
        profile.findViewById(R.id.linearRequest).performClick();
        // The Material snackbar's action button exists only once the failure has been reported, so
        // its presence marks the end of the first attempt.
        waitFor(() -> profile.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        // The id is switched back before the retry, so the test expects the retry to use the
        // member id stored at that moment.
        AppPreferences.getInstance().putString(AppPreferences.userId, "505");
        profile.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> profile.followText.getText().toString().equals("Requested"));

        assertEquals("Pending", follow("505", "506").get("Status").getAsString());
        assertEquals("Requested", profile.followText.getText().toString());
    }

    @Test
    public void aNewCoverPictureIsStoredAndShownOnMyProfile() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("profileUserId", "501");
        intent.putExtra("profileUserType", "Customer");
        CommunityProfileActivity profile = Robolectric.buildActivity(CommunityProfileActivity.class, intent).setup().get();
        waitFor(() -> profile.userNameText.getText().length() > 0);
        // On my own profile the follow button is not shown at all.
        assertFalse(profile.followText.isShown());

        // The cover's edit button, then the crop screen hands back the cropped picture.
        profile.editCoverButton.performClick();
        // Writes a real 160 x 90 JPEG into the cache folder, so the upload has a readable file
        // behind the returned Uri.
        File picture = new File(profile.getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent crop = new Intent();
        // Both the original and the cropped Uri point at the same file, and the error is null, so
        // the activity treats this as a successful crop.
        crop.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(picture), Uri.fromFile(picture), null));
        // Delivers the crop result directly instead of launching the crop screen, which a
        // Robolectric test cannot drive.
        profile.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, crop);
        waitFor(() -> !profile.coverPicUrl.isEmpty());

        // Reads the first member record; the next assertion checks that it is member 501 before
        // its cover field is compared.
        JsonObject me = server.state().getAsJsonArray("members").get(0).getAsJsonObject();
        assertEquals("501", me.get("CustomerUserId").getAsString());
        assertEquals(me.get("CustomerCoverPic").getAsString(), profile.coverPicUrl);
        // The test expects the stored cover URL to end in this member-specific path.
        assertTrue(profile.coverPicUrl.endsWith("/501/cover-1.jpg"));
    }

    @Test
    public void friendsListShowsFollowersAndARequestIsAccepted() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("apiMode", "Following");
        // Opened in "Following" mode, the first load fills the friends list shown on the first
        // tab.
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class, intent).setup().get();
        waitFor(() -> !friends.friends.isEmpty());

        assertEquals(1, friends.friends.size());
        assertEquals("Vikram Shah", friends.friends.get(0).getClientName());
        // The third tab's label carries the number of pending requests, here one.
        assertEquals("Requests (1)", friends.tabLayout.getTabAt(2).getText().toString());

        friends.tabLayout.getTabAt(2).select();
        // Selecting the tab reloads the list, so the wait holds until the first row is the
        // requester and not the previous tab's member.
        waitFor(() -> !friends.friends.isEmpty() && "Meera Iyer".equals(friends.friends.get(0).getClientName()));
        ClientListAdapter.ClientViewHolder meera = (ClientListAdapter.ClientViewHolder) row(friends.friendListRecyclerView, 0);
        assertEquals("Accept", meera.actionText.getText().toString());

        meera.actionText.performClick();
        // The model's status becomes "FollowBack" with no space, while the row's button shows
        // "Follow Back" with a space.
        waitFor(() -> "FollowBack".equals(friends.friends.get(0).getMutualStatus()));

        // The accepted request runs from member 503 to me, 501, so the lookup uses that order.
        assertEquals("Accepted", follow("503", "501").get("Status").getAsString());
        assertEquals("Follow Back", ((ClientListAdapter.ClientViewHolder) row(friends.friendListRecyclerView, 0))
                .actionText.getText().toString());
    }

    @Test
    public void theClubSearchOffersFollowButNoCancelForAStranger() throws Exception {
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class,
                new Intent().putExtra("apiMode", "Following")).setup().get();
        waitFor(() -> !friends.friends.isEmpty());
        // Typing in the search box starts the club-wide search, whose results fill a separate list
        // and adapter.
        friends.clientSearchEditText.setText("Kavya");
        waitFor(() -> !friends.gymClients.isEmpty());

        assertEquals("Follow", friends.gymClients.get(0).getMutualStatus());
        ClientListAdapter2.ClientViewHolder kavya = (ClientListAdapter2.ClientViewHolder) row(friends.clientListRecyclerView, 0);
        assertEquals(View.VISIBLE, kavya.actionText.getVisibility());
        // A stranger has no pending request, so the cancel action stays hidden while the follow
        // action is shown.
        assertEquals(View.GONE, kavya.cancelText.getVisibility());
    }

    @Test
    public void myTimelineListsMyPostsAndDeletesOne() throws Exception {
        TimelinePostActivity timeline = Robolectric.buildActivity(TimelinePostActivity.class).setup().get();
        waitFor(() -> !timeline.posts.isEmpty());
        // Post "3" is my own post and is the first row of my timeline.
        assertEquals("3", timeline.posts.get(0).getPostId());
        PostListAdapter.PostViewHolder mine = (PostListAdapter.PostViewHolder) row(timeline.postsRecycler, 0);
        assertEquals("Active", mine.postStatus.getText().toString());

        mine.postMenuIcon.performClick();
        // Robolectric keeps the most recently shown popup, so this is the menu the row's icon just
        // opened.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.delete).isVisible());
        // Calls the menu's click listener directly with the delete item, since the shadow popup
        // gives no view to tap. The confirm dialog then appears.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> timeline.posts.isEmpty());

        assertTrue(timeline.posts.isEmpty());
        // Once the list is empty the screen shows its empty-list label.
        assertEquals("You have not posted anything yet.", timeline.noDataLabel.getText().toString());
        // Checks every remaining server post, so the delete must reach the server and not only the
        // list.
        for (JsonElement p : server.state().getAsJsonArray("communityPosts")) {
            assertTrue(!p.getAsJsonObject().get("PostId").getAsString().equals("3"));
        }
    }
}
