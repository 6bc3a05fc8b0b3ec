package com.example.internetspeed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Application class: holds the analytics handle, the activity in front (kept by the lifecycle
 * callbacks, so an app-open ad can be shown over it) and the process-wide interstitial counters.
 */
public class InternetSpeedApp extends Application implements Application.ActivityLifecycleCallbacks {

    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set on create, start and resume, so it follows whichever activity came forward last. It is
     * cleared on destroy only if it still points at that activity.
     */
    public static Activity currentActivity;
    // Interstitial loads requested in this process; static, so it spans every activity instance.
    public static int adsShownCount = 0;
    public static boolean isInterstitialLoading = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Registered in onCreate, so the current activity is tracked from the very first activity
        // on.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity still held is cleared. An older screen destroyed after a newer one
        // started must not wipe the newer reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
