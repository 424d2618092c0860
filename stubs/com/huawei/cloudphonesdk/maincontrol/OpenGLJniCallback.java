/*
 * Stand-in (stubs/) for the video engine SDK's OpenGLJniCallback: the SDK is native and not
 * available here. The SDK keeps one engine and one callback per process; Robolectric runs every
 * connection service in one process, so setObj() makes this callback the one of the calling
 * thread and of every thread it starts afterwards (the engine's connecting and reader threads).
 */
package com.huawei.cloudphonesdk.maincontrol;

public class OpenGLJniCallback {
    private static final InheritableThreadLocal<OpenGLJniCallback> CURRENT = new InheritableThreadLocal<>();

    private volatile NativeListener nativeListener;

    public void setObj() {
        CURRENT.set(this);
    }

    public void setNativeListener(NativeListener listener) {
        nativeListener = listener;
    }

    static OpenGLJniCallback current() {
        return CURRENT.get();
    }

    void onEvent(int event, String additionInfo) {
        NativeListener listener = nativeListener;
        if (listener != null) {
            listener.onVmiVideoEngineEvent(event, 0, 0, 0, 0, additionInfo);
        }
    }
}
