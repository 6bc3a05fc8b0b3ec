package com.google.android.ump;

/** Stand-in for UMP's ConsentForm: here only its dismissed listener. */
public interface ConsentForm {

    /** Called when the consent form is closed, or at once when none was needed (error null). */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
