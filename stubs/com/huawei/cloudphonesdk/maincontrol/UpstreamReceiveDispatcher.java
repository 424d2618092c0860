/*
 * Stand-in (stubs/) for the video engine SDK's UpstreamReceiveDispatcher: the SDK is native and
 * not available here. The cloud phone stand-ins send no upstream packets, so it only keeps the
 * callbacks it is given.
 */
package com.huawei.cloudphonesdk.maincontrol;

import java.util.HashMap;
import java.util.Map;

public class UpstreamReceiveDispatcher {
    private final Map<Byte, NewPacketCallback> callbacks = new HashMap<>();

    public void addNewPacketCallback(byte tag, NewPacketCallback callback) {
        callbacks.put(tag, callback);
    }

    public void start() {
    }

    public void stopBlocked() {
        callbacks.clear();
    }
}
