package com.example.internetspeed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.example.internetspeed.activities.MainActivity;
import com.example.internetspeed.activities.SelectLanguageActivity;
import com.example.internetspeed.activities.StartScreenActivity;

import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the app's statics, the device's network and the main looper. */
final class TestSupport {

    private TestSupport() {
    }

    /** Resets the app's statics, which outlive each test in this JVM. */
    static void resetApp() {
        // Every test starts from these same values, whatever the previous test left.
        MainActivity.isProcessComplete = true;
        StartScreenActivity.isAppStarted = true;
        InternetSpeedApp.adsShownCount = 0;
        InternetSpeedApp.isInterstitialLoading = false;
        SelectLanguageActivity.Companion.setPosition(-1);
    }

    /** Runs the main looper for the given simulated time. */
    static void idle(long millis) {
        // Moves the simulated clock forward and runs the tasks due by then; no wall time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper, in steps of 50 ms simulated and a few ms real time, until done is true
     * or realMillis have passed; background threads (the speed test, Volley) go on meanwhile.
     */
    static boolean idleUntil(BooleanSupplier done, long realMillis) throws InterruptedException {
        // The deadline is on the wall clock because the background threads run in real time, not
        // on the simulated clock.
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (done.getAsBoolean()) return true;
            // Gives the background threads time to progress between looper steps.
            Thread.sleep(5);
        }
        // Timed out; callers must check the result, because nothing here fails the test.
        return false;
    }

    /** Makes the active network the given transport (ConnectivityManager.TYPE_WIFI or TYPE_MOBILE), or none. */
    static void network(Context context, Integer type) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        if (type == null) {
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Any type other than TYPE_WIFI, TYPE_ETHERNET included, gets the cellular transport.
        shadowOf(caps).addTransportType(type == ConnectivityManager.TYPE_WIFI
                ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
