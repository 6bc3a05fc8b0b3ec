/*
 * Runs the app's main screen: a side drawer, four bottom tabs that swap fragments into
 * R.id.content, and banner and interstitial ad slots that premium users never see. onCreate binds
 * the views, picks the banner slot from a stored A/B value, wires the listeners and opens the
 * speed tester tab. Bottom-tab taps go through handleButtonClick, which runs the tab action and,
 * on some switches, then requests an interstitial. Drawer entries call the tab methods directly.
 * The tab methods and onBackPressed share position, lastFragment and the static isProcessComplete
 * flag; while that flag is false, every tab switch is refused.
 */
package com.example.internetspeed.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.example.internetspeed.InternetSpeedApp;
import com.example.internetspeed.R;
import com.example.internetspeed.adsMob.Admobs;
import com.example.internetspeed.adsMob.BillingClass;
import com.example.internetspeed.fragments.ExitDialogFragment;
import com.example.internetspeed.fragments.HistoryFragment;
import com.example.internetspeed.fragments.NetworkFragment;
import com.example.internetspeed.fragments.SettingFragment;
import com.example.internetspeed.fragments.SpeedTesterFragment;
import com.example.internetspeed.utils.SharePrefs;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends BaseActivity {
    Context context;
    ImageView drawerBtn;
    Admobs ads;
    /**
     * Index of the tab on screen: 0 speed tester, 1 network, 2 history, 3 settings. onBackPressed
     * treats any value but 0 as a tab to leave for the speed tester.
     */
    int position = 0;
    /**
     * Static, so one value is shared by every instance and outlives the activity; nothing in this
     * class writes it. While it is false, every tab method shows a toast and handleButtonClick
     * skips its ad logic.
     */
    public static boolean isProcessComplete = true;
    LinearLayout speedTester,history,setting,drawerHistory,drawerSetting,drawerAboutUs,drawerPolicy,drawerTerms,drawerRateUs,drawerShare;
    RelativeLayout bottomAdArea;
    RelativeLayout adArea;
    TextView adTextArea;
    ShimmerFrameLayout adContainer;
    ShimmerFrameLayout bottomAdContainer;
    TextView bottomAdTextArea;
    ImageView testerIcon,historyIcon,settingIcon,drawerCloseBtn;
    private DrawerLayout drawer_layout;
    BillingClass billingClass;
    LottieAnimationView premiumIcon;
    CardView adLayout;
    private InterstitialAd interstitialAd;   // InterstitialAd for handling fullscreen ads




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupEdgeToEdgeForParentLayout(R.id.main);

        context = MainActivity.this;
        ads = new Admobs(context,this);
        billingClass = new BillingClass();



        speedTester = findViewById(R.id.speedTesterBtn);
        adArea = findViewById(R.id.adArea);

        adAdvertisementLayout = findViewById(R.id.adAdvertisementLayout);

        bottomAdArea = findViewById(R.id.bottomAdArea);
        adTextArea = findViewById(R.id.adTextArea);
        bottomAdTextArea = findViewById(R.id.bottomAdTextArea);
        network = findViewById(R.id.networkBtn);
        history = findViewById(R.id.historyBtn);
        setting = findViewById(R.id.settingBtn);
        testerIcon = findViewById(R.id.testerIcon);
        networkIcon = findViewById(R.id.networkIcon);
        historyIcon = findViewById(R.id.historyIcon);
        drawer_layout = findViewById(R.id.drawer_layout);
        settingIcon = findViewById(R.id.settingIcon);
        drawerBtn = findViewById(R.id.drawerBtn);
        drawerHistory = findViewById(R.id.drawerHistory);
        drawerSetting = findViewById(R.id.drawerSetting);
        drawerAboutUs = findViewById(R.id.drawerAboutUs);
        drawerPolicy = findViewById(R.id.drawerPolicy);
        drawerTerms = findViewById(R.id.drawerTerms);
        drawerCloseBtn = findViewById(R.id.closeBtn);

        drawerRateUs = findViewById(R.id.drawerRateUs);
        drawerShare = findViewById(R.id.drawerShare);
        adContainer = findViewById(R.id.shimmer_view_container);
        bottomAdContainer = findViewById(R.id.bottom_shimmer_view_container);
        premiumIcon = findViewById(R.id.premium_icon);


        /*If user Be a Premium or not*/
        if (!new SharePrefs(context).getIS_APP_PURCHASE()) {
            // The stored A/B value picks one banner slot and hides the other. A value other than
            // "top" or "bottom" loads no banner and leaves both areas as the layout has them.
            if (new SharePrefs(context).getAB_TESTING().equals("top")){
                adContainer.startShimmer();
                // loadCollapsible gets the slot, its text view, and true for the top slot or false
                // for the bottom one.
                ads.loadCollapsible(adArea, adTextArea, true);
                adContainer.stopShimmer();
                bottomAdArea.setVisibility(View.GONE);
            }
            else if (new SharePrefs(context).getAB_TESTING().equals("bottom")){
                bottomAdContainer.startShimmer();
                ads.loadCollapsible(bottomAdArea, bottomAdTextArea, false);
                bottomAdContainer.stopShimmer();
                adArea.setVisibility(View.GONE);
            }
        } else {
            // Premium users get no banner slot at all and no premium purchase button.
            adArea.setVisibility(View.GONE);
            bottomAdArea.setVisibility(View.GONE);
            adContainer.stopShimmer();
            bottomAdContainer.stopShimmer();
            premiumIcon.setVisibility(View.GONE);
        }


        // Listeners are wired only after every view above is bound, and then the speed tester tab
        // is committed as the first content. Because isProcessComplete is static, a false value
        // left from before makes this show the toast and leave the content empty.
        clickListener();
        drawerClickListener();
        speedTesterFragment();





    }



    private void drawerClickListener() {
        drawerCloseBtn.setOnClickListener(v -> {
            if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.closeDrawer(GravityCompat.START);
            }
        });

        // Drawer entries call the tab methods directly, bypassing handleButtonClick, so they never
        // count toward interstitials and leave lastFragment unchanged. position is set even when
        // the tab method refuses the switch.
        drawerHistory.setOnClickListener(v -> {
            if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.closeDrawer(GravityCompat.START);
            }
            position = 2;
            historyFragment();

        });

        drawerSetting.setOnClickListener(v -> {
            if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.closeDrawer(GravityCompat.START);
            }
            position = 3;
            settingFragment();

        });

        drawerPolicy.setOnClickListener(v -> {
            // Opens the policy page in any app that handles a VIEW intent for a web address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-site.example/home")));

        });


        drawerRateUs.setOnClickListener(v -> {
            try {
                // Tries the store app's market: scheme first; if no activity handles it, the same
                // listing is opened as a web page instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }

        });

        drawerShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled while the send starts and re-enabled 2000 ms later from
                // finally. A quick double tap cannot open two share choosers, and a failed start
                // still restores the button.
                drawerShare.setEnabled(false);
                try {
                    String appPackage = getPackageName();
                    Intent share1 = new Intent();
                    share1.setAction(Intent.ACTION_SEND);
                    share1.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + appPackage);
                    share1.setType("text/plain");
                    startActivity(share1);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    drawerShare.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawerShare.setEnabled(true);
                        }
                    }, 2000);}
            }
        });



    }


    // Method to handle interstitial ad logic and action execution

    // Limit of interstitial ads shown per session
    private final int MAX_ADS_PER_SESSION = 2;
    LinearLayout network;
    ImageView networkIcon;
    /**
     * Tab key of the last bottom-tab tap, matching the strings clickListener passes. It starts as
     * "SpeedTester" because onCreate opens that tab, so a first tap on it is not a switch.
     */
    private String lastFragment = "SpeedTester";
    /**
     * Counts tab switches only, per activity instance. Unlike InternetSpeedApp.adsShownCount, it
     * restarts at zero whenever the activity is recreated.
     */
    private int clickCount = 0;

    /**
     * Shows an interstitial at most on every second switch to a different bottom tab, and stops
     * once InternetSpeedApp.adsShownCount reaches MAX_ADS_PER_SESSION. Tapping the tab already
     * shown never counts toward the ad rhythm. Premium users, and taps while a test runs (which the
     * action refuses), always just run the action. The count is static on the app class, so it
     * spans every MainActivity instance in the process.
     */
    private void handleButtonClick(String currentFragment, Runnable action) {
        // SharePrefs is read on every tap, so a purchase made during the session takes effect from
        // the next tap.
        if (!new SharePrefs(this).getIS_APP_PURCHASE() && isProcessComplete) {
            if (lastFragment.equals(currentFragment)) {
                action.run();  // Just run the action if the same button is clicked again
            } else {
                lastFragment = currentFragment;  // Update the last clicked button
                clickCount++;
                // Example from a fresh start: Network makes clickCount 1 (odd, no ad). History
                // makes it 2 and, with adsShownCount at 0, requests an ad and raises the count to
                // 1. Setting makes 3. SpeedTester makes 4 and requests the second ad. After that
                // adsShownCount is 2 and no more are requested.
                if (clickCount % 2 == 0 && InternetSpeedApp.adsShownCount < MAX_ADS_PER_SESSION) {
                    action.run();  // Run the action before the ad is loaded
                    loadInterstitialAd();  // Show ad only if the click count is even and limit is not reached
                    // The count rises when the load is requested, so a load that fails still uses
                    // up one of the session's ads.
                    InternetSpeedApp.adsShownCount++;
                } else {
                    action.run();  // Just run the action when no ad is due
                }
            }
        } else {
            action.run();  // Just run the action if user has purchased the app
        }
    }
    private ConstraintLayout adAdvertisementLayout;
    private void loadInterstitialAd() {
        // Set for the whole load-and-show span. It is cleared here only when the shown ad is
        // dismissed or the load fails.
        InternetSpeedApp.isInterstitialLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from SharePrefs at each request.
        String adUnitId = new SharePrefs(context).getST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID();

        // The overlay stays visible for the whole load; both the loaded and the failed path hide
        // it again.
        adAdvertisementLayout.setVisibility(View.VISIBLE);
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        InternetSpeedApp.isInterstitialLoading = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }
                });
                // The ad is shown at once from the callback's own argument, which shadows the
                // interstitialAd field, so that field is never filled. The overlay is hidden right
                // after show is called.
                interstitialAd.show(MainActivity.this);
                adAdvertisementLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                InternetSpeedApp.isInterstitialLoading = false;
                adAdvertisementLayout.setVisibility(View.GONE);
                MainActivity.this.interstitialAd = null;
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    private void clickListener() {
        // Each tab runs its fragment switch through handleButtonClick. The key strings here must
        // match the values lastFragment holds, including the "SpeedTester" that onBackPressed
        // writes.
        speedTester.setOnClickListener(v -> handleButtonClick("SpeedTester", () -> {
            speedTesterFragment();
            position = 0;
        }));

        network.setOnClickListener(v -> handleButtonClick("Network", () -> {
            networkFragment();
            position = 1;
        }));

        history.setOnClickListener(v -> handleButtonClick("History", () -> {
            historyFragment();
            position = 2;
        }));

        setting.setOnClickListener(v -> handleButtonClick("Setting", () -> {
            settingFragment();
            position = 3;
        }));
        premiumIcon.setOnClickListener(new View.OnClickListener() {
            private boolean isClickable = true;

            @Override
            public void onClick(View v) {
                // A one-second guard, kept in the anonymous listener's own field, so rapid taps
                // start only one purchase flow.
                if (isClickable) {
                    isClickable = false; // Disable further clicks
                    billingClass.initPurchase(null, MainActivity.this, context);

                    // Re-enable the click after 1 second to allow future clicks
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        isClickable = true; // Enable the button again
                    }, 1000); // 1000ms = 1 second
                }
            }
        });


        // Toggles the START-side drawer; the try only logs any exception the toggle throws.
        drawerBtn.setOnClickListener(v -> {
            try {
                if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                    drawer_layout.closeDrawer(GravityCompat.START);
                } else {
                    drawer_layout.openDrawer(GravityCompat.START);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    /**
     * Colors its own icon aqua and the other three white, then replaces R.id.content with a new
     * fragment instance each call. No back stack entry is added, so onBackPressed tracks tabs
     * through position instead.
     */
    public void speedTesterFragment(){
        if (isProcessComplete) {
            testerIcon.setColorFilter(ContextCompat.getColor(context,R.color.aqua_color));
            networkIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            historyIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            settingIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            SpeedTesterFragment speedTesterDashBoard = new SpeedTesterFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content, speedTesterDashBoard, "");
            fragmentTransaction.commit();

        } else {
            // The refusal is only this toast. Callers such as the tab listeners, the drawer
            // entries and onBackPressed still update position afterwards.
            Toast.makeText(context, "Please wait, Internet Speed Test is in process ", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Same pattern as speedTesterFragment, with the network icon highlighted and a new
     * NetworkFragment committed.
     */
    public void networkFragment(){
        if (isProcessComplete) {
            testerIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            networkIcon.setColorFilter(ContextCompat.getColor(context,R.color.aqua_color));
            historyIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            settingIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            NetworkFragment networkFragment = new NetworkFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content, networkFragment, "");
            fragmentTransaction.commit();

        } else {
            Toast.makeText(context, "Please wait, Internet Speed Test is in process ", Toast.LENGTH_SHORT).show();
        }

    }





    /**
     * Same pattern, with the history icon highlighted; both the bottom tab and the drawer's
     * history entry reach it.
     */
    public void historyFragment(){
        if (isProcessComplete) {
            testerIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            networkIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            historyIcon.setColorFilter(ContextCompat.getColor(context,R.color.aqua_color));
            settingIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            HistoryFragment historyFragment = new HistoryFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content, historyFragment, "");
            fragmentTransaction.commit();

        } else {
            Toast.makeText(context, "Please wait, Internet Speed Test is in process ", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same pattern, with the settings icon highlighted; both the bottom tab and the drawer's
     * settings entry reach it.
     */
    public void settingFragment(){
        if (isProcessComplete) {
            testerIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            networkIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            historyIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));
            settingIcon.setColorFilter(ContextCompat.getColor(context,R.color.aqua_color));
            SettingFragment settingFragment = new SettingFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content, settingFragment, "");
            fragmentTransaction.commit();

        } else {
            Toast.makeText(context, "Please wait, Internet Speed Test is in process ", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {

        // An open drawer on either side takes priority: back then only closes a drawer and never
        // switches tabs or shows the exit dialog.
        if (drawer_layout.isDrawerOpen(GravityCompat.START) || drawer_layout.isDrawerOpen(GravityCompat.END)) {
            // For "ur" and "ar" locales the drawer may sit on the END side; that side is closed
            // if open, else the START one, where drawerBtn opens it.
            if (new SharePrefs(this).getSELECTED_LANGUAGE().equals("ur")||new SharePrefs(this).getSELECTED_LANGUAGE().equals("ar")){
                if (drawer_layout.isDrawerOpen(GravityCompat.END)) {
                    drawer_layout.closeDrawer(GravityCompat.END);
                } else {
                    drawer_layout.closeDrawer(GravityCompat.START);
                } }

            else if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.closeDrawer(GravityCompat.START);
            }

        }



        else if (position != 0) {
            // From any other tab, back returns to the speed tester and resets lastFragment, so the
            // next tap on the speed tester tab is not counted as a switch.
            speedTesterFragment();
            position = 0;
            lastFragment = "SpeedTester";
        } else {
            // Only on the speed tester tab, with no drawer open, does back reach here; it shows
            // the exit dialog instead of finishing the activity directly.
            DialogFragment dialog = new ExitDialogFragment();
            dialog.show(getSupportFragmentManager(), "QuitDialogFragment");
        }
    }


}
