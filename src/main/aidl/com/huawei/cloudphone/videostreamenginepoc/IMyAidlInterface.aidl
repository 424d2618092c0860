package com.huawei.cloudphone.videostreamenginepoc;

import com.huawei.cloudphone.videostreamenginepoc.IOnDataCallbackListener;

// A connection service's interface: listeners for its statistics, and the stream to connect.
interface IMyAidlInterface {
    void registerListener(IOnDataCallbackListener listener);
    void unregisterListener(IOnDataCallbackListener listener);
    void sendMsg(int position, String ip, int port);
}
