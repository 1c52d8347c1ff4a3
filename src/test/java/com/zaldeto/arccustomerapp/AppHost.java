/*
 * Test helpers shared by the dashboard tests. One pair starts and stops a ClubServer and publishes
 * its address through the app.baseUrl system property. The other runs the main looper until the
 * app asks for a new screen. startServer must run before the app starts, because that is when the
 * property is read.
 */
package com.zaldeto.arccustomerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;

import backend.ClubServer;

/** The host's part for tests and the start: the backend stand-in, and the main looper run as a device runs it. */
public final class AppHost {
    /**
     * Only static helpers live here, so there are no instances.
     */
    private AppHost() {
    }

    /**
     * Starts the backend stand-in from its seed and points the app's setting at it (read when the app starts).
     * The libraries that ask which VM runs them (Retrofit delivers its callbacks on the main thread on Android)
     * are told Android's, as on a device.
     */
    public static ClubServer startServer() throws IOException {
        System.setProperty("java.vm.name", "Dalvik");
        // Data is loaded from the seed directory, so each class that starts a server begins from
        // the same state.
        ClubServer server = new ClubServer(Paths.get("stubs/backend/seed"));
        // The address start returns becomes the base URL the app uses.
        System.setProperty("app.baseUrl", server.start(0));
        return server;
    }

    public static void stopServer(ClubServer server) {
        server.stop();
        // Clearing the property keeps a later class from reaching a stopped server.
        System.clearProperty("app.baseUrl");
    }

    /** Runs the main looper (the app's own delays and callbacks) until the activity starts another screen. */
    public static Intent runUntilNextScreen(Activity activity, Duration wait) throws InterruptedException {
        long end = System.nanoTime() + wait.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The activity is checked first, then the application, which records screens started
            // from a non-activity context.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        // Returns null on timeout, and callers check for it with assertNotNull.
        return null;
    }
}
