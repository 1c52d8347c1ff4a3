/*
 * Drives the app through its real start-up, screen by screen, and leaves a PNG of each screen
 * behind. The class rule starts the server once before any test and stops it once after all of
 * them. The test builds each activity from the intent the previous screen started, so extras are
 * carried from one screen to the next. It stops at the screen cap, or at the first screen that
 * starts nothing the loop can follow.
 */
package com.zaldeto.arccustomerapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zaldeto.arccustomerapp.view.starter.SplashScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.ClubServer;

/**
 * The start (README): starts the backend stand-in, launches the launcher activity under Robolectric with the
 * app's own Application, lets the app run its own start-up, follows each screen that the app opens, prints their
 * names and saves a PNG of each under target/screens/. Run with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
    /**
     * Upper bound on screens visited, read from the start.screens system property and defaulting
     * to 4, so the walk always ends even if screens keep opening each other.
     */
    private static final int MAX_SCREENS = Integer.getInteger("start.screens", 4);
    /**
     * Time allowed per screen, from start.wait in seconds with a default of 20; it is passed to
     * AppHost.runUntilNextScreen for every step.
     */
    private static final Duration WAIT = Duration.ofSeconds(Integer.getInteger("start.wait", 20));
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
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // The launcher intent comes from the merged manifest; when the package declares none, the
        // loop starts at SplashScreen with an empty intent instead.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> screen = launch != null ? Class.forName(launch.getComponent().getClassName()) : SplashScreen.class;
        Intent intent = launch != null ? launch : new Intent();
        for (int n = 1; n <= MAX_SCREENS && screen != null; n++) {
            Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            // This runs before the screenshot, so the saved image shows the screen after its own
            // loading has had time to run, not its first frame.
            Intent next = AppHost.runUntilNextScreen(activity, WAIT);
            // Files are numbered in visiting order, for example 1-SplashScreen.png, so the walk
            // can be read back in sequence.
            save(activity, new File(dir, n + "-" + screen.getSimpleName() + ".png"));
            System.out.println("SCREEN " + n + ": " + screen.getName());
            // An intent without an explicit component cannot be mapped to an activity class, so
            // the walk ends there as well as when no screen was started.
            if (next == null || next.getComponent() == null) {
                break;
            }
            screen = Class.forName(next.getComponent().getClassName());
            intent = next;
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, which a decor view that was never
        // laid out would report, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
