/*
 * Checks that MultiLineChartActivity plots a captured run. A capture is started and stopped from
 * MainActivity against two CloudPhoneServer streams, and the preview intent then opens the chart.
 * Each of the chart's line data sets must match, entry for entry, the frame log written for its
 * stream. Without a capture, the chart has no data and shows a no-data message.
 */
package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.huawei.cloudphone.videostreamenginepoc.AppHost;
import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.util.LogUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import cloudphone.CloudPhoneServer;

@RunWith(RobolectricTestRunner.class)
public class MultiLineChartActivityTest {

    @Test
    public void previewDrawsEachStreamsLoggedFps() throws Exception {
        // Ports 5500 and 5501 stream 30 and 20 fps with no extra delay, so the logged rates come
        // from frame timing alone.
        CloudPhoneServer fast = new CloudPhoneServer("127.0.0.1", 5500, 30, 0);
        CloudPhoneServer slow = new CloudPhoneServer("127.0.0.1", 5501, 20, 0);
        try {
            AppHost.serveConnectServices(2);
            MainActivity main = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5500, 2, 2)).get();
            AppHost.runFor(4500);
            // The first click starts a capture and the second stops it; the dialog raised by the
            // stop is closed before the preview button is pressed.
            main.findViewById(R.id.startButton).performClick();
            AppHost.runFor(3000);
            main.findViewById(R.id.startButton).performClick();
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.close_dialog).performClick();
            AppHost.runFor(600);
            main.findViewById(R.id.previewButton).performClick();

            Intent preview = shadowOf(main).getNextStartedActivity();
            MultiLineChartActivity chart = Robolectric.buildActivity(MultiLineChartActivity.class, preview).setup().get();
            LineData data = ((LineChart) chart.findViewById(R.id.chart1)).getData();
            assertEquals(2, data.getDataSetCount());
            // The capture's start time, saved under startClickTime, names the folder under
            // LogUtil.EXTERNAL_PATH that holds one frame.<host>_<port>.log per stream.
            String capture = SPUtil.getString("startClickTime", null);
            for (int i = 0; i < 2; i++) {
                ILineDataSet line = data.getDataSetByIndex(i);
                assertEquals("127.0.0.1:" + (5500 + i), line.getLabel());
                File log = new File(LogUtil.EXTERNAL_PATH + capture, "frame.127.0.0.1_" + (5500 + i) + ".log");
                List<String> samples = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
                assertEquals(samples.size(), line.getEntryCount());
                // A log line's rate is the digits after 帧率：, so a line holding 帧率：30 must match an
                // entry whose Y, cut to an int, is 30. The entry count must also equal the log's
                // line count.
                for (int j = 0; j < samples.size(); j++) {
                    assertEquals(samples.get(j).replaceAll(".*帧率：(\\d+).*", "$1"),
                            String.valueOf((int) line.getEntryForIndex(j).getY()));
                }
            }
            // The second sample of the 30 fps stream must lie within 2 of 30.
            assertEquals(30, data.getDataSetByIndex(0).getEntryForIndex(1).getY(), 2);
            assertEquals("抓取开始时间：" + capture, ((TextView) chart.findViewById(R.id.data)).getText().toString());
        } finally {
            fast.drop();
            slow.drop();
        }
    }

    @Test
    public void previewWithoutACaptureSaysThereIsNoData() {
        // Started without the preview intent's extras and with no capture in this test, the chart
        // gets no data and a no-data message.
        MultiLineChartActivity chart = Robolectric.setupActivity(MultiLineChartActivity.class);

        assertNull(((LineChart) chart.findViewById(R.id.chart1)).getData());
        assertEquals("暂无数据，请先抓取日志", ((TextView) chart.findViewById(R.id.data)).getText().toString());
    }
}
