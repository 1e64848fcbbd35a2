/*
 * Shared string keys, labels and integer codes. Several groups reuse the same numbers, so a value
 * only has meaning together with the key or screen that reads it.
 */
package com.tools.filerecovery.constant

object Constant {
    const val KEY_SIZE = "KEY_SIZE"
    const val KEY_FOLDER_NAME = "KEY_FOLDER_NAME"
    const val KEY_PATH = "KEY_PATH"
    const val KEY_TYPE = "KEY_TYPE"

    const val NULL = "NULL"
    const val APK_POS = 0
    const val EMPTY_FOLDER_POS = 2
    const val LOG_AND_TEMP_POS = 1
    const val PARENT = 0
    const val CHILD = 1

    const val FACEBOOK_PACKAGE_ID = "com.facebook.katana"
    const val INSTAGRAM_PACKAGE_ID = "com.instagram.android"
    const val SNAPCHAT_PACKAGE_ID = "com.snapchat.android"
    const val TIKTOK_PACKAGE_ID = "com.ss.android.ugc.trill"

    const val PHOTOS = "Recovered Photos"
    const val VIDEO = "Recovered Video"
    const val AUDIO = "Recovered Audio"
    const val DOCUMENT = "Recovered Documents"
    const val ALL_RECOVERY = "All Recovery"

    /**
     * TYPE_ codes run from 1 to 6 across file kinds, the junk remover and recovered files. The
     * order is 1 photos, 2 video, 3 audio, 4 document, which is not the order they are declared
     * in.
     */
    const val TYPE_PHOTOS = 1
    const val TYPE_AUDIO = 3
    const val TYPE_DOCUMENT = 4
    const val TYPE_VIDEO = 2
    /**
     * These overlap other codes; 2 is also TYPE_VIDEO and RECOVERED.
     */
    const val SCREENSHOT_REMOVER = 2
    const val JUNK_REMOVER = 1

    const val RECOVER = 0
    const val REMOVE = 1
    const val KEY_REMOVE = "KEY_REMOVE"
    const val TYPE_JUNK_REMOVER = 5

    const val TYPE_RECOVERED_FILES = 6
    const val COME_FROM = "COME_FROM"

    const val LIGHT_MODE = 0
    const val DARK_MODE = 1

    const val DUPLICATE_REMOVER = 3
    const val RECOVERED = 2
    const val LARGE_VIDEO_REMOVER = 4
}
