package com.huawei.cloudphone.videostreamenginepoc;

// Receives one space-separated string from a connection service: position, fps and lag.
interface IOnDataCallbackListener {
    void onDataCallBack(String data);
}
