/*
 * A service that adds nothing of its own: onBind hands back whatever binder BaseConnectService
 * returns.
 */
package com.huawei.cloudphone.videostreamenginepoc.service;

import android.content.Intent;
import android.os.IBinder;

public class ConnectService16 extends BaseConnectService {
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }
}
