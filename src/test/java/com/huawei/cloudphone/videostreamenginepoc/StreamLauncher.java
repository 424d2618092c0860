/*
 * Drives the whole app from one JUnit method. It starts one CloudPhoneServer per requested frame
 * rate on consecutive ports and launches MainActivity through AppHost. It then steps one second at
 * a time, dropping a stream or broadcasting commands when their second comes and printing every
 * list row. After the last second it looks for a report dialog, and only when one is found does it
 * print the report, the report file and the preview chart. The phones list is kept so each server
 * can be dropped at the end.
 */
package com.huawei.cloudphone.videostreamenginepoc;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.huawei.cloudphone.videostreamenginepoc.ui.activities.MainActivity;
import com.huawei.cloudphone.videostreamenginepoc.ui.activities.MultiLineChartActivity;
import com.huawei.cloudphone.videostreamenginepoc.util.LogUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cloudphone.CloudPhoneServer;

/**
 * The start (README's run command), not a test: starts the stub cloud phones on this machine,
 * launches MainActivity with the adb extras, lets real time pass, sends the broadcast commands
 * asked for and prints what the screen shows; after a capture, the report and the preview chart. Settings (-D on the mvn command line):
 * ip, port (first port), fps (one frame rate per stream, e.g. 30,20,60), delay (extra ms per
 * frame), numa, seconds, commands (cmd@second,...), drop (stream index@second).
 */
@RunWith(RobolectricTestRunner.class)
public class StreamLauncher {

    @Test
    public void run() throws Exception {
        String ip = System.getProperty("ip", "127.0.0.1");
        int port = Integer.getInteger("port", 5000);
        String[] rates = System.getProperty("fps", "30,20,60").split(",");
        int seconds = Integer.getInteger("seconds", 10);
        Map<Integer, List<String>> commands = new HashMap<>();
        // Each entry is "cmd@second", and several commands may share a second:
        // "collect@2,stop@6,check@6" gives {2=[collect], 6=[stop, check]}. An entry without "@"
        // fails with ArrayIndexOutOfBoundsException at at[1].
        for (String command : System.getProperty("commands", "").split(",")) {
            if (!command.isEmpty()) {
                String[] at = command.split("@");
                commands.computeIfAbsent(Integer.parseInt(at[1]), k -> new ArrayList<>()).add(at[0]);
            }
        }
        // The default "-1@0" never fires: the loop below counts seconds from 1, so drop[1]=0 is
        // never matched and index -1 is never used.
        String[] drop = System.getProperty("drop", "-1@0").split("@");

        List<CloudPhoneServer> phones = new ArrayList<>();
        // Streams take consecutive ports from the first one. Port 5000 with "30,20,60" gives 5000
        // at 30 fps, 5001 at 20 and 5002 at 60, all with the same extra delay.
        for (int i = 0; i < rates.length; i++) {
            phones.add(new CloudPhoneServer(ip, port + i, Integer.parseInt(rates[i].trim()), Integer.getInteger("delay", 0)));
        }
        AppHost.serveConnectServices(rates.length);
        // The extras carry only the first port and the stream count, matching the consecutive
        // ports started above; numa defaults to 4.
        MainActivity activity = AppHost.launch(AppHost.adbExtras(ip, port, rates.length, Integer.getInteger("numa", 4))).get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        for (int second = 1; second <= seconds; second++) {
            AppHost.runFor(1000);
            // The drop happens after that second's 1000 ms have run. drop[0] is an index into
            // phones, so the printed port is the first port plus that index.
            if (second == Integer.parseInt(drop[1])) {
                phones.get(Integer.parseInt(drop[0])).drop();
                System.out.println("[" + second + "s] dropped port " + (port + Integer.parseInt(drop[0])));
            }
            for (String command : commands.getOrDefault(second, new ArrayList<>())) {
                // Commands use the same "receive_abb_data" broadcast with a "cmd" extra that
                // CaptureReportTest sends.
                activity.sendBroadcast(new Intent("receive_abb_data").putExtra("cmd", command));
                System.out.println("[" + second + "s] broadcast cmd=" + command);
            }
            AppHost.runFor(0);
            // Prints one line per adapter row; an empty status column (row[4]) prints as "-" so
            // the columns stay aligned.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                String[] row = AppHost.row(activity, i);
                System.out.printf("[%ds] %-8s fps %-3s bw %s delay %-4s status %-5s colour %s%n", second,
                        row[0], row[1], row[2], row[3], row[4].isEmpty() ? "-" : row[4], colour(activity, i));
            }
        }
        // printPreview runs only after a report was found and its dialog closed.
        if (printReport(activity)) {
            printPreview(activity);
        }
        for (CloudPhoneServer phone : phones) {
            phone.drop();
        }
    }

    /**
     * Names the row's background by comparing it with the red, yellow and white colour resources
     * in that order. A background that is not a ColorDrawable gives "none", and any other colour
     * comes back as hex, so 0xFF00FF00 gives "ff00ff00".
     */
    private static String colour(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        Drawable background = list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.dataBackground).getBackground();
        if (!(background instanceof ColorDrawable)) {
            return "none";
        }
        int color = ((ColorDrawable) background).getColor();
        int[] ids = {R.color.vmi_red, R.color.vmi_yellow, R.color.vmi_white};
        String[] names = {"red", "yellow", "white"};
        for (int i = 0; i < ids.length; i++) {
            if (activity.getColor(ids[i]) == color) {
                return names[i];
            }
        }
        return Integer.toHexString(color);
    }

    /**
     * Prints the report dialog's label/value pairs, its visible NUMA rows and the whole report
     * file, then taps the close button. It returns false with a note when the latest alert dialog
     * is missing or lacks the start_time view, which is how any other dialog is told apart from
     * the report.
     */
    private static boolean printReport(MainActivity activity) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || dialog.findViewById(R.id.start_time) == null) {
            System.out.println("no report dialog");
            return false;
        }
        // values and labels are parallel: entry i of labels names entry i of values, so both
        // arrays must keep the same order and length.
        int[] values = {R.id.start_time, R.id.stop_time, R.id.test_time, R.id.port_number,
                R.id.average_frame_rate, R.id.frame_rate_less_than_request, R.id.min_frame_rate};
        int[] labels = {R.id.tv_start_time, R.id.tv_stop_time, R.id.tv_test_time, R.id.tv_port_number,
                R.id.tv_average_frame_rate, R.id.tv_percentage_parameter, R.id.tv_min_frame_rate};
        System.out.println("report dialog" + (dialog.isShowing() ? "" : " (closed)") + ":");
        for (int i = 0; i < values.length; i++) {
            System.out.println("  " + text(dialog, labels[i]) + " " + text(dialog, values[i]));
        }
        // All eight rows are checked and only the visible ones print; each printed row needs at
        // least four TextView cells.
        int[] rows = {R.id.row_0, R.id.row_1, R.id.row_2, R.id.row_3, R.id.row_4, R.id.row_5, R.id.row_6, R.id.row_7};
        System.out.println("  NUMA  average  " + text(dialog, R.id.tab_fps_parameter) + "  min");
        for (int row : rows) {
            TextView[] cells = cells(dialog, row);
            if (dialog.findViewById(row).getVisibility() == android.view.View.VISIBLE) {
                System.out.println("  " + cells[0].getText() + "  " + cells[1].getText() + "  "
                        + cells[2].getText() + "  " + cells[3].getText());
            }
        }
        // The report lies in a folder named by the stored "startClickTime" value under
        // LogUtil.EXTERNAL_PATH. If the file is absent, readAllLines throws and the run fails.
        File report = new File(LogUtil.EXTERNAL_PATH + SPUtil.getString("startClickTime", null), "frameRateLogAnalysis.log");
        System.out.println("report file " + report + ":");
        for (String line : Files.readAllLines(report.toPath(), StandardCharsets.UTF_8)) {
            System.out.println(line);
        }
        // The dialog is dismissed before returning true, so printPreview starts with it closed.
        dialog.findViewById(R.id.close_dialog).performClick();
        return true;
    }

    /** Taps the preview button and prints the chart's lines. */
    private static void printPreview(MainActivity activity) throws Exception {
        // This 600 ms wait before the tap is the same one CaptureReportTest's click helper uses
        // before every tap.
        AppHost.runFor(600);
        activity.findViewById(R.id.previewButton).performClick();
        // Under Robolectric the tap only records the intent it asked for; that intent is taken
        // from the shadow and used to build and set up MultiLineChartActivity.
        Intent preview = Shadows.shadowOf(activity).getNextStartedActivity();
        MultiLineChartActivity chart = Robolectric.buildActivity(MultiLineChartActivity.class, preview).setup().get();
        System.out.println("preview: " + ((TextView) chart.findViewById(R.id.data)).getText());
        LineData data = ((LineChart) chart.findViewById(R.id.chart1)).getData();
        // With no chart data, nothing is printed. Each entry's y value is truncated to an int, so
        // 29.7 prints as 29.
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            ILineDataSet line = data.getDataSetByIndex(i);
            StringBuilder values = new StringBuilder();
            for (int j = 0; j < line.getEntryCount(); j++) {
                values.append(' ').append((int) line.getEntryForIndex(j).getY());
            }
            System.out.println("  " + line.getLabel() + ":" + values);
        }
    }

    /**
     * Casts the view to TextView; an id that is missing or not a TextView throws.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns every child of the TableRow as a TextView in layout order; a non-TextView child
     * throws ClassCastException.
     */
    private static TextView[] cells(AlertDialog dialog, int rowId) {
        android.widget.TableRow row = dialog.findViewById(rowId);
        TextView[] cells = new TextView[row.getChildCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = (TextView) row.getChildAt(i);
        }
        return cells;
    }
}
