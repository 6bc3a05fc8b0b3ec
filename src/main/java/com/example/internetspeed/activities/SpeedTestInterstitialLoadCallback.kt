package com.example.internetspeed.activities

import com.example.internetspeed.InternetSpeedApp
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SpeedTestInterstitialLoadCallback(
    private val activity: SpeedTestActivity
) : InterstitialAdLoadCallback() {
    /**
     * The callback is set before show() is called, so the result appears once the ad is dismissed
     * or fails to show.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        interstitialAd.fullScreenContentCallback = SpeedTestFullScreenCallback(activity)
        interstitialAd.show(activity)
    }

    /**
     * When loading fails, the loading flag is cleared and the result is shown without an ad.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        InternetSpeedApp.isInterstitialLoading = false
        activity.progressDialog.stop()
        activity.showResultOfInternet()
    }
}
