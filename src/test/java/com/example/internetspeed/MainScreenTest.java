/*
 * Robolectric tests drive MainActivity through view clicks and back presses and check what the
 * screen does. They check which fragment fills the content area and which tab icon is tinted aqua.
 * They also check the ad count on InternetSpeedApp, toasts, the intents the screen starts, and the
 * exit dialog. Each test resets the app and fakes a Wi-Fi connection first, then calls start().
 * Every helper reads the activity that start() stores, so start() must come first. tap() and
 * back() both end in settle(), so each assertion sees the screen after the looper and the drawer's
 * slide have run.
 */
package com.example.internetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.example.internetspeed.activities.MainActivity;
import com.example.internetspeed.activities.SpeedTestActivity;
import com.example.internetspeed.activities.StartScreenActivity;
import com.example.internetspeed.fragments.ExitDialogFragment;
import com.example.internetspeed.fragments.HistoryFragment;
import com.example.internetspeed.fragments.NetworkFragment;
import com.example.internetspeed.fragments.SettingFragment;
import com.example.internetspeed.fragments.SpeedTesterFragment;
import com.example.internetspeed.utils.SharePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4, 5 and 6: the main screen, its exit dialog and the Go view. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The application context is used for SharePrefs, colour lookups and faking the network.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by start(); every helper reads it, so each test must call start() before anything else.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before each test so no test sees state left by another; the ad counts asserted
        // below start from here.
        TestSupport.resetApp();
        // With Wi-Fi as the default, Go starts the test at once, without the READ_PHONE_STATE
        // request that cellular needs.
        TestSupport.network(app, ConnectivityManager.TYPE_WIFI);
    }

    /** Tabs swap the content and the aqua icon; every second switch to another tab asks for an ad, two at most. */
    @Test
    public void tabsSwapContentAndPaceInterstitials() {
        start();
        assertTab(SpeedTesterFragment.class, R.id.testerIcon);
        tap(R.id.networkBtn);
        assertTab(NetworkFragment.class, R.id.networkIcon);
        // The first switch shows no ad; the count rises on the 2nd and 4th switch: network (1)
        // gives 0 ads, history (2) gives 1, setting (3) gives 1, tester (4) gives 2.
        assertEquals(0, InternetSpeedApp.adsShownCount);
        tap(R.id.historyBtn);
        assertTab(HistoryFragment.class, R.id.historyIcon);
        assertEquals(1, InternetSpeedApp.adsShownCount);
        // Tapping the tab already shown is not a switch, so setting becomes switch 3 and adds no
        // ad.
        tap(R.id.historyBtn);
        tap(R.id.settingBtn);
        assertTab(SettingFragment.class, R.id.settingIcon);
        assertEquals(1, InternetSpeedApp.adsShownCount);
        tap(R.id.speedTesterBtn);
        assertEquals(2, InternetSpeedApp.adsShownCount);
        tap(R.id.networkBtn);
        tap(R.id.historyBtn);
        // Switches 5 and 6 would bring a third ad, but the count stays at two.
        assertEquals(2, InternetSpeedApp.adsShownCount);
        assertFalse(InternetSpeedApp.isInterstitialLoading);

        // Marks a speed test as still running; while it is false, tab switches are refused with a
        // toast and history stays selected.
        MainActivity.isProcessComplete = false;
        tap(R.id.settingBtn);
        assertTab(HistoryFragment.class, R.id.historyIcon);
        assertEquals("Please wait, Internet Speed Test is in process ", ShadowToast.getTextOfLatestToast());
    }

    /** Paid: no tab interstitials, no premium icon, the exit dialog without its ad area. */
    @Test
    public void paidUserSeesNoAds() {
        // Set before start() so the activity sees the purchase as it is created.
        new SharePrefs(app).setIS_APP_PURCHASE(true);
        start();
        assertEquals(View.GONE, main.findViewById(R.id.premium_icon).getVisibility());
        // Four switches, which give two ads for an unpaid user.
        for (int tab : new int[]{R.id.networkBtn, R.id.historyBtn, R.id.settingBtn, R.id.speedTesterBtn}) tap(tab);
        assertEquals(0, InternetSpeedApp.adsShownCount);
        // Back on the tester tab with the drawer closed opens the exit dialog.
        back();
        assertEquals(View.GONE, exitDialog().requireView().findViewById(R.id.adLayout).getVisibility());
    }

    /** Drawer entries, premium icon, then back: drawer, tester tab, exit dialog (cancel, quit). */
    @Test
    public void drawerPremiumAndBack() {
        start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer button toggles the drawer: open, closed, then open again for the entry below.
        tap(R.id.drawerBtn);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        tap(R.id.drawerBtn);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        tap(R.id.drawerBtn);
        // A drawer entry closes the drawer as well as selecting its tab.
        tap(R.id.drawerSetting);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTab(SettingFragment.class, R.id.settingIcon);
        tap(R.id.drawerHistory);
        assertTab(HistoryFragment.class, R.id.historyIcon);

        tap(R.id.drawerPolicy);
        Intent policy = next();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the scheme of the policy link is checked.
        assertEquals("https", policy.getData().getScheme());
        tap(R.id.drawerRateUs);
        assertEquals("market://details?id=" + app.getPackageName(), next().getData().toString());
        tap(R.id.drawerShare);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text may carry any prefix; only its ending, the store link to this package,
        // is fixed.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));

        tap(R.id.premium_icon);
        // No product is available here, so the premium tap only toasts and leaves the purchase
        // flag false.
        assertEquals("Product not available", ShadowToast.getTextOfLatestToast());
        assertFalse(new SharePrefs(app).getIS_APP_PURCHASE());

        tap(R.id.drawerBtn);
        // With the drawer open, back only closes it and the tab stays on history.
        back();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTab(HistoryFragment.class, R.id.historyIcon);
        // The same back is repeated with SELECTED_LANGUAGE set to "ur", and it must still just
        // close the drawer.
        new SharePrefs(app).setSELECTED_LANGUAGE("ur");
        tap(R.id.drawerBtn);
        back();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back from any other tab returns to the tester tab instead of leaving.
        back();
        assertTab(SpeedTesterFragment.class, R.id.testerIcon);
        // Only back on the tester tab opens the exit dialog; the user is unpaid, so its ad area
        // shows.
        back();
        DialogFragment dialog = exitDialog();
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.adLayout).getVisibility());
        dialog.requireView().findViewById(R.id.cancelDialog).performClick();
        // Lets the dismissal's fragment removal run before the tag lookup.
        TestSupport.idle(100);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("QuitDialogFragment"));
        assertFalse(main.isFinishing());
        back();
        // Quit, unlike cancel, finishes the activity.
        exitDialog().requireView().findViewById(R.id.quitDialog).performClick();
        assertTrue(main.isFinishing());
    }

    /** Go when connected: first tap, then Wi-Fi, then cellular asks READ_PHONE_STATE first. */
    @Test
    public void goStartsTestWhenConnected() {
        start();
        // The first Go tap starts SpeedTestActivity and clears StartScreenActivity.isAppStarted.
        tap(R.id.goAnimation_area);
        assertTestStarted();
        assertFalse(StartScreenActivity.isAppStarted);
        tap(R.id.goAnimation_area);
        assertTestStarted();

        // On cellular, before READ_PHONE_STATE is granted, Go must ask for it instead of starting
        // the test.
        TestSupport.network(app, ConnectivityManager.TYPE_MOBILE);
        tap(R.id.goAnimation_area);
        // Robolectric records the permission request as a started intent; the null that follows
        // shows SpeedTestActivity was not started too.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        assertNull(next());
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Once the permission is granted, the same cellular tap starts the test.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(R.id.goAnimation_area);
        assertTestStarted();
    }

    /** Go offline: the no-internet dialog; try again stays while offline and closes once online; close closes. */
    @Test
    public void goOfflineShowsNoInternetDialog() {
        start();
        TestSupport.network(app, null);
        tap(R.id.goAnimation_area);
        // Offline, Go starts nothing and shows a dialog instead.
        assertNull(next());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Try again while still offline keeps the dialog open and only toasts.
        dialog.findViewById(R.id.cvTryAgain).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
        // The settings entry opens the system settings and leaves the dialog open.
        dialog.findViewById(R.id.cvSettings).performClick();
        assertEquals(android.provider.Settings.ACTION_SETTINGS, next().getAction());
        TestSupport.network(app, ConnectivityManager.TYPE_WIFI);
        dialog.findViewById(R.id.cvTryAgain).performClick();
        assertFalse(dialog.isShowing());

        TestSupport.network(app, null);
        tap(R.id.goAnimation_area);
        // The same dialog object shows again, so the activity reuses one no-internet dialog.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivCross).performClick();
        assertFalse(dialog.isShowing());
    }

    private void start() {
        // setup() takes the activity through create, start and resume; the idle lets work it
        // posted run.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(100);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        settle();
    }

    private void back() {
        main.onBackPressed();
        settle();
    }

    /** Runs the looper; the drawer's slide also needs the scroll step that a drawn frame would give it. */
    private void settle() {
        TestSupport.idle(500);
        // Within settle(), the idle before this step lets the slide begin, and the idle after runs
        // what the scroll step posts.
        main.<DrawerLayout>findViewById(R.id.drawer_layout).computeScroll();
        TestSupport.idle(100);
    }

    private void assertTestStarted() {
        // Uses up one started intent, so each call checks the next launch in order.
        assertEquals(SpeedTestActivity.class.getName(), next().getComponent().getClassName());
    }

    private Intent next() {
        // Robolectric removes the intent it returns, so repeated calls walk the queue and give
        // null once it is empty.
        return shadowOf(main).getNextStartedActivity();
    }

    private DialogFragment exitDialog() {
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("QuitDialogFragment");
        assertTrue(dialog instanceof ExitDialogFragment);
        // Callers get the dialog only while it is showing.
        assertTrue(((DialogFragment) dialog).getDialog().isShowing());
        return (DialogFragment) dialog;
    }

    /** The content fragment is of the given class and only the given icon is aqua. */
    private void assertTab(Class<? extends Fragment> tab, int activeIcon) {
        assertEquals(tab, main.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        for (int icon : new int[]{R.id.testerIcon, R.id.networkIcon, R.id.historyIcon, R.id.settingIcon}) {
            // The filter is compared with equals, so the icon must use SRC_ATOP with exactly aqua,
            // or exactly white when not active.
            int color = ContextCompat.getColor(app, icon == activeIcon ? R.color.aqua_color : R.color.white);
            assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) main.findViewById(icon)).getColorFilter());
        }
    }
}
