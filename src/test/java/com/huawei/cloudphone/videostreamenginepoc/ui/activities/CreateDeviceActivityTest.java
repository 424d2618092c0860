/*
 * Tests CreateDeviceActivity's form. Invalid input must show a toast and insert nothing. A valid
 * form inserts consecutive ports into the SQLite table, saves the NUMA and fps choices in SPUtil
 * and finishes the activity, and the form is prefilled when the screen opens again.
 */
package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;

import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.dialog.LoadingDialog;
import com.huawei.cloudphone.videostreamenginepoc.model.Device;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SqliteAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateDeviceActivityTest {

    /** Fills the form, taps create and returns the toast it shows, if any. */
    static String create(CreateDeviceActivity activity, String ip, String count, String startPort) {
        // Resetting first makes the return value null when this tap shows no toast.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.create_ip)).setText(ip);
        ((EditText) activity.findViewById(R.id.create_num)).setText(count);
        ((EditText) activity.findViewById(R.id.create_start_vss_port)).setText(startPort);
        activity.findViewById(R.id.create_devices).performClick();
        // Runs the tasks the click posted to the main looper, so its toast is recorded before it
        // is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The activity finishes some time after the tap, so this polls every 50 ms for up to 100
     * tries, about 5 s, and fails if it never finishes.
     */
    static void awaitFinish(CreateDeviceActivity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidFormsShowTheirMessageAndInsertNothing() {
        CreateDeviceActivity activity = Robolectric.setupActivity(CreateDeviceActivity.class);

        // Each call has one field wrong, so each message belongs to one check. A start port of 500
        // is rejected, and 81 streams exceed the 80 limit.
        assertEquals("请输入服务器IP", create(activity, "", "2", "5000"));
        assertEquals("请输入启动设备数", create(activity, "127.0.0.1", "", "5000"));
        assertEquals("视频流启始端口号", create(activity, "127.0.0.1", "2", ""));
        assertEquals("视频流起始端口号不合法！", create(activity, "127.0.0.1", "2", "500"));
        assertEquals("应用最多只支持80路连接！", create(activity, "127.0.0.1", "81", "5000"));
        assertFalse(activity.isFinishing());
        assertEquals(0, new SqliteAction(activity).SelectAllDevices().getCount());
    }

    @Test
    public void validFormInsertsNewPortsAndIsPrefilledNextTime() throws Exception {
        ActivityController<CreateDeviceActivity> controller = Robolectric.buildActivity(CreateDeviceActivity.class).setup();
        CreateDeviceActivity activity = controller.get();
        Device existing = new Device();
        existing.setIp("127.0.0.1");
        existing.setVideoStreamPort(5001);
        // Port 5001 already exists, so creating 3 from 5000 must leave exactly 3 rows, not 4.
        new SqliteAction(activity).Insert(existing);
        ((RadioButton) activity.findViewById(R.id.eightNuma)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.fps_60)).setChecked(true);

        create(activity, "127.0.0.1", "3", "5000");
        Dialog loading = ShadowDialog.getLatestDialog();
        // A LoadingDialog shows while the devices are created, and it must be gone once the
        // activity is destroyed.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        awaitFinish(activity);
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());

        SqliteAction sql = new SqliteAction(activity);
        assertEquals(3, sql.SelectAllDevices().getCount());
        assertTrue(sql.SelectDevice("127.0.0.1", "5002"));
        // The defaults passed here, 4 and 30, differ from the chosen 8 and 60, so these checks
        // prove the values were written.
        assertEquals(8, SPUtil.getInt("NUMA_KEY", 4));
        assertEquals(60, SPUtil.getInt("collectDataFps", 30));

        // A fresh activity must read back the last ip, count, start port and radio choices.
        CreateDeviceActivity next = Robolectric.setupActivity(CreateDeviceActivity.class);
        assertEquals("127.0.0.1", ((EditText) next.findViewById(R.id.create_ip)).getText().toString());
        assertEquals("3", ((EditText) next.findViewById(R.id.create_num)).getText().toString());
        assertEquals("5000", ((EditText) next.findViewById(R.id.create_start_vss_port)).getText().toString());
        assertTrue(((RadioButton) next.findViewById(R.id.eightNuma)).isChecked());
        assertTrue(((RadioButton) next.findViewById(R.id.fps_60)).isChecked());

        // The back icon must finish the activity.
        next.findViewById(R.id.iv_back).performClick();
        assertTrue(next.isFinishing());
    }
}
