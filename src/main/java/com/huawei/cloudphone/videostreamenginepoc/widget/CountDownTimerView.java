/*
 * A TextView that counts down to a deadline on the elapsedRealtime clock and shows the time left
 * as HH:MM:SS. The MainActivity is passed in through beforeInit. init sets the deadline and tick
 * interval and shows the starting text, and start(minutes) resets the deadline and marks the timer
 * started. updateTimer posts the tick runnable while the timer is started and shown and removes it
 * when that ends. Each tick recomputes the remaining time from the clock, redraws and posts itself
 * again. At zero it shows 00:00:00 and calls the activity's onCountDownFinished.
 */
package com.huawei.cloudphone.videostreamenginepoc.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.huawei.cloudphone.videostreamenginepoc.ui.activities.MainActivity;

public class CountDownTimerView extends TextView {
    private long mTimeInFuture;
    /**
     * Tick period in ms, set only by init; doCountDownTimer schedules the next redraw from it.
     */
    private long mTimeInterval;
    /**
     * The remaining time is always this deadline minus the current clock, so late ticks do not add
     * up into drift.
     */
    private long mStopTimeInFuture;

    private boolean mStarted;
    private boolean mVisible;
    /**
     * Tells whether ticking is active; updateTimer compares the new state against it.
     */
    private boolean mRunning;
    private final String TAG = "CountDownTimerView";
    MainActivity mainActivity;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Zero or negative minutes are ignored. Example: 5 minutes puts the deadline 300000 ms after
     * now, replacing the deadline that init set.
     */
    public void start(int minutes) {
        if (minutes <= 0)
            return;
        mStarted = true;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + minutes * 60 * 1000;
        updateTimer();
    }

    public void stop() {
        mStarted = false;
        updateTimer();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Once shown, the view runs a countdown that start began while it was hidden. Hiding it
        // does not stop the ticks, so the countdown still ends on time in the background.
        if (isShown())
            updateTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Marks the timer stopped when the view leaves its window; a new start call is needed to
        // run it again.
        mStarted = false;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown())
            updateTimer();
    }

    private void updateTimer() {
        // The view starts ticking only while it was started and is actually on screen. The runnable
        // is posted or removed only when this state flips.
        boolean running = mStarted && isShown();
        if (running != mRunning) {
            if (running)
                doCountDownTimer();
            else
                removeCallbacks(mTickRunnable);
            mRunning = running;
        }
    }

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            // The mRunning check makes a tick that was already queued do nothing once updateTimer
            // has switched ticking off.
            if (mRunning)
                doCountDownTimer();
        }
    };

    /**
     * Declares a single finish hook named like the MainActivity method that onFinish calls.
     */
    public interface callbackCountDownTime {
        void onCountDownFinished();
    }

    /**
     * Calls mainActivity directly, so beforeInit must have run first. No further tick is posted
     * after this.
     */
    private void onFinish(){
        setText("00:00:00");
        mainActivity.onCountDownFinished();
    }

    private void doCountDownTimer() {
        long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
        if (millisLeft <= 0) {
            onFinish();
        } else {
            long lastTickStart = SystemClock.elapsedRealtime();
            updateText(millisLeft);
            long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
            // Example: 2500 ms left, a 1000 ms interval and 30 ms spent drawing give a 970 ms
            // delay.
            long delay;
            // Near the end the next tick is aimed at the deadline: 400 ms left and 30 ms spent
            // drawing give 370 ms, so the last tick reaches onFinish.
            if (millisLeft < mTimeInterval) {
                delay = millisLeft - lastTickDuration;
                if (delay < 0) delay = 0;
            } else {
                // skip whole intervals already missed while updating the text
                delay = mTimeInterval - lastTickDuration;
                while (delay < 0) delay += mTimeInterval;
            }
            postDelayed(mTickRunnable, delay);
        }
    }

    /**
     * Sets the interval that ticks use, a first deadline and the initial text.
     */
    public void init(long millisInFuture, long countDownInterval) {
        mTimeInFuture = millisInFuture;
        mTimeInterval = countDownInterval;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mTimeInFuture;
        updateText(millisInFuture);
    }

    private void updateText(long millis) {
        String text = formatTime(millis);
        setText(text);
    }

    private String formatTime(long millis) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Partial seconds are dropped, so 59999 ms shows 00:00:59. Example: 3725000 ms gives 3725
        // s, hour 1, minute 2 and second 5, shown as 01:02:05.
        int secondTotal = (int) (millis / 1000);
        Log.d("dbg", "formatTime:secondTotalTime: " + secondTotal);
        if (secondTotal < 60) {
            second = secondTotal;
        } else if (secondTotal < 60 * 60) {
            minute = secondTotal / 60;
            second = secondTotal - minute * 60;
        } else {
            hour = secondTotal / 3600;
            minute = (secondTotal - hour * 3600) / 60;
            second = (secondTotal - hour * 3600 - minute * 60);
        }

        String hourString = "";
        String minuteString = "";
        String secondString = "";

        // Each unit is padded to two digits; 100 or more hours print in full, e.g. 100:00:00.
        if (hour <= 9) {
            hourString = "0" + hour;
        } else {
            hourString = hour + "";
        }

        if (minute <= 9) {
            minuteString = "0" + minute;
        } else {
            minuteString = minute + "";
        }

        if (second <= 9) {
            secondString = "0" + second;
        } else {
            secondString = second + "";
        }

        return hourString + ":" + minuteString + ":" + secondString;
    }

    public void beforeInit(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
