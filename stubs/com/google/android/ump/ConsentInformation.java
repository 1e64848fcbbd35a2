// Stand-in for com.google.android.ump.ConsentInformation (User Messaging Platform): the consent state, kept in the app's default SharedPreferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

/**
 * There is no consent server here: consent counts as required until the consent form has been
 * shown once, and from then on as obtained.
 */
public class ConsentInformation {
    private static final String KEY_CONSENT_STATUS = "ump_consent_status";
    static final int STATUS_UNKNOWN = 0;
    static final int STATUS_REQUIRED = 2;
    static final int STATUS_OBTAINED = 3;

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    /**
     * The update is local and always succeeds; the success listener is posted on the main looper.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // The params are ignored, unlike in the real SDK's update.
        if (getConsentStatus() == STATUS_UNKNOWN)
            setConsentStatus(STATUS_REQUIRED);
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return getConsentStatus() == STATUS_OBTAINED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Any known status answers REQUIRED here; the real SDK takes this from the consent server.
        return getConsentStatus() == STATUS_UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN : PrivacyOptionsRequirementStatus.REQUIRED;
    }

    int getConsentStatus() {
        return preferences.getInt(KEY_CONSENT_STATUS, STATUS_UNKNOWN);
    }

    void setConsentStatus(int consentStatus) {
        preferences.edit().putInt(KEY_CONSENT_STATUS, consentStatus).apply();
    }
}
