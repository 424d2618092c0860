/*
 * Tests BaseConnectService through its AIDL binder in the same process. Each test builds a connect
 * service, registers a listener that queues every update string, and waits for updates of the form
 * "stream fps lag". Engine events are injected by calling the service directly, while real streams
 * come from local CloudPhoneServer instances.
 */
package com.huawei.cloudphone.videostreamenginepoc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.RemoteException;

import com.huawei.cloudphone.videostreamenginepoc.IMyAidlInterface;
import com.huawei.cloudphone.videostreamenginepoc.IOnDataCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cloudphone.CloudPhoneServer;

@RunWith(RobolectricTestRunner.class)
public class BaseConnectServiceTest {
    /**
     * The blocking queue lets next() wait for updates from whichever thread delivers them; next
     * fails after 10 s with none.
     */
    private final BlockingQueue<String> updates = new LinkedBlockingQueue<>();

    private final IOnDataCallbackListener listener = new IOnDataCallbackListener.Stub() {
        @Override
        public void onDataCallBack(String data) {
            updates.add(data);
        }
    };

    private BaseConnectService bindService(Class<? extends BaseConnectService> serviceClass) throws Exception {
        BaseConnectService service = Robolectric.buildService(serviceClass).create().get();
        // onBind is called directly, and the listener is registered before the service is
        // returned, so the first update the test triggers is not missed.
        IMyAidlInterface.Stub.asInterface(service.onBind(new Intent())).registerListener(listener);
        return service;
    }

    private String next() throws InterruptedException {
        String update = updates.poll(10, TimeUnit.SECONDS);
        assertTrue("no update", update != null);
        return update;
    }

    @Test
    public void engineErrorsAreReportedAsNegativeLag() throws Exception {
        BaseConnectService service = bindService(ConnectService0.class);

        // Negative lag values encode the errors: version timeout gives -2, version mismatch -3 and
        // engine mismatch -4. An engine mismatch whose detail has no newline, like "no detail", is
        // reported as -3.
        service.onVmiVideoEngineEvent(BaseConnectService.VMI_ENGINE_EVENT_GET_VERSION_TIMEOUT, 0, 0, 0, 0, "");
        assertEquals("0 0 -2", next());
        service.onVmiVideoEngineEvent(BaseConnectService.VMI_ENGINE_EVENT_VERSION_MISMATCH, 0, 0, 0, 0, "server\nclient");
        assertEquals("0 0 -3", next());
        service.onVmiVideoEngineEvent(BaseConnectService.VMI_ENGINE_EVENT_ENGINE_MISMATCH, 0, 0, 0, 0, "server\nclient");
        assertEquals("0 0 -4", next());
        service.onVmiVideoEngineEvent(BaseConnectService.VMI_ENGINE_EVENT_ENGINE_MISMATCH, 0, 0, 0, 0, "no detail");
        assertEquals("0 0 -3", next());
    }

    @Test
    public void aListenerWhoseClientDiedLeavesTheListWorking() throws Exception {
        BaseConnectService service = Robolectric.buildService(ConnectService3.class).create().get();
        IMyAidlInterface binder = IMyAidlInterface.Stub.asInterface(service.onBind(new Intent()));
        IOnDataCallbackListener died = new IOnDataCallbackListener.Stub() {
            @Override
            public void onDataCallBack(String data) throws RemoteException {
                throw new RemoteException("client died");
            }
        };
        // This listener throws on every callback. The event sent while it is registered has no
        // assertion; the test only needs the service to keep working.
        binder.registerListener(died);
        service.onVmiVideoEngineEvent(BaseConnectService.VMI_ENGINE_EVENT_GET_VERSION_TIMEOUT, 0, 0, 0, 0, "");

        // After the dead listener is removed and a live one added, the next event must reach the
        // live one.
        binder.unregisterListener(died);
        binder.registerListener(listener);
        service.onVmiVideoEngineEvent(BaseConnectService.VMI_ENGINE_EVENT_VERSION_MISMATCH, 0, 0, 0, 0, "server\nclient");
        assertEquals("0 0 -3", next());
    }

    @Test
    public void lagTooLongToParseIsReportedAsInvalid() throws Exception {
        // The last argument is the extra delay per frame in ms, here 1,000,000, which gives a lag
        // too long to parse while frames still arrive at about 30 fps.
        CloudPhoneServer phone = new CloudPhoneServer("127.0.0.1", 5210, 30, 1_000_000);
        try {
            IMyAidlInterface.Stub.asInterface(bindService(ConnectService1.class).onBind(new Intent())).sendMsg(1, "127.0.0.1", 5210);
            // The first update is skipped. Only the second is checked: stream 1, fps 30 within 2,
            // and lag -1.
            next();
            String[] update = next().split(" ");
            assertEquals("1", update[0]);
            assertEquals(30, Integer.parseInt(update[1]), 2);
            assertEquals("-1", update[2]);
        } finally {
            phone.drop();
        }
    }

    @Test
    public void droppedStreamSendsThreeInvalidUpdatesThenReconnects() throws Exception {
        CloudPhoneServer phone = new CloudPhoneServer("127.0.0.1", 5220, 30, 0);
        IMyAidlInterface.Stub.asInterface(bindService(ConnectService2.class).onBind(new Intent())).sendMsg(2, "127.0.0.1", 5220);
        next();
        // The second update must show about 30 fps before the stream is dropped.
        assertEquals(30, Integer.parseInt(next().split(" ")[1]), 2);

        Thread.sleep(300);
        phone.drop();
        // A new server at 20 fps on the same port is what the service reconnects to.
        CloudPhoneServer restarted = new CloudPhoneServer("127.0.0.1", 5220, 20, 0);
        try {
            int invalid = 0;
            String[] update;
            do {
                update = next().split(" ");
                invalid += update[2].equals("-1") ? 1 : 0;
            } while (invalid < 3 || Integer.parseInt(update[1]) < 15);
            assertEquals(3, invalid);
            assertEquals(20, Integer.parseInt(update[1]), 2);
        } finally {
            restarted.drop();
        }
    }
}
