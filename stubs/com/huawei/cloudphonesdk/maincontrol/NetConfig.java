/*
 * Stand-in (stubs/) for the video engine SDK's NetConfig: the SDK is native and not available
 * here. Holds the cloud phone's address for the engine that the calling thread initializes next.
 */
package com.huawei.cloudphonesdk.maincontrol;

import java.net.InetSocketAddress;

public class NetConfig {
    private static final ThreadLocal<InetSocketAddress> ADDRESS = new ThreadLocal<>();

    public static boolean initialize() {
        return true;
    }

    public static boolean setNetConfig(String ip, int port, int connectType) {
        if (ip == null || port <= 0 || port > 65535) {
            return false;
        }
        ADDRESS.set(new InetSocketAddress(ip, port));
        return true;
    }

    static InetSocketAddress address() {
        return ADDRESS.get();
    }
}
