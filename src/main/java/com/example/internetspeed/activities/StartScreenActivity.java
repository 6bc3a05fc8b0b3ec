/*
 * Runs the launch screen that routes the user onward once startup work is done. When the stored
 * purchase flag is set, it waits three seconds and moves on; otherwise it refreshes ad consent
 * and, when ads are allowed, fetches remote config and tries to show one full-screen ad. The
 * consent callbacks, an early check of stored consent and the fetch listeners feed
 * initializeMobileAdsSdk, remoteConfiguration and loadAndShowAd, and every path ends in
 * sendUserToMainActivity. An AtomicBoolean shared by these paths lets the remote-config and ad
 * sequence start at most once per activity instance. Remote values are copied into SharePrefs, and
 * loadAndShowAd reads its ad format and ad unit ID from there.
 */
package com.example.internetspeed.activities;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.example.internetspeed.InternetSpeedApp;
import com.example.internetspeed.R;
import com.example.internetspeed.adsMob.Admobs;
import com.example.internetspeed.utils.SharePrefs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class StartScreenActivity extends BaseActivity {

    Admobs ads;
    public static boolean isAppStarted = true;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Once-only gate shared by initializeMobileAdsSdk and the consent form callback.
     * getAndSet(true) returns the old value, so whichever path flips it first proceeds and every
     * later path backs off for the rest of this instance's life.
     */
    private AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Assigned in requestForm and read again in its form callback, so that callback sees the
     * consent state left by the user's answer.
     */
    private ConsentInformation consentInformation;
    Context context;
    /**
     * Holds the main-thread handler that delays copying remote values into SharePrefs.
     */
    private Handler handlerConfiguration;
    SharePrefs sharePrefs;
    private TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        setupEdgeToEdgeForParentLayout(R.id.main);
        context = this;
        sharePrefs = new SharePrefs(context);

        loadingText = findViewById(R.id.loadingText);
        ads = new Admobs(context, this);

        // The loading label is shown only to users without the purchase flag, who go through the
        // consent and ad steps.
        if (new SharePrefs(this).getIS_APP_PURCHASE()) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setVisibility(View.VISIBLE);
        }

        // Users with the purchase flag skip consent, remote config and ads entirely and are routed
        // on after a fixed 3000 ms delay on the main thread.
        if(sharePrefs.getIS_APP_PURCHASE()){
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendUserToMainActivity();
                }
            }, 3000);
        }else {
            requestForm();
        }


        // Registers a back handler that is always enabled and empty, so pressing back during the
        // splash neither closes it nor interrupts the consent or ad steps.
        onBackPressedDispatcher();

    }


    /**
     * Refreshes UMP consent state and shows the consent form only when the SDK reports one is
     * needed. The form callback runs after the user answers, or at once if no form is required,
     * and chooses between the ad flow and routing straight on.
     */
    private void requestForm() {
        // Marks the user as not under the age of consent; no other request parameters are set.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            StartScreenActivity.this,
                            formError -> {
                                // formError is null when no form was needed or the form completed;
                                // either way the consent check below still runs.
                                if (formError != null) {
                                    Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                                }
                                boolean canRequestAds = consentInformation.canRequestAds();
                                // Ad setup follows only when consent permits ads. Otherwise,
                                // unless ad setup already started, the splash routes on without it.
                                if (canRequestAds) {
                                    initializeMobileAdsSdk();
                                } else if (!isMobileAdsInitializeCalled.getAndSet(true)) {
                                    // Reached only when the gate was still false. For example, on
                                    // a first launch where ads are refused, getAndSet returns
                                    // false, sets the gate and routes on immediately; if stored
                                    // consent already started the ad flow, it returns true and
                                    // nothing happens here.
                                    sendUserToMainActivity();
                                }
                                // Analytics gets the ad consent that the user's answer left.
                                FirebaseAnalytics.ConsentStatus adConsent = canRequestAds
                                        ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
                                // Both ad consent types get the same value, so a refusal sets
                                // AD_USER_DATA and AD_PERSONALIZATION to DENIED together.
                                // InternetSpeedApp.mFirebaseAnalytics must be non-null when this
                                // callback runs.
                                InternetSpeedApp.mFirebaseAnalytics.setConsent(
                                        Map.of(
                                                FirebaseAnalytics.ConsentType.AD_USER_DATA, adConsent,
                                                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, adConsent
                                        )
                                );
                            });
                },
                formError -> {
                    // Handle the error.
                    Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                    // When the update fails, remote config and the ad attempt still start, and
                    // analytics consent is not updated on this path.
                    initializeMobileAdsSdk();
                }
        );


        // Checked right after the asynchronous update is requested, so it reflects consent saved
        // in an earlier session. A returning user who already allowed ads starts the remote fetch
        // without waiting, and the form callback's later initializeMobileAdsSdk call then returns
        // at once.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }

    }

    /**
     * The first call flips the gate from false to true and starts remoteConfiguration; every later
     * call sees true and returns.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        remoteConfiguration();

    }

    /**
     * Fetches remote values, copies them into SharePrefs after a delay, then loads the splash ad.
     * A failed fetch goes straight to loadAndShowAd using whatever SharePrefs already holds.
     */
    private void remoteConfiguration() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 seconds lets every launch fetch from the server instead of
        // reusing a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        // The settings and defaults are applied asynchronously, and their Tasks are not awaited
        // before the fetch. The defaults file supplies values for keys the server does not send.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetch(0).addOnSuccessListener(unused -> {
            // activate() also returns a Task that is not awaited. The values are read 3000 ms
            // later in the posted runnable, and the getters return whatever is active at that
            // moment.
            mFirebaseRemoteConfig.activate();
            handlerConfiguration = new Handler(Looper.getMainLooper());
            handlerConfiguration.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This boolean picks the splash format in loadAndShowAd: true means
                    // interstitial, false means app-open ad. loadAndShowAd reads this flag and the
                    // ad unit IDs through SharePrefs, so all these writes come before it is
                    // called.
                    new SharePrefs(context).setIsStartInterOrOpenAd(mFirebaseRemoteConfig.getBoolean(SharePrefs.ST_SPLASH_INTERSTITIAL_APP_OPEN_CONTROL));
                    Log.d("FirebaseValueTAG", "isInterOrOpen: " + mFirebaseRemoteConfig.getBoolean(SharePrefs.ST_SPLASH_INTERSTITIAL_APP_OPEN_CONTROL));
                    new SharePrefs(context).setST_OPEN_AD_IDS(mFirebaseRemoteConfig.getString(SharePrefs.ST_OPEN_AD_IDS));
                    new SharePrefs(context).setST_SPLASH_APP_OPEN_AD_ID(mFirebaseRemoteConfig.getString(SharePrefs.ST_SPLASH_APP_OPEN_AD_ID));
                    new SharePrefs(context).setST_INTERSTITIAL_AD_IDS(mFirebaseRemoteConfig.getString(SharePrefs.ST_INTERSTITIAL_AD_IDS));
                    new SharePrefs(context).setST_SPLASH_INTERSTITIAL_AD_IDS(mFirebaseRemoteConfig.getString(SharePrefs.ST_SPLASH_INTERSTITIAL_AD_IDS));
                    new SharePrefs(context).setST_NATIVE_AD_IDS(mFirebaseRemoteConfig.getString(SharePrefs.ST_NATIVE_AD_IDS));
                    new SharePrefs(context).setST_COLLAPSIBLE_AD_IDS(mFirebaseRemoteConfig.getString(SharePrefs.ST_COLLAPSIBLE_AD_IDS));
                    new SharePrefs(context).setAB_TESTING(mFirebaseRemoteConfig.getString(SharePrefs.AB_TESTING));
                    new SharePrefs(context).setStResultInterstitialAdIds(mFirebaseRemoteConfig.getString(SharePrefs.ST_RESULT_INTERSTITIAL_AD_IDS));
                    new SharePrefs(context).setST_LANGUAGE_NATIVE_AD_ID(mFirebaseRemoteConfig.getString(SharePrefs.ST_LANGUAGE_NATIVE_AD_ID));
                    new SharePrefs(context).setST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID(mFirebaseRemoteConfig.getString(SharePrefs.ST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID));
                    new SharePrefs(context).setST_SPLASH_BANNER_AD_IDS(mFirebaseRemoteConfig.getString(SharePrefs.ST_SPLASH_BANNER_AD_IDS));
                    new SharePrefs(context).setST_ONBOARDING_NATIVE_AD_ID(mFirebaseRemoteConfig.getString(SharePrefs.ST_ONBOARDING_NATIVE_AD_ID));
                    new SharePrefs(context).setST_ONBOARDING_INTERSTITIAL_AD_ID(mFirebaseRemoteConfig.getString(SharePrefs.ST_ONBOARDING_INTERSTITIAL_AD_ID));
                    // Reads mFirebaseRemoteConfig, so it may only run after remoteConfiguration
                    // has assigned that field.
                    logCheckValues();
                    loadAndShowAd();
                }
            }, 3000);
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The ad step still runs after a failed fetch, using the format flag and IDs
                // stored by an earlier successful launch, or whatever SharePrefs returns when
                // nothing was stored.
                loadAndShowAd();
            }
        });


        // Runs as soon as the fetch is started, whatever its outcome, and subscribes this install
        // to the messaging topic named after the package.
        FirebaseMessaging.getInstance().subscribeToTopic(getPackageName());
    }


    /**
     * Writes each stored string key to the debug log under AdConfigTAG and changes no state. The
     * boolean format flag is logged separately in the runnable.
     */
    private void logCheckValues() {
        Log.d("AdConfigTAG", "ST_OPEN_AD_IDS: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_OPEN_AD_IDS));
        Log.d("AdConfigTAG", "ST_SPLASH_APP_OPEN_AD_ID: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_SPLASH_APP_OPEN_AD_ID));
        Log.d("AdConfigTAG", "ST_INTERSTITIAL_AD_IDS: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_INTERSTITIAL_AD_IDS));
        Log.d("AdConfigTAG", "ST_SPLASH_INTERSTITIAL_AD_IDS: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_SPLASH_INTERSTITIAL_AD_IDS));
        Log.d("AdConfigTAG", "ST_NATIVE_AD_IDS: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_NATIVE_AD_IDS));
        Log.d("AdConfigTAG", "ST_COLLAPSIBLE_AD_IDS: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_COLLAPSIBLE_AD_IDS));
        Log.d("AdConfigTAG", "AB_TESTING: " + mFirebaseRemoteConfig.getString(SharePrefs.AB_TESTING));
        Log.d("AdConfigTAG", "ST_RESULT_INTERSTITIAL_AD_IDS: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_RESULT_INTERSTITIAL_AD_IDS));
        Log.d("AdConfigTAG", "ST_LANGUAGE_NATIVE_AD_ID: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_LANGUAGE_NATIVE_AD_ID));
        Log.d("AdConfigTAG", "ST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID));
        Log.d("AdConfigTAG", "ST_SPLASH_BANNER_AD_IDS: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_SPLASH_BANNER_AD_IDS));
        Log.d("AdConfigTAG", "ST_ONBOARDING_NATIVE_AD_ID: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_ONBOARDING_NATIVE_AD_ID));
        Log.d("AdConfigTAG", "ST_ONBOARDING_INTERSTITIAL_AD_ID: " + mFirebaseRemoteConfig.getString(SharePrefs.ST_ONBOARDING_INTERSTITIAL_AD_ID));
    }

    /**
     * Tries to show one full-screen ad of the stored format and routes on in each callback it
     * registers. A load failure on either branch routes on immediately.
     */
    private void loadAndShowAd() {

        if (sharePrefs.getIsStartInterOrOpenAd()) {

            AdRequest adRequest = new AdRequest.Builder().build();
            String interstitialAdID = new SharePrefs(context).getST_SPLASH_INTERSTITIAL_AD_IDS();
            InterstitialAd.load(context, interstitialAdID, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The next screen is started and this activity finished before show is called,
                    // so navigation does not wait for the interstitial to be dismissed.
                    sendUserToMainActivity();
                    interstitialAd.show(StartScreenActivity.this);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    sendUserToMainActivity();

                }
            });

        } else {


            AdRequest request = new AdRequest.Builder().build();

            AppOpenAd.load(
                    StartScreenActivity.this, new SharePrefs(StartScreenActivity.this).getST_SPLASH_APP_OPEN_AD_ID(), request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            // The ad is shown on InternetSpeedApp.currentActivity rather than this
                            // activity. Navigation waits for the ad to be dismissed or to fail to
                            // show, so the splash stays in place while the ad is up.
                            appOpenAd.show(InternetSpeedApp.currentActivity);
                            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    sendUserToMainActivity();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    sendUserToMainActivity();
                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error.
                            sendUserToMainActivity();

                        }
                    });

        }
    }

    /**
     * Every routing path in this class ends here. While the first-run flag is set the user goes to
     * SelectLanguageActivity, otherwise to MainActivity, and both branches call finish so this
     * activity leaves the back stack.
     */
    public void sendUserToMainActivity() {

        if (sharePrefs.getIS_FIRST()) {
            startActivity(new Intent(context, SelectLanguageActivity.class));
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

    private void onBackPressedDispatcher() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });
    }

}
