/*
 * Exercises MainActivity's capture flow end to end. AppHost launches the activity with adb extras,
 * and where fps matters, local CloudPhoneServer stubs feed its streams. Captures are started and
 * stopped by the start button, the timer dialog and "receive_abb_data" broadcasts. Results are
 * read back from the latest report dialog, the report file in the capture folder and the
 * per-stream frame logs. Helpers run AppHost for 600 ms before each tap or broadcast and with zero
 * afterwards, before anything is checked.
 */
package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.huawei.cloudphone.videostreamenginepoc.AppHost;
import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.util.LogUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import cloudphone.CloudPhoneServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureReportTest {

    /**
     * Reads text from the latest alert dialog, which after a stop is the report.
     */
    private static String report(int id) {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).getText().toString();
    }

    /**
     * Strips the percent sign, so "50.00%" parses as 50.0.
     */
    private static double number(String text) {
        return Double.parseDouble(text.replace("%", ""));
    }

    /**
     * The capture folder is named by the stored "startClickTime" value under
     * LogUtil.EXTERNAL_PATH.
     */
    private static List<String> reportFile() throws Exception {
        File file = new File(LogUtil.EXTERNAL_PATH + SPUtil.getString("startClickTime", null), "frameRateLogAnalysis.log");
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    private static void click(View view) throws InterruptedException {
        AppHost.runFor(600);
        view.performClick();
        AppHost.runFor(0);
    }

    /** Taps the timer and confirms the minutes dialog with the given text. */
    private static void enterMinutes(MainActivity activity, TextView timer, String text) throws InterruptedException {
        click(timer);
        // The minutes dialog is found by its "myDialog" fragment tag; its positive button applies
        // the text typed into inputEditText.
        DialogFragment minutes = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("myDialog");
        ((EditText) minutes.getDialog().findViewById(R.id.inputEditText)).setText(text);
        ((androidx.appcompat.app.AlertDialog) minutes.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.runFor(0);
    }

    private static void broadcast(MainActivity activity, String cmd) throws InterruptedException {
        AppHost.runFor(600);
        activity.sendBroadcast(new Intent("receive_abb_data").putExtra("cmd", cmd));
        AppHost.runFor(0);
    }

    @Test
    public void captureWritesFrameLogsAndShowsTheReport() throws Exception {
        CloudPhoneServer fast = new CloudPhoneServer("127.0.0.1", 5300, 30, 0);
        CloudPhoneServer slow = new CloudPhoneServer("127.0.0.1", 5301, 20, 0);
        try {
            AppHost.serveConnectServices(2);
            // Two streams start at 5300 with a NUMA count of 2.
            MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5300, 2, 2)).get();
            Button startButton = activity.findViewById(R.id.startButton);
            AppHost.runFor(4500);

            click(startButton);
            assertEquals("停止", startButton.getText().toString());
            // The capture lasts about 4 s between the two taps.
            AppHost.runFor(4000);
            click(startButton);

            assertEquals("开始", startButton.getText().toString());
            assertEquals("2", report(R.id.port_number));
            // Expected values: the average is (30+20)/2 = 25, one of two streams below the
            // requested rate gives 50%, and the minimum is the slow stream's 20.
            assertEquals(25, number(report(R.id.average_frame_rate)), 1.5);
            assertEquals(50, number(report(R.id.frame_rate_less_than_request)), 0.01);
            assertEquals(20, number(report(R.id.min_frame_rate)), 1);
            // With a NUMA count of 2, only rows 0 and 1 show.
            assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.row_1).getVisibility());
            assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.row_2).getVisibility());
            // Streams are grouped by port modulo the NUMA count, odd remainders first. 5301 % 2 =
            // 1 puts the 20 fps stream in numa0, hence its 100.00% below request, and 5300 % 2 = 0
            // puts the 30 fps stream in numa1.
            assertEquals(30, number(report(R.id.numa1_averageFps)), 1.5);
            assertEquals("100.00%", report(R.id.numa0_percent));

            List<String> lines = reportFile();
            assertTrue(lines.contains("\t测试路数: 2"));
            assertTrue(lines.stream().anyMatch(line -> line.contains("总平均帧率：" + report(R.id.average_frame_rate))));
            // Each stream has its own frame log named by ip and port; the first sample of the 20
            // fps stream reads about 20.
            File frameLog = new File(LogUtil.EXTERNAL_PATH + SPUtil.getString("startClickTime", null), "frame.127.0.0.1_5301.log");
            String firstSample = Files.readAllLines(frameLog.toPath(), StandardCharsets.UTF_8).get(0);
            assertEquals(20, Integer.parseInt(firstSample.replaceAll(".*帧率：(\\d+).*", "$1")), 2);

            // The report must be dismissed by its close_dialog view.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.findViewById(R.id.close_dialog).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            fast.drop();
            slow.drop();
        }
    }

    @Test
    public void timerSetsTheLengthAndItsEndStopsTheCapture() throws Exception {
        AppHost.serveConnectServices(1);
        MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5310, 1, 2)).get();
        TextView timer = activity.findViewById(R.id.my_timer);
        Button startButton = activity.findViewById(R.id.startButton);

        // An empty entry resets the timer to zero; the last entry, 2 minutes, is the length the
        // capture uses.
        enterMinutes(activity, timer, "5");
        assertEquals("00:05:00", timer.getText().toString());
        enterMinutes(activity, timer, "");
        assertEquals("00:00:00", timer.getText().toString());
        enterMinutes(activity, timer, "2");
        assertEquals("00:02:00", timer.getText().toString());

        AppHost.awaitBindings(1);
        click(startButton);
        // Tapping the timer during a capture only shows a toast, and the 2 minute length stays.
        click(timer);
        assertEquals("请先停止抓取日志，再设置测试时间！", ShadowToast.getTextOfLatestToast());
        // The timer counts down while capturing: after 60 s it reads 00:01:0x. Only seven
        // characters are compared, so the last seconds digit may vary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("00:01:0", timer.getText().toString().substring(0, 7));
        // 61 more seconds pass the 2 minute mark, so the timer reads zero, the capture has stopped
        // and the report lists 1 stream.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertEquals("00:00:00", timer.getText().toString());
        assertEquals("开始", startButton.getText().toString());
        assertEquals("1", report(R.id.port_number));
    }

    @Test
    public void aTimedCaptureStartedInTheBackgroundEndsOnceTheScreenIsBack() throws Exception {
        AppHost.serveConnectServices(1);
        ActivityController<MainActivity> main = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5315, 1, 2));
        MainActivity activity = main.get();
        enterMinutes(activity, activity.findViewById(R.id.my_timer), "1");
        AppHost.awaitBindings(1);

        // The capture is started by broadcast while the activity is stopped and its window hidden;
        // its 1 minute timer must still end it after the screen comes back.
        main.pause().stop();
        // as Android hides a stopped activity's window
        activity.getWindow().getDecorView().setVisibility(View.INVISIBLE);
        broadcast(activity, "collect");
        main.restart().start().resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertEquals("开始", ((Button) activity.findViewById(R.id.startButton)).getText().toString());
        assertEquals("1", report(R.id.port_number));
    }

    @Test
    public void adbCommandsDriveTheCapture() throws Exception {
        AppHost.serveConnectServices(2);
        MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5320, 2, 2)).get();
        Button startButton = activity.findViewById(R.id.startButton);
        TextView timer = activity.findViewById(R.id.my_timer);
        AppHost.awaitBindings(2);

        // "collect15" starts a capture with a 15 minute timer and "stop" ends it with a report. A
        // second "stop" while stopped leaves the button as it is, and plain "collect" starts with
        // the timer at zero.
        broadcast(activity, "collect15");
        assertEquals("停止", startButton.getText().toString());
        assertEquals("00:15:00", timer.getText().toString());
        broadcast(activity, "stop");
        assertEquals("开始", startButton.getText().toString());
        assertEquals("2", report(R.id.port_number));
        broadcast(activity, "stop");
        assertEquals("开始", startButton.getText().toString());
        broadcast(activity, "collect");
        assertEquals("停止", startButton.getText().toString());
        assertEquals("00:00:00", timer.getText().toString());

        // No stub phones run on 5320 and 5321 here, and "check" must log its connection failure
        // message under the "receive_abb_data" tag.
        broadcast(activity, "check");
        assertTrue(ShadowLog.getLogsForTag("receive_abb_data").stream().anyMatch(log -> log.msg.contains("存在某路连接失败")));
        // "clear" empties the device list and leaves no capture running.
        broadcast(activity, "clear");
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals("开始", startButton.getText().toString());
    }

    @Test
    public void reportGroupsStreamsByPortModuloNumaAndUses54For60Fps() throws Exception {
        // A requested rate of 60 fps makes the low-rate threshold 54, which shows in both report
        // labels.
        SPUtil.putInt("collectDataFps", 60);
        AppHost.serveConnectServices(8);
        MainActivity activity = AppHost.launch(AppHost.adbExtras("127.0.0.1", 5328, 8, 8)).get();
        AppHost.awaitBindings(8);
        broadcast(activity, "collect");
        broadcast(activity, "stop");

        assertEquals("低于54帧", report(R.id.tab_fps_parameter));
        assertEquals("帧率低于54帧的百分比:", report(R.id.tv_percentage_parameter));
        assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.row_7).getVisibility());
        List<String> lines = reportFile();
        // port % 8: 1 -> numa0, 3 -> 1, 5 -> 2, 7 -> 3, 2 -> 4, 4 -> 5, 6 -> 6, 0 -> 7
        int[] portOfNuma = {5329, 5331, 5333, 5335, 5330, 5332, 5334, 5328};
        for (int numa = 0; numa < 8; numa++) {
            // Each NUMA section header is followed by its stream's ip:port line and then a line
            // naming the 54 fps threshold.
            int header = lines.indexOf("\t=======numa" + numa + "===========");
            assertTrue(lines.get(header + 1).startsWith("\t127.0.0.1:" + portOfNuma[numa] + " "));
            assertTrue(lines.get(header + 2).contains("低于54帧"));
        }
    }
}
