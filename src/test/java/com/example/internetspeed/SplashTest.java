/*
 * Robolectric tests of StartScreenActivity cover its two flows and where it routes. An unpaid
 * launch runs the consent step, copies remote config keys into the "INTERNET_SPEED_PREF" prefs and
 * opens the language screen. A consent form that fails still routes on, with ad consent denied in
 * analytics. A paid launch skips the config, waits 3000 ms, then routes by IS_FIRST. route()
 * brackets that delay by checking that nothing has started at 2900 ms and that the screen has
 * routed and finished by 3100 ms.
 */
package com.example.internetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.internetspeed.activities.MainActivity;
import com.example.internetspeed.activities.SelectLanguageActivity;
import com.example.internetspeed.activities.StartScreenActivity;
import com.example.internetspeed.utils.SharePrefs;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the splash screen's two flows and its routing. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Unpaid first launch: consent, remote config copied into the prefs, failed ad, language screen; back is ignored. */
    @Test
    public void unpaidFirstLaunchCopiesConfigAndOpensLanguage() {
        StartScreenActivity splash = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        // Back during the splash is ignored and does not finish the screen.
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(splash.isFinishing());
        // 4000 ms covers consent, config, the failed ad and routing.
        TestSupport.idle(4000);
        // Read directly from the prefs file to check that the keys exist, not what the getters
        // would return.
        SharedPreferences raw = app.getSharedPreferences("INTERNET_SPEED_PREF", Context.MODE_PRIVATE);
        assertTrue(raw.contains(SharePrefs.ST_SPLASH_INTERSTITIAL_APP_OPEN_CONTROL));
        // AB_TESTING holds the config value "bottom" after the copy.
        assertEquals("bottom", raw.getString(SharePrefs.AB_TESTING, null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Granted consent gives analytics AD_USER_DATA as GRANTED.
        assertEquals(FirebaseAnalytics.ConsentStatus.GRANTED,
                InternetSpeedApp.mFirebaseAnalytics.getConsent().get(FirebaseAnalytics.ConsentType.AD_USER_DATA));
    }

    /** A required consent form that fails leaves no ad consent: analytics is denied it and the splash routes on. */
    @Test
    public void failedConsentFormDeniesAdConsentAndRoutesOn() {
        // Makes the next consent form fail with this error.
        UserMessagingPlatform.failNextForm(new FormError(1, "form unavailable"));
        StartScreenActivity splash = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        TestSupport.idle(100);
        assertEquals(FirebaseAnalytics.ConsentStatus.DENIED,
                InternetSpeedApp.mFirebaseAnalytics.getConsent().get(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Paid: no config, 3000 ms, then routing by IS_FIRST. */
    @Test
    public void paidLaunchWaitsAndRoutesByFirstRun() {
        SharePrefs prefs = new SharePrefs(app);
        prefs.setIS_APP_PURCHASE(true);
        // IS_FIRST is not set yet, so a paid launch still opens the language screen.
        assertEquals(SelectLanguageActivity.class.getName(), route().getComponent().getClassName());
        prefs.setIS_FIRST(false);
        // With IS_FIRST false, the paid launch goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
        // Neither paid launch wrote AB_TESTING, so no config was copied.
        assertFalse(app.getSharedPreferences("INTERNET_SPEED_PREF", Context.MODE_PRIVATE)
                .contains(SharePrefs.AB_TESTING));
    }

    private Intent route() {
        StartScreenActivity splash = Robolectric.buildActivity(StartScreenActivity.class).setup().get();
        TestSupport.idle(2900);
        // Nothing has started 100 ms before the 3000 ms mark.
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.idle(200);
        // 200 ms later the screen has routed and is finishing.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }
}
