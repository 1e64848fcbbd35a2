/*
 * Holds string keys for ad placements, grouped by format (app-open, interstitial, native, banner
 * and collapsible banner) across screens such as language, welcome, home, recovery and junk
 * removal. Every constant's value equals its own name except INTER_ALL, so code that matches these
 * keys by value must use the value shown, not the field name.
 */
package io.sad.monster.util;

public class ConstantsAd {

    public static final String OPEN_RESUME = "OPEN_RESUME";

    public static final String INTER_SPLASH = "INTER_SPLASH";
    public static final String OPEN_SPLASH = "OPEN_SPLASH";

    /**
     * The value is INTER_BUTTON, not INTER_ALL, so anything keyed by this constant is stored and
     * looked up under INTER_BUTTON.
     */
    public static final String INTER_ALL = "INTER_BUTTON";


    //native
    public static final String NATIVE_LANGUAGE = "NATIVE_LANGUAGE";
    public static final String NATIVE_WELCOME = "NATIVE_WELCOME";
    public static final String NATIVE_HOME = "NATIVE_HOME";
    public static final String NATIVE_SELECT_RECOVERY = "NATIVE_SELECT_RECOVERY";
    public static final String NATIVE_RECOVERY = "NATIVE_RECOVERY";
    public static final String NATIVE_RECOVERED = "NATIVE_RECOVERED";
    public static final String NATIVE_EXIT = "NATIVE_EXIT";

    //JunkRemover
    public static final String NATIVE_JUNK_REMOVER = "NATIVE_JUNK_REMOVER";
    /**
     * The remover screens get their own native and banner keys, separate from the recovery keys.
     */
    public static final String NATIVE_SELECT_REMOVER = "NATIVE_SELECT_REMOVER";
    public static final String BANNER_SELECT_REMOVER = "BANNER_SELECT_REMOVER";
    public static final String BANNER_JUNK_REMOVER = "BANNER_JUNK_REMOVER";

    //BannerAd
    public static final String BANNER_WELCOME = "BANNER_WELCOME";
    public static final String BANNER_HOME = "BANNER_HOME";
    public static final String BANNER_DETAIL_RECOVERY = "BANNER_DETAIL_RECOVERY";
    public static final String BANNER_SELECT_RECOVERY = "BANNER_SELECT_RECOVERY";
    public static final String BANNER_RECOVERED_FILES_SCREEN = "BANNER_RECOVERED_FILES_SCREEN";

    //Collapsible BannerAd
    public static final String COLLAPSIBLE_BANNER_LANGUAGE = "COLLAPSIBLE_BANNER_LANGUAGE";
    /**
     * These mostly mirror the plain banner keys above with a COLLAPSIBLE_BANNER_ prefix, plus a
     * language key that has no plain banner counterpart, so one screen can hold distinct keys for
     * both kinds.
     */
    public static final String COLLAPSIBLE_BANNER_WELCOME = "COLLAPSIBLE_BANNER_WELCOME";
    public static final String COLLAPSIBLE_BANNER_HOME = "COLLAPSIBLE_BANNER_HOME";
    public static final String COLLAPSIBLE_BANNER_DETAIL_RECOVERY = "COLLAPSIBLE_BANNER_DETAIL_RECOVERY";
    public static final String COLLAPSIBLE_BANNER_SELECT_RECOVERY = "COLLAPSIBLE_BANNER_SELECT_RECOVERY";
    public static final String COLLAPSIBLE_BANNER_RECOVERED_FILES_SCREEN = "COLLAPSIBLE_BANNER_RECOVERED_FILES_SCREEN";

    //Native Recovery Screen
    public static final String NATIVE_RECOVERED_FILES_SCREEN = "NATIVE_RECOVERED_FILES_SCREEN";


    /**
     * These cover the junk remover and recovery screens; COLLAPSIBLE_BANNER_RECOVERY is a separate
     * value from COLLAPSIBLE_BANNER_DETAIL_RECOVERY.
     */
    public static final String COLLAPSIBLE_BANNER_JUNK_REMOVER = "COLLAPSIBLE_BANNER_JUNK_REMOVER";
    public static final String COLLAPSIBLE_BANNER_SELECT_REMOVER = "COLLAPSIBLE_BANNER_SELECT_REMOVER";
    public static final String COLLAPSIBLE_BANNER_RECOVERY = "COLLAPSIBLE_BANNER_RECOVERY";

}
