/*
 * Keeps one process-wide consent manager, built on the first getInstance call around that call's
 * context; later calls get the same object, and their context is not used. loadConsentForm
 * refreshes the consent information and reports success through showMessageForm or failure through
 * onError; showForm then loads and shows the form only where one is required. canRequestAds and
 * isPrivacyOptionsRequired read the same ConsentInformation, so they follow the latest update.
 */
package com.tools.filerecovery.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent through the User Messaging Platform: loadConsentForm updates the
 * consent information, showForm shows the consent form where consent is required.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    interface OnRequestConsentListener {
        fun showMessageForm()
        fun onError(requestConsentError: FormError)
    }

    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun loadConsentForm(activity: Activity, listener: OnRequestConsentListener) {
        val params = ConsentRequestParameters.Builder().build()
        // The success callback runs whether or not a form is needed; showForm is what decides
        // that.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { listener.showMessageForm() },
            { requestConsentError -> listener.onError(requestConsentError) }
        )
    }

    fun showForm(activity: Activity, onConsentFormDismissed: (FormError?) -> Unit) {
        // The callback gets null when no error occurred, or the FormError from loading or showing
        // the form.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            onConsentFormDismissed(formError)
        }
    }

    companion object {
        /**
         * Volatile so that the unlocked first read sees an instance written inside the lock.
         */
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                // Checked again under the lock, so two threads that both saw null do not build two
                // managers.
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
