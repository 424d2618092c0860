/*
 * Stand-in (stubs/) for the video engine SDK's AudioPlayerCallback: the SDK is native and not
 * available here, and the cloud phone stand-ins send no audio.
 */
package com.huawei.cloudphonesdk.audio;

import com.huawei.cloudphonesdk.maincontrol.NewPacketCallback;

public class AudioPlayerCallback implements NewPacketCallback {
}
