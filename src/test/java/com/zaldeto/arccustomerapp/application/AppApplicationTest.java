/*
 * Checks that creating the Application sets the static base URL from the app.baseUrl system
 * property and the club key and privacy-policy URL from string resources, and that it marks the
 * app as not universal.
 */
package com.zaldeto.arccustomerapp.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ydl.nutrivibes.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {
    private static final String SERVER = "http://localhost:8123/api/v1/";

    @BeforeClass
    public static void pointAtServer() {
        // Robolectric creates the Application before each test method, after @BeforeClass, so the
        // property is in place when start-up reads it.
        System.setProperty("app.baseUrl", SERVER);
    }

    @AfterClass
    public static void clearServer() {
        // Tests share one JVM, so the property is removed to keep later test classes from reading
        // this address.
        System.clearProperty("app.baseUrl");
    }

    @Test
    public void processStartSetsBaseUrlAndClubKeyFromResources() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof AppApplication);
        assertEquals(SERVER, AppApplication.baseUrl);
        assertEquals(app.getString(R.string.YDL_API_KEY), AppConstants.currentUrl);
        assertEquals(app.getString(R.string.PrivacyPolicy), AppConstants.privacyPolicyUrl);
        assertFalse(AppApplication.isUniversalApp);
        assertEquals("com.ydl.nutrivibes", AppApplication.packageName);
    }
}
