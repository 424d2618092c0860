/*
 * Collects a server IP, a device count and a starting video-stream port, then stores one Device
 * per port through SqliteAction. initView pre-fills the fields and the NUMA and frame-rate buttons
 * from SPUtil. The radio listeners save each change at once, while the text fields are saved only
 * when creation starts. createMultiDevice validates on the UI thread, shows a loading dialog, and
 * does the saving and inserts on a worker thread before finishing.
 */
package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.databinding.ActivityCreateDeviceBinding;
import com.huawei.cloudphone.videostreamenginepoc.model.Device;
import com.huawei.cloudphone.videostreamenginepoc.util.LoadingDialogUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SqliteAction;
import com.huawei.cloudphone.videostreamenginepoc.util.ViewUtil;
import com.huawei.cloudphone.videostreamenginepoc.widget.TopBar;

public class CreateDeviceActivity extends BaseActivity {

    private static final String TAG = CreateDeviceActivity.class.getSimpleName();
    private EditText mVmIp, mVmNum, mStartVssPort;
    private ActivityCreateDeviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set before super.onCreate, because
        // BaseActivity.onCreate calls initView, which reads the binding's fields.
        binding = ActivityCreateDeviceBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        mVmIp = binding.createIp;
        mVmNum = binding.createNum;
        mStartVssPort = binding.createStartVssPort;

        String ip = SPUtil.getString("tabTwoIp", null);
        String startVssPort = SPUtil.getString("tabTwoStartVssPort", null);
        String portNum = SPUtil.getString("portNum", null);

        // The fields are pre-filled only when both the IP and the start port were saved; the count
        // is restored along with them even if its own key is absent.
        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(startVssPort)) {
            mVmIp.setText(ip);
            mStartVssPort.setText(startVssPort);
            mVmNum.setText(portNum);
        }

        // Defaults to 4 when unset; any stored value other than 2 or 4 checks the eight button.
        int numaValue = SPUtil.getInt("NUMA_KEY", 4);

        if (numaValue == 2) {
            binding.twoNuma.setChecked(true);
        } else if (numaValue == 4) {
            binding.fourNuma.setChecked(true);
        } else {
            binding.eightNuma.setChecked(true);
        }

        int fpsValue = SPUtil.getInt("collectDataFps", 30);
        // Only 30 selects the 30 fps button; any other stored value selects 60.
        if (fpsValue == 30) {
            binding.fps30.setChecked(true);
        } else {
            binding.fps60.setChecked(true);
        }

    }

    @Override
    protected void setListener() {
        binding.tbHeader.setOnTopBarClickListener(new TopBar.OnTopBarClickListener() {
            @Override
            public void onBackClicked(View v) {
                finish();
            }

            @Override
            public void onMenuClicked(View view) {

            }
        });

        binding.createDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createMultiDevice();
            }
        });

        binding.numaGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice is saved immediately, so it persists even if no devices are created.
                switch (checkedId) {
                    case R.id.twoNuma:
                        SPUtil.putInt("NUMA_KEY", 2);
                        break;
                    case R.id.fourNuma:
                        SPUtil.putInt("NUMA_KEY", 4);
                        break;
                    case R.id.eightNuma:
                        SPUtil.putInt("NUMA_KEY", 8);
                        break;
                }
            }
        });

        binding.fpsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.fps_30:
                        SPUtil.putInt("collectDataFps", 30);
                        break;
                    case R.id.fps_60:
                        SPUtil.putInt("collectDataFps", 60);
                        break;
                }
            }
        });
    }

    /**
     * 创建多台设备
     */
    private void createMultiDevice() {
        if (TextUtils.isEmpty(mVmIp.getText().toString())) {
            ViewUtil.showToast(mActivity, "请输入服务器IP");
            return;
        }
        if (TextUtils.isEmpty(mVmNum.getText().toString())) {
            ViewUtil.showToast(mActivity, "请输入启动设备数");
            return;
        }
        if (TextUtils.isEmpty(mStartVssPort.getText().toString())) {
            ViewUtil.showToast(mActivity, "视频流启始端口号");
            return;
        }
        // The port needs at least four characters, so 800 is rejected and 8000 passes; no upper
        // bound is checked here.
        if (mStartVssPort.getText().toString().length() < 4) {
            ViewUtil.showToast(mActivity, "视频流起始端口号不合法！");
            return;
        }

        String ip = mVmIp.getText().toString();
        String vmNum = mVmNum.getText().toString();
        String vmStartVssPort = mStartVssPort.getText().toString();

        // The count is parsed here and again in the loop; text that is not an integer makes
        // Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(vmNum) > 80) {
            ViewUtil.showToast(mActivity, "应用最多只支持80路连接！");
            return;
        }
        LoadingDialogUtil.showDialog(this, "创建中");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The text fields are saved only after validation passes, so a rejected attempt
                // keeps the previously saved values.
                SPUtil.putString("tabTwoIp", ip);
                SPUtil.putString("tabTwoStartVssPort", vmStartVssPort);
                SPUtil.putString("portNum", vmNum);
                // Index i maps to port start plus i: start 8000 with count 3 checks 8000, 8001 and
                // 8002. A Device is inserted only when that IP and port pair is not already
                // stored, so repeated runs add no duplicates.
                for (int i = 0; i < Integer.valueOf(vmNum); i++) {
                    SqliteAction sql = new SqliteAction(mActivity);
                    int vssPort = Integer.valueOf(vmStartVssPort) + i;
                    if (!sql.SelectDevice(ip, String.valueOf(vssPort))) {
                        Device device = new Device();
                        device.setIp(ip);
                        device.setVideoStreamPort(vssPort);
                        sql.Insert(device);
                    }
                }
                // Runs on the worker thread after every insert; the dialog shown earlier is
                // handled by BaseActivity.onDestroy.
                mActivity.finish();
            }
        }).start();
    }
}
