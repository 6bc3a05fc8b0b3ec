/*
 * Robolectric tests run SpeedTestActivity against StubServer on port 8080. Plain HTTP goes through
 * a proxy set on localhost:8080, so the app's requests reach the stub, which records them as lines
 * such as "GET /path". The main test follows a whole run on Wi-Fi: IP lookup, ping, download,
 * upload, then the saved history and the result screen. Other tests check which server is chosen,
 * the alert when no server list arrives, and the dialog shown when the connection drops. tearDown
 * finishes every started activity, stops the stub and clears the system properties, so port 8080
 * and the properties are free for the next test.
 */
package com.example.internetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.example.internetspeed.activities.MainActivity;
import com.example.internetspeed.activities.ResultActivity;
import com.example.internetspeed.activities.SpeedTestActivity;
import com.example.internetspeed.fragments.HistoryFragment;
import com.example.internetspeed.models.HistoryModel;
import com.example.internetspeed.utils.HttpUploadTest;
import com.example.internetspeed.utils.SharePrefs;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer;

/** Job 7: SpeedTestActivity runs the speed test against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    /**
     * Holds the stub's data file in the server-choice test; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * start() adds each activity here, so tearDown can finish each one.
     */
    private final List<SpeedTestActivity> started = new ArrayList<>();
    private Context ctx;
    /**
     * Stays null in tests that never start the stub; tearDown checks for that.
     */
    private StubServer server;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.resetApp();
        // Plain HTTP requests to any host are sent to localhost:8080, where the stub listens once
        // started.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "8080");
        TestSupport.network(ctx, ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        // A finishing screen's worker ends at its next check instead of running on after the test.
        for (SpeedTestActivity a : started) a.finish();
        // Frees port 8080 for the next test's stub or ServerSocket.
        if (server != null) server.stop();
        // Later tests then use the stub's default data.
        System.clearProperty("stubserver.data");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void wholeTestOnWifiSavesResultAndOpensResult() throws Exception {
        server = StubServer.start(8080);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The Wi-Fi address set here is the one the screen shows as its IP.
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(ctx.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        SpeedTestActivity a = start();
        assertEquals("192.168.1.20", ((TextView) a.findViewById(R.id.ipAddress_text)).getText().toString());
        TextView ping = a.findViewById(R.id.ping_text);
        TextView down = a.findViewById(R.id.downloadSpeed_text);
        TextView up = a.findViewById(R.id.uploadSpeed_text);
        View gauge = a.findViewById(R.id.tickProgressBar);
        LineChart chart = a.findViewById(R.id.linechart);

        // IP lookup through ip-api: "AS64500 Loopback Net Ltd" from London, as the stub's data says.
        TextView provider = a.findViewById(R.id.serviceProvider_text);
        // The screen shows "LoopbackNet" while the pref keeps the full "Loopback Net Ltd"; the
        // wait is up to 10000 ms.
        assertTrue(TestSupport.idleUntil(() -> provider.getText().toString().equals("LoopbackNet"), 10000));
        SharePrefs prefs = new SharePrefs(ctx);
        assertEquals("Loopback Net Ltd", prefs.getSERVICE_PROVIDER());
        assertEquals("England", prefs.getREGION());
        assertEquals("51.5072", prefs.getLATITUDE());
        assertEquals("-0.1276", prefs.getLONGITUDE());
        assertEquals("127.0.0.1", prefs.getEXTERNAL_IP());
        // With no unit set, the download unit reads Mbps.
        assertEquals("Mbps", ((TextView) a.findViewById(R.id.downloadSpeed_unit)).getText().toString());

        // Ping, then download, with live values on the gauge (value, unit) and the chart, until upload
        // starts and hides the download figure.
        Set<String> live = new HashSet<>();
        Runnable sample = () -> {
            List<String> g = drawn(gauge);
            List<Entry> e = chart.getData().getDataSetByIndex(0).getEntries();
            // A unit is kept only when the gauge value is above zero and the chart has more than
            // one point whose last Y is above zero, so idle moments add nothing.
            if (Double.parseDouble(g.get(0)) > 0 && e.size() > 1 && e.get(e.size() - 1).getY() > 0) live.add(g.get(1));
        };
        assertTrue(TestSupport.idleUntil(() -> {
            sample.run();
            return down.getVisibility() == View.GONE;
        }, 30000));
        // Both the ping phase (ms) and the download phase (Mbps) must have shown live values.
        assertTrue(live.toString(), live.containsAll(Arrays.asList("ms", "Mbps")));
        // The pass that hid the download figure started the upload test, which runs about 10 s.
        HttpUploadTest upload = null;
        // HttpUploadTest is a Thread, so it is found among the live threads and kept for its final
        // rate.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof HttpUploadTest) upload = (HttpUploadTest) t;
        // Download went to the nearest server (London, /speedtest/), never to Paris or New York.
        List<String> downloads = requests("random");
        // The first download fetches the 350x350 image from the London path.
        assertEquals("GET /speedtest/random350x350.jpg", downloads.get(0));
        for (String r : downloads) assertTrue(r, r.startsWith("GET /speedtest/random"));

        // The same final download rate is shown 1000 times larger once the unit is Kbps.
        String mbps = down.getText().toString();
        prefs.setSPEED_TEST_UNIT("Kbps");
        // Changing the pref alone changes the shown rate; the wait is up to 2 s for the text to
        // differ.
        assertTrue(TestSupport.idleUntil(() -> !down.getText().toString().equals(mbps), 2000));
        String kbps = down.getText().toString();
        // The tolerance of 5 covers rounding of the two texts, for example 12.34 Mbps against
        // 12340 Kbps.
        assertEquals(1000 * Double.parseDouble(mbps), Double.parseDouble(kbps), 5);

        // Upload, then "Fetching Result" for 3 s before the result is saved.
        assertTrue(TestSupport.idleUntil(() -> {
            sample.run();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && "Fetching Result".equals(
                    ((TextView) d.findViewById(R.id.cp_title)).getText().toString());
        }, 20000));
        // By the upload phase, the gauge shows the Kbps now chosen.
        assertTrue(live.toString(), live.contains("Kbps"));
        // While "Fetching Result" shows, nothing is saved yet.
        assertNull(HistoryFragment.readHistoryFromPref(ctx));
        // At 2900 ms of the 3 s wait, the screen must still be open; it must close within the next
        // 5 s.
        TestSupport.idle(2900);
        assertFalse(a.isFinishing());
        assertTrue(TestSupport.idleUntil(a::isFinishing, 5000));

        HistoryModel h = HistoryFragment.readHistoryFromPref(ctx).get(0);
        assertEquals("WIFI", h.getNetwork());
        assertEquals(ping.getText().toString(), h.getPing());
        // The download is saved in the unit in force at the end, Kbps here.
        assertEquals(kbps, h.getDownload());
        assertEquals(up.getText().toString(), h.getUpload());
        // The final upload rate, not a live sample.
        assertEquals(new DecimalFormat("#.##").format(1000 * upload.getFinalUploadRate()), h.getUpload());
        assertTrue(h.getPing(), h.getPing().endsWith("ms") && Double.parseDouble(h.getPing().replace("ms", "")) > 0);
        assertTrue(h.getUpload(), Double.parseDouble(h.getUpload()) > 0);
        assertTrue(requests("POST ").size() > 0);
        // Every upload POST goes to the same path on the chosen server.
        for (String r : requests("POST ")) assertEquals("POST /speedtest/upload.php", r);
        assertEquals(ResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picksNearestServerAndFirstOfEqualDistance() throws Exception {
        // The caller is at 40N 10E: /s0/ is nearest to 0,0 only; /s1/ and /s2/ share the nearest spot.
        File data = tmp.newFile();
        // Each server line ends with latitude, longitude and path: /s1/ and /s2/ sit one degree
        // north of the caller, /s3/ five degrees north, and /s0/ about forty degrees away.
        Files.write(data.toPath(), Arrays.asList("loc|*|40|10|Region|Land|AS1 Some Net",
                "server|1|A|Land|LD|Zero|0|1|/s0/", "server|2|B|Land|LD|One|41|10|/s1/",
                "server|3|C|Land|LD|Two|41|10|/s2/", "server|4|D|Land|LD|Three|45|10|/s3/"));
        // The stub reads this file instead of its default data; tearDown clears the property.
        System.setProperty("stubserver.data", data.getPath());
        server = StubServer.start(8080);
        // Set before start() so both unit labels read Kbps from the outset.
        new SharePrefs(ctx).setSPEED_TEST_UNIT("Kbps");
        SpeedTestActivity a = start();
        assertEquals("Kbps", ((TextView) a.findViewById(R.id.downloadSpeed_unit)).getText().toString());
        assertEquals("Kbps", ((TextView) a.findViewById(R.id.uploadSpeed_unit)).getText().toString());

        assertTrue(TestSupport.idleUntil(() -> !requests("random").isEmpty(), 20000));
        // Of the two equal servers, the one listed first wins.
        assertEquals("GET /s1/random350x350.jpg", requests("random").get(0));
    }

    @Test
    public void noServerListShowsAlertWhoseOkClosesScreen() throws Exception {
        // The list never comes: 8080 takes connections and never answers, then nothing listens there.
        try (ServerSocket silent = new ServerSocket(8080)) {
            alertAfterTimeout();
        }
        alertAfterTimeout();
    }

    private void alertAfterTimeout() throws Exception {
        // Cleared first, so that later finding it true shows the alert set it.
        MainActivity.isProcessComplete = false;
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Threads from earlier runs are noted here, so only this screen's workers are interrupted.
        Set<Thread> old = workers();
        SpeedTestActivity a = start();
        // The condition is never true, so this waits the full 1000 ms; the unchanged alert shows
        // the screen is still waiting.
        TestSupport.idleUntil(() -> false, 1000);
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        // The wait is 600 polls of Thread.sleep(100), over 60 s of real time. Interrupted, each sleep
        // ends at once (printing its exception) and the loop counts its 600 polls down.
        PrintStream err = System.err;
        // Hides the exceptions the interrupted sleeps print; the finally restores System.err even
        // if the wait fails.
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        try {
            for (Thread t : workers()) if (!old.contains(t)) t.interrupt();
            assertTrue(TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 5000));
        } finally {
            System.setErr(err);
        }
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // The alert sets isProcessComplete true as it appears.
        assertTrue(MainActivity.isProcessComplete);
        // OK both dismisses the alert and finishes the screen.
        d.findViewById(R.id.okayBtn).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void losingConnectionShowsNoInternetDialogUntilItComesBack() {
        SpeedTestActivity a = start();
        TestSupport.network(ctx, null);
        // The screen learns of the change only through this broadcast; the faked network alone
        // does not notify it.
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.cvTryAgain));

        TestSupport.network(ctx, ConnectivityManager.TYPE_WIFI);
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle(100);
        assertFalse(d.isShowing());
        // Once online, the dialog closes and the screen stays open.
        assertFalse(a.isFinishing());
    }

    private SpeedTestActivity start() {
        SpeedTestActivity a = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        started.add(a);
        return a;
    }

    /** The speed test's worker threads. */
    private static Set<Thread> workers() {
        Set<Thread> out = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement f : t.getStackTrace()) {
                // A thread counts only while a frame of the lambda method "testSpeed$lambda$0" is
                // on its stack.
                if (f.getMethodName().equals("testSpeed$lambda$0")) out.add(t);
            }
        }
        return out;
    }

    /** The stub's requests that contain the given text. */
    private List<String> requests(String part) {
        List<String> out = new ArrayList<>();
        // A plain substring match, so "random" matches every download path and "POST " every
        // upload.
        for (String r : server.requests()) if (r.contains(part)) out.add(r);
        return out;
    }

    /** The texts a view draws: the gauge draws its value, then its unit. */
    private static List<String> drawn(View view) {
        List<String> texts = new ArrayList<>();
        // Only drawText(String, float, float, Paint) is recorded; other draw calls go to the plain
        // Canvas.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
