/*
 * Robolectric tests for the food list that a meal row of today's plan opens, checked against a
 * club server started once per class. Each test waits for the list's items, units and category to
 * load, then either logs a found food through the log sheet or adds the member's own food through
 * the entry form. Results are read from the server's JSON state ("dietLogs", "foodItems") as well
 * as from the screen. A further case rebuilds the activity while the log sheet is open, with the
 * sheet's static inputs cleared. Each test starts as member 501 unless it switches member, because
 * the stored preferences are wiped before every test.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import app.diet.dialog.CategoryPickerDialog;
import app.diet.dialog.FoodEntryFragment;
import app.diet.dialog.LogMealItemSheet;
import app.util.AppPreferences;
import backend.ClubServer;

/** A food found in the catalogue is logged into a meal, and a food of the member's own is added. */
@RunWith(RobolectricTestRunner.class)
public class FoodItemListActivityTest {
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
    }

    /**
     * Polls up to 15 s. It runs 200 ms of main-looper time per round so posted work executes, then
     * sleeps 50 ms so replies from other threads can land. A timeout does not fail the test; the
     * following assertions do.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /**
     * Waits until a fragment of the given type has been created and has a view. The one-slot array
     * is needed because the lambda can only capture effectively final locals. When several
     * fragments match, the last one listed wins. On timeout the cast of null returns null.
     */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : manager.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The food list as the breakfast row of today's plan opens it (MealAddClickListener). */
    static ActivityController<FoodItemListActivity> foodListScreen() throws InterruptedException {
        // Meal "21" with today's ISO date, the two extras the list needs to know which meal and
        // day it adds to.
        Intent intent = new Intent().putExtra("mealId", "21").putExtra("recordDate", LocalDate.now().toString());
        ActivityController<FoodItemListActivity> controller = Robolectric.buildActivity(FoodItemListActivity.class, intent).setup();
        FoodItemListActivity activity = controller.get();
        // All three loads must finish, because the log sheet and the entry form both read the
        // units and the category.
        waitFor(() -> !activity.foodItems.isEmpty() && activity.mealItemUnits != null && activity.dietCategory != null);
        return controller;
    }

    static FoodItemListActivity foodList() throws InterruptedException {
        return foodListScreen().get();
    }

    static LogMealItemSheet openFirstFood(FoodItemListActivity activity) throws InterruptedException {
        // The first row must be bound before its container can be tapped.
        waitFor(() -> activity.foodItemList.findViewHolderForAdapterPosition(0) != null);
        activity.foodItemList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        return shown(activity.getSupportFragmentManager(), LogMealItemSheet.class);
    }

    @Test
    public void aFoodFoundBySearchIsLoggedIntoTheMealInTheChosenUnit() throws Exception {
        FoodItemListActivity activity = foodList();
        activity.searchInput.setText("oat");
        // The search filters the list down to the one matching food.
        waitFor(() -> activity.foodItems.size() == 1);
        assertEquals("Oats", activity.foodItems.get(0).getItemName());

        LogMealItemSheet sheet = openFirstFood(activity);
        sheet.quantityEdit.setText("1");
        sheet.unitSpinner.setSelection(1);   // "cup": 1 cup of oats is 80 g, 311 kcal
        // The sheet recomputes calories after the quantity and unit change, so the wait holds
        // until the new value is shown.
        waitFor(() -> sheet.caloriesText.getText().toString().equals("311 kcal"));
        sheet.submitButton.performClick();

        // The row's logged flag becomes "1" only after the server accepts the log.
        waitFor(() -> "1".equals(activity.foodItems.get(0).getIsLogged()));
        assertEquals("1", activity.foodItems.get(0).getIsLogged());
        JsonObject log = null;
        // Keeps the last log found for member 501, so an earlier log from another test cannot be
        // the one checked.
        for (JsonElement e : server.state().getAsJsonArray("dietLogs")) {
            if (e.getAsJsonObject().get("CustomerUserId").getAsString().equals("501")) log = e.getAsJsonObject();
        }
        assertEquals("21", log.get("MealId").getAsString());
        assertEquals("1001", log.get("MasterItemId").getAsString());
        assertEquals("cup", log.get("QuantityUnits").getAsString());
        assertEquals("311", log.get("Calories").getAsString());
        assertEquals("13.5", log.get("Protiens").getAsString());
        // Grams come from the chosen unit, 1 cup giving 80 g, and are stored with one decimal
        // place.
        assertEquals("80.0", log.get("QuantityInGms").getAsString());
        assertEquals(LocalDate.now().toString(), log.get("RecordDate").getAsString());
    }

    @Test
    public void aLogSheetRestoredAfterTheProcessDiedCloses() throws Exception {
        // A member whose foods the other cases leave untouched.
        AppPreferences.getInstance().putString(AppPreferences.userId, "502");
        ActivityController<FoodItemListActivity> controller = foodListScreen();
        // The sheet must actually open before the restore is tried.
        assertNotNull(openFirstFood(controller.get()));

        // A killed process comes back without the sheet's static inputs.
        LogMealItemSheet.sourceType = null;
        LogMealItemSheet.dietList = null;
        // Recreating the activity makes the fragment manager restore the open sheet from saved
        // state, without the statics set when the sheet was first opened.
        controller.recreate();
        // Runs the restored sheet's pending work, so it can dismiss itself before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // With its inputs gone the sheet must close instead of staying open on an empty screen.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof LogMealItemSheet));
    }

    @Test
    public void anOwnFoodIsRefusedWithoutQuantityThenSavedAndListed() throws Exception {
        FoodItemListActivity activity = foodList();
        // The count before the save, so the test can check that exactly one item was added.
        int before = activity.totalCount;
        activity.addFoodImage.performClick();
        FoodEntryFragment form = shown(activity.getSupportFragmentManager(), FoodEntryFragment.class);

        form.foodNameField.setText("sprouts salad");
        ((RadioButton) form.getView().findViewById(R.id.rbVeg)).setChecked(true);
        ((RadioButton) form.getView().findViewById(R.id.rbRaw)).setChecked(true);
        form.categoryLabel.performClick();
        // The picker is a child of the form, so it is looked up in the form's child fragment
        // manager.
        CategoryPickerDialog picker = shown(form.getChildFragmentManager(), CategoryPickerDialog.class);
        waitFor(() -> picker.recyclerView.findViewHolderForAdapterPosition(3) != null);
        // The fourth category row is chosen; the next line checks that it is "Pulses".
        picker.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.txtValue).performClick();
        assertEquals("Pulses", form.categoryLabel.getText().toString());
        form.proteinField.setText("9");
        form.carbsField.setText("20");
        form.fatsField.setText("2");
        form.fibersField.setText("5");
        assertEquals("134.0", form.caloriesField.getText().toString());   // 9 x 4 + 20 x 4 + 2 x 9

        form.submitButton.performClick();
        // Quantity is still empty, so the form refuses to submit and marks the field instead.
        assertEquals("Enter valid quantity", String.valueOf(form.quantityField.getError()));

        form.quantityField.setText("1");
        form.quantityUnitSpinner.setSelection(5);   // Bowl: asks for one bowl's weight
        waitFor(() -> form.unitQtyLayout.getVisibility() == android.view.View.VISIBLE);
        form.unitQtySpinner.setSelection(1);        // Grams
        form.unitQtyField.setText("150");
        // Waits until the grams choice has taken, so the submit reads "Grams" and the entered
        // weight.
        waitFor(() -> form.unitQtySpinner.getSelectedItemPosition() == 1);
        form.submitButton.performClick();

        // A showing AlertDialog signals that the server saved the food.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject saved = null;
        for (JsonElement e : server.state().getAsJsonArray("foodItems")) {
            // The saved name starts with a capital, "Sprouts salad", although "sprouts salad" was
            // typed.
            if (e.getAsJsonObject().get("ItemName").getAsString().equals("Sprouts salad")) saved = e.getAsJsonObject();
        }
        assertEquals("501", saved.get("CustomerUserId").getAsString());
        assertEquals("1", saved.get("IsSelfAdded").getAsString());
        assertEquals("bowl", saved.get("QuantityUnits").getAsString());
        // The weight of one bowl is stored as the item's grams.
        assertEquals("150", saved.get("QuantityInGms").getAsString());
        assertEquals("134.0", saved.get("Calories").getAsString());
        assertEquals("Pulses", saved.get("CatergoryName").getAsString());
        assertEquals("1", saved.get("IsVeg").getAsString());
        assertEquals("RAW", saved.get("FoodSubType").getAsString());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.totalCount == before + 1);
        assertEquals(before + 1, activity.totalCount);
        boolean listed = false;
        for (int i = 0; i < activity.foodItems.size(); i++) {
            listed |= activity.foodItems.get(i).getItemName().equals("Sprouts salad");
        }
        assertTrue(listed);
    }
}
