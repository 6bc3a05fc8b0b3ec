/*
 * Callback pair reporting success or an error message for a native full-screen ad load.
 */
package com.example.internetspeed.interfaces;

public interface NativeFullScreenAdLoadCallback {

    void onAdLoaded();
    void onAdFailedToLoad(String error);
}
