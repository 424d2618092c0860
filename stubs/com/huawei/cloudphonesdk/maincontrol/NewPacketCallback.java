/*
 * Stand-in (stubs/) for the video engine SDK's packet-callback type that
 * UpstreamReceiveDispatcher takes: the SDK is native and not available here.
 */
package com.huawei.cloudphonesdk.maincontrol;

public interface NewPacketCallback {
}
