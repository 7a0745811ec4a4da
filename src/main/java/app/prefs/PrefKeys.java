/*
 * Integer codes for preference keys, plus keyName, which maps each code from 1 to 20 to the string
 * AppPrefs stores it under. Any other code ends in a NullPointerException. setBackgroundRes is a
 * separate helper that sets a SafeDialog window's background drawable.
 */
package app.prefs;

import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import app.ui.SafeDialog;

public final class PrefKeys {
    /** The key codes, named as keyName stores them. */
    public static final int FIREBASE_TOKEN = 1;
    public static final int DEVICE_ID = 2;
    public static final int IS_USER_REGISTERED = 3;
    public static final int USERNAME = 4;
    public static final int MOBILE_NO = 5;
    public static final int IS_MOBILE_VERIFIED = 6;
    public static final int LANGUAGE = 7;
    public static final int IS_MAIN_NOTIFICATION = 8;
    public static final int IS_GAME_NOTIFICATION = 9;
    public static final int IS_STARLINE_NOTIFICATION = 10;
    public static final int IS_JACKPOT_NOTIFICATION = 11;
    public static final int IS_NIGHT_MODE = 12;
    public static final int CONTACT_ID = 13;
    public static final int ENCRYPTED_MPIN = 14;
    public static final int LAST_NOTIFICATION_SEEN = 15;
    public static final int PUBSUB_TOKEN = 16;
    public static final int CONTACT_SOURCE_ID = 17;
    public static final int CONVERSATION_ID = 18;
    public static final int CONVERSATION_UUID = 19;
    public static final int IS_RATING = 20;

    public static void setBackgroundRes(SafeDialog receiver, int resId) {
        Window window = receiver.getWindow();
        // This throws if the dialog has no window yet.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(resId);
    }

    /**
     * Each returned string equals its constant's identifier. Renaming a constant leaves stored
     * data alone, but changing a returned string orphans values already saved under the old name.
     */
    public static String keyName(int key) {
        switch (key) {
            case 1:
                return "FIREBASE_TOKEN";
            case 2:
                return "DEVICE_ID";
            case 3:
                return "IS_USER_REGISTERED";
            case 4:
                return "USERNAME";
            case 5:
                return "MOBILE_NO";
            case 6:
                return "IS_MOBILE_VERIFIED";
            case 7:
                return "LANGUAGE";
            case 8:
                return "IS_MAIN_NOTIFICATION";
            case 9:
                return "IS_GAME_NOTIFICATION";
            case 10:
                return "IS_STARLINE_NOTIFICATION";
            case 11:
                return "IS_JACKPOT_NOTIFICATION";
            case 12:
                return "IS_NIGHT_MODE";
            case 13:
                return "CONTACT_ID";
            case 14:
                return "ENCRYPTED_MPIN";
            case 15:
                return "LAST_NOTIFICATION_SEEN";
            case 16:
                return "PUBSUB_TOKEN";
            case 17:
                return "CONTACT_SOURCE_ID";
            case 18:
                return "CONVERSATION_ID";
            case 19:
                return "CONVERSATION_UUID";
            case 20:
                return "IS_RATING";
            default:
                // throw null raises a NullPointerException for any code outside 1 to 20, including
                // 0.
                throw null;
        }
    }
}
