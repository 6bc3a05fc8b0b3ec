package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for UMP's UserMessagingPlatform: a consent service under which no consent form is
 * required, unless a test's own call ({@link #failNextForm}) makes the next one required and
 * failing. Updates succeed; ads may be requested once an update has succeeded for the running
 * application (so a first launch has no cached consent). Answers are posted on the main looper.
 */
public final class UserMessagingPlatform {

    /** The application whose consent info was last updated. */
    private static Context updatedApp;

    /** The error of the next required form, set only by a test's own call. */
    private static FormError nextFormError;

    private UserMessagingPlatform() {
    }

    /** The next update finds a form required (no ads), and that form fails with the given error. */
    public static void failNextForm(FormError error) {
        nextFormError = error;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                // Never calls onFailure and ignores params, unlike the real update, which can
                // fail.
                new Handler(Looper.getMainLooper()).post(() -> {
                    updatedApp = nextFormError == null ? app : null;
                    onSuccess.onConsentInfoUpdateSuccess();
                });
            }

            @Override
            public boolean canRequestAds() {
                return updatedApp == app;
            }
        };
    }

    /** The listener is told (posted) at once: with no error, or with the required form's error. */
    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FormError error = nextFormError;
        nextFormError = null;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }
}
