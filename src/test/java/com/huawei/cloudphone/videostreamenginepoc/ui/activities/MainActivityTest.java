package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudphone.videostreamenginepoc.AppHost;
import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void adbExtrasListTheDevicesOnce() {
        MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5000, 3, 2)).get();

        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertArrayEquals(new String[]{"1/5000", "0", "0", "0", "正在重连"}, AppHost.row(activity, 0));
        assertEquals("1/5002", AppHost.row(activity, 2)[0]);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(2, SPUtil.getInt("NUMA_KEY", 4));

        // The same extras again (the activity restarts): no duplicates.
        activity.onStart();
        activity.onResume();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void noExtrasShowTheEmptyView() {
        MainActivity activity = AppHost.launch(null).get();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
    }
}
