/*
 * Logs a named Firebase Analytics event with no parameters, through the instance for the given
 * context.
 */
package io.sad.monster.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtil {

    public static void onLogEvent(Context context, String eventName) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
    }
}
