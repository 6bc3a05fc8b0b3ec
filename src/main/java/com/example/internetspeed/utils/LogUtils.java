/*
 * Static wrappers that pass the tag and message straight to Log.e and Log.i.
 */
package com.example.internetspeed.utils;

import android.util.Log;

/** Shorthands for android.util.Log. */
public class LogUtils {
    public static void LOGE(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void LOGI(String tag, String msg) {
        Log.i(tag, msg);
    }
}
