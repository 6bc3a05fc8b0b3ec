package com.example.internetspeed.adsMob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.internetspeed.R;
import com.example.internetspeed.utils.SharePrefs;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads the banner and native ads of a screen into the ad areas its layout provides. While an ad
 * loads its "Ad loading" text shows; when none can be had, the ad area is hidden.
 */
public class Admobs {

    private final Context context;
    private final Activity activity;

    public Admobs(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Loads a collapsible banner into adArea, collapsing toward the top or the bottom edge. On a
     * failed load adArea is hidden.
     */
    public void loadCollapsible(RelativeLayout adArea, TextView adTextArea, boolean top) {
        adTextArea.setVisibility(View.VISIBLE);
        AdView adView = new AdView(context);
        // The unit id is read from SharePrefs on every call.
        adView.setAdUnitId(new SharePrefs(context).getST_COLLAPSIBLE_AD_IDS());
        adView.setAdSize(AdSize.BANNER);
        Bundle extras = new Bundle();
        // This extra marks the banner as collapsible, and its value picks the edge it collapses
        // toward.
        extras.putString("collapsible", top ? "top" : "bottom");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adTextArea.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The banner is pinned to the same edge it collapses toward.
                params.addRule(top ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The view joins adArea only after a successful load, so a failed banner never
                // appears in it.
                adArea.addView(adView, params);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Hides the whole area, including the loading text inside it.
                adArea.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /**
     * Loads a native ad; once loaded, layout is inflated into nativeAdArea with the ad's headline
     * (and its media view only when showMedia). On a failed load the nearest view holding both
     * nativeAdArea and adTextArea is hidden.
     */
    public void loadNativeLargeAdmob(FrameLayout nativeAdArea, TextView adTextArea, int layout,
                                     String adUnitId, boolean showMedia) {
        adTextArea.setVisibility(View.VISIBLE);
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {
                    // Inflated with nativeAdArea for layout params but not attached. It is added
                    // below after clearing.
                    View adView = LayoutInflater.from(activity).inflate(layout, nativeAdArea, false);
                    TextView headline = adView.findViewById(R.id.ad_headline);
                    if (headline != null) {
                        headline.setText(nativeAd.getHeadline());
                    }
                    View media = adView.findViewById(R.id.ad_media);
                    if (media != null) {
                        media.setVisibility(showMedia ? View.VISIBLE : View.GONE);
                    }
                    // Earlier ads are removed, so the area holds one ad view at a time.
                    nativeAdArea.removeAllViews();
                    nativeAdArea.addView(adView);
                    adTextArea.setVisibility(View.GONE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Hides the block around both views, not only nativeAdArea, so the loading
                        // text goes too. If they share no ancestor, only nativeAdArea is hidden.
                        commonAncestor(nativeAdArea, adTextArea).setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** The nearest view that is, or holds, both a and b. */
    private static View commonAncestor(View a, View b) {
        // Walks a's ancestors outward from a itself. For each candidate, b's chain is walked up to
        // see if it reaches it, so the nearest shared one wins.
        for (View holder = a; holder != null; ) {
            for (View v = b; v != null; ) {
                if (v == holder) {
                    return holder;
                }
                ViewParent p = v.getParent();
                v = p instanceof View ? (View) p : null;
            }
            ViewParent p = holder.getParent();
            holder = p instanceof View ? (View) p : null;
        }
        // a and b share no ancestor.
        return a;
    }
}
