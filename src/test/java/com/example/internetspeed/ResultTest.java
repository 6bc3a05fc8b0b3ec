/*
 * Robolectric tests of ResultActivity. In the first test, history is written with
 * SpeedTesterFragment.writeHistoryInPref and the unit, provider and region are set in SharePrefs;
 * the test then checks the labels and where the two buttons go. In the second test, the Wi-Fi RSSI
 * is faked through the WifiManager shadow, and the test checks the dBm text and the rating shown
 * for four values.
 */
package com.example.internetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.example.internetspeed.activities.MainActivity;
import com.example.internetspeed.activities.ResultActivity;
import com.example.internetspeed.fragments.SpeedTesterFragment;
import com.example.internetspeed.models.HistoryModel;
import com.example.internetspeed.utils.SharePrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 8: ResultActivity shows the newest saved test and rates the Wi-Fi signal. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Runs before the prefs writes, so the saved list holds only the two entries below.
        TestSupport.resetApp();
    }

    @Test
    public void showsNewestResultThenTestAgainClosesAndBackOpensMain() {
        SharePrefs prefs = new SharePrefs(ctx);
        prefs.setSPEED_TEST_UNIT("Kbps");
        prefs.setSERVICE_PROVIDER("Loopback Net Ltd");
        prefs.setREGION("England");
        // Entry 0 is the one expected on screen; the 4G entry must not appear.
        SpeedTesterFragment.writeHistoryInPref(ctx, new ArrayList<>(Arrays.asList(
                new HistoryModel("WIFI", "02/01/2025", "10 : 00 AM", "2500.5", "900", "12.3ms"),
                new HistoryModel("4G", "01/01/2025", "09 : 00 AM", "100", "50", "40ms"))));
        ResultActivity a = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals("12.3ms", text(a, R.id.ping_text));
        // Stored values are shown unconverted with the SPEED_TEST_UNIT label appended: "2500.5"
        // becomes "2500.5 Kbps".
        assertEquals("2500.5 Kbps", text(a, R.id.downloadSpeed_text));
        assertEquals("900 Kbps", text(a, R.id.uploadSpeed_text));
        assertEquals("Loopback Net Ltd", text(a, R.id.serviceProvider_text));
        assertEquals("England", text(a, R.id.region_server_text));

        // Back opens MainActivity but does not finish the result screen.
        a.findViewById(R.id.backBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
        // Test again finishes the screen without starting another.
        a.findViewById(R.id.testAgain).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void ratesWifiSignal() {
        // Values 10 dBm apart, one in each rating band from Excellent down to Weak; the band edges
        // are not tested.
        int[] dbm = {-45, -55, -65, -75};
        String[] rating = {"Excellent", "Good", "Fair", "Weak"};
        for (int i = 0; i < dbm.length; i++) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setRssi(dbm[i]);
            shadowOf(ctx.getSystemService(WifiManager.class)).setConnectionInfo(info);
            ResultActivity a = Robolectric.buildActivity(ResultActivity.class).setup().get();
            // The text is the raw RSSI followed by "dBm", for example "-65dBm".
            assertEquals(dbm[i] + "dBm", text(a, R.id.signal_strength_text));
            assertEquals(rating[i], text(a, R.id.wifi_performance_text));
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
