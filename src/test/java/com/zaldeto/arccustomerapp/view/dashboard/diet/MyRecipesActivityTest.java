/*
 * Robolectric tests for the recipe list and the recipe details screen, run against a club server
 * started once per class. The list is checked against the server's recipes, and tapping one must
 * start the details screen with its id and data. The details screen is also opened with the id
 * alone and loads the recipe from the server. The remaining cases toggle the video player's
 * full-screen layout and open a food id that is not a recipe.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.AppHost;
import com.zaldeto.arccustomerapp.model.diet.DietList;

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

/** The recipes are listed apart from the other foods, and one opens with its details. */
@RunWith(RobolectricTestRunner.class)
public class MyRecipesActivityTest {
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
     * Polls up to 15 s, running main-looper work and briefly sleeping each round. A timeout does
     * not fail by itself.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    @Test
    public void aListedRecipeOpensWithItsDetails() throws Exception {
        MyRecipesActivity recipes = Robolectric.buildActivity(MyRecipesActivity.class).setup().get();
        // The first row must be bound too, since its card is tapped next.
        waitFor(() -> !recipes.recipes.isEmpty() && recipes.recipeList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, recipes.recipes.size());
        assertEquals("Vegetable poha", recipes.recipes.get(0).getItemName());

        recipes.recipeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardViewRecipe).performClick();
        // Returns the Intent of the next screen the activity starts, or null if none starts within
        // 5 seconds.
        Intent open = AppHost.runUntilNextScreen(recipes, Duration.ofSeconds(5));
        assertNotNull(open);
        assertEquals(RecipeDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2001", open.getStringExtra("recipeId"));
        // The full recipe travels as a serializable extra, so the details screen opened from the
        // list needs no fetch.
        assertEquals("Vegetable poha", ((DietList) open.getSerializableExtra("recipeData")).getItemName());

        // The log sheet's "view recipe" opens the screen with the id alone: the details come from the server.
        RecipeDetailsActivity details = Robolectric.buildActivity(RecipeDetailsActivity.class,
                new Intent().putExtra("recipeId", "2001")).setup().get();
        // The recipe field is set once the server's reply is handled.
        waitFor(() -> details.recipe != null);
        assertEquals("Vegetable poha", details.recipeNameLabel.getText().toString());
        assertEquals("Preparation time: 20 Mins", details.timeLabel.getText().toString());
        assertEquals("250 Kcal", details.earnedCaloriesLabel.getText().toString());
    }

    @Test
    public void theRecipeVideoFillsTheScreenOnlyInFullscreen() throws Exception {
        RecipeDetailsActivity details = Robolectric.buildActivity(RecipeDetailsActivity.class,
                new Intent().putExtra("recipeId", "2001")).setup().get();

        // The first toggle enters full screen and stretches the player; the second restores its
        // wrapped height. No server reply is needed.
        details.youtubePlayerView.toggleFullScreen();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, details.youtubePlayerView.getLayoutParams().height);
        details.youtubePlayerView.toggleFullScreen();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, details.youtubePlayerView.getLayoutParams().height);
    }

    @Test
    public void aFoodThatIsNoRecipeOpensNoDetails() throws Exception {
        // "1001" is a catalogue food, not a recipe.
        RecipeDetailsActivity details = Robolectric.buildActivity(RecipeDetailsActivity.class,
                new Intent().putExtra("recipeId", "1001")).setup().get();
        // Never true, so it idles the full 15 seconds and any reply is handled before the checks.
        waitFor(() -> false);

        assertNull(details.recipe);
        // With no recipe loaded the name label stays hidden.
        assertEquals(View.GONE, details.recipeNameLabel.getVisibility());
    }
}
