package com.huawei.cloudphone.videostreamenginepoc;

import android.app.Application;

import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;

/**
 * Gives SPUtil the application context once, when the app starts.
 */
public class VideoStreamApplication extends Application {
    /**
     * Runs before any activity or service is created, so their SPUtil calls find preferences set.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        SPUtil.init(this);
    }
}
