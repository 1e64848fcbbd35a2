/*
 * Non-cancelable dialog shown ahead of consent. Both buttons ask the listener to show consent, log
 * their own analytics event and then dismiss. Only the event name differs between the two buttons.
 */
package com.tools.filerecovery.consent

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.tools.filerecovery.R

import io.sad.monster.util.FirebaseAnalyticsUtil

class GuideConsentDialog(context: Context, private val listener: OnConsentDialogListener?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_guide_consent, null)
        setContentView(view)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Width is 80% of the screen width, so 1080 px gives 864 px; the height wraps the content.
        val width = (context.resources.displayMetrics.widthPixels * 0.80).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and taps outside cannot close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false)
        val tvOke = findViewById<TextView>(R.id.tv_oke)
        val tvNoThanks = findViewById<TextView>(R.id.tv_no_thanks)

        tvOke.setOnClickListener {
            // The listener is nullable; when it is null, a click only logs the event and
            // dismisses.
            listener?.onShowConsent()
            FirebaseAnalyticsUtil.onLogEvent(context, "on_consent_oke_clicked")
            dismiss()
        }

        tvNoThanks.setOnClickListener {
            listener?.onShowConsent()
            FirebaseAnalyticsUtil.onLogEvent(context, "on_consent_no_thanks_clicked")
            dismiss()
        }

    }

    interface OnConsentDialogListener {
        fun onShowConsent()
    }
}
