/*
 * Wraps one private SharedPreferences file in static int and string getters and setters; init must
 * run before any of them.
 */
package com.huawei.cloudphone.videostreamenginepoc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and capture counters, kept in one SharedPreferences file.
 */
public class SPUtil {
    private static final String FILE_NAME = "video_stream_engine_poc";

    /**
     * Null until init runs, so a get or put before then throws NullPointerException.
     */
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        // The application context is used, so this static field keeps no activity alive.
        sPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background; a get right after already sees the new value in
        // memory.
        sPreferences.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }
}
