/*
 * Robolectric tests of the main screen's network, history and settings tabs. Each test first
 * resets the app's statics and makes Wi-Fi the active network. It saves history or preference
 * values, launches MainActivity with start(), then switches tabs with tap(), which clicks a view
 * in the activity. The shown tab is read from the fragment in R.id.content. Activities a tap
 * starts are checked through next(), which takes Robolectric's started intents one at a time in
 * order, so each tap's intent must be taken before the next tap.
 */
package com.example.internetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.internetspeed.activities.MainActivity;
import com.example.internetspeed.activities.SelectLanguageActivity;
import com.example.internetspeed.databinding.FragmentNetworkBinding;
import com.example.internetspeed.fragments.HistoryFragment;
import com.example.internetspeed.fragments.SpeedTesterFragment;
import com.example.internetspeed.models.HistoryModel;
import com.example.internetspeed.utils.SharePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 9, 10 and 11: the network, history and settings tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * The application context shared by prefs and every helper; values written through prefs
     * before start() are the ones the tabs are expected to show.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharePrefs prefs = new SharePrefs(app);
    /**
     * Set by start(); tap, content, icon and next all dereference it, so each test must call
     * start() before them.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        // The network tab's networkTypeText is expected to read "Wi-Fi" because of this Wi-Fi
        // transport, not because of any saved history.
        TestSupport.network(app, ConnectivityManager.TYPE_WIFI);
    }

    /** The network tab shows the newest saved test, the saved lookup values and the current network type. */
    @Test
    public void networkTabShowsSavedValues() {
        // The newest saved test, first in the list, gives the expected date, type and speeds
        // below: "48.20" and "12.50" shown with " Mbps".
        saveTwo();
        prefs.setEXTERNAL_IP("203.0.113.7");
        prefs.setLATITUDE("51.5");
        prefs.setLONGITUDE("-0.12");
        prefs.setREGION("England");
        prefs.setSERVICE_PROVIDER("Example ISP");
        start();
        tap(R.id.networkBtn);
        // Binding to the current content view reads the network fragment's widgets without a
        // fragment reference.
        FragmentNetworkBinding shown = FragmentNetworkBinding.bind(content());
        assertEquals("02-05-2025", text(shown.dateText));
        assertEquals("WIFI", text(shown.typeText));
        assertEquals("48.20 Mbps", text(shown.downloadSpeedText));
        assertEquals("12.50 Mbps", text(shown.uploadSpeedText));
        assertEquals("203.0.113.7", text(shown.externalIPText));
        assertEquals("51.5", text(shown.latitudeText));
        assertEquals("-0.12", text(shown.longitudeText));
        assertEquals("England", text(shown.regionServerText));
        assertEquals("Example ISP", text(shown.serviceProviderText));
        assertEquals("Wi-Fi", text(shown.networkTypeText));
    }

    /** Saved tests listed newest first; clear empties the list and the saved history. */
    @Test
    public void historyListsNewestFirstAndClears() {
        saveTwo();
        start();
        tap(R.id.historyBtn);
        RecyclerView list = content().findViewById(R.id.historyRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; the idle
        // time in start() and tap() lets both rows lay out first.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("02-05-2025", text(first.findViewById(R.id.history_date)));
        assertEquals("48.20 Mbps", text(first.findViewById(R.id.history_download)));
        assertEquals("01-05-2025", text(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.history_date)));

        content().findViewById(R.id.clearHistory).performClick();
        TestSupport.idle(100);
        // Both the adapter count and the child count are checked, so the clear must empty the data
        // and also remove the already bound rows.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
        // Clearing must also empty the stored history, not only the list on screen.
        assertTrue(HistoryFragment.readHistoryFromPref(app).isEmpty());
    }

    /** Unit choice saved and shown on the next open; language, invite, more apps, privacy; Go premium hidden when paid. */
    @Test
    public void settingsSaveUnitAndSendIntents() {
        start();
        tap(R.id.settingBtn);
        // No purchase flag is set yet, so Go premium is expected to be shown.
        assertEquals(View.VISIBLE, content().findViewById(R.id.goPremium).getVisibility());
        tap(R.id.kbpsUnit);
        assertEquals("Kbps", prefs.getSPEED_TEST_UNIT());
        // Leaving the tab and coming back builds the settings view again, so the icons checked
        // next must come from the saved unit, not from the tap.
        tap(R.id.networkBtn);
        tap(R.id.settingBtn);
        // Compares the resource each icon's drawable was loaded from: "fill" marks the chosen
        // unit, "empty" the other.
        assertEquals(R.drawable.fill, icon(R.id.kbpsIcon));
        assertEquals(R.drawable.empty, icon(R.id.mbpsIcon));
        tap(R.id.mbpsUnit);
        assertEquals("Mbps", prefs.getSPEED_TEST_UNIT());

        tap(R.id.language);
        assertEquals(SelectLanguageActivity.class.getName(), next().getComponent().getClassName());
        tap(R.id.inviteFriend);
        Intent invite = next();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        tap(R.id.moreApp);
        Intent more = next();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("play.google.com", more.getData().getHost());

        // Robolectric's package manager resolves no activity for an intent by default, so a
        // browser is registered for this exact view intent before the privacy button is tapped.
        Uri privacy = Uri.parse("https://sites.google.com/view/sampledev/home");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, privacy), browser);
        tap(R.id.securityData);
        assertEquals(privacy, next().getData());

        // Stored after the settings view was built, so the tab is left and reopened for the new
        // flag to be read.
        prefs.setIS_APP_PURCHASE(true);
        tap(R.id.networkBtn);
        tap(R.id.settingBtn);
        assertEquals(View.GONE, content().findViewById(R.id.goPremium).getVisibility());
    }

    /** Two saved tests, newest first as the speed test saves them. */
    private void saveTwo() {
        // Index 0 is the newest test; the history test expects the list to show them in this
        // stored order.
        SpeedTesterFragment.writeHistoryInPref(app, new ArrayList<>(Arrays.asList(
                new HistoryModel("WIFI", "02-05-2025", "10:30", "48.20", "12.50", "21"),
                new HistoryModel("MOBILE", "01-05-2025", "09:00", "5.00", "1.00", "80"))));
    }

    private void start() {
        // setup() drives the activity through create, start, resume and visible; the idle then
        // runs work it posted on the main looper.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(100);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // 500 ms of simulated time lets the click's fragment transaction and posted work finish
        // before the caller reads the screen.
        TestSupport.idle(500);
    }

    private View content() {
        // requireView throws if the fragment in R.id.content has no view yet.
        return main.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) content().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Intent next() {
        // Gives null when no activity was started since the last call.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
