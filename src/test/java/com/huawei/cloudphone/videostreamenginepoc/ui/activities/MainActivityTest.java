package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudphone.videostreamenginepoc.AppHost;
import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloudphone.CloudPhoneServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void adbExtrasListTheDevices() throws Exception {
        AppHost.serveConnectServices(3);
        MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5000, 3, 2)).get();

        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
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
        CloudPhoneServer fast = new CloudPhoneServer("127.0.0.1", 5100, 30, 5);
        CloudPhoneServer slow = new CloudPhoneServer("127.0.0.1", 5101, 20, 5);
        try {
            AppHost.serveConnectServices(2);
            MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5100, 2, 2)).get();
            AppHost.runFor(5000);

            String[] first = AppHost.row(activity, 0);
            String[] second = AppHost.row(activity, 1);
            assertEquals(30, Integer.parseInt(first[1]), 2);
            assertTrue(Integer.parseInt(first[3]) >= 5);
            assertEquals("", first[4]);
            assertEquals(20, Integer.parseInt(second[1]), 2);
            assertEquals("帧率低", second[4]);

            Thread.sleep(300);
            slow.drop();
            AppHost.runFor(2000);
            assertEquals("重连中", AppHost.row(activity, 1)[4]);
            assertEquals(30, Integer.parseInt(AppHost.row(activity, 0)[1]), 2);
        } finally {
            fast.drop();
            slow.drop();
        }
    }
}
