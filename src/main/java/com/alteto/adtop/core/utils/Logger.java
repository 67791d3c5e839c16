/*
 * Thin wrapper over android.util.Log under one shared tag; each method checks the public ENABLE
 * flag at call time, so switching it off silences all levels at once.
 */
package com.alteto.adtop.core.utils;

import android.util.Log;

public class Logger {
    public static String TAG = "AdTop";
    public static boolean ENABLE = true;

    public static void e(String log) {
        if (ENABLE) {
            Log.e(TAG, log);
        }
    }

    public static void d(String log) {
        if (ENABLE) {
            Log.d(TAG, log);
        }
    }

    public static void w(String log) {
        if (ENABLE) {
            Log.w(TAG, log);
        }
    }

    public static void i(String log) {
        if (ENABLE) {
            Log.i(TAG, log);
        }
    }
}
