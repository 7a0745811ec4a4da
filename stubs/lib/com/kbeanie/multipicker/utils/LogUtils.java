// Stand-in for com.kbeanie.multipicker.utils.LogUtils (com.kbeanie:multipicker, which no registry
// serves): the debug logger the app calls.
package com.kbeanie.multipicker.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
