/*
 * Drives MainActivity under Robolectric through AppHost and checks its device list: rows built
 * from the launch extras or from CreateDeviceActivity, the rate, delay and status columns fed by
 * CloudPhoneServer streams, and the delete, menu and back actions, which are refused while a
 * capture started by startButton runs. AppHost.row gives a row's text columns, with index 0 the
 * device label and index 4 its status. Several tests end in awaitBindings so the connection
 * services are bound before the test returns. Tests use distinct ports, and servers are dropped in
 * finally blocks so their ports are free for later tests.
 */
package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudphone.videostreamenginepoc.AppHost;
import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SqliteAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cloudphone.CloudPhoneServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void adbExtrasListTheDevices() throws Exception {
        // adbExtras takes host, first port, device count and a last value, 2, that the activity
        // saves under NUMA_KEY; the 4 below is only the default if nothing was saved. With port
        // 5000 and count 3 the rows are 1/5000, 1/5001 and 1/5002.
        AppHost.serveConnectServices(3);
        MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5000, 3, 2)).get();

        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // No server listens on 5000 in this test, so the first row shows zero counts and the
        // reconnecting status.
        assertArrayEquals(new String[]{"1/5000", "0", "0", "0", "正在重连"}, AppHost.row(activity, 0));
        assertEquals("1/5002", AppHost.row(activity, 2)[0]);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(2, SPUtil.getInt("NUMA_KEY", 4));
        AppHost.awaitBindings(3);
    }

    @Test
    public void noExtrasShowTheEmptyView() throws Exception {
        MainActivity activity = AppHost.launch(null).get();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void rowsShowEachStreamsMeasuredRateAndAReconnect() throws Exception {
        // Port 5100 streams 30 frames a second and port 5101 streams 20, and each adds 5 ms of
        // extra delay that the engine adds to the lag it measures.
        CloudPhoneServer fast = new CloudPhoneServer("127.0.0.1", 5100, 30, 5);
        CloudPhoneServer slow = new CloudPhoneServer("127.0.0.1", 5101, 20, 5);
        try {
            AppHost.serveConnectServices(2);
            MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5100, 2, 2)).get();
            AppHost.runFor(5000);

            String[] first = AppHost.row(activity, 0);
            String[] second = AppHost.row(activity, 1);
            // The delta of 2 allows for frames that fall on the edge of the engine's one-second
            // counting window. Column 3 is at least 5 because of the servers' 5 ms extra delay.
            assertEquals(30, Integer.parseInt(first[1]), 2);
            assertTrue(Integer.parseInt(first[3]) >= 5);
            assertEquals("", first[4]);
            assertEquals(20, Integer.parseInt(second[1]), 2);
            // Only the 20 fps row is flagged as low frame rate; the 30 fps row's status stays
            // empty.
            assertEquals("帧率低", second[4]);

            Thread.sleep(300);
            // Dropping 5101 ends its stream, so the engine reports event -2 and that row turns to
            // reconnecting, while row 0 keeps its rate.
            slow.drop();
            AppHost.runFor(2000);
            assertEquals("重连中", AppHost.row(activity, 1)[4]);
            assertEquals(30, Integer.parseInt(AppHost.row(activity, 0)[1]), 2);
        } finally {
            // Both servers are dropped even when an assertion fails, so their ports are released
            // for later tests.
            fast.drop();
            slow.drop();
        }
    }

    @Test
    public void menuOpensTheFormAndTheListShowsItsRowsOnReturn() throws Exception {
        AppHost.serveConnectServices(2);
        ActivityController<MainActivity> main = AppHost.launch(null);
        AppHost.runFor(600);
        main.get().findViewById(R.id.iv_menu).performClick();
        Intent form = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CreateDeviceActivity.class.getName(), form.getComponent().getClassName());

        // Main is paused and stopped before the form is built, and restarted only after the form
        // is destroyed, matching the lifecycle Android gives when one activity covers another and
        // then finishes.
        main.pause().stop();
        ActivityController<CreateDeviceActivity> create = Robolectric.buildActivity(CreateDeviceActivity.class, form).setup();
        CreateDeviceActivityTest.create(create.get(), "127.0.0.1", "2", "5400");
        CreateDeviceActivityTest.awaitFinish(create.get());
        create.pause().stop().destroy();
        main.restart().start().resume();
        AppHost.runFor(0);

        assertEquals("1/5400", AppHost.row(main.get(), 0)[0]);
        assertEquals("1/5401", AppHost.row(main.get(), 1)[0]);
        assertEquals(View.GONE, main.get().findViewById(R.id.ll_empty).getVisibility());
        AppHost.awaitBindings(2);
    }

    @Test
    public void rowDeleteRemovesTheDeviceExceptDuringACapture() throws Exception {
        AppHost.serveConnectServices(2);
        MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5410, 2, 2)).get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        AppHost.awaitBindings(2);

        // The first click starts a capture, so the delete below must be refused with a toast.
        activity.findViewById(R.id.startButton).performClick();
        AppHost.runFor(600);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_delete).performClick();
        assertEquals("正在分析帧率报告，不可以删除链接。。。", ShadowToast.getTextOfLatestToast());
        AppHost.runFor(600);
        // The second click ends the capture, after which the same delete goes through.
        activity.findViewById(R.id.startButton).performClick();
        AppHost.runFor(600);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_delete).performClick();
        AppHost.runFor(0);
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting position 0 shifts 5411 up to row 0, and the database keeps only that device.
        assertEquals("1/5411", AppHost.row(activity, 0)[0]);
        assertFalse(new SqliteAction(activity).SelectDevice("127.0.0.1", "5410"));
        assertTrue(new SqliteAction(activity).SelectDevice("127.0.0.1", "5411"));

        // the services are bound again for the new positions, and clearing unbinds every one
        AppHost.awaitBindings(1);
        // Confirming the back icon's dialog clears the list and must leave no bound service
        // connection.
        activity.findViewById(R.id.iv_back).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runFor(0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void backIconClearsTheListOnceConfirmed() throws Exception {
        AppHost.serveConnectServices(2);
        MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5420, 2, 2)).get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        AppHost.awaitBindings(2);

        activity.findViewById(R.id.iv_back).performClick();
        // Cancelling keeps both rows. Confirming then empties the list, unbinds both connections,
        // empties the device table and resets the start button to its 开始 (start) text.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.runFor(600);
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.iv_back).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runFor(0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        assertEquals(0, new SqliteAction(activity).SelectAllDevices().getCount());
        assertEquals("开始", ((TextView) activity.findViewById(R.id.startButton)).getText().toString());
    }

    @Test
    public void menuIsRefusedDuringACapture() throws Exception {
        AppHost.serveConnectServices(1);
        MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5430, 1, 2)).get();
        activity.findViewById(R.id.startButton).performClick();
        AppHost.runFor(600);

        // During a capture the menu shows a refusal toast and starts no activity.
        activity.findViewById(R.id.iv_menu).performClick();
        assertEquals("正在分析帧率报告，不可以跳转页面。。。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppHost.awaitBindings(1);
    }
}
