/*
 * Draws one frames-per-second line per stream, taken from the capture folder whose start time
 * SPUtil holds under startClickTime. initView finds the frame logs in that folder, sorts them and
 * turns each into a colored data set labeled with its stream, while readFps parses one log's fps
 * fields into chart entries. With no saved time, no folder or no matching log, only a notice is
 * shown and the chart gets no data.
 */
package com.huawei.cloudphone.videostreamenginepoc.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.huawei.cloudphone.videostreamenginepoc.databinding.ActivityLinechartBinding;
import com.huawei.cloudphone.videostreamenginepoc.util.LogUtil;
import com.huawei.cloudphone.videostreamenginepoc.util.SPUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 预览页面: one fps line per stream of the latest capture, read from its frame logs.
 */
public class MultiLineChartActivity extends BaseActivity {
    private static final String TAG = MultiLineChartActivity.class.getSimpleName();

    private static final String LOG_PREFIX = "frame.";

    private static final String LOG_SUFFIX = ".log";

    private static final String FPS_LABEL = "帧率：";

    /**
     * Line colors, used in turn by log order; the seventh log wraps back to red, since index 6 % 6
     * is 0.
     */
    private static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.BLACK};

    private ActivityLinechartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityLinechartBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        String startClickTime = SPUtil.getString("startClickTime", null);
        // listFiles gives null when the folder is missing or cannot be listed, so the check below
        // covers that case as well as a folder with no matching log.
        File[] logs = startClickTime == null ? null : new File(LogUtil.EXTERNAL_PATH + startClickTime)
                .listFiles((dir, name) -> name.startsWith(LOG_PREFIX) && name.endsWith(LOG_SUFFIX));
        if (logs == null || logs.length == 0) {
            binding.data.setText("暂无数据，请先抓取日志");
            return;
        }
        // Sorting by path fixes the order of the lines, and so the color each stream gets, from
        // one visit to the next.
        Arrays.sort(logs);
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (File log : logs) {
            String name = log.getName();
            // frame.<ip>_<port>.log
            String stream = name.substring(LOG_PREFIX.length(), name.length() - LOG_SUFFIX.length());
            // Every underscore in the stream part becomes a colon, so a log named frame.a_b.log is
            // labeled a:b.
            LineDataSet dataSet = new LineDataSet(readFps(log), stream.replace('_', ':'));
            dataSet.setColor(COLORS[dataSets.size() % COLORS.length]);
            dataSets.add(dataSet);
        }
        binding.chart1.setData(new LineData(dataSets));
        binding.data.setText("抓取开始时间：" + startClickTime);
    }

    /**
     * One entry per log line, in order: x is the sample's index, y its fps.
     */
    private List<Entry> readFps(File log) {
        List<Entry> entries = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)) {
                for (String field : line.trim().split("\\s+")) {
                    if (field.startsWith(FPS_LABEL)) {
                        // x counts fps fields found so far rather than lines, so a line holding
                        // two such fields adds two points; a field 帧率：30 gives y = 30.
                        entries.add(new Entry(entries.size(), Integer.parseInt(field.substring(FPS_LABEL.length()))));
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            Log.e(TAG, "readFps: " + e.getMessage());
        }
        return entries;
    }

    @Override
    protected void setListener() {
    }
}
