package com.example.internetspeed.interfaces;

/**
 * Told by ConnectivityReceiver whenever the connectivity changes.
 */
public interface ConnectivityListener {

    /**
     * isConnected is NetworkUtils.isNetworkAvailable's answer at the time the broadcast arrived.
     */
    void onInternetConnectionChanged(boolean isConnected);
}
