/*
 * Bound service that adds no behavior of its own; onBind returns whatever
 * BaseConnectService.onBind returns.
 */
package com.huawei.cloudphone.videostreamenginepoc.service;

import android.content.Intent;
import android.os.IBinder;

public class ConnectService76 extends BaseConnectService {
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }
}
