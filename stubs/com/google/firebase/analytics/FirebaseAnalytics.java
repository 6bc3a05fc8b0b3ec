package com.google.firebase.analytics;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for Firebase Analytics: keeps the consent the app sets; sends nothing. */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Merges the given consent types into the kept consent. */
    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        consent.putAll(consentSettings);
    }

    public Map<ConsentType, ConsentStatus> getConsent() {
        return consent;
    }

    /** Kinds of consent. */
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    /** Consent answers. */
    public enum ConsentStatus { GRANTED, DENIED }
}
