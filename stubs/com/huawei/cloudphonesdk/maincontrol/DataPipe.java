/*
 * Stand-in (stubs/) for the video engine SDK's DataPipe: the SDK is native and not available
 * here. The touch and audio hooks have nothing to hook into on this host, so they do nothing.
 */
package com.huawei.cloudphonesdk.maincontrol;

public class DataPipe {
    public static void registerHookToTouch() {
    }

    public static void registerHookToAudio() {
    }
}
