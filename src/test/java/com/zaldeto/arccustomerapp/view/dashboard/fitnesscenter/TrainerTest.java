/*
 * Covers the trainer flows against a local club server shared by all tests in the class, with
 * member 501 signed in. openFirstTrainer takes the trainers list to the first trainer's loaded
 * profile. From the profile, tests rate the trainer, claim the offer, or go through the batch slot
 * sheet to the membership plans. The last test starts from the home screen, reaches trainers
 * through a services tile, and joins and leaves a batch. Started screens are read from the
 * shadows' recorded intents and built by hand, dialogs are answered through ShadowDialog, and
 * stored results are checked in server.state().
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dashboard.callbacks.HomeFragment;
import app.util.AppPreferences;
import backend.ClubServer;
import ui.batchslot.BatchSlotFragment;

/** Find a trainer, rate them, claim their offer, pick a batch slot on the way to a plan, join and leave a batch. */
@RunWith(RobolectricTestRunner.class)
public class TrainerTest {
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
        AppPreferences.getInstance().putString(AppPreferences.userId, "501");
        AppPreferences.getInstance().putBoolean(AppPreferences.isUserLoggedIn, true);
    }

    /**
     * Polls for up to 15 seconds without failing on timeout, running 200 ms of main-looper time
     * and sleeping 50 ms per round.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Measuring with 0 specs, which mean UNSPECIFIED, then laying out on a 1080 x 1920 area makes
     * the list create and bind row holders without a real window. Without it,
     * findViewHolderForAdapterPosition can return null.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container).performClick();
    }

    /** Trainers list -> first trainer's profile, loaded. */
    private static TrainerProfileActivity openFirstTrainer() throws Exception {
        TrainersListActivity trainers = Robolectric.buildActivity(TrainersListActivity.class).setup().get();
        // A non-null adapter marks the list as filled.
        runUntil(() -> trainers.trainersList.getAdapter() != null);
        assertEquals(2, trainers.trainersList.getAdapter().getItemCount());
        clickRow(trainers.trainersList, 0);
        Intent toProfile = shadowOf(trainers).getNextStartedActivity();
        // The profile is requested by TrainerId 201, while the loaded profile reports the
        // trainer's user id 301, which the wait below uses to tell that loading is done.
        assertEquals("201", toProfile.getStringExtra("TrainerId"));

        TrainerProfileActivity profile = Robolectric.buildActivity(TrainerProfileActivity.class, toProfile).setup().get();
        runUntil(() -> "301".equals(profile.trainerUserId));
        return profile;
    }

    @Test
    public void ratingATrainerUpdatesTheirAverage() throws Exception {
        TrainerProfileActivity profile = openFirstTrainer();
        // One earlier rating is on record before the test adds its own.
        assertEquals("1 Customer has rated this trainer", profile.ratingInfoText.getText().toString());

        profile.addRatingButton.performClick();
        profile.addRatingBar.setRating(5f);
        profile.submitRatingButton.performClick();
        // The count moving to 2 marks the new rating as saved and shown.
        runUntil(() -> profile.ratingInfoText.getText().toString().startsWith("2"));

        assertEquals("2 Customers have rated this trainer", profile.ratingInfoText.getText().toString());
        // The earlier rating and the new 5 average to 4.5, so the earlier one was 4: (4 + 5) / 2 =
        // 4.5.
        assertEquals(4.5f, profile.trainerRating.getRating(), 0.01f);
    }

    @Test
    public void claimingTheTrainersOfferIsRecorded() throws Exception {
        TrainerProfileActivity profile = openFirstTrainer();

        profile.offerButton.performClick();
        // Waits until the server has recorded a claim.
        runUntil(() -> server.state().getAsJsonArray("offerClaims").size() > 0);

        JsonObject claim = server.state().getAsJsonArray("offerClaims").get(0).getAsJsonObject();
        assertEquals("201", claim.get("TrainerId").getAsString());
        assertEquals("61", claim.get("OfferId").getAsString());
    }

    @Test
    public void browsingOffersOnlyBatchesWithFreeSlotsAndCarriesThePickedOne() throws Exception {
        TrainerProfileActivity profile = openFirstTrainer();

        profile.buyMembershipCard.performClick();
        // The sheet is added asynchronously, and once it appears, idling the looper lets its list
        // bind.
        runUntil(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BatchSlotFragment));
        shadowOf(Looper.getMainLooper()).idle();
        BatchSlotFragment sheet = (BatchSlotFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BatchSlotFragment).findFirst().get();
        // The profile's sheet lists a single slot.
        assertEquals(1, sheet.slotList.getAdapter().getItemCount());
        clickRow(sheet.slotList, 0);
        // Picking a slot asks for confirmation, and the positive button accepts it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the confirmation, including the start of the plans
        // screen.
        shadowOf(Looper.getMainLooper()).idle();

        Intent toPlans = shadowOf(profile).getNextStartedActivity();
        assertNotNull(toPlans);
        assertEquals(FCMembershipsActivity.class.getName(), toPlans.getComponent().getClassName());
        // The picked batch 81 and the trainer 201 travel to the plans screen as string extras.
        assertEquals("81", toPlans.getStringExtra("batchId"));
        assertEquals("201", toPlans.getStringExtra("trainerId"));
    }

    @Test
    public void fromTheHomeAServicesTileFindsItsTrainersAndABatchIsJoinedAndLeft() throws Exception {
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        // Both the home fragment and its loaded data are needed before its views are used.
        runUntil(() -> home.homeFragment != null && ((HomeFragment) home.homeFragment).homeData != null);
        HomeFragment dashboard = (HomeFragment) home.homeFragment;

        // Services tile 1 leads to a trainers list that holds one trainer.
        clickRow(home.servicesFragment.getView().findViewById(R.id.activitiesRV), 1);
        Intent toTrainers = shadowOf(home).getNextStartedActivity();
        TrainersListActivity trainers = Robolectric.buildActivity(TrainersListActivity.class, toTrainers).setup().get();
        runUntil(() -> trainers.trainersList.getAdapter() != null);
        assertEquals(1, trainers.trainersList.getAdapter().getItemCount());

        assertEquals(View.VISIBLE, dashboard.joinBatchesLabel.getVisibility());
        dashboard.joinBatchesLabel.performClick();
        // Opened from the home, the sheet lives in the home fragment's child fragment manager, not
        // in the activity's.
        runUntil(() -> dashboard.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BatchSlotFragment));
        shadowOf(Looper.getMainLooper()).idle();
        BatchSlotFragment sheet = (BatchSlotFragment) dashboard.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BatchSlotFragment).findFirst().get();
        // Here two slots are offered, against one from the trainer's profile.
        assertEquals(2, sheet.slotList.getAdapter().getItemCount());
        clickRow(sheet.slotList, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The join is confirmed once the home data lists one batch, with id 81.
        runUntil(() -> dashboard.homeData.getBatchListInfo().size() == 1);
        assertEquals("81", dashboard.homeData.getBatchListInfo().get(0).getBatchId());

        // This uses the same manual measure and layout as clickRow, because the delete control is
        // reached directly rather than through the row's container.
        dashboard.batchList.measure(0, 0);
        dashboard.batchList.layout(0, 0, 1080, 1920);
        dashboard.batchList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Leaving also asks for confirmation, and the home's batch list empties once it is
        // accepted.
        runUntil(() -> dashboard.homeData.getBatchListInfo().isEmpty());
        assertEquals(0, dashboard.homeData.getBatchListInfo().size());
    }
}
