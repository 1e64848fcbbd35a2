// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform): consent information and the consent form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /**
     * One ConsentInformation for the whole process, made with the first context asked with.
     */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null)
            consentInformation = new ConsentInformation(context.getApplicationContext());
        return consentInformation;
    }

    /**
     * There is no form to show here: while consent is required, showing the form records that the
     * user has answered it. The listener then hears no error, posted on the main looper.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        ConsentInformation consentInformation = getConsentInformation(activity);
        if (consentInformation.getConsentStatus() == ConsentInformation.STATUS_REQUIRED)
            consentInformation.setConsentStatus(ConsentInformation.STATUS_OBTAINED);
        new Handler(Looper.getMainLooper()).post(() -> onConsentFormDismissedListener.onConsentFormDismissed(null));
    }
}
