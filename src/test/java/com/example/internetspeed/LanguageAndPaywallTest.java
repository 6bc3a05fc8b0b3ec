/*
 * Robolectric tests that drive the language picker and paywall through their views. They check the
 * values saved in SharePrefs and in the music_player preferences, the resulting locale, and the
 * next activity started. The tall w400dp-h1200dp qualifier lays out all ten language rows, so
 * findViewHolderForAdapterPosition can return each one. Each test begins with
 * TestSupport.resetApp. The default Locale is saved before each test and restored after, because
 * choosing a language changes it.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.example.internetspeed.activities.InAppActivity;
import com.example.internetspeed.activities.MainActivity;
import com.example.internetspeed.activities.SelectLanguageActivity;
import com.example.internetspeed.utils.SharePrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** Jobs 2 and 3: the language screen and the paywall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class LanguageAndPaywallTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharePrefs prefs = new SharePrefs(app);
    /**
     * Choosing a language changes the JVM default locale, so the original is kept here for
     * tearDown.
     */
    private Locale locale;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        TestSupport.resetApp();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /** Ten rows; back and select do nothing until a row is chosen; select saves, sets the locale, routes. */
    @Test
    public void chooseLanguageSavesItAndRoutes() {
        SelectLanguageActivity screen = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        TextView select = screen.findViewById(R.id.select_button);
        // Checks ten rows with Arabic first and Urdu last, by both name text and flag drawable
        // resource.
        assertEquals(10, list.getAdapter().getItemCount());
        assertRow(list, 0, "Arabic", R.drawable.arabic);
        assertRow(list, 9, "Urdu", R.drawable.urdu);
        assertFalse(select.isEnabled());

        // Back with no row chosen only shows a toast and starts nothing.
        screen.onBackPressed();
        assertEquals(app.getString(R.string.kindly_select_any_language_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Runs the main looper so posted list updates apply before the tick drawables are read.
        TestSupport.idle(100);
        assertEquals(R.drawable.radio_button_checked, tick(list, 4));
        assertEquals(R.drawable.radio_button_unchecked, tick(list, 3));
        assertTrue(select.isEnabled());
        select.performClick();
        // One choice is saved in two stores: the row index and language name in music_player, and
        // the language code in SharePrefs.
        SharedPreferences saved = app.getSharedPreferences("music_player", Context.MODE_PRIVATE);
        assertEquals(4, saved.getInt("language", -1));
        assertEquals("French", saved.getString("languageselected", null));
        assertEquals("fr", prefs.getSELECTED_LANGUAGE());
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // An unpaid first run goes to the paywall next, and IS_FIRST stays true.
        assertEquals(InAppActivity.class.getName(), next(screen));
        assertTrue(prefs.getIS_FIRST());

        // Paid: the saved choice enables select at once, which opens the main screen and ends the first run.
        prefs.setIS_APP_PURCHASE(true);
        // A fresh activity finds the saved choice, so select is enabled without tapping a row.
        screen = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        screen.findViewById(R.id.select_button).performClick();
        assertEquals(MainActivity.class.getName(), next(screen));
        assertFalse(prefs.getIS_FIRST());
    }

    /** Saved price shown; privacy link; Continue with nothing on sale leaves the app unpaid; back on first run. */
    @Test
    public void paywallShowsPriceAndBackEndsFirstRun() {
        prefs.setIN_APP_LIFETIME_PRICE_CONSOLE("$2.49");
        InAppActivity paywall = Robolectric.buildActivity(InAppActivity.class).setup().get();
        assertEquals("$2.49", ((TextView) paywall.findViewById(R.id.lifetimePrice)).getText().toString());

        paywall.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(paywall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the action and the https scheme are checked, not the full address.
        assertEquals("https", privacy.getData().getScheme());

        // With no purchase queued, Continue leaves the app unpaid and the saved price untouched.
        paywall.findViewById(R.id.continueBtn).performClick();
        TestSupport.idle(100);
        assertFalse(prefs.getIS_APP_PURCHASE());
        assertEquals("$2.49", prefs.getIN_APP_LIFETIME_PRICE_CONSOLE());

        // The paywall's own back button opens the main screen and clears IS_FIRST. The system back
        // press after it only finishes the paywall and starts nothing further.
        paywall.findViewById(R.id.backBtn).performClick();
        assertEquals(MainActivity.class.getName(), next(paywall));
        assertFalse(prefs.getIS_FIRST());
        paywall.onBackPressed();
        assertTrue(paywall.isFinishing());
        assertNull(shadowOf(paywall).getNextStartedActivity());
    }

    /** A completed purchase (the one path that sets IS_APP_PURCHASE) saves the quoted price. */
    @Test
    public void continueCompletesPurchase() {
        InAppActivity paywall = Robolectric.buildActivity(InAppActivity.class).setup().get();
        // Queues a completed purchase of the st_id_lifetime product at $4.99, so the next Continue
        // tap takes the purchase path.
        BillingClient.completeNextPurchase(paywall.getString(R.string.st_id_lifetime), "$4.99");
        paywall.findViewById(R.id.continueBtn).performClick();
        TestSupport.idle(100);
        assertTrue(prefs.getIS_APP_PURCHASE());
        assertEquals("$4.99", prefs.getIN_APP_LIFETIME_PRICE_CONSOLE());
    }

    private static void assertRow(RecyclerView list, int index, String name, int flag) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(index);
        assertEquals(name, ((TextView) row.itemView.findViewById(R.id.languageName)).getText().toString());
        // The flag is compared by the resource id the drawable was created from, not by pixels.
        assertEquals(flag, shadowOf(((ImageView) row.itemView.findViewById(R.id.flags)).getDrawable())
                .getCreatedFromResId());
    }

    private static int tick(RecyclerView list, int index) {
        ImageView tick = list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tick);
        // Returns the resource id of the row's tick drawable, radio_button_checked or
        // radio_button_unchecked.
        return shadowOf(tick.getDrawable()).getCreatedFromResId();
    }

    private static String next(android.app.Activity screen) {
        // Removes and returns the class name of the oldest intent the screen started, so calling
        // it twice reads two different starts.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
