/*
 * Broadcast receiver that reports connectivity changes to a single ConnectivityListener. For each
 * CONNECTIVITY_ACTION broadcast it asks NetworkUtils.isNetworkAvailable for the current state and
 * passes that boolean on.
 */
package com.example.internetspeed.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.internetspeed.interfaces.ConnectivityListener;
import com.example.internetspeed.utils.NetworkUtils;

/**
 * Receives connectivity change broadcasts and tells its listener whether a network is connected now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored. The state passed on is queried when the
        // broadcast is received, not read from the intent's extras.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            listener.onInternetConnectionChanged(NetworkUtils.isNetworkAvailable(context));
        }
    }
}
