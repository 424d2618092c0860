/*
 * Bound Android service that runs one video-stream engine session against a given ip and port and
 * reports its statistics to AIDL clients. A client registers an IOnDataCallbackListener and calls
 * sendMsg, which starts a ClientThread. That thread configures the network and engine, starts the
 * engine and upstream dispatcher, then polls getStatistics about once a second and broadcasts
 * position, fps and lag to every listener. Native engine events arrive in onVmiVideoEngineEvent: a
 * socket disconnect calls reconnectCloudPhone, which stops everything and starts a fresh
 * ClientThread, while version or engine mismatches stop the engine and report a negative code. The
 * poll loop, the event handler and the reconnect all share stopWhileFlag and temIp, temPort and
 * temPosition.
 */
package com.huawei.cloudphone.videostreamenginepoc.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.huawei.cloudphone.videostreamenginepoc.IMyAidlInterface;
import com.huawei.cloudphone.videostreamenginepoc.IOnDataCallbackListener;
import com.huawei.cloudphonesdk.audio.AudioPlayerCallback;
import com.huawei.cloudphonesdk.maincontrol.DataPipe;
import com.huawei.cloudphonesdk.maincontrol.NativeListener;
import com.huawei.cloudphonesdk.maincontrol.NetConfig;
import com.huawei.cloudphonesdk.maincontrol.OpenGLJniCallback;
import com.huawei.cloudphonesdk.maincontrol.OpenGLJniWrapper;
import com.huawei.cloudphonesdk.maincontrol.UpstreamReceiveDispatcher;

public class BaseConnectService extends Service implements NativeListener {

    private static final String TAG = BaseConnectService.class.getSimpleName();

    private static final int BYTE_UNIT = 1024;

    private static final int UNIT_TIME = 1000;

    /**
     * Sent in the lag slot while reconnecting, and also when a lag string is too long to parse.
     */
    private static final int LAG_INVALID = -1;

    /**
     * Nine characters at most keep any parsed digit string below int's maximum, so parseInt cannot
     * overflow.
     */
    private static final int MAX_LENGTH = 9;

    /**
     * Equals the length of the "LAG:" marker, so the substring begins just after it.
     */
    private static final int OFFSET = 4;

    public static final int VMI_VIDEO_ENGINE_EVENT_ORIENTATION_CHANGED = -6;

    public static final int VMI_ENGINE_EVENT_GET_VERSION_TIMEOUT = -12;

    public static final int VMI_ENGINE_EVENT_VERSION_MISMATCH = -13;

    public static final int VMI_ENGINE_EVENT_ENGINE_MISMATCH = -14;

    /**
     * Its value is also reused as the lag code sent for a version timeout, beside -3 for a version
     * mismatch and -4 for an engine mismatch.
     */
    private static final int VMI_ENGINE_EVENT_SOCK_DISCONN = -2;

    /**
     * temIp, temPort and temPosition hold the arguments of the most recent sendMsg; reconnects and
     * event logs use them, so a later call overwrites the earlier target.
     */
    private int temPosition;

    private String temIp;
    private int temPort;
    private int lag;

    private int fps;

    private UpstreamReceiveDispatcher upstreamReceiveDispatcher;

    private RemoteCallbackList<IOnDataCallbackListener> mListenerList = new RemoteCallbackList<>();

    /**
     * Volatile because the event handler and reconnect write it from other threads while the poll
     * loop reads it.
     */
    volatile boolean stopWhileFlag = false;//停止while循环

    OpenGLJniCallback jniCallback = new OpenGLJniCallback();

    @Override
    public void onCreate() {
        // Registers this service as the native listener so engine events reach
        // onVmiVideoEngineEvent.
        jniCallback.setObj();
        jniCallback.setNativeListener(this);
        super.onCreate();
    }

    private void onNewCallBack(int position, int fps, int lag) throws RemoteException {
        // Every beginBroadcast must be matched by finishBroadcast, also when a listener throws, and
        // only one broadcast may be open at a time: the poll, event and binder threads all start one.
        synchronized (mListenerList) {
            int listenerCount = mListenerList.beginBroadcast();
            try {
                for (int i = 0; i < listenerCount; i++) {
                    IOnDataCallbackListener listener = mListenerList.getBroadcastItem(i);
                    // Listeners receive one space-separated string, for example position 2, fps 30
                    // and lag 15 become "2 30 15".
                    listener.onDataCallBack(position + " " + fps + " " + lag);
                }
            } finally {
                mListenerList.finishBroadcast();
            }
        }
    }

    private Binder binder = new IMyAidlInterface.Stub() {

        @Override
        public void registerListener(IOnDataCallbackListener listener) throws RemoteException {
            mListenerList.register(listener);
            // Takes the same lock as onNewCallBack, so this empty begin and finish pair never
            // overlaps an open broadcast.
            synchronized (mListenerList) {
                mListenerList.beginBroadcast();
                mListenerList.finishBroadcast();
            }
        }

        @Override
        public void unregisterListener(IOnDataCallbackListener listener) throws RemoteException {
            mListenerList.unregister(listener);
            synchronized (mListenerList) {
                mListenerList.beginBroadcast();
                mListenerList.finishBroadcast();
            }
        }

        @Override
        public void sendMsg(int position, String ip, int port) throws RemoteException {
            temIp = ip;
            temPort = port;
            temPosition = position;
            // Every call starts a separate ClientThread; nothing stops one already running for an
            // earlier call.
            new Thread(new ClientThread(position, ip, port)).start();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // killProcess on its own pid ends this process, and the engine, poll thread and listener
        // list go with it.
        android.os.Process.killProcess(android.os.Process.myPid());
        return super.onUnbind(intent);
    }

    class ClientThread implements Runnable {

        private final String ip;
        private final int port;
        private final int position;

        public ClientThread(int position, String ip, int port) {
            this.ip = ip;
            this.port = port;
            this.position = position;
        }

        @Override
        public void run() {
            // Order matters: the data pipe hooks and network and engine configuration come before
            // start, and the upstream dispatcher is set up only once start returns 0.
            initDataPipe();
            setupJniConf(ip, port);
            //init video engine and start
            int startResult = OpenGLJniWrapper.start(0, 1, 1, 320);
            // A non-zero start goes to reconnectCloudPhone, which notifies listeners for about
            // three seconds and then starts a new ClientThread, so a failing start keeps being
            // retried.
            if (startResult == 0) {
                //setup upstreamReceiveDispatcher
                setupUpstream();
                while (!stopWhileFlag) {
                    String stat = OpenGLJniWrapper.getStatistics();
                    // An empty statistics string skips parsing and sleeping, and the loop asks
                    // again at once.
                    if (!stat.isEmpty()) {
                        try {
                            // Sleeping one second between samples limits broadcasts to about one
                            // per second.
                            Thread.sleep(UNIT_TIME);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }

                        // 取"接收帧率"之后到"fps"之前的数值
                        String receiveFps = stat.substring(stat.indexOf("接收帧率") + 5, stat.indexOf("fps"));
                        // The +5 on the line above skips the four-character marker and one more
                        // character before the number; trim then removes surrounding spaces before
                        // parsing.
                        fps = Integer.parseInt(receiveFps.trim());

                        // The lag text runs from after "LAG:" up to the first "ms" in the string.
                        String lagString = stat.substring(stat.indexOf("LAG:") + OFFSET, stat.indexOf("ms"));
                        int lag;
                        // The length check counts spaces before trim; for example, "  15000"
                        // parses to 15, while a ten-character text becomes LAG_INVALID without
                        // being parsed.
                        if (lagString.length() > MAX_LENGTH) {//lag取值最大值为int的最大值0x7fffffff
                            lag = LAG_INVALID;
                        } else {
                            int value = Integer.parseInt(lagString.trim());
                            lag = value / UNIT_TIME;//单位从us转为ms
                        }
                        try {
                            // A RemoteException from a listener is rethrown unchecked, which ends
                            // this polling thread.
                            onNewCallBack(position, fps, lag);
                        } catch (RemoteException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }else {
                reconnectCloudPhone();
            }
        }
    }

    //接收sdk错误
    @Override
    public void onVmiVideoEngineEvent(int event, int reserved0, int reserved1, int reserved2, int reserved3,
            String additionInfo) {
        // Codes not listed below fall through to default and are ignored.
        switch (event) {
            case VMI_ENGINE_EVENT_SOCK_DISCONN:
                Log.d(TAG, "OnVmiEngineEvent: 网络连接断开 ip" + temIp + ", port:" + temPort);
                //重连
                reconnectCloudPhone();
                break;

            case VMI_ENGINE_EVENT_GET_VERSION_TIMEOUT:
            case VMI_ENGINE_EVENT_VERSION_MISMATCH:
            case VMI_ENGINE_EVENT_ENGINE_MISMATCH:
                // The poll loop is stopped before the engine, and there is no reconnect on these
                // events, so the session stays down after the report.
                stopWhileFlag = true;
                OpenGLJniWrapper.stop();
                try {
                    // Waits two seconds after stopping before sending the error code to listeners.
                    Thread.sleep(UNIT_TIME * 2);
                    if (event == VMI_ENGINE_EVENT_GET_VERSION_TIMEOUT) {
                        onNewCallBack(temPosition, 0, VMI_ENGINE_EVENT_SOCK_DISCONN);
                        Log.e(TAG, temPort + ":" + "获取版本号信息超时。" + "原因可能是:\n"
                                + "1.端口已被连接。\n" + "2.服务端使用了20221230之前的版本。");
                    } else {
                        // A two-line info string is read as server value then client value; any
                        // other shape is reported as a version mismatch with the raw text.
                        String[] splitErrorInfo = additionInfo.split("\n");
                        if (splitErrorInfo.length == 2) {
                            if (event == VMI_ENGINE_EVENT_VERSION_MISMATCH) {
                                onNewCallBack(temPosition, 0, -3);
                                Log.e(TAG, temPort + ":" + "服务端和客户端版本不匹配\n" + "服务端版本号：" + splitErrorInfo[0] + "\n" + "客户端版本号：" + splitErrorInfo[1]);
                            } else if (event == VMI_ENGINE_EVENT_ENGINE_MISMATCH) {
                                onNewCallBack(temPosition, 0, -4);
                                Log.e(TAG, temPort + ":" + "服务端和客户端引擎不匹配\n" + "服务端引擎：" + splitErrorInfo[0] + "\n" + "客户端引擎：" + splitErrorInfo[1]);
                            }
                        } else {
                            onNewCallBack(temPosition, 0, -3);
                            Log.e(TAG, temPort + ":" + "服务端和客户端版本不匹配\n" + "错误详情：" + additionInfo);
                        }
                    }
                } catch (InterruptedException | RemoteException e) {
                    Log.e(TAG, "onVmiVideoEngineEvent: " + e.getMessage());
                    break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs in order: stop the poll loop, stop and clear the dispatcher, stop the engine, send
     * LAG_INVALID three times one second apart, clear the flag, then start a new ClientThread with
     * the last ip, port and position.
     */
    private void reconnectCloudPhone() {
        Log.d(TAG, "ip" + temIp + ":" + temPort + "连接断开...");
        stopWhileFlag = true;
        if (upstreamReceiveDispatcher != null) {
            upstreamReceiveDispatcher.stopBlocked();
            upstreamReceiveDispatcher = null;
        }
        OpenGLJniWrapper.stop();
        for (int i = 0; i < 3; i++) {
            try {
                onNewCallBack(temPosition, 0, LAG_INVALID);
                Thread.sleep(UNIT_TIME);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The flag must be cleared before the new thread starts, or its poll loop would exit at
        // once.
        stopWhileFlag = false;
        new Thread(new ClientThread(temPosition, temIp, temPort)).start();
    }

    private void setupUpstream() {
        upstreamReceiveDispatcher = new UpstreamReceiveDispatcher();
        // Packets tagged with type byte 0x03 are routed to an AudioPlayerCallback.
        upstreamReceiveDispatcher.addNewPacketCallback((byte) 0x03, new AudioPlayerCallback());
        upstreamReceiveDispatcher.start();
    }

    private void initDataPipe() {
        DataPipe.registerHookToTouch();
        DataPipe.registerHookToAudio();
    }

    /**
     * Failures here are only logged. A NetConfig initialize failure skips the engine initialize
     * step, and a setNetConfig failure does not stop it. The caller gets no result and calls start
     * either way.
     */
    private void setupJniConf(String ip, int port) {
        if (!NetConfig.initialize()) {
            Log.e(TAG, "NetConfig initialize failed,port:" + port);
            return;
        }
        if (!NetConfig.setNetConfig(ip, port, 0)) {
            Log.e(TAG, "NetConfig setNetConfig failed, port:" + port);
        }
        int initResult = OpenGLJniWrapper.initialize();
        if (initResult != 0) {
            Log.e(TAG, "VideoEngine initialize failed, result:" + initResult + ",port:" + port);
            return;
        }
    }
}
