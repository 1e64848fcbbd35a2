/*
 * Initializes Firebase Remote Config and gives typed reads of the app's ad and layout parameters,
 * each guarded against exceptions. init applies a 60-second minimum fetch interval and the
 * defaults from remote_config_defaults, then starts one fetch-and-activate. Every getter reads the
 * process-wide FirebaseRemoteConfig singleton at call time, so it sees fetched values only after
 * activation and otherwise gets earlier activated values or those defaults. Each getter catches
 * any exception, prints its stack trace and returns a fixed fallback, which can differ from the
 * XML default for the same key.
 */
package com.tools.filerecovery.util;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.tools.filerecovery.R;

public class RemoteConfigUtil {
    private static final String TAG = "RemoteConfig";
    /**
     * Each parameter key must match a name in remote_config_defaults or in the fetched template.
     * Otherwise the read returns the library's static default (false for booleans, 0 for longs)
     * rather than the fallback written in the getter.
     */
    private static final String IS_USE_VERSION_SHOW_OPEN_SPLASH = "is_use_version_show_open_splash";
    private static final String IS_USE_VERSION_SHOW_INTER_SPLASH = "is_use_version_show_inter_splash";
    private static final String IS_NOT_SHOW_OPEN_OR_INTER_AT_FIRST_TIME = "is_not_show_open_or_inter_at_first_time";
    private static final String STYLE_NATIVE_BANNER_MAIN = "style_native_banner_main";
    private static final String STYLE_NATIVE_BANNER_SETTING = "style_native_banner_setting";
    private static final String STYLE_NATIVE_WELCOME = "style_native_welcome";
    private static final String IS_SHOW_DIALOG_CONSENT_GUIDE = "is_show_dialog_consent_guide";
    private static final String IS_SHOW_NATIVE_GUIDE = "is_show_native_guide";
    private static final String IS_USE_COLLAPSIBLE_MAIN = "is_use_collapsible_main";
    private static final String IS_USE_NATIVE_NORMAL_SELECT_APP = "is_use_native_normal_select_app";
    private static final String AD_INTERVAL_TIME_SHOW_INTER = "ad_interval_time_show_inter";
    private static final String AD_INTERVAL_TIME_SHOW_OPEN = "ad_interval_time_show_open";
    private static final String AD_INTERVAL_TIME_BETWEEN_INTER_AND_OPEN = "ad_interval_time_between_inter_and_open";
    private static final String IS_RESET_INTERVAL_TIME_AFTER_SHOW_INTER_SPLASH = "is_reset_interval_time_after_show_inter_splash";
    private static final String KEY_ADS_SCENARIO_LANGUAGE_SCREEN = "ads_scenario_language_screen";
    private static final String KEY_ADS_SCENARIO_HOME_SCREEN = "ads_scenario_home_screen";
    private static final String KEY_ADS_SCENARIO_RECOVERY_SCREEN = "ads_scenario_recovery_screen";
    private static final String KEY_ADS_SCENARIO_SELECT_RECOVERY_SCREEN = "ads_scenario_select_recovery_screen";
    private static final String KEY_ADS_SCENARIO_DETAIL_RECOVERY_SCREEN = "ads_scenario_detail_recovery_screen";
    private static final String KEY_ADS_SCENARIO_JUNK_REMOVER_SCREEN = "ads_scenario_junk_remover_screen";
    private static final String KEY_ADS_SCENARIO_SELECT_REMOVER_SCREEN = "ads_scenario_select_remover_screen";
    private static final String KEY_ADS_SCENARIO_RECOVERED_FILES_SCREEN = "ads_scenario_recovered_files_screen";
    private static final String STYLE_ADS_WELCOME = "style_ads_welcome";
    /**
     * Takes an Activity because the completion listener below is bound to it.
     */
    public static void init(Activity activity) {
        // Initializes the default FirebaseApp so that getInstance below can find it.
        FirebaseApp.initializeApp(activity);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // Set the minimum fetch interval and the in-app default values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60).build();
        // With a 60-second minimum, a fetch within a minute of the last successful one is served
        // from cache rather than the network.
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // fetchAndActivate downloads and applies values in one task, and the result is only
        // logged. A failure leaves the previously activated values or the defaults in place.
        // Because the listener is bound to the activity, it is dropped when that activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                Log.d(TAG, "Fetch and activate succeeded");
            } else {
                Log.e(TAG, "Fetch failed");
            }
        });
    }

    /**
     * The catch also covers getInstance, which throws if Firebase has not been initialized; false
     * is returned in that case.
     */
    public static boolean isUseVersionOpenSplash() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_VERSION_SHOW_OPEN_SPLASH);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isUseVersionInterSplash() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_VERSION_SHOW_INTER_SPLASH);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isNotShowOpenOrInterAtFirstTime() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_NOT_SHOW_OPEN_OR_INTER_AT_FIRST_TIME);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public static boolean isUseCollapsibleMain() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_COLLAPSIBLE_MAIN);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isUseNativeNormalSelectApp() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_NATIVE_NORMAL_SELECT_APP);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isShowNativeGuide() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_NATIVE_GUIDE);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The style getters return 1 when the read throws. A key missing from both the defaults and
     * the fetched values reads as 0 instead, so 0 and 1 come from two different fallback paths.
     */
    public static long getStyleNativeBannerMain() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_MAIN);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public static long getStyleNativeBannerSetting() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_BANNER_SETTING);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public static long getStyleNativeWelcome() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_NATIVE_WELCOME);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * The method name differs from its key: it reads the consent-dialog guide flag.
     */
    public static boolean isShowPopUpConsent() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_DIALOG_CONSENT_GUIDE);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The interval fallbacks are 30, 30 and 20, in whatever unit callers use. They apply only when
     * the read throws.
     */
    public static long getIntervalTimeShowInter() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(AD_INTERVAL_TIME_SHOW_INTER);
        } catch (Exception e) {
            e.printStackTrace();
            return 30;
        }
    }

    public static long getIntervalTimeShowOpen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(AD_INTERVAL_TIME_SHOW_OPEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 30;
        }
    }

    public static long getIntervalTimeBetweenInterAndOpen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(AD_INTERVAL_TIME_BETWEEN_INTER_AND_OPEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 20;
        }
    }

    public static boolean isResetIntervalTimeAfterShowInterSplash() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_RESET_INTERVAL_TIME_AFTER_SHOW_INTER_SPLASH);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * The ads_scenario keys return per-screen numbers whose meaning lies with the callers. The
     * fallbacks vary by screen (1, 2 or 3) and are used only when the read throws.
     */
    public static long typeLanguageScreen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(KEY_ADS_SCENARIO_LANGUAGE_SCREEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public static long typeHomeScreen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(KEY_ADS_SCENARIO_HOME_SCREEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Falls back to 2, unlike the 1 used by the language and home screens.
     */
    public static long typeRecoveryScreen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(KEY_ADS_SCENARIO_RECOVERY_SCREEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }

    /**
     * Falls back to 3, the same as typeJunkRemoverScreen.
     */
    public static long typeSelectRecoveryScreen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(KEY_ADS_SCENARIO_SELECT_RECOVERY_SCREEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 3;
        }
    }

    public static long typeDetailRecoveryScreen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(KEY_ADS_SCENARIO_DETAIL_RECOVERY_SCREEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public static long typeJunkRemoverScreen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(KEY_ADS_SCENARIO_JUNK_REMOVER_SCREEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 3;
        }
    }

    public static long typeSelectRemoverScreen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(KEY_ADS_SCENARIO_SELECT_REMOVER_SCREEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Falls back to 2, matching typeRecoveryScreen.
     */
    public static long typeRecoveredFilesScreen() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(KEY_ADS_SCENARIO_RECOVERED_FILES_SCREEN);
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }
    /**
     * Has the largest fallback here, 4. Like every getter, it reads at call time, so a result
     * taken before activation finishes can differ from one taken after.
     */
    public static long getStyleAdsWelcome() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(STYLE_ADS_WELCOME);
        } catch (Exception e) {
            e.printStackTrace();
            return 4;
        }
    }

}
