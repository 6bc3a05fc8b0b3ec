/*
 * Callback pair reporting an ad load's success or its error message.
 */
package com.example.internetspeed.interfaces;

public interface AdLoadCallback {

    void onAdLoaded();
    void onAdFailedToLoad(String error);

}
