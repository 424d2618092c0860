/*
 * Checks how a DeviceAdapter row shows one device's fps and delay. update builds a one-device
 * adapter with a threshold of 27, binds the row with an "update" payload, and reduces the row to
 * "status/colour/fps".
 */
package com.huawei.cloudphone.videostreamenginepoc.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.adapter.holder.DeviceViewHolder;
import com.huawei.cloudphone.videostreamenginepoc.model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Status text, colour and fps of a row updated with fps and delay, at a threshold of 27 fps. */
    private String update(int fps, long delay) {
        Device device = new Device();
        device.setIp("127.0.0.1");
        device.setVideoStreamPort(5000);
        device.setFps(fps);
        device.setDelaytime(delay);
        List<Device> devices = new ArrayList<>(Collections.singletonList(device));
        DeviceAdapter adapter = new DeviceAdapter(context, devices, 27);
        DeviceViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0, Collections.singletonList("update"));
        int colour = ((ColorDrawable) holder.dataBackground.getBackground()).getColor();
        // Any colour not matching red, yellow or white comes out as "other".
        String name = colour == context.getColor(R.color.vmi_red) ? "red"
                : colour == context.getColor(R.color.vmi_yellow) ? "yellow"
                : colour == context.getColor(R.color.vmi_white) ? "white" : "other";
        // An empty status gives a string starting with "/", as in "/white/30".
        return holder.connectStatus.getText() + "/" + name + "/" + holder.fpsView.getText();
    }

    @Test
    public void rowColourAndStatusFollowFpsAndErrors() {
        assertEquals("帧率低/red/20", update(20, 5));
        // fps equal to the threshold is yellow with no status, while 30 is white, so 27 itself is
        // not counted as low.
        assertEquals("/yellow/27", update(27, 5));
        assertEquals("/white/30", update(30, 5));
        // Delays of -1 to -4 each give their own status text on red, with fps 0; fps 0 with delay
        // 0 gets the same status as fps 20.
        assertEquals("重连中/red/0", update(0, -1));
        assertEquals("连接超时/red/0", update(0, -2));
        assertEquals("版本错误/red/0", update(0, -3));
        assertEquals("引擎错误/red/0", update(0, -4));
        assertEquals("帧率低/red/0", update(0, 0));
    }
}
