package com.huawei.cloudphone.videostreamenginepoc.util;

import android.content.Context;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.Toast;

public class ViewUtil {
    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Starting at minus the interval lets the very first click pass, since elapsedRealtime is
     * never negative.
     */
    private static long sLastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True when a click may go ahead, false for a repeat within MIN_CLICK_INTERVAL ms of the last
     * accepted one.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Clicks at 1000, 1300 and 1600 ms: 1300 is refused, 1600 passes because rejected clicks
        // never move sLastClickTime.
        if (now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
