package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.huawei.cloudphone.videostreamenginepoc.IMyAidlInterface;
import com.huawei.cloudphone.videostreamenginepoc.IOnDataCallbackListener;
import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.adapter.DeviceAdapter;
import com.huawei.cloudphone.videostreamenginepoc.databinding.ActivityMainBinding;
import com.huawei.cloudphone.videostreamenginepoc.databinding.FrameReportDialogBinding;
import com.huawei.cloudphone.videostreamenginepoc.dialog.DateFragment;
import com.huawei.cloudphone.videostreamenginepoc.model.Device;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService0;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService1;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService10;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService11;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService12;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService13;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService14;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService15;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService16;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService17;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService18;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService19;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService2;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService20;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService21;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService22;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService23;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService24;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService25;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService26;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService27;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService28;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService29;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService3;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService30;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService31;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService32;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService33;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService34;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService35;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService36;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService37;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService38;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService39;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService4;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService40;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService41;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService42;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService43;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService44;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService45;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService46;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService47;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService48;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService49;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService5;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService50;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService51;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService52;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService53;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService54;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService55;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService56;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService57;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService58;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService59;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService6;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService60;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService61;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService62;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService63;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService64;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService65;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService66;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService67;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService68;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService69;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService7;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService70;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService71;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService72;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService73;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService74;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService75;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService76;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService77;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService78;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService79;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService80;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService81;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService82;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService8;
import com.huawei.cloudphone.videostreamenginepoc.service.ConnectService9;
import com.huawei.cloudphone.videostreamenginepoc.util.LogUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SqliteAction;
import com.huawei.cloudphone.videostreamenginepoc.util.ViewUtil;
import com.huawei.cloudphone.videostreamenginepoc.widget.CountDownTimerView;
import com.huawei.cloudphone.videostreamenginepoc.widget.TopBar;

import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements DateFragment.DialogInputListener, CountDownTimerView.callbackCountDownTime {
    /**
     * Used as the log tag by the activity's own methods. Inside InnerBroadcastReceiver the name
     * TAG resolves to that class's action string instead.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Its label doubles as state. The stop broadcast command only clicks it when the text reads
     * 停止, which the click listener sets on start; stop, countdown end and clearing set it back to
     * 开始.
     */
    private Button startButton;//开始日志按钮

    /**
     * Assigned in onCreate before super.onCreate runs. initView, setListener and the click
     * handlers all reach their views through it.
     */
    private ActivityMainBinding mainBinding;

    /**
     * Order is shared state. Row i is bound through connectionList entry i, callbacks are looked
     * up by the position number they carry, and the statistics and grouping index back into this
     * list by position. Any change of order therefore needs a full unbind and rebind, as
     * deleteDevice does.
     */
    private final List<Device> deviceList = new ArrayList<>();

    /**
     * Recreated in every onStart with the current fpsParameter. It must exist before onResume
     * attaches its click listener and before refreshDevices calls notifyDataSetChanged.
     */
    private DeviceAdapter deviceAdapter;

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Made visible by showEmptyView whenever deviceList is empty after a reload, and hidden
     * otherwise.
     */
    private View emptyView;

    /**
     * Created and emptied in initView and null before that. getDeviceList checks for null, while
     * processAdbIntentData and onDestroy use it directly.
     */
    private SqliteAction sql = null;

    /**
     * Gate for incoming callbacks: true means data is processed. killAppProcess sets it false so
     * that reports from services still being unbound are dropped, and onStart sets it back to
     * true.
     */
    private boolean stopFlag = true;//停止标志

    ExecutorService  pool =new ThreadPoolExecutor(180, 200, 10, TimeUnit.SECONDS, new ArrayBlockingQueue<>(20), new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Drives the timed run. It is started with countDownMinute on start, and its finish comes back
     * through onCountDownFinished, which this class implements.
     */
    private CountDownTimerView countDownTimerView;//倒计时
    Map<String, Integer> positionMap = new HashMap<>();

    private Map<Integer, Boolean> statusMap = new HashMap<>();
    /**
     * Minutes for the next run's countdown. onInputComplete sets it, and a manual stop or
     * killAppProcess resets it to 0, so after either of those the next start passes 0 to
     * countDownTimerView.start.
     */
    private int countDownMinute;//倒计时时间

    //抓取的开始时间
    private String startClickTime;

    //抓取的结束时间
    private String stopClickTime;

    /**
     * Frame-rate threshold below which a sample counts as substandard. onStart derives it from the
     * stored collectDataFps: 27 for 30, and 54 for anything else.
     */
    private int fpsParameter;

    /**
     * Set when any single row's substandard share reaches 3 percent in either statistics pass.
     * startLogWork clears it, and initReportView turns the percentage column red when it is set.
     */
    private boolean isSingleBelowStandard = false;

    /**
     * False while the bind thread is still working, and set true only after its last bindService
     * call. Clearing and deleting are refused while it is false; onStart and deleteDevice reset it
     * to false.
     */
    private boolean isCanKillProcess = false;

    /**
     * Getter for the yyyyMMddHHmmss stop stamp that stopLogWork records through the setter below.
     */
    public String getStopClickTime() {
        return stopClickTime;
    }

    public void setStopClickTime(String stopClickTime) {
        this.stopClickTime = stopClickTime;
    }

    /**
     * Rebuilt by refreshDevices with one Intent per row, whose class is ConnectService plus the
     * row index, so intentList.get(i) pairs with connectionList.get(i).
     */
    private List<Intent> intentList;
    /**
     * Filled with all 83 connections in index order by initConnectionList, whatever the row count.
     * The unbind loops only touch the first deviceList.size() entries.
     */
    private List<ServiceConnection> connectionList;//存放所有的连接
    /**
     * True for null or for a zero-size list; getDeviceList uses it to decide whether to show the
     * empty view.
     */
    public static boolean isEmpty(List list){return list == null || list.size() == 0;}
    /**
     * True from startLogWork until the end of stopLogWork or until killAppProcess. Callbacks add
     * to the counters only while it is true and reset them otherwise.
     */
    private boolean isStart = false;

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    /**
     * Read by each callback and passed to LogUtil.startLog, so the log lines of a run carry the
     * stamp set by startLogWork.
     */
    public String getStartClickTime() {
        return startClickTime;
    }

    public void setStartClickTime(String startClickTime) {
        this.startClickTime = startClickTime;
    }

    /**
     * Replaced each time a report dialog is shown; initReportView and initTable write into this
     * latest binding.
     */
    private FrameReportDialogBinding reportBinding;

    /**
     * Kept so that killAppProcess can dismiss the confirmation dialog if it is still showing.
     */
    private AlertDialog cleanDialog;//清空列表对话框

    /**
     * Connection for row 0. Each connectionN below repeats this shape with its own index, service
     * class and row. refreshDevices decides which ones get bound by taking the first
     * deviceList.size() entries of connectionList.
     */
    private ServiceConnection connection0 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                // registerListener runs before sendMsg, so the listener is already in place when
                // the service receives its endpoint. Every connection registers this same
                // dataCallbackListener object.
                mAIDL.registerListener(dataCallbackListener);
                // Passes index 0 with row 0's IP and port. The list is read when the service
                // connects, not when bindService was called, so if the list has been emptied in
                // between, get(0) throws IndexOutOfBoundsException.
                mAIDL.sendMsg(0,deviceList.get(0).getIp(),deviceList.get(0).getVideoStreamPort());
            } catch (RemoteException e) {
                // A RemoteException from either call is rethrown unchecked, so it surfaces as an
                // uncaught exception on the thread that delivers onServiceConnected instead of
                // being logged.
                throw new RuntimeException(e);
            }
        }

        // Called when the process hosting the service goes away while this binding is still held.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService0.class);
            // Rebinds with the same connection object, so connectionList.get(0) keeps referring to
            // it. The next onServiceConnected re-registers the listener and resends row 0's
            // current endpoint.
            bindService(intent,connection0, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 1's connection. It is bound to ConnectService1 only when the list holds at least two
     * rows, after the bind thread's second one-second pause, about two seconds in.
     */
    private ServiceConnection connection1 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(1,deviceList.get(1).getIp(),deviceList.get(1).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService1.class);
            bindService(intent,connection1, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 2 in connectionList. sendMsg passes 2 and deviceList.get(2), so three rows are needed
     * when it connects; in a five-row list it is bound roughly three seconds after the thread
     * starts.
     */
    private ServiceConnection connection2 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(2,deviceList.get(2).getIp(),deviceList.get(2).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService2.class);
            bindService(intent,connection2, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Serves row 3 through ConnectService3. killAppProcess and deleteDevice unbind it only when
     * deviceList has four or more rows, the same condition under which refreshDevices bound it.
     */
    private ServiceConnection connection3 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(3,deviceList.get(3).getIp(),deviceList.get(3).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService3.class);
            bindService(intent,connection3, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Fifth entry of connectionList. With exactly four rows it is never bound, and when it is
     * bound, deviceList.get(4) needs five rows.
     */
    private ServiceConnection connection4 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(4,deviceList.get(4).getIp(),deviceList.get(4).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService4.class);
            bindService(intent,connection4, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * The service receives 5 as its index through sendMsg. Callbacks are matched to rows only by
     * the leading number in their data string.
     */
    private ServiceConnection connection5 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(5,deviceList.get(5).getIp(),deviceList.get(5).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService5.class);
            bindService(intent,connection5, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Bound to ConnectService6 about seven seconds after the bind thread starts, because each of
     * the six earlier binds is preceded by its own one-second sleep.
     */
    private ServiceConnection connection6 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(6,deviceList.get(6).getIp(),deviceList.get(6).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService6.class);
            bindService(intent,connection6, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 7 pairs with intentList.get(7), whose class Class.forName finds from the name
     * ConnectService7. A name that resolves to no class stops refreshDevices with a
     * RuntimeException before any bind.
     */
    private ServiceConnection connection7 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(7,deviceList.get(7).getIp(),deviceList.get(7).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService7.class);
            bindService(intent,connection7, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 8's link. If its service process dies, onServiceDisconnected rebinds ConnectService8
     * through this same object without waiting for refreshDevices.
     */
    private ServiceConnection connection8 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(8,deviceList.get(8).getIp(),deviceList.get(8).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService8.class);
            bindService(intent,connection8, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Tenth connection. A ten-row list is the smallest that binds it, and it is then the last
     * bind, after which isCanKillProcess turns true.
     */
    private ServiceConnection connection9 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(9,deviceList.get(9).getIp(),deviceList.get(9).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService9.class);
            bindService(intent,connection9, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 10: sendMsg gets 10 with the eleventh row's IP and port. Deleting any earlier row
     * unbinds it, and after the rebind it serves whichever row moved into position 10.
     */
    private ServiceConnection connection10 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(10,deviceList.get(10).getIp(),deviceList.get(10).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService10.class);
            bindService(intent,connection10, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * For row 11, bound after about twelve seconds. Until all binds finish, the clear and delete
     * paths refuse to run because isCanKillProcess is still false.
     */
    private ServiceConnection connection11 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(11,deviceList.get(11).getIp(),deviceList.get(11).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService11.class);
            bindService(intent,connection11, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 12 to ConnectService12, needing thirteen rows. It shares the single
     * dataCallbackListener, so its reports land in the same callback as every other row's.
     */
    private ServiceConnection connection12 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(12,deviceList.get(12).getIp(),deviceList.get(12).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService12.class);
            bindService(intent,connection12, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 13 in both connectionList and intentList. The unbind loops release it with
     * unbindService(connectionList.get(13)) whenever deviceList.size() exceeds 13.
     */
    private ServiceConnection connection13 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(13,deviceList.get(13).getIp(),deviceList.get(13).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService13.class);
            bindService(intent,connection13, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 14's connection. When onServiceConnected runs, it reads row 14 from deviceList as the
     * list is at that moment, not as it was when bindService was called.
     */
    private ServiceConnection connection14 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(14,deviceList.get(14).getIp(),deviceList.get(14).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService14.class);
            bindService(intent,connection14, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Sixteenth connection, to ConnectService15. In a sixteen-row list it is the final bind, about
     * sixteen seconds in.
     */
    private ServiceConnection connection15 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(15,deviceList.get(15).getIp(),deviceList.get(15).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService15.class);
            bindService(intent,connection15, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 16. A RemoteException while registering or sending is rethrown as a RuntimeException,
     * as in every connection here.
     */
    private ServiceConnection connection16 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(16,deviceList.get(16).getIp(),deviceList.get(16).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService16.class);
            bindService(intent,connection16, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection for row 17. It is bound only when there are at least eighteen rows, roughly
     * eighteen seconds after the bind thread starts.
     */
    private ServiceConnection connection17 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(17,deviceList.get(17).getIp(),deviceList.get(17).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService17.class);
            bindService(intent,connection17, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 18's connection, class ConnectService18. The rebind in onServiceDisconnected keeps index
     * 18, so on reconnect it resends row 18's current endpoint.
     */
    private ServiceConnection connection18 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(18,deviceList.get(18).getIp(),deviceList.get(18).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService18.class);
            bindService(intent,connection18, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 19. Twenty rows are the minimum both for this connection to be bound and for
     * deviceList.get(19) to succeed on connect.
     */
    private ServiceConnection connection19 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(19,deviceList.get(19).getIp(),deviceList.get(19).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService19.class);
            bindService(intent,connection19, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Serves position 20. After deleteDevice removes a row at or below 20, the rebind makes it
     * send the endpoint of the row that shifted into place 20.
     */
    private ServiceConnection connection20 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(20,deviceList.get(20).getIp(),deviceList.get(20).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService20.class);
            bindService(intent,connection20, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Twenty-second connection, bound about twenty-two seconds after the thread starts when the
     * list is long enough.
     */
    private ServiceConnection connection21 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(21,deviceList.get(21).getIp(),deviceList.get(21).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService21.class);
            bindService(intent,connection21, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 22 to ConnectService22. killAppProcess unbinds it only when more than 22 rows
     * exist.
     */
    private ServiceConnection connection22 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(22,deviceList.get(22).getIp(),deviceList.get(22).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService22.class);
            bindService(intent,connection22, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 23: sendMsg receives 23 with row 23's IP and port. Callbacks whose data starts with 23
     * update row 23, whichever service sent them.
     */
    private ServiceConnection connection23 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(23,deviceList.get(23).getIp(),deviceList.get(23).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService23.class);
            bindService(intent,connection23, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 24. With twenty-five rows this is the last bind, and isCanKillProcess becomes true right
     * after it.
     */
    private ServiceConnection connection24 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(24,deviceList.get(24).getIp(),deviceList.get(24).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService24.class);
            bindService(intent,connection24, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection for index 25, bound to ConnectService25; it needs twenty-six rows.
     */
    private ServiceConnection connection25 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(25,deviceList.get(25).getIp(),deviceList.get(25).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService25.class);
            bindService(intent,connection25, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 26. Its onServiceDisconnected rebinds at once with Context.BIND_AUTO_CREATE, the same
     * flag refreshDevices uses.
     */
    private ServiceConnection connection26 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(26,deviceList.get(26).getIp(),deviceList.get(26).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService26.class);
            bindService(intent,connection26, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Twenty-eighth entry, bound about twenty-eight seconds after the bind thread starts, given
     * one second of sleep before each bind.
     */
    private ServiceConnection connection27 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(27,deviceList.get(27).getIp(),deviceList.get(27).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService27.class);
            bindService(intent,connection27, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 28 via ConnectService28. deleteDevice unbinds it along with every other bound connection
     * before the list is rebound from index 0.
     */
    private ServiceConnection connection28 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(28,deviceList.get(28).getIp(),deviceList.get(28).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService28.class);
            bindService(intent,connection28, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 29. Thirty rows are needed both for it to be bound and for get(29) to succeed when it
     * connects.
     */
    private ServiceConnection connection29 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(29,deviceList.get(29).getIp(),deviceList.get(29).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService29.class);
            bindService(intent,connection29, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 30 registers the shared listener and then sends index 30 with row 30's endpoint.
     */
    private ServiceConnection connection30 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(30,deviceList.get(30).getIp(),deviceList.get(30).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService30.class);
            bindService(intent,connection30, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 31, bound when the list has at least thirty-two rows, about thirty-two seconds after the
     * thread starts.
     */
    private ServiceConnection connection31 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(31,deviceList.get(31).getIp(),deviceList.get(31).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService31.class);
            bindService(intent,connection31, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 32, ConnectService32. When clearing, killAppProcess unbinds it only if deviceList
     * still has more than 32 entries at that moment.
     */
    private ServiceConnection connection32 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(32,deviceList.get(32).getIp(),deviceList.get(32).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService32.class);
            bindService(intent,connection32, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Thirty-fourth connection. If deviceList has shrunk below thirty-four rows by the time it
     * connects, get(33) throws IndexOutOfBoundsException on the thread delivering the callback.
     */
    private ServiceConnection connection33 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(33,deviceList.get(33).getIp(),deviceList.get(33).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService33.class);
            bindService(intent,connection33, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 34. The rebind after a service disconnect is not gated by stopFlag or
     * isCanKillProcess.
     */
    private ServiceConnection connection34 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(34,deviceList.get(34).getIp(),deviceList.get(34).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService34.class);
            bindService(intent,connection34, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 35's connection; thirty-six rows make it the final bind.
     */
    private ServiceConnection connection35 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(35,deviceList.get(35).getIp(),deviceList.get(35).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService35.class);
            bindService(intent,connection35, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 36 through ConnectService36. refreshDevices builds its class name from the service
     * package path plus ConnectService36.
     */
    private ServiceConnection connection36 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(36,deviceList.get(36).getIp(),deviceList.get(36).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService36.class);
            bindService(intent,connection36, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection for row 37, bound around thirty-eight seconds in when that row exists.
     */
    private ServiceConnection connection37 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(37,deviceList.get(37).getIp(),deviceList.get(37).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService37.class);
            bindService(intent,connection37, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 38. sendMsg receives 38 and row 38's IP and video stream port.
     */
    private ServiceConnection connection38 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(38,deviceList.get(38).getIp(),deviceList.get(38).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService38.class);
            bindService(intent,connection38, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 39, ConnectService39. Forty rows are the minimum for it to be used.
     */
    private ServiceConnection connection39 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(39,deviceList.get(39).getIp(),deviceList.get(39).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService39.class);
            bindService(intent,connection39, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 40. It keeps the binder proxy only as a local variable in onServiceConnected; nothing
     * else in the activity holds it.
     */
    private ServiceConnection connection40 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(40,deviceList.get(40).getIp(),deviceList.get(40).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService40.class);
            bindService(intent,connection40, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 41, bound about forty-two seconds into the bind thread.
     */
    private ServiceConnection connection41 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(41,deviceList.get(41).getIp(),deviceList.get(41).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService41.class);
            bindService(intent,connection41, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 42, ConnectService42; it needs forty-three rows.
     */
    private ServiceConnection connection42 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(42,deviceList.get(42).getIp(),deviceList.get(42).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService42.class);
            bindService(intent,connection42, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 43. deleteDevice unbinds it when more than 43 rows exist before the removal, and
     * refreshDevices binds it again only if more than 43 remain after.
     */
    private ServiceConnection connection43 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(43,deviceList.get(43).getIp(),deviceList.get(43).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService43.class);
            bindService(intent,connection43, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 44's connection to ConnectService44; forty-five rows make it the last bind.
     */
    private ServiceConnection connection44 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(44,deviceList.get(44).getIp(),deviceList.get(44).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService44.class);
            bindService(intent,connection44, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 45. sendMsg passes 45 with row 45's endpoint.
     */
    private ServiceConnection connection45 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(45,deviceList.get(45).getIp(),deviceList.get(45).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService45.class);
            bindService(intent,connection45, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 46, bound roughly forty-seven seconds into the bind thread.
     */
    private ServiceConnection connection46 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(46,deviceList.get(46).getIp(),deviceList.get(46).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService46.class);
            bindService(intent,connection46, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 47 via ConnectService47; it requires forty-eight rows.
     */
    private ServiceConnection connection47 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(47,deviceList.get(47).getIp(),deviceList.get(47).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService47.class);
            bindService(intent,connection47, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 48. Its rebind on disconnect targets ConnectService48 again, the same class that
     * intentList.get(48) names.
     */
    private ServiceConnection connection48 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(48,deviceList.get(48).getIp(),deviceList.get(48).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService48.class);
            bindService(intent,connection48, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 49. With fifty rows, the bind thread runs about fifty seconds before clearing and
     * deleting are allowed.
     */
    private ServiceConnection connection49 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(49,deviceList.get(49).getIp(),deviceList.get(49).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService49.class);
            bindService(intent,connection49, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 50. sendMsg receives 50 and the fifty-first row's IP and port.
     */
    private ServiceConnection connection50 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(50,deviceList.get(50).getIp(),deviceList.get(50).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService50.class);
            bindService(intent,connection50, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection for row 51 through ConnectService51; it is bound only when at least fifty-two
     * rows exist.
     */
    private ServiceConnection connection51 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(51,deviceList.get(51).getIp(),deviceList.get(51).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService51.class);
            bindService(intent,connection51, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 52, bound when there are at least fifty-three rows, about fifty-three seconds in.
     */
    private ServiceConnection connection52 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(52,deviceList.get(52).getIp(),deviceList.get(52).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService52.class);
            bindService(intent,connection52, Context.BIND_AUTO_CREATE);
        }
    };

    /**
     * Row 53, ConnectService53. The unbind loops release it only when deviceList.size() is above
     * 53.
     */
    private ServiceConnection connection53 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(53,deviceList.get(53).getIp(),deviceList.get(53).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService53.class);
            bindService(intent,connection53, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 54. onServiceConnected reads row 54 at connect time.
     */
    private ServiceConnection connection54 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(54,deviceList.get(54).getIp(),deviceList.get(54).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService54.class);
            bindService(intent,connection54, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 55; fifty-six rows make it the final bind of the thread.
     */
    private ServiceConnection connection55 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(55,deviceList.get(55).getIp(),deviceList.get(55).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService55.class);
            bindService(intent,connection55, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 56 via ConnectService56; it needs fifty-seven rows.
     */
    private ServiceConnection connection56 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(56,deviceList.get(56).getIp(),deviceList.get(56).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService56.class);
            bindService(intent,connection56, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 57, bound about fifty-eight seconds after the thread starts.
     */
    private ServiceConnection connection57 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(57,deviceList.get(57).getIp(),deviceList.get(57).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService57.class);
            bindService(intent,connection57, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 58. It registers the same dataCallbackListener as every other index.
     */
    private ServiceConnection connection58 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(58,deviceList.get(58).getIp(),deviceList.get(58).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService58.class);
            bindService(intent,connection58, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 59, ConnectService59. Sixty rows are the minimum for it.
     */
    private ServiceConnection connection59 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(59,deviceList.get(59).getIp(),deviceList.get(59).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService59.class);
            bindService(intent,connection59, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 60. sendMsg passes 60 with row 60's endpoint.
     */
    private ServiceConnection connection60 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(60,deviceList.get(60).getIp(),deviceList.get(60).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService60.class);
            bindService(intent,connection60, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 61, bound around sixty-two seconds into the bind thread.
     */
    private ServiceConnection connection61 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(61,deviceList.get(61).getIp(),deviceList.get(61).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService61.class);
            bindService(intent,connection61, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 62 to ConnectService62; it requires sixty-three rows.
     */
    private ServiceConnection connection62 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(62,deviceList.get(62).getIp(),deviceList.get(62).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService62.class);
            bindService(intent,connection62, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 63. After a delete it serves whichever row has shifted into position 63.
     */
    private ServiceConnection connection63 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(63,deviceList.get(63).getIp(),deviceList.get(63).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService63.class);
            bindService(intent,connection63, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 64; sixty-five rows make it the last bind.
     */
    private ServiceConnection connection64 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(64,deviceList.get(64).getIp(),deviceList.get(64).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService64.class);
            bindService(intent,connection64, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 65 via ConnectService65, used only when sixty-six or more rows exist.
     */
    private ServiceConnection connection65 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(65,deviceList.get(65).getIp(),deviceList.get(65).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService65.class);
            bindService(intent,connection65, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 66, bound about sixty-seven seconds in.
     */
    private ServiceConnection connection66 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(66,deviceList.get(66).getIp(),deviceList.get(66).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService66.class);
            bindService(intent,connection66, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 67; it needs sixty-eight rows.
     */
    private ServiceConnection connection67 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(67,deviceList.get(67).getIp(),deviceList.get(67).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService67.class);
            bindService(intent,connection67, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 68. sendMsg passes 68 and row 68's IP and port.
     */
    private ServiceConnection connection68 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(68,deviceList.get(68).getIp(),deviceList.get(68).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService68.class);
            bindService(intent,connection68, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 69 through ConnectService69; seventy rows are needed.
     */
    private ServiceConnection connection69 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(69,deviceList.get(69).getIp(),deviceList.get(69).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService69.class);
            bindService(intent,connection69, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 70, bound about seventy-one seconds after the thread starts.
     */
    private ServiceConnection connection70 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(70,deviceList.get(70).getIp(),deviceList.get(70).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService70.class);
            bindService(intent,connection70, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 71. The clear and delete loops unbind it only when more than 71 rows exist.
     */
    private ServiceConnection connection71 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(71,deviceList.get(71).getIp(),deviceList.get(71).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService71.class);
            bindService(intent,connection71, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 72 via ConnectService72; it needs seventy-three rows.
     */
    private ServiceConnection connection72 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(72,deviceList.get(72).getIp(),deviceList.get(72).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService72.class);
            bindService(intent,connection72, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 73. Its rebind on disconnect resends row 73's current endpoint.
     */
    private ServiceConnection connection73 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(73,deviceList.get(73).getIp(),deviceList.get(73).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService73.class);
            bindService(intent,connection73, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 74; seventy-five rows make it the final bind.
     */
    private ServiceConnection connection74 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(74,deviceList.get(74).getIp(),deviceList.get(74).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService74.class);
            bindService(intent,connection74, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 75 to ConnectService75, bound about seventy-six seconds in when present.
     */
    private ServiceConnection connection75 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(75,deviceList.get(75).getIp(),deviceList.get(75).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService75.class);
            bindService(intent,connection75, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 76, bound about seventy-seven seconds in.
     */
    private ServiceConnection connection76 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(76,deviceList.get(76).getIp(),deviceList.get(76).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService76.class);
            bindService(intent,connection76, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 77; it requires seventy-eight rows.
     */
    private ServiceConnection connection77 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(77,deviceList.get(77).getIp(),deviceList.get(77).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService77.class);
            bindService(intent,connection77, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Connection 78. sendMsg passes 78 with row 78's endpoint.
     */
    private ServiceConnection connection78 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(78,deviceList.get(78).getIp(),deviceList.get(78).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService78.class);
            bindService(intent,connection78, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 79 via ConnectService79; eighty rows are needed.
     */
    private ServiceConnection connection79 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(79,deviceList.get(79).getIp(),deviceList.get(79).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService79.class);
            bindService(intent,connection79, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Index 80, bound about eighty-one seconds after the bind thread starts.
     */
    private ServiceConnection connection80 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(80,deviceList.get(80).getIp(),deviceList.get(80).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
       }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService80.class);
            bindService(intent,connection80, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Row 81; it needs eighty-two rows and is bound about eighty-two seconds in.
     */
    private ServiceConnection connection81 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(81,deviceList.get(81).getIp(),deviceList.get(81).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService81.class);
            bindService(intent,connection81, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Last connection, index 82. connectionList holds indices 0 to 82 and no entry beyond, so with
     * all 83 bound, the bind thread runs about 83 seconds.
     */
    private ServiceConnection connection82 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取MyService的代理对象mAIDL
            IMyAidlInterface mAIDL = IMyAidlInterface.Stub.asInterface(service);
            //将回调放到服务中
            try {
                mAIDL.registerListener(dataCallbackListener);
                mAIDL.sendMsg(82,deviceList.get(82).getIp(),deviceList.get(82).getVideoStreamPort());
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 若服务被终止，重启服务
            Intent intent = new Intent(MainActivity.this, ConnectService82.class);
            bindService(intent,connection82, Context.BIND_AUTO_CREATE);
        }

    };

    /**
     * Single binder callback shared by every connection. Data arrives as space-separated text
     * whose first three fields are position, fps and delay; for example, "3 29 45" updates row 3
     * with 29 fps and delay 45.
     */
    private IOnDataCallbackListener dataCallbackListener = new IOnDataCallbackListener.Stub() {
        @Override
        public void onDataCallBack(String data) {
            // While clearing, with stopFlag false, reports are dropped before any parsing or
            // posting.
            if (!stopFlag) {
                return;
            }
            // The binder call can arrive on a thread other than the main one, so parsing, counter
            // updates and list changes are all posted to the RecyclerView's thread. There they run
            // in turn with the click handlers that read the same counters.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Fields beyond the third are ignored. Fewer than three fields throws
                    // ArrayIndexOutOfBoundsException and a non-numeric field throws
                    // NumberFormatException, both inside the posted Runnable.
                    String[] s = data.split(" ");
                    // The position selects the Device by list index, not by database id or port.
                    int position = Integer.parseInt(s[0]);
                    int fps = Integer.parseInt(s[1]);
                    // No bitrate is parsed, so every row gets bandwidth 0.
                    long bitRate = 0;
                    // The delay is stored as the row's delay time; checkAllConnectStatus treats a
                    // negative value as a failed connection.
                    long delay = Long.parseLong(s[2]);
                    // Read once, so that the reset-or-accumulate choice below and the flag handed
                    // to LogUtil.startLog agree for this sample.
                    boolean isStartLog = isStart();
                    // Reports for positions beyond the current list, such as ones still in flight
                    // after a delete shortened it, are dropped here before any key is built.
                    if (deviceList.size() <= position) {
                        return;
                    }
                    int videoStreamPort = deviceList.get(position).getVideoStreamPort();
                    String ip1 = deviceList.get(position).getIp();
                    // Counter keys are the row's IP and port concatenated with a suffix; for
                    // example, IP "A" and port 8001 give "A8001sumFps". groupStatisticsByNuma and
                    // totalAverageFps rebuild the same strings to read the counters.
                    String SPCountBelowStandardFps = ip1 + videoStreamPort + "substandardFpsCount";//记录当前通道低于standardFps的次数
                    String belowTenFpsCountKey = ip1 + videoStreamPort + "belowTenFpsCount";//记录当前通道低于10帧的次数
                    String SPCountKey = ip1 + videoStreamPort + "numberOfRecords";//当前通道的样本个数
                    String SPFpsSumKey = ip1 + videoStreamPort + "sumFps";//当前通道的fps总数
                    String SPMinFpsKey = ip1 + videoStreamPort + "minFps";//当前通道的最小帧率
                    if (isStartLog) {
                        // Count of samples in the run, later the divisor for the average fps and
                        // the percentages.
                        int numberOfRecords = SPUtil.getInt(SPCountKey, 0) + 1;//针对记录次数加1操作
                        SPUtil.putInt(SPCountKey, numberOfRecords); //记录当前通道的样本个数
                    } else {
                        // Outside a run, every report resets this row's counters, so the next run
                        // starts from zero for each row that reported at least once since the
                        // previous run ended. The minimum starts at 100, which any lower fps
                        // replaces.
                        SPUtil.putInt(SPMinFpsKey, 100);
                        SPUtil.putInt(belowTenFpsCountKey, 0);
                        SPUtil.putInt(SPCountBelowStandardFps, 0);
                        SPUtil.putInt(SPCountKey, 0);
                        SPUtil.putInt(SPFpsSumKey, 0);
                        // The per-group minimums 0minFps to 7minFps are also reset to 100 on each
                        // such report, whatever group this row belongs to.
                        SPUtil.putInt("0minFps", 100);
                        SPUtil.putInt("1minFps", 100);
                        SPUtil.putInt("2minFps", 100);
                        SPUtil.putInt("3minFps", 100);
                        SPUtil.putInt("4minFps", 100);
                        SPUtil.putInt("5minFps", 100);
                        SPUtil.putInt("6minFps", 100);
                        SPUtil.putInt("7minFps", 100);
                    }
                    if (isStartLog) {
                        // Strictly below the threshold: with fpsParameter 27, a sample of 26 is
                        // counted and a sample of 27 is not.
                        if (fps < fpsParameter) {
                            int substandardFpsCount = SPUtil.getInt(SPCountBelowStandardFps, 0) + 1;//最新的统计次数(每次加1帧)
                            SPUtil.putInt(SPCountBelowStandardFps, substandardFpsCount); //把这次统计结果重新绑定在该通道上 SP
                        }
                        // Samples of 0 to 9 count here; 10 does not.
                        if (fps < 10) {
                            int belowTenFpsCount = SPUtil.getInt(belowTenFpsCountKey, 0) + 1;//最新的统计次数(每次加1帧)
                            SPUtil.putInt(belowTenFpsCountKey, belowTenFpsCount); //把这次统计结果重新绑定在该通道上 SP
                        }
                        //当前通道的fpsSum
                        int sumFps = SPUtil.getInt(SPFpsSumKey, 0) + fps;
                        // Running fps sum for the row. Worked example with threshold 27: samples
                        // 30, 25 and 8 leave count 3, substandard 2, below-ten 1, sum 63 and
                        // minimum 8.
                        SPUtil.putInt(SPFpsSumKey, sumFps); //记录最新的fps总数
                        //当前通道的最小帧率
                        int minFps = SPUtil.getInt(SPMinFpsKey, 100);
                        // Lowest fps of the run, starting from the 100 written while idle.
                        if (fps < minFps) {
                            SPUtil.putInt(SPMinFpsKey, fps);
                        }
                    }
                    // The Device is updated whether or not a run is active, so the list always
                    // shows the latest sample.
                    setDeviceValues(position, fps, bitRate, delay);
                    // Rebinds just this one item with the "update" payload; change animations are
                    // switched off in initView.
                    deviceAdapter.notifyItemRangeChanged(position, 1, "update");
                    // Every accepted sample goes to LogUtil with the run flag and the start stamp,
                    // including samples that arrive outside a run.
                    LogUtil.startLog(ip1, videoStreamPort, fps, bitRate, delay,isStartLog,getStartClickTime());
                }
            });
        }
    };

    /**
     * Inflates the binding and sets the content view before calling super.onCreate, then registers
     * the command receiver, which stays registered until onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = mainBinding.getRoot();
        setContentView(view);
        super.onCreate(savedInstanceState);
        // Listens for the action receive_abb_data; the command itself travels in the cmd extra.
        innerBroadcastReceiver = new InnerBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(InnerBroadcastReceiver.TAG);
        registerReceiver(innerBroadcastReceiver, intentFilter);
    }

    /**
     * Created in onCreate and unregistered in onDestroy; the register and unregister calls must
     * stay paired.
     */
    private InnerBroadcastReceiver innerBroadcastReceiver;

    /**
     * Carries out text commands from broadcasts against the activity's state: clear, collect15,
     * collect, stop and check. Any other command produces only the onReceive log line.
     */
    public class InnerBroadcastReceiver extends BroadcastReceiver {
        /**
         * Serves both as the action filtered in onCreate and as the log tag inside this class,
         * since it hides MainActivity.TAG here.
         */
        public static final String TAG = "receive_abb_data";

        @Override
        public void onReceive(Context context, Intent intent) {
            //内部broadcast receiver
            if(!intent.getAction().equals(TAG)){
                // Only the receive_abb_data action goes further.
                return;
            }
            if(intent.getExtras()==null){
                return;
            }
            // A missing cmd extra becomes an empty string and matches no case.
            String cmd = intent.getExtras().getString("cmd","");
            Log.d(TAG,"onReceive cmd:"+cmd);
            switch (cmd){
                case "clear":{
                    // Clearing an already empty list does nothing beyond logging.
                    if(deviceList.isEmpty()){
                        Log.d(TAG, "onReceive: 列表已清空！");
                        return;
                    }
                    // Refused while the bind thread is still running, the same rule the top bar's
                    // back button follows.
                    if(!isCanKillProcess){
                        Log.d(TAG, "onReceive: 正在创建连接，无法清空列表，请稍后！");
                        return;
                    }
                    // Performs the same clearing as the confirmation dialog's positive button, but
                    // without asking.
                    killAppProcess();
                    Log.d(TAG, "onReceive: 列表已清空！");
                }
                break;
                case "collect15":{
                    // Sets a 15-minute countdown, then clicks start. If a run is already active,
                    // the click stops it instead, because the button toggles.
                    onInputComplete(15);
                    startButton.performClick();
                }
                break;
                case "collect":{
                    // Acts like a user tap, guarded by the same fast-click check, so it starts a
                    // run when idle and stops one when active.
                    startButton.performClick();
                }
                break;
                case "stop":{
                    // Clicks only while the button shows the stop label, so a stop command sent
                    // while idle does not start a run.
                    if(startButton.getText().toString().trim().equals("停止")){
                        startButton.performClick();
                    }
                }
                break;
                case "check":{
                    // The result is only logged.
                    boolean result =checkAllConnectStatus();
                    if(result){
                        Log.d(TAG, "onReceive: 全部连接成功！");
                    }else{
                        Log.d(TAG, "onReceive: 存在某路连接失败！");
                    }
                }
                break;
            }

        }
    }

    /**
     * Treats a row as failed when its last reported delay is negative. Any one such row makes the
     * result false, and an empty list gives true.
     */
    private boolean checkAllConnectStatus(){
        boolean result =true;
        for(Device device:deviceList){
            long delayTime = device.getDelaytime();
            if(delayTime<0){
                result=false;
            }
        }
        return result;
    }

    /**
     * Caches views from the binding, sets up the list, asks for storage permission and opens the
     * database, then deletes every stored row.
     */
    @Override
    protected void initView() {
        startButton = mainBinding.startButton;
        refreshLayout = mainBinding.srlRefresh;
        recyclerView = mainBinding.rvList;
        emptyView = findViewById(R.id.ll_empty);
        countDownTimerView = mainBinding.myTimer;
        // Hands this activity to the timer view. The class implements
        // CountDownTimerView.callbackCountDownTime, whose onCountDownFinished ends a timed run.
        countDownTimerView.beforeInit(this);
        //解决RecyclerView更新某一项时，没有动画，直接闪烁的问题
        // 在onBindViewHolder中更新局部ItemView的时，在adapter中找到view直接修改了。这样就漏掉了RecyclerView刷新时的改变动画过程，
        // 所以需要把ItemChangeAnimator关掉。
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // The cast holds for the default DefaultItemAnimator, which extends SimpleItemAnimator;
        // the null check covers a list with no animator.
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Tells the RecyclerView that its own size does not change when adapter contents change.
        recyclerView.setHasFixedSize(true);
        // Runs before the database is opened. The permission request is asynchronous and its
        // result is not awaited here.
        confirmPermission();
        //数据库增删改查
        sql = new SqliteAction(mActivity);
        // Empties the stored device table each time initView runs, so rows from before this point
        // are gone; processAdbIntentData in onStart can insert new ones.
        sql.deleteAllData();
        Log.d(TAG, "initView: onCreate");
    }

    /**
     * Opens the DateFragment duration picker only when no run is active; during a run it only
     * shows a toast. onInputComplete is this class's implementation of
     * DateFragment.DialogInputListener.
     */
    public void onTimeSet(View view) {
        boolean isStartLog = isStart();
        if (!isStartLog) {
            DateFragment dateFragment = new DateFragment();
            dateFragment.show(getSupportFragmentManager(), "myDialog");
        } else {
            Toast.makeText(this, "请先停止抓取日志，再设置测试时间！", Toast.LENGTH_LONG).show();
        }
    }

    private void confirmPermission() {
        // Checks only write access, but the request below asks for both write and read.
        boolean permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!permission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 88);
        }
    }

    //获取原始列表
    private void getDeviceList() {
        Log.d(TAG, "initView: 获取设备列表");
        Log.d(TAG, "getDeviceList---begin");
        // Without a database, the list is left as it is and only the empty view is updated; no
        // services are bound.
        if (sql == null) {
            Log.d(TAG, "getDeviceList: database is null");
            showEmptyView(isEmpty(deviceList));
            return;
        }
        // Each call rebuilds deviceList from the table, so rows take the cursor's order, which
        // fixes their indices for binding and callbacks.
        Cursor cursor = sql.SelectAllDevices();
        Log.d(TAG, "cursor----=" + cursor);
        // A count of 0 skips the loop and leaves the list empty.
        int cursorCount = cursor.getCount();
        Log.i(TAG, "getDeviceList: cursorCount---=" + cursorCount);
        // Cleared before reading, so a reload never duplicates rows.
        deviceList.clear();
        if (cursorCount != 0) {
            Log.i(TAG, "getDeviceList: cursor.getCount()-----=" + cursorCount);
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for a missing column, which makes the cursor getters
                // fail.
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String ip = cursor.getString(cursor.getColumnIndex("ip"));
                int videostreamport = cursor.getInt(cursor.getColumnIndex("videostreamport"));
                Device device = new Device();
                device.setId(id);
                device.setIp(ip);
                device.setVideoStreamPort(videostreamport);
                deviceList.add(device);
            }
        }
        showEmptyView(isEmpty(deviceList));
        cursor.close();
        int deviceCount = deviceList.size();
        // Binding starts from the rebuilt list; with zero rows, refreshDevices returns at once.
        refreshDevices(deviceCount);
    }

    /**
     * Builds one Intent per row from the class name ConnectService plus the index, pairs it with
     * connectionList entry i, and binds the pairs on a background thread, one per second. For
     * three rows the binds happen at about 1, 2 and 3 seconds, and isCanKillProcess turns true
     * after the third.
     */
    private void refreshDevices(int deviceCount) {
        // With no rows, nothing is rebuilt and isCanKillProcess keeps its current value.
        if (deviceList.size() <= 0) {
            return;
        }
        Log.i(TAG, "refreshDevices: deviceCount----=" + deviceCount);
        // Fresh lists on each call, which the bind thread below reads.
        intentList = new ArrayList<>();
        List<String> className = new ArrayList<>();
        connectionList = new ArrayList<>();
        for (int i = 0; i < deviceCount; i++) {
            className.add("com.huawei.cloudphone.videostreamenginepoc.service.ConnectService" + i);
        }
        // Always adds all 83 connections, so connectionList.get(i) is valid for i up to 82.
        initConnectionList(connectionList);
        try {
            // Class.forName resolves each name at run time. A name with no class throws
            // ClassNotFoundException, which is rethrown as RuntimeException before any binding
            // starts.
            for (int i = 0; i < deviceCount; i++) {
                //按类名动态创建各路AIDLService的Intent
                intentList.add(new Intent(this, Class.forName(className.get(i))));
                Log.d(TAG, "refreshDevices: " + Class.forName(className.get(i)));
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Redraws the list with the rows just loaded, before any service has reported.
        deviceAdapter.notifyDataSetChanged();
        //将原始的地址展示在List中
        //在子线程中依次绑定各路连接服务
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < deviceCount; i++) {
                    try {
                        // The one-second sleep comes before each bind, so even the first bind
                        // waits a second. An interrupt is only logged, and the bind still happens.
                        Thread.sleep(1000);//间隔1s连接
                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                    // deviceCount was captured when refreshDevices was called; the thread does not
                    // check the list size again.
                    bindService(intentList.get(i), connectionList.get(i), Context.BIND_AUTO_CREATE);
                }
                // Set only after the loop finishes; clearing and deleting wait for it.
                isCanKillProcess = true;
            }
        }).start();
    }

    /**
     * Appends connection0 to connection82 in index order. A connection's position in the list must
     * equal the index it sends, since every bind and unbind loop pairs list position with row
     * position.
     */
    private void initConnectionList(List<ServiceConnection> connectionList) {
        connectionList.add(connection0);
        connectionList.add(connection1);
        connectionList.add(connection2);
        connectionList.add(connection3);
        connectionList.add(connection4);
        connectionList.add(connection5);
        connectionList.add(connection6);
        connectionList.add(connection7);
        connectionList.add(connection8);
        connectionList.add(connection9);
        connectionList.add(connection10);
        connectionList.add(connection11);
        connectionList.add(connection12);
        connectionList.add(connection13);
        connectionList.add(connection14);
        connectionList.add(connection15);
        connectionList.add(connection16);
        connectionList.add(connection17);
        connectionList.add(connection18);
        connectionList.add(connection19);
        connectionList.add(connection20);
        connectionList.add(connection21);
        connectionList.add(connection22);
        connectionList.add(connection23);
        connectionList.add(connection24);
        connectionList.add(connection25);
        connectionList.add(connection26);
        connectionList.add(connection27);
        connectionList.add(connection28);
        connectionList.add(connection29);
        connectionList.add(connection30);
        connectionList.add(connection31);
        connectionList.add(connection32);
        connectionList.add(connection33);
        connectionList.add(connection34);
        connectionList.add(connection35);
        connectionList.add(connection36);
        connectionList.add(connection37);
        connectionList.add(connection38);
        connectionList.add(connection39);
        connectionList.add(connection40);
        connectionList.add(connection41);
        connectionList.add(connection42);
        connectionList.add(connection43);
        connectionList.add(connection44);
        connectionList.add(connection45);
        connectionList.add(connection46);
        connectionList.add(connection47);
        connectionList.add(connection48);
        connectionList.add(connection49);
        connectionList.add(connection50);
        connectionList.add(connection51);
        connectionList.add(connection52);
        connectionList.add(connection53);
        connectionList.add(connection54);
        connectionList.add(connection55);
        connectionList.add(connection56);
        connectionList.add(connection57);
        connectionList.add(connection58);
        connectionList.add(connection59);
        connectionList.add(connection60);
        connectionList.add(connection61);
        connectionList.add(connection62);
        connectionList.add(connection63);
        connectionList.add(connection64);
        connectionList.add(connection65);
        connectionList.add(connection66);
        connectionList.add(connection67);
        connectionList.add(connection68);
        connectionList.add(connection69);
        connectionList.add(connection70);
        connectionList.add(connection71);
        connectionList.add(connection72);
        connectionList.add(connection73);
        connectionList.add(connection74);
        connectionList.add(connection75);
        connectionList.add(connection76);
        connectionList.add(connection77);
        connectionList.add(connection78);
        connectionList.add(connection79);
        connectionList.add(connection80);
        connectionList.add(connection81);
        connectionList.add(connection82);
    }

    /**
     * Ignores positions outside the list; otherwise writes fps, bandwidth and delay into the
     * Device that the adapter displays.
     */
    private void setDeviceValues(int position, int fps, long bitRate, long delaytime) {
        if (position < deviceList.size()) {
            deviceList.get(position).setFps(fps);
            deviceList.get(position).setBandwidth(bitRate);
            deviceList.get(position).setDelaytime(delaytime);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "stop: ");
    }

    /**
     * Reloads rows and rebinds services on every resume, then installs the adapter's click
     * listener. The adapter was created in onStart, which runs before onResume.
     */
    @Override
    protected void onResume() {
        Log.i(TAG, "onResume: getDeviceList");
        super.onResume();
        getDeviceList();
        //监听是删除还是开始
        deviceAdapter.setOnDeviceItemClickListener(new DeviceAdapter.OnDeviceItemClickListener() {
            @Override
            public void onDeleteClicked(View view, int position) {
                // Taps that isFastClick rejects are ignored.
                if (!ViewUtil.isFastClick()) {
                    return;
                }
                // Deleting is refused during a run; deleteDevice also refuses on its own while
                // binds are pending.
                if (!isStart()) {
                    deleteDevice(position);
                } else {
                    Toast.makeText(mActivity, "正在分析帧率报告，不可以删除链接。。。", Toast.LENGTH_LONG).show();
                }
            }

            // Play and stop taps are accepted and do nothing.
            @Override
            public void onPlayClicked(View view, int position) {

            }

            @Override
            public void onStopClicked(View view, int position) {

            }
        });
    }

    /**
     * Wires the start/stop toggle, the preview and top-bar buttons, and pull-to-refresh, which
     * only hides its spinner.
     */
    @Override
    protected void setListener() {
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fast-click guard applies when the broadcast commands call performClick.
                if (!ViewUtil.isFastClick()) {
                    return;
                }
                // A run needs at least one row; with none, the tap only shows a toast.
                if (deviceList.isEmpty()) {
                    Log.d(TAG, "onClick: 设备列表为空，无法记录日志！");
                    Toast.makeText(mActivity, "设备列表为空，无法记录日志！", Toast.LENGTH_LONG).show();
                    return;
                }
                // isStart decides which way the toggle goes. The label is updated alongside it,
                // but the stop broadcast reads the label.
                boolean isStartLog = isStart();
                if (!isStartLog) {
                    //准备开始抓取，startButton的值为开始,点击“开始”
                    startLogWork();
                    //定时器是否启动
                    startButton.setText("停止");//按钮的显示是    点击停止，方便用户点击，实时
                    // Starts the countdown with the minutes last set by onInputComplete, or with 0
                    // after a manual stop or a clear.
                    if (null != countDownTimerView) {
                        countDownTimerView.start(countDownMinute);
                    }
                    Log.d(TAG, "onClick: 开始记录帧率等信息！");
                    Toast.makeText(mActivity, "开始记录帧率等信息", Toast.LENGTH_LONG).show();
                } else {
                    // Manual stop: writes the report and resets the countdown to zero, unlike
                    // onCountDownFinished, which keeps countDownMinute.
                    startButton.setText("开始");
                    stopLogWork();
                    //定时器是否停止
                    if (null != countDownTimerView) {
                        countDownMinute = 0;
                        countDownTimerView.setText("00:00:00");
                        countDownTimerView.stop();
                    }
                }
            }
        });
        //预览界面
        mainBinding.previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ViewUtil.isFastClick()) {
                    return;
                }
                // Opens the chart screen; this is allowed during a run, unlike the menu button.
                Intent intent = new Intent(MainActivity.this, MultiLineChartActivity.class);
                startActivity(intent);
            }
        });
        mainBinding.tbHeader.setOnTopBarClickListener(new TopBar.OnTopBarClickListener() {
            @Override
            public void onBackClicked(View v) {
                if (!ViewUtil.isFastClick()) {
                    return;
                }
                //清空列表
                if (!deviceList.isEmpty()) {
                    // Clearing waits for the bind thread. Once it is allowed, the user confirms in
                    // showRestartDialog before killAppProcess runs.
                    if(!isCanKillProcess){
                        Toast.makeText(MainActivity.this, "正在创建连接，无法清空列表，请稍后！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    showRestartDialog();
                } else {
                    Toast.makeText(mActivity, "列表已清空！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onMenuClicked(View v) {
                if (!ViewUtil.isFastClick()) {
                    return;
                }
                boolean isStartLog = isStart();
                // CreateDeviceActivity opens only when idle. When this activity comes back to the
                // front, onStart and onResume reload the table and rebind.
                if (!isStartLog) {
                    Intent intent = new Intent(MainActivity.this, CreateDeviceActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(mActivity, "正在分析帧率报告，不可以跳转页面。。。", Toast.LENGTH_LONG).show();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only clears the spinner; rows are reloaded on resume, not here.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Ends a run: writes the end time, duration and row count to the report, computes overall and
     * per-group statistics, marks the run stopped and shows the summary dialog.
     */
    private void stopLogWork() {
        //获取 连接服务器的数量
        String number = deviceList.size() + "";

        //获取当前的结束时间
        LocalDateTime stopClickTime = LocalDateTime.now();
        //转化成秒，计算差值
        int hour = stopClickTime.getHour();
        int minute = stopClickTime.getMinute();
        int second = stopClickTime.getSecond();
        // Seconds of the day, from hour, minute and second through LogUtil's constants. The date
        // is left out, so only the time of day enters the duration.
        int stopClickTimeSecond = hour * LogUtil.NUMBER_OF_SECONDS_IN_AN_HOUR + minute * LogUtil.NUMBER_OF_SECONDS_IN_AN_MINUTE + second;

        //获取开始的秒钟
        int startClickTimeSecond = SPUtil.getInt("startClickTimeSecond", 0);

        // The start seconds come from SPUtil, where startLogWork wrote them; if the key is absent,
        // 0 is used.
        String logDurationTime = LogUtil.calculateDuration(startClickTimeSecond, stopClickTimeSecond);
        //获取当前时间
        String currentTime = stopClickTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        //获取当前的时间去掉年月日
        String stopClickTimeNoDate = stopClickTime.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        //写入到全局变量
        setStopClickTime(currentTime);
        // The stop stamp is kept both in the field and in SPUtil.
        SPUtil.putString("stopClickTime", currentTime);
        //结束时间 时长 路数 写入到sdcard
        LogUtil.writeReport("结束时间: " + currentTime);
        LogUtil.writeReport("测试时长: " + logDurationTime);
        LogUtil.writeReport("测试路数: " + number);

        // The statistics run before setStart(false) and before the dialog, because the dialog
        // reads the strings these two methods store in SPUtil. While isStart is still true,
        // callbacks only add to the counters.
        totalAverageFps();
        groupStatisticsByNuma();
        // From here on, each row's next callback clears its counters.
        setStart(false);
        Toast.makeText(mActivity, "正在生成帧率分析报告...", Toast.LENGTH_SHORT).show();
        showReportDialog(number, logDurationTime, stopClickTimeNoDate);
    }

    /**
     * Splits the rows into groups by port remainder (see getLists) and writes per-row lines and a
     * summary for each group. It stores each group's average and percentage under
     * allAverageFrameRate and allBelow27FramePercent with the group number appended, and the group
     * minimum under the number followed by minFps.
     */
    private void groupStatisticsByNuma() {
        // Running minimum across all groups, starting at 100. allMinFpsKey is written only when a
        // row's minimum is below it, so if no row went below 100 the stored value is left as it
        // was.
        int allMinFps = 100;

        String allMinFpsKey = "allMinFpsKey";

        // Group count. processAdbIntentData only stores 2, 4 or 8, and 4 is used when nothing is
        // stored.
        int NUMA_KEY = SPUtil.getInt("NUMA_KEY", 4);

        DecimalFormat df = new DecimalFormat("#0.00");

        List<List<Integer>> totalList = getLists(NUMA_KEY);

        for (int j = 0; j < NUMA_KEY; j++) {
            int substandardFpsCountTotal = 0;//当前numa节点低于standardFps（且不包括standardFps）的总次数

            int belowFpsCountTotal = 0;//当前numa节点低于10帧的总次数

            int sampleNumberSum = 0;//当前numa节点所有路的样本个数总和
            int fpsCountSum = 0;//当前numa节点所有路帧数求和

            // Group minimum key, for example 2minFps for group 2. It is written only when a row
            // beats 100; otherwise it keeps the 100 that idle callbacks wrote.
            String currentNumaMinFpsKey = j + "minFps";
            int currentNumaMinFps = 100;
            LogUtil.writeReport("=======numa" + j + "===========");
            for (int i = 0; i < totalList.get(j).size(); i++) {
                // totalList holds row indices, so these lookups go back to deviceList by position.
                String device_ip = deviceList.get(totalList.get(j).get(i)).getIp();
                int videostreamport = deviceList.get(totalList.get(j).get(i)).getVideoStreamPort();
                String SPCountKey = device_ip + videostreamport + "numberOfRecords";
                String SPFpsSumKey = device_ip + videostreamport + "sumFps";
                String SPCountBelowStandardFps = device_ip + videostreamport + "substandardFpsCount";//记录当前通道低于standardFps的次数
                String belowTenFpsCountKey = device_ip + videostreamport + "belowTenFpsCount";//记录当前通道低于10帧的次数
                String SPMinFpsKey = device_ip + videostreamport + "minFps";
                //获取所有样本的帧率最小值
                int minFps = SPUtil.getInt(SPMinFpsKey, 100);
                if (minFps < allMinFps) {
                    allMinFps = minFps;
                    SPUtil.putInt(allMinFpsKey, allMinFps);
                }
                //获取当前numa节点的最小帧率
                if (minFps < currentNumaMinFps) {
                    currentNumaMinFps = minFps;
                    SPUtil.putInt(currentNumaMinFpsKey, currentNumaMinFps);
                }
                //低于标准帧(且不包含标准帧)
                int substandardFpsCount = SPUtil.getInt(SPCountBelowStandardFps, 0);
                int belowTenFpsCount = SPUtil.getInt(belowTenFpsCountKey, 0);//低于10帧(且不包含10帧)
                int sampleNumber = SPUtil.getInt(SPCountKey, 0);//样本个数
                // A row with no samples is logged, contributes zero to every sum, and has its
                // percentage and average printed as 0 instead of being divided.
                if (sampleNumber == 0) {
                    Log.d(TAG, "单路数据分析错误: " + device_ip + ":" + videostreamport);
                }
                int fpsCount = SPUtil.getInt(SPFpsSumKey, 0);//样本累加（帧）

                sampleNumberSum = sampleNumberSum + sampleNumber;//针对单路统计之和，针对所有路进行累加
                fpsCountSum = fpsCountSum + fpsCount;//针对单路统计之和，针对所有路进行累加
                substandardFpsCountTotal += substandardFpsCount;//低于standardFps的总次数
                belowFpsCountTotal += belowTenFpsCount;//低于10帧的总次数


                // The row's substandard share in percent. For example, 4 of 120 samples gives
                // 3.33, which reaches the 3 percent mark and sets isSingleBelowStandard, while 3
                // of 120 gives 2.50 and does not.
                double currentPercentage = sampleNumber == 0 ? 0 : (double) substandardFpsCount / sampleNumber * 100;

                if (currentPercentage >= 3) {
                    isSingleBelowStandard = true;
                }
                // Values use the two-decimal format "#0.00", so an average of 29.5 prints as
                // 29.50.
                LogUtil.writeReport(device_ip + ":" + videostreamport +
                        "    样本个数" + sampleNumber + "     帧数求和：" + fpsCount +
                        "      低于" + fpsParameter + "帧(且不包括" + fpsParameter + "帧)的次数：" + substandardFpsCount +
                        "    低于10帧(且不包括10帧)的次数：" + belowTenFpsCount +
                        "    最小帧率:" + minFps +
                        "    平均帧率：" + df.format(sampleNumber == 0 ? 0 : (double) fpsCount / sampleNumber) +
                        "    低于" + fpsParameter + "帧(且不包括" + fpsParameter + "帧)的百分比：" + df.format(currentPercentage) + "%");

            }
            // Group results are pooled over samples, not averaged over rows: a row with 100
            // samples summing 2900 and one with 50 summing 1400 give 4300 / 150 = 28.67, not the
            // 28.50 mean of 29.00 and 28.00.
            double totalPercentage = sampleNumberSum == 0 ? 0 : (double) substandardFpsCountTotal / sampleNumberSum * 100;
            double totalAverageFrameRate = sampleNumberSum == 0 ? 0 : (double) fpsCountSum / sampleNumberSum;
            String allAverageFrameRate = df.format(totalAverageFrameRate);
            String allBelow27FramePercent = df.format(totalPercentage) + "%";
            // Stored per group for initTable, which reads allAverageFrameRate0 onward.
            SPUtil.putString("allAverageFrameRate" + j, allAverageFrameRate);
            SPUtil.putString("allBelow27FramePercent" + j, allBelow27FramePercent);
            LogUtil.writeReport("numa" + j + "    所有路样本总个数：" + sampleNumberSum +
                    "    所有路帧数求和：" + fpsCountSum +
                    "    所有路低于" + fpsParameter + "帧(且不包括" + fpsParameter + "帧)的总次数：" + substandardFpsCountTotal +
                    "    所有路低于10帧(且不包括10帧)的总次数：" + belowFpsCountTotal +
                    "    总平均帧率：" + allAverageFrameRate +
                    "    所有路低于" + fpsParameter + "帧(且不包括" + fpsParameter + "帧)的百分比：" + allBelow27FramePercent);

        }
    }

    /**
     * Groups row indices by video stream port remainder. With 2 groups, odd ports go to group 0
     * and even ports to group 1. With 4, remainder 1 goes to group 0, 3 to 1, 2 to 2 and 0 to 3,
     * so ports 8001 to 8004 land in groups 0, 2, 1 and 3. Any other value uses 8 groups:
     * remainders 1, 3, 5 and 7 go to groups 0 to 3, and 2, 4, 6 and 0 to groups 4 to 7.
     */
    private List<List<Integer>> getLists(int numa_key) {
        List<Integer> list0 = new ArrayList<>();
        List<Integer> list1 = new ArrayList<>();
        List<Integer> list2 = new ArrayList<>();
        List<Integer> list3 = new ArrayList<>();
        List<Integer> list4 = new ArrayList<>();
        List<Integer> list5 = new ArrayList<>();
        List<Integer> list6 = new ArrayList<>();
        List<Integer> list7 = new ArrayList<>();
        List<List<Integer>> totalList = new ArrayList<>();
        // Only 2 and 4 are handled specially; every other value, not just 8, takes the eight-group
        // branch and returns eight lists.
        if (numa_key == 2) {
            //存放当前的下标
            for (int i = 0; i < deviceList.size(); i++) {
                int videostreamport = deviceList.get(i).getVideoStreamPort();
                int remainder = videostreamport % 2;
                if (remainder == 1) {
                    list0.add(i);
                } else {
                    list1.add(i);
                }
            }
            totalList.add(list0);
            totalList.add(list1);
        } else if (numa_key == 4) {
            //存放当前的下标
            for (int i = 0; i < deviceList.size(); i++) {
                int videostreamport = deviceList.get(i).getVideoStreamPort();
                int remainder = videostreamport % 4;
                if (remainder == 0) {
                    list3.add(i);
                } else if (remainder == 1) {
                    list0.add(i);
                } else if (remainder == 2) {
                    list2.add(i);
                } else {
                    list1.add(i);
                }
            }
            totalList.add(list0);
            totalList.add(list1);
            totalList.add(list2);
            totalList.add(list3);
        } else {
            // Example: port 8005 has remainder 5 and goes to group 2, and port 8006 has remainder
            // 6 and goes to group 6.
            for (int i = 0; i < deviceList.size(); i++) {
                int videostreamport = deviceList.get(i).getVideoStreamPort();
                int remainder = videostreamport % 8;
                if (remainder == 0) {
                    list7.add(i);
                } else if (remainder == 1) {
                    list0.add(i);
                } else if (remainder == 2) {
                    list4.add(i);
                } else if (remainder == 3) {
                    list1.add(i);
                } else if (remainder == 4) {
                    list5.add(i);
                } else if (remainder == 5) {
                    list2.add(i);
                } else if (remainder == 6) {
                    list6.add(i);
                } else {
                    list3.add(i);
                }
            }
            totalList.add(list0);
            totalList.add(list1);
            totalList.add(list2);
            totalList.add(list3);
            totalList.add(list4);
            totalList.add(list5);
            totalList.add(list6);
            totalList.add(list7);
        }
        // Within each group, indices stay in ascending row order.
        return totalList;
    }

    /**
     * Begins a run: clears the single-row flag, and records the start time in SPUtil as a
     * yyyyMMddHHmmss stamp, an HH:mm:ss string and seconds of the day. It then sets isStart and
     * writes the start line to the report.
     */
    private void startLogWork() {
        isSingleBelowStandard = false;
        //获取当前时间
        LocalDateTime now = LocalDateTime.now();
        //转化成秒，计算差值
        int hour = now.getHour();
        int minute = now.getMinute();
        int second = now.getSecond();
        // The same formula as in stopLogWork, so the two second counts can be subtracted.
        int startClickTimeSecond = hour * LogUtil.NUMBER_OF_SECONDS_IN_AN_HOUR + minute * LogUtil.NUMBER_OF_SECONDS_IN_AN_MINUTE + second;
        //获取当前时间
        String startClickTime = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        //获取当前的时间去掉年月日
        String startClickTimeNoDate = now.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        //写入到全局变量
        setStartClickTime(startClickTime);
        // initReportView reads back the HH:mm:ss form for the dialog, and stopLogWork reads the
        // seconds value.
        SPUtil.putString("startClickTime", startClickTime);
        SPUtil.putString("startClickTimeNoDate", startClickTimeNoDate);
        SPUtil.putInt("startClickTimeSecond", startClickTimeSecond);
        //修改状态
        setStart(true);
        //开始时间 写入到sdcard
        LogUtil.writeReport("开始时间：" + startClickTime);
    }

    /**
     * Shows the summary in a dialog that back presses and outside taps cannot cancel; only its
     * close button dismisses it.
     */
    private void showReportDialog(String number, String durationTime, String stopClickTimeNoDate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        reportBinding = FrameReportDialogBinding.inflate(getLayoutInflater());
        View frameRateReportView = reportBinding.getRoot();
        builder.setView(frameRateReportView);
        builder.setCancelable(false);
        AlertDialog reportDialog = builder.show();
        // The views are filled after show(), and the dialog that show() returned is passed on so
        // the close button can dismiss it.
        initReportView(number, durationTime, stopClickTimeNoDate, frameRateReportView, reportDialog);
    }

    /**
     * Fills the summary from the SPUtil values stored by totalAverageFps, groupStatisticsByNuma
     * and startLogWork; a missing minimum shows as -1.
     */
    private void initReportView(String number, String durationTime, String stopClickTimeNoDate, View frameRateReportView, AlertDialog reportDialog) {
        reportBinding.startTime.setText(SPUtil.getString("startClickTimeNoDate", null));
        reportBinding.stopTime.setText(stopClickTimeNoDate);
        reportBinding.averageFrameRate.setText(SPUtil.getString("allAverageFrameRate", null));
        reportBinding.frameRateLessThanRequest.setText(SPUtil.getString("allBelow27FramePercent", null));
        reportBinding.testTime.setText(durationTime);
        reportBinding.portNumber.setText(number);
        reportBinding.minFrameRate.setText(SPUtil.getInt("allMinFpsKey", -1) + "");
        initTable();
        // Red when any row's substandard share reached 3 percent in this run, white otherwise.
        if (isSingleBelowStandard) {
            reportBinding.llPercentageColumn.setBackgroundColor(getColor(R.color.vmi_red));
        } else {
            reportBinding.llPercentageColumn.setBackgroundColor(getColor(R.color.vmi_white));
        }
        reportBinding.closeDialog.setOnClickListener(v -> {
            reportDialog.dismiss();
        });
    }

    /**
     * Labels follow fpsParameter: 54 gives the 54-frame wording, and any other value gives the
     * 27-frame wording. Rows 0 to 7 are shown for as many groups as NUMA_KEY selects, and each
     * shown row reads its group's stored average, percentage and minimum.
     */
    private void initTable() {
        if (fpsParameter == 54) {
            reportBinding.tabFpsParameter.setText("低于54帧");
            reportBinding.tvPercentageParameter.setText("帧率低于54帧的百分比:");
        } else {
            reportBinding.tabFpsParameter.setText("低于27帧");
            reportBinding.tvPercentageParameter.setText("帧率低于27帧的百分比:");
        }

        // The default of 4 matches groupStatisticsByNuma, so the table shows the same groups that
        // were computed.
        int numa_key = SPUtil.getInt("NUMA_KEY", 4);
        if (numa_key == 2) {
            reportBinding.row0.setVisibility(View.VISIBLE);
            reportBinding.row1.setVisibility(View.VISIBLE);
            reportBinding.row2.setVisibility(View.GONE);
            reportBinding.row3.setVisibility(View.GONE);
            reportBinding.row4.setVisibility(View.GONE);
            reportBinding.row5.setVisibility(View.GONE);
            reportBinding.row6.setVisibility(View.GONE);
            reportBinding.row7.setVisibility(View.GONE);
            reportBinding.numa0AverageFps.setText(SPUtil.getString("allAverageFrameRate0",null));
            reportBinding.numa1AverageFps.setText(SPUtil.getString("allAverageFrameRate1",null));
            reportBinding.numa0Percent.setText(SPUtil.getString("allBelow27FramePercent0",null));
            reportBinding.numa1Percent.setText(SPUtil.getString("allBelow27FramePercent1",null));
            reportBinding.numa0MinFrame.setText(SPUtil.getInt("0minFps",-1) + "");
            reportBinding.numa1MinFrame.setText(SPUtil.getInt("1minFps",-1) + "");

        } else if (numa_key == 4) {
            reportBinding.row0.setVisibility(View.VISIBLE);
            reportBinding.row1.setVisibility(View.VISIBLE);
            reportBinding.row2.setVisibility(View.VISIBLE);
            reportBinding.row3.setVisibility(View.VISIBLE);
            reportBinding.row4.setVisibility(View.GONE);
            reportBinding.row5.setVisibility(View.GONE);
            reportBinding.row6.setVisibility(View.GONE);
            reportBinding.row7.setVisibility(View.GONE);
            reportBinding.numa0AverageFps.setText(SPUtil.getString("allAverageFrameRate0",null));
            reportBinding.numa1AverageFps.setText(SPUtil.getString("allAverageFrameRate1",null));
            reportBinding.numa2AverageFps.setText(SPUtil.getString("allAverageFrameRate2",null));
            reportBinding.numa3AverageFps.setText(SPUtil.getString("allAverageFrameRate3",null));

            reportBinding.numa0Percent.setText(SPUtil.getString("allBelow27FramePercent0",null));
            reportBinding.numa1Percent.setText(SPUtil.getString("allBelow27FramePercent1",null));
            reportBinding.numa2Percent.setText(SPUtil.getString("allBelow27FramePercent2",null));
            reportBinding.numa3Percent.setText(SPUtil.getString("allBelow27FramePercent3",null));

            reportBinding.numa0MinFrame.setText(SPUtil.getInt("0minFps",-1) + "");
            reportBinding.numa1MinFrame.setText(SPUtil.getInt("1minFps",-1) + "");
            reportBinding.numa2MinFrame.setText(SPUtil.getInt("2minFps",-1) + "");
            reportBinding.numa3MinFrame.setText(SPUtil.getInt("3minFps",-1) + "");


        } else {
            // Any value other than 2 or 4 shows all eight rows.
            reportBinding.row0.setVisibility(View.VISIBLE);
            reportBinding.row1.setVisibility(View.VISIBLE);
            reportBinding.row2.setVisibility(View.VISIBLE);
            reportBinding.row3.setVisibility(View.VISIBLE);
            reportBinding.row4.setVisibility(View.VISIBLE);
            reportBinding.row5.setVisibility(View.VISIBLE);
            reportBinding.row6.setVisibility(View.VISIBLE);
            reportBinding.row7.setVisibility(View.VISIBLE);
            reportBinding.numa0AverageFps.setText(SPUtil.getString("allAverageFrameRate0",null));
            reportBinding.numa1AverageFps.setText(SPUtil.getString("allAverageFrameRate1",null));
            reportBinding.numa2AverageFps.setText(SPUtil.getString("allAverageFrameRate2",null));
            reportBinding.numa3AverageFps.setText(SPUtil.getString("allAverageFrameRate3",null));
            reportBinding.numa4AverageFps.setText(SPUtil.getString("allAverageFrameRate4",null));
            reportBinding.numa5AverageFps.setText(SPUtil.getString("allAverageFrameRate5",null));
            reportBinding.numa6AverageFps.setText(SPUtil.getString("allAverageFrameRate6",null));
            reportBinding.numa7AverageFps.setText(SPUtil.getString("allAverageFrameRate7",null));

            reportBinding.numa0Percent.setText(SPUtil.getString("allBelow27FramePercent0",null));
            reportBinding.numa1Percent.setText(SPUtil.getString("allBelow27FramePercent1",null));
            reportBinding.numa2Percent.setText(SPUtil.getString("allBelow27FramePercent2",null));
            reportBinding.numa3Percent.setText(SPUtil.getString("allBelow27FramePercent3",null));
            reportBinding.numa4Percent.setText(SPUtil.getString("allBelow27FramePercent4",null));
            reportBinding.numa5Percent.setText(SPUtil.getString("allBelow27FramePercent5",null));
            reportBinding.numa6Percent.setText(SPUtil.getString("allBelow27FramePercent6",null));
            reportBinding.numa7Percent.setText(SPUtil.getString("allBelow27FramePercent7",null));

            reportBinding.numa0MinFrame.setText(SPUtil.getInt("0minFps",-1) + "");
            reportBinding.numa1MinFrame.setText(SPUtil.getInt("1minFps",-1) + "");
            reportBinding.numa2MinFrame.setText(SPUtil.getInt("2minFps",-1) + "");
            reportBinding.numa3MinFrame.setText(SPUtil.getInt("3minFps",-1) + "");
            reportBinding.numa4MinFrame.setText(SPUtil.getInt("4minFps",-1) + "");
            reportBinding.numa5MinFrame.setText(SPUtil.getInt("5minFps",-1) + "");
            reportBinding.numa6MinFrame.setText(SPUtil.getInt("6minFps",-1) + "");
            reportBinding.numa7MinFrame.setText(SPUtil.getInt("7minFps",-1) + "");

        }


    }

    /**
     * The positive button clears everything through killAppProcess; the negative button only
     * dismisses the dialog.
     */
    private void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("通知");
        builder.setMessage("是否清空列表?");
        // 点确定按钮时清空列表并解绑所有服务
        builder.setPositiveButton("确定", (dialog, which) -> {
            killAppProcess();
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        cleanDialog = builder.show();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
    }

    /**
     * Removes one row and rebuilds every binding, because connections are tied to list positions.
     * Deleting row 2 of 5 unbinds connections 0 to 4, removes the row and rebinds connections 0 to
     * 3, so the row formerly at index 3 now reports as index 2.
     */
    private void deleteDevice(int position) {
        // Refused while the previous bind thread is still running.
        if (!isCanKillProcess) {
            Toast.makeText(mActivity, "正在创建连接，不可以删除链接，请稍后！", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String ip = deviceList.get(position).getIp();
            int port = deviceList.get(position).getVideoStreamPort();
            Log.i(TAG, "deleteDevice: position---=" + position);
            Device device = deviceList.get(position);
            int deviceId = device.getId();
            Log.d(TAG, "delete-deviceId---= " + deviceId);
            if (sql != null) {
                // Removes the row from the table by its database id, so the next reload leaves it
                // out.
                sql.Delete(deviceId);
            }
            // 各路服务按列表位置上报：全部解绑，删除后按新位置重新绑定
            for (int i = 0; i < deviceList.size(); i++) {
                // Unbinds before removing, while deviceList.size() still counts the row being
                // deleted, so every connection that was bound is released.
                unbindService(connectionList.get(i));
            }
            deviceList.remove(position);
            deviceAdapter.notifyItemRemoved(position);
            positionMap.remove(ip+port);
            // Reset before refreshDevices starts a new bind thread, which sets it true again when
            // done. If the list became empty, refreshDevices returns early and it stays false.
            isCanKillProcess = false;
            refreshDevices(deviceList.size());
        } catch (Exception e) {
            Log.d(TAG, "deleteDevice: " + e.getMessage());
        }
    }

    private void showEmptyView(boolean isEmpty) {
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * The body is empty and does not call super, so the back key leaves this screen in place.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Closes the database and unregisters the receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        sql.close();
        unregisterReceiver(innerBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Receives minutes from the duration picker or from the collect15 command; 15 minutes becomes
     * 15 * 60 * 1000 = 900000 ms with a 1000 ms tick. stop() follows init, and the start click
     * later calls start(countDownMinute).
     */
    @Override
    public void onInputComplete(int minute) {
        countDownMinute = minute;
        countDownTimerView.init(minute * 60 * 1000, 1000L);
        countDownTimerView.stop();
    }

    /**
     * End of a timed run: resets the label and writes the report, but skips the click path's
     * countdown reset, so countDownMinute stays for the next run.
     */
    @Override
    public void onCountDownFinished() {
        //MainActivity中回调
        startButton.setText("开始");
        stopLogWork();
    }

    /**
     * Overall pass over every row: writes per-row report lines and an all-rows summary, and stores
     * the pooled average and substandard percentage under allAverageFrameRate and
     * allBelow27FramePercent for initReportView. It also sets isSingleBelowStandard for any row at
     * 3 percent or more.
     */
    public void totalAverageFps() {
        //样本个数
        int numberOfRecordsSum = 0;
        //帧数求和
        int fpsSum = 0;
        //低于standardFps的  样本个数
        int substandardFpsCountTotal = 0;
        //低于10帧的  样本个数
        int belowTenFpsCountTotal = 0;
        DecimalFormat df = new DecimalFormat("#0.00");
        for (int i = 0; i < deviceList.size(); i++) {
            String device_ip = deviceList.get(i).getIp();
            int videostreamport = deviceList.get(i).getVideoStreamPort();
            String SPCountKey = device_ip + videostreamport + "numberOfRecords";//样本个数
            String SPFpsSumKey = device_ip + videostreamport + "sumFps";//样本累加（帧）
            String SPCountBelowStandardFps = device_ip + videostreamport + "substandardFpsCount";//低于standardFps的
            String belowTenFpsCountKey = device_ip + videostreamport + "belowTenFpsCount";//低于10帧的
            String SPMinFpsKey = device_ip + videostreamport + "minFps";
            //获取最小帧率
            int minFps = SPUtil.getInt(SPMinFpsKey, 100);
            int substandardFpsCount = SPUtil.getInt(SPCountBelowStandardFps, 0);//低于standardFps的  样本个数
            int numberOfRecords = SPUtil.getInt(SPCountKey, 0);//样本个数
            int belowTenFpsCount = SPUtil.getInt(belowTenFpsCountKey, 0);//低于10帧的  样本个数
            // Zero-sample rows are logged, add nothing to the sums and print zeros.
            if (numberOfRecords == 0) {
                Log.d(TAG, "单路数据分析错误: " + device_ip + ":" + videostreamport);
            }
            int sumFps = SPUtil.getInt(SPFpsSumKey, 0);//样本累加（帧）

            numberOfRecordsSum = numberOfRecordsSum + numberOfRecords;//针对单路统计之和，针对所有路进行累加
            fpsSum = fpsSum + sumFps;
            substandardFpsCountTotal = substandardFpsCountTotal + substandardFpsCount;//低于standardFps的  样本个数
            belowTenFpsCountTotal = belowTenFpsCountTotal + belowTenFpsCount;
            //单路的百分比
            double percentage = numberOfRecords == 0 ? 0 : (double) substandardFpsCount / numberOfRecords * 100;//计算百分比

            // A 3 percent threshold per row, the same as in the per-group pass; for example, 2 of
            // 50 is 4.00 and sets the flag.
            if (percentage >= 3.0) {
                isSingleBelowStandard = true;
            }

            LogUtil.writeReport(device_ip + ":" + videostreamport +
                    "    样本个数" + numberOfRecords +
                    "     帧数求和：" + sumFps +
                    "      低于" + fpsParameter + "帧(且不包括" + fpsParameter + "帧)的次数：" + substandardFpsCount +
                    "    低于10帧(且不包括10帧)的次数：" + belowTenFpsCount +
                    "    最小帧率:" + minFps +
                    "    平均帧率：" + df.format(numberOfRecords == 0 ? 0 : (double) sumFps / numberOfRecords) +
                    "    低于" + fpsParameter + "帧(且不包括" + fpsParameter + "帧)的百分比：" + df.format(percentage) + "%");
        }
        // Pooled over all samples; with no samples at all, both results are 0 and print as 0.00
        // and 0.00%.
        double totalPercentage = numberOfRecordsSum == 0 ? 0 : (double) substandardFpsCountTotal / numberOfRecordsSum * 100;
        double totalAverageFrameRate = numberOfRecordsSum == 0 ? 0 : (double) fpsSum / numberOfRecordsSum;
        String totalAverageFrameRateStr = df.format(totalAverageFrameRate);//总平均帧率
        String totalPercentageStr = df.format(totalPercentage) + "%";//总百分比

        SPUtil.putString("allAverageFrameRate", totalAverageFrameRateStr);
        SPUtil.putString("allBelow27FramePercent", totalPercentageStr);

        LogUtil.writeReport("所有路样本总个数：" + numberOfRecordsSum +
                "    所有路帧数求和：" + fpsSum +
                "    所有路低于" + fpsParameter + "帧(且不包括" + fpsParameter + "帧)的总次数：" + substandardFpsCountTotal +
                "    所有路低于10帧(且不包括10帧)的总次数：" + belowTenFpsCountTotal +
                "    总平均帧率：" + totalAverageFrameRateStr +
                "    所有路低于" + fpsParameter + "帧(且不包括" + fpsParameter + "帧)的百分比：" + totalPercentageStr);
    }

    /**
     * Re-enables callbacks, blocks clearing until the next bind thread finishes, imports rows from
     * the launch extras, derives the fps threshold and replaces the adapter, all before onResume
     * reloads the rows and binds.
     */
    @Override
    protected void onStart() {
        stopFlag = true;
        isCanKillProcess = false;
        super.onStart();
        // processAdbIntentData uses sql directly, so it relies on initView having created the
        // database before onStart.
        processAdbIntentData();
        int collectDataFps = SPUtil.getInt("collectDataFps", 30);
        // collectDataFps of 30, which is also the default, gives 27; any other stored value, such
        // as 60, gives 54.
        fpsParameter = collectDataFps == 30 ? 27 : 54;
        // A new adapter on each start, built over the same deviceList with the current threshold.
        deviceAdapter = new DeviceAdapter(mActivity, deviceList, fpsParameter);
        recyclerView.setAdapter(deviceAdapter);
    }

    /**
     * Reads ip, port and number from the launching Intent and inserts one row for each port not
     * yet stored: port 8001 with number 3 adds 8001, 8002 and 8003. An optional numa extra of 2, 4
     * or 8 is saved as NUMA_KEY; other values are ignored.
     */
    private void processAdbIntentData(){
        //获取adb参数
        Bundle adbBundle = getIntent().getExtras();
        if(adbBundle==null){
            return;
        }
        // All three keys must be present; otherwise nothing is imported and numa is not read
        // either.
        if(!adbBundle.containsKey("ip")||!adbBundle.containsKey("port")||!adbBundle.containsKey("number")){
            return;
        }
        String ip = adbBundle.getString("ip",null);
        int startPort = adbBundle.getInt("port",0);
        int number =  adbBundle.getInt("number",0);
        // A number of 0 or less inserts nothing.
        for(int i = 0; i < number; ++i){
            int vssPort = startPort+i;
            // SelectDevice takes the port as a string. Existing pairs are skipped, so launching
            // again with the same extras adds no duplicates.
            boolean isExist = sql.SelectDevice(ip,String.valueOf(vssPort));
            if(!isExist){
                Device device = new Device();
                device.setIp(ip);
                device.setVideoStreamPort(vssPort);
                sql.Insert(device);
            }
        }
        if(!adbBundle.containsKey("numa")){
            return;
        }
        int numa =  adbBundle.getInt("numa",4);
        if(numa==2||numa==4||numa==8){
            SPUtil.putInt("NUMA_KEY",numa);
        }
    }

    /**
     * Clears everything without ending the process: drops incoming callbacks, dismisses the
     * confirmation dialog, waits a second, unbinds every bound connection, empties the table and
     * the list, and resets the run state and countdown without writing a report.
     */
    public void killAppProcess() {
        Toast.makeText(this, "正在清理。。。", Toast.LENGTH_LONG).show();
        // Set before the wait and the unbinding, so reports arriving in the meantime are dropped
        // in onDataCallBack.
        stopFlag = false;
        if (cleanDialog!=null&&cleanDialog.isShowing()) {
            cleanDialog.dismiss();
        }
        try {
            // Sleeps on the calling thread, which is the main thread on the dialog-button and
            // broadcast paths.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Uses deviceList.size() before the list is cleared, so connections 0 to size - 1 are
        // unbound.
        for (int i = 0; i < deviceList.size(); i++) {
            unbindService(connectionList.get(i));
        }
        if (sql != null) {
            sql.deleteAllData();
        }
        deviceList.clear();
        deviceAdapter.notifyDataSetChanged();
        //状态更改
        isStart = false;
        startButton.setText("开始");
        if (null != countDownTimerView) {
            countDownMinute = 0;
            countDownTimerView.setText("00:00:00");
            countDownTimerView.stop();
        }
    }
}
