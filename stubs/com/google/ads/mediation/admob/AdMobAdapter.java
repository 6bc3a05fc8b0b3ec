package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads' AdMobAdapter: only the key under which an AdRequest carries
 * AdMob's own extras (such as the "collapsible" banner placement).
 */
public final class AdMobAdapter {
}
