package com.example.internetspeed.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Connectivity check used by the no-internet dialog and the connectivity receiver.
 */
public class NetworkUtils {

    /**
     * True when the active network offers internet, or is reported connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // A network with the internet capability is enough to return true here.
        if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return true;
        }
        // If the capabilities are missing or lack internet, the older NetworkInfo state decides,
        // so a network reported connected still counts.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
