/*
 * Wraps one private SharedPreferences file in typed getters and setters for app settings: the
 * speed unit, network details such as provider, region, coordinates and external IP, language
 * choices, first-run and purchase flags, an A/B value, a lifetime price and many ad unit IDs. The
 * constructor opens the file once and keeps the Context so that getters can read string resources
 * as defaults. Each setter writes through apply(), and each getter returns the stored value, or a
 * fixed fallback when the key is absent. Every SharePrefs instance opens the same file name, so
 * values persist across instances and app launches.
 */
package com.example.internetspeed.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.internetspeed.R;

public class SharePrefs {

    /**
     * Name of the preferences file; changing it points every getter at a new, empty file, so all
     * of them would return their defaults.
     */
    private static final String SHARE_PREF_NAME = "INTERNET_SPEED_PREF";

    private final Context context;
    /**
     * The stored entries are keyed by these exact string values, so renaming a value leaves data
     * already saved under the old key unreachable.
     */
    private final String SPEED_TEST_UNIT = "SPEED_TEST_UNIT";
    private final String SERVICE_PROVIDER = "SERVICE_PROVIDER";
    private final String REGION = "REGION";
    private final String LATITUDE = "LATITUDE";
    private final String LONGITUDE = "LONGITUDE";
    private final String EXTERNAL_IP = "EXTERNAL_IP";
    /**
     * Instance key used by the language getter and setter; the setter must qualify it with this
     * because its parameter has the same name.
     */
    public String SELECTED_LANGUAGE = "SELECTED_LANGUAGE";

    /**
     * Static keys are shared by every instance and readable from other classes; the file stores
     * their string values, not the field names.
     */
    public static String IS_FIRST = "IS_FIRST";
    public static String ST_SPLASH_INTERSTITIAL_APP_OPEN_CONTROL = "ST_SPLASH_INTERSTITIAL_APP_OPEN_CONTROL";
    public static String AB_TESTING = "AB_TESTING";


    public static String LOCALE_LANGUAGE = "LOCALE_LANGUAGE";
    public static String IS_APP_PURCHASE = "IS_APP_PURCHASE";
    public static String ST_SPLASH_APP_OPEN_AD_ID = "ST_SPLASH_APP_OPEN_AD_ID";
    public static String ST_INTERSTITIAL_AD_IDS = "ST_INTERSTITIAL_AD_IDS";
    public static String ST_SPLASH_INTERSTITIAL_AD_IDS = "ST_SPLASH_INTERSTITIAL_AD_IDS";
    public static String ST_LANGUAGE_NATIVE_AD_ID = "ST_LANGUAGE_NATIVE_AD_ID";

    public static String ST_RESULT_INTERSTITIAL_AD_IDS ="ST_RESULT_INTERSTITIAL_AD_IDS";
    public static String ST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID ="ST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID";
    public static String ST_BOTTOM_COLLAPSIBLE_AD_IDS ="ST_BOTTOM_COLLAPSIBLE_AD_IDS";
    public static String ST_ONBOARDING_NATIVE_AD_ID ="ST_ONBOARDING_NATIVE_AD_ID";
    public static String ST_ONBOARDING_INTERSTITIAL_AD_ID ="ST_ONBOARDING_INTERSTITIAL_AD_ID";


    public static String ST_COLLAPSIBLE_AD_IDS = "ST_COLLAPSIBLE_AD_IDS";
    public static String ST_NATIVE_AD_IDS = "ST_NATIVE_AD_IDS";
    public static String ST_OPEN_AD_IDS = "ST_OPEN_AD_IDS";


    public static String ST_SPLASH_BANNER_AD_IDS = "ST_SPLASH_BANNER_AD_IDS";


    private final SharedPreferences sharedPref;
    /**
     * Public instance key for the stored price text; its getter falls back to a literal price
     * string.
     */
    public final String IN_APP_LIFETIME_PRICE_CONSOLE = "IN_APP_LIFETIME_PRICE_CONSOLE";

    /**
     * The context must be non-null because getSharedPreferences is called on it at once; it is
     * kept for the resource lookups in the ad ID and A/B getters.
     */
    public SharePrefs(Context context) {
        sharedPref = context.getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE);
        this.context = context;
    }

    public String getSPEED_TEST_UNIT() {
        // Returns the saved unit, or "Mbps" when none has been stored.
        return sharedPref.getString(SPEED_TEST_UNIT, "Mbps");
    }

    public void setSPEED_TEST_UNIT(String speedTestUnit) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a get
        // that follows sees the new value.
        sharedPref.edit().putString(SPEED_TEST_UNIT, speedTestUnit).apply();
    }

    public String getSERVICE_PROVIDER() {
        // "Loading" is returned until a provider is saved, which lets callers show a placeholder;
        // region, latitude, longitude and external IP use the same fallback.
        return sharedPref.getString(SERVICE_PROVIDER, "Loading");
    }

    public void setSERVICE_PROVIDER(String serviceProvider) {
        sharedPref.edit().putString(SERVICE_PROVIDER, serviceProvider).apply();
    }

    public String getSELECTED_LANGUAGE() {
        return sharedPref.getString(SELECTED_LANGUAGE, "en");
    }

    public void setSELECTED_LANGUAGE(String SELECTED_LANGUAGE) {
        // this.SELECTED_LANGUAGE is the key and the bare name is the value being stored; for
        // example, passing "fr" stores "fr" under the key SELECTED_LANGUAGE.
        sharedPref.edit().putString(this.SELECTED_LANGUAGE, SELECTED_LANGUAGE).apply();
    }


    /**
     * The matching getter defaults to true, so the app counts as being on its first run until
     * false is saved here.
     */
    public void setIS_FIRST(Boolean ind) {
        sharedPref.edit().putBoolean(IS_FIRST, ind).apply();
    }

    public boolean getIS_FIRST() {
        return sharedPref.getBoolean(IS_FIRST, true);
    }

    public String getREGION() {
        return sharedPref.getString(REGION, "Loading");
    }

    public void setREGION(String region) {
        sharedPref.edit().putString(REGION, region).apply();
    }

    public String getLATITUDE() {
        // Coordinates are kept as text, so callers must parse them and must also handle the
        // "Loading" placeholder.
        return sharedPref.getString(LATITUDE, "Loading");
    }

    public void setLATITUDE(String latitude) {
        sharedPref.edit().putString(LATITUDE, latitude).apply();
    }

    public String getLONGITUDE() {
        return sharedPref.getString(LONGITUDE, "Loading");
    }

    public void setLONGITUDE(String longitude) {
        sharedPref.edit().putString(LONGITUDE, longitude).apply();
    }

    public String getEXTERNAL_IP() {
        return sharedPref.getString(EXTERNAL_IP, "Loading");
    }

    public void setEXTERNAL_IP(String externalIP) {
        sharedPref.edit().putString(EXTERNAL_IP, externalIP).apply();
    }

    public String getAB_TESTING() {
        // The resource default is looked up on every call, even when a value is stored, because
        // Java evaluates the argument before getString runs.
        return sharedPref.getString(AB_TESTING, context.getResources().getString(R.string.ab_testing));
    }

    public void setAB_TESTING(String ab) {
        sharedPref.edit().putString(AB_TESTING, ab).apply();
    }

    public boolean getIsStartInterOrOpenAd() {
        // Defaults to true when nothing has been saved under this key.
        return sharedPref.getBoolean(ST_SPLASH_INTERSTITIAL_APP_OPEN_CONTROL, true);
    }

    public void setIsStartInterOrOpenAd(boolean isStartInterOrOpenAd) {
        sharedPref.edit().putBoolean(ST_SPLASH_INTERSTITIAL_APP_OPEN_CONTROL, isStartInterOrOpenAd).apply();
    }

    public String getST_SPLASH_APP_OPEN_AD_ID() {
        // Every ad ID getter follows this pattern: a stored ID overrides the one bundled as a
        // string resource, so saving an ID changes what callers receive without a new build.
        return sharedPref.getString(ST_SPLASH_APP_OPEN_AD_ID, context.getResources().getString(R.string.st_start_open_Ad_id));
    }

    public void setST_SPLASH_APP_OPEN_AD_ID(String ST_SPLASH_APP_OPEN_AD_ID) {
        // this. selects the static key over the same-named parameter; the compiler resolves it as
        // a static access.
        sharedPref.edit().putString(this.ST_SPLASH_APP_OPEN_AD_ID, ST_SPLASH_APP_OPEN_AD_ID).apply();
    }

    public String getST_INTERSTITIAL_AD_IDS() {
        return sharedPref.getString(ST_INTERSTITIAL_AD_IDS, context.getResources().getString(R.string.st_interstitial_Ad_id));
    }

    public void setST_INTERSTITIAL_AD_IDS(String ST_INTERSTITIAL_AD_IDS) {
        sharedPref.edit().putString(this.ST_INTERSTITIAL_AD_IDS, ST_INTERSTITIAL_AD_IDS).apply();
    }

    public String getST_SPLASH_INTERSTITIAL_AD_IDS() {
        return sharedPref.getString(ST_SPLASH_INTERSTITIAL_AD_IDS, context.getResources().getString(R.string.st_splash_interstitial_Ad_id));
    }

    public void setST_SPLASH_INTERSTITIAL_AD_IDS(String ST_SPLASH_INTERSTITIAL_AD_IDS) {
        sharedPref.edit().putString(this.ST_SPLASH_INTERSTITIAL_AD_IDS, ST_SPLASH_INTERSTITIAL_AD_IDS).apply();
    }

    public void setST_LANGUAGE_NATIVE_AD_ID(String ST_LANGUAGE_NATIVE_AD_ID) {
        sharedPref.edit().putString(this.ST_LANGUAGE_NATIVE_AD_ID, ST_LANGUAGE_NATIVE_AD_ID).apply();
    }

    public String getST_LANGUAGE_NATIVE_AD_ID() {
        return sharedPref.getString(ST_LANGUAGE_NATIVE_AD_ID, context.getResources().getString(R.string.st_languages_native_Ad_id));
    }

    public void setST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID(String ST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID) {
        sharedPref.edit().putString(this.ST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID, ST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID).apply();
    }

    public String getST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID() {
        return sharedPref.getString(ST_BOTTOM_BUTTONS_INTERSTITIAL_AD_ID, context.getResources().getString(R.string.st_bottom_interstitial_Ad_id));
    }

    /**
     * These accessors use camel-case names but follow the same key and resource-fallback scheme as
     * the other ad IDs.
     */
    public String getStResultInterstitialAdIds() {
        return sharedPref.getString(ST_RESULT_INTERSTITIAL_AD_IDS, context.getResources().getString(R.string.st_result_interstitial_Ad_id));
    }

    public void setStResultInterstitialAdIds(String stResultInterstitialAdIds) {
        sharedPref.edit().putString(this.ST_RESULT_INTERSTITIAL_AD_IDS, stResultInterstitialAdIds).apply();
    }

    public String getST_COLLAPSIBLE_AD_IDS() {
        return sharedPref.getString(ST_COLLAPSIBLE_AD_IDS, context.getResources().getString(R.string.st_collapsible_Ad_id));
    }

    public void setST_COLLAPSIBLE_AD_IDS(String ST_COLLAPSIBLE_AD_IDS) {
        sharedPref.edit().putString(this.ST_COLLAPSIBLE_AD_IDS, ST_COLLAPSIBLE_AD_IDS).apply();
    }

    public String getST_SPLASH_BANNER_AD_IDS() {
        return sharedPref.getString(ST_SPLASH_BANNER_AD_IDS, context.getResources().getString(R.string.st_splash_banner_Ad_id));
    }

    public void setST_SPLASH_BANNER_AD_IDS(String ST_SPLASH_BANNER_AD_IDS) {
        sharedPref.edit().putString(this.ST_SPLASH_BANNER_AD_IDS, ST_SPLASH_BANNER_AD_IDS).apply();
    }

    public String getST_ONBOARDING_NATIVE_AD_ID() {
        return sharedPref.getString(ST_ONBOARDING_NATIVE_AD_ID, context.getResources().getString(R.string.st_native_onboarding_Ad_id));
    }

    public void setST_ONBOARDING_NATIVE_AD_ID(String ST_ONBOARDING_NATIVE_AD_ID) {
        sharedPref.edit().putString(this.ST_ONBOARDING_NATIVE_AD_ID, ST_ONBOARDING_NATIVE_AD_ID).apply();
    }

    public String getST_ONBOARDING_INTERSTITIAL_AD_ID() {
        return sharedPref.getString(ST_ONBOARDING_INTERSTITIAL_AD_ID, context.getResources().getString(R.string.st_onboarding_interstitial_Ad_id));
    }

    public void setST_ONBOARDING_INTERSTITIAL_AD_ID(String ST_ONBOARDING_INTERSTITIAL_AD_ID) {
        sharedPref.edit().putString(this.ST_ONBOARDING_INTERSTITIAL_AD_ID, ST_ONBOARDING_INTERSTITIAL_AD_ID).apply();
    }

    public void setIN_APP_LIFETIME_PRICE_CONSOLE(String IN_APP_LIFETIME_PRICE_CONSOLE) {
        sharedPref.edit().putString(this.IN_APP_LIFETIME_PRICE_CONSOLE, IN_APP_LIFETIME_PRICE_CONSOLE).apply();
    }

    public String getIN_APP_LIFETIME_PRICE_CONSOLE() {
        // "$9.99" is returned as text until a price string has been stored.
        return sharedPref.getString(IN_APP_LIFETIME_PRICE_CONSOLE, "$9.99");
    }


    public String getST_NATIVE_AD_IDS() {
        return sharedPref.getString(ST_NATIVE_AD_IDS, context.getResources().getString(R.string.st_native_Ad_id));
    }

    public void setST_NATIVE_AD_IDS(String ST_NATIVE_AD_IDS) {
        sharedPref.edit().putString(this.ST_NATIVE_AD_IDS, ST_NATIVE_AD_IDS).apply();
    }

    public String getST_OPEN_AD_IDS() {
        return sharedPref.getString(ST_OPEN_AD_IDS, context.getResources().getString(R.string.st_open_Ad_id));
    }

    public void setST_OPEN_AD_IDS(String ST_OPEN_AD_IDS) {
        sharedPref.edit().putString(this.ST_OPEN_AD_IDS, ST_OPEN_AD_IDS).apply();
    }

    public String getLOCALE_LANGUAGE() {
        // LOCALE_LANGUAGE is a separate key from SELECTED_LANGUAGE; both default to "en", and
        // changing one does not change the other.
        return sharedPref.getString(LOCALE_LANGUAGE, "en");
    }

    public void setLOCALE_LANGUAGE(String locale_language) {
        sharedPref.edit().putString(LOCALE_LANGUAGE, locale_language).apply();
    }
    public void setIS_APP_PURCHASE(boolean is_app_purchase) {
        sharedPref.edit().putBoolean(IS_APP_PURCHASE, is_app_purchase).apply();
    }

    public boolean getIS_APP_PURCHASE() {
        // Defaults to false, so a device with no stored flag is treated as not purchased.
        boolean is_app_purchase =  sharedPref.getBoolean(IS_APP_PURCHASE, false);

        return is_app_purchase;
    }


}
