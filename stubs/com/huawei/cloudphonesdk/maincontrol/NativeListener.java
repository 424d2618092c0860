/*
 * Stand-in (stubs/) for the video engine SDK's NativeListener: the SDK is native and not
 * available here. Receives the engine's events, such as -2 when the stream's connection ends.
 */
package com.huawei.cloudphonesdk.maincontrol;

public interface NativeListener {
    void onVmiVideoEngineEvent(int event, int reserved0, int reserved1, int reserved2, int reserved3,
            String additionInfo);
}
