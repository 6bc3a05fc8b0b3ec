package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd: the assets of a loaded native ad. */
public abstract class NativeAd {

    public abstract String getHeadline();

    /** Receives a loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
