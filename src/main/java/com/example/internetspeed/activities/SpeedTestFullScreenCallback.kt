/*
 * Ends the interstitial flow for SpeedTestActivity: whether the ad is dismissed or fails to show,
 * it stops the progress dialog and then shows the speed result.
 */
package com.example.internetspeed.activities

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class SpeedTestFullScreenCallback(
    private val activity: SpeedTestActivity
) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.progressDialog.stop()
        activity.showResultOfInternet()
    }

    override fun onAdDismissedFullScreenContent() {
        activity.progressDialog.stop()
        activity.showResultOfInternet()
    }
}
