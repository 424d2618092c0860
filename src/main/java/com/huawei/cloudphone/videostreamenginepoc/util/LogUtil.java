/*
 * Writes plain-text measurement logs under a "logs" folder in external storage, with one subfolder
 * per click-time string. When its flag is set, startLog makes sure the folder and the file
 * "frame.<ip>_<port>.log" exist, then appends one line of fps, bandwidth and delay stamped with
 * epoch seconds. writeReport appends free text to frameRateLogAnalysis.log in the folder named by
 * the "startClickTime" value read through SPUtil. Each append opens and closes its own stream, and
 * I/O errors are only written to the Android log. calculateDuration turns a start and stop second
 * count into hour, minute and second text.
 */
package com.huawei.cloudphone.videostreamenginepoc.util;

import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.TimeUnit;

public class LogUtil extends AppCompatActivity {

    /**
     * Computed once when the class loads and ends in a slash, so each path below is this prefix
     * plus a folder name.
     */
    public static final String EXTERNAL_PATH = Environment.getExternalStorageDirectory() + "/logs/";

    /**
     * Divisors that calculateDuration uses to split a second count.
     */
    public static final int NUMBER_OF_SECONDS_IN_AN_HOUR = 60 * 60;
    public static final int NUMBER_OF_SECONDS_IN_AN_MINUTE = 60;

    /**
     * Nothing happens unless log is true; ip and port are placed verbatim into the file name.
     */
    public static void startLog(String ip, int port, int fps, long bandwidth, long delaytime, boolean log,String clickTime) {
        if (log) {
            String fileName = "frame" + "." + ip + "_" + port + ".log";
            String fileDirName = EXTERNAL_PATH + clickTime + "/";
            File fileDir = new File(fileDirName);
            if (!fileDir.exists()) {
                //如果文件目录不存在新建一个
                boolean b = fileDir.mkdirs();
                // The mkdirs result is only logged, so a failed creation does not stop the write
                // attempt; the write then fails and is logged in writeLog.
                Log.d("Constraints", "startLog: 创建文件夹:"+b);
            }
            // Creates the file up front; the append stream in writeLog would also create a missing
            // file.
            createLogFile(fileDirName + fileName);
            writeLog(fps, bandwidth, delaytime,fileDirName,fileName);
        }
    }

    private static void writeLog(int fps, long bandwidth, long delaytime,String fileDirName,String fileName) {
        BufferedWriter bw = null;
        // Example line: a tab, the epoch seconds, then the fps, bandwidth and delay values, each
        // separated by four spaces, ending in a newline.
        String log = "\t" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + "    " + "帧率：" + fps + "    " + "带宽：" + bandwidth +
                "    " + "延时：" + delaytime + "\n";

        try {
            // true opens the file in append mode, so each call adds one line after the earlier
            // ones instead of truncating the file.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileDirName + fileName, true)));
            bw.write(log);
        } catch (Exception e) {
            Log.e("Constraints", "writeLog: " + e.getMessage());
        } finally {
            // Closing in finally flushes the buffered line and releases the stream even when the
            // write threw.
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                Log.e("Constraints", "writeLog: " + e.getMessage());
            }}
    }

    public static void writeReport(String log){
        // The folder is the saved startClickTime value; with the null default, string
        // concatenation makes the folder name the text "null".
        String startClickTime = SPUtil.getString("startClickTime",null);
        File recordFileDir = new File(EXTERNAL_PATH + startClickTime);
        if (!recordFileDir.exists()) {
            //如果文件目录不存在新建一个
            recordFileDir.mkdirs();
        }
        File file = new File(EXTERNAL_PATH + startClickTime + "/frameRateLogAnalysis.log");
        if (!file.exists()) {
            // A createNewFile failure is only printed; the append stream below tries to create the
            // file again.
            try {
                final boolean newFile = file.createNewFile();
                Log.d("dbg", "writeReport: 创建报告文件"+newFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BufferedWriter bw = null;
        String log_str = "\t" + log + "\n";
        try {
            //打开流，是否追加写入。如果true，文件不存在则自动创建；文件存在则追加在文件末尾。如果false，文件不存在则自动创建，文件存在则会清空原文件。
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            bw.write(log_str);
        } catch (Exception e) {
            Log.e("Constraints", "writeLog: " + e.getMessage());
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                Log.e("Constraints", "writeLog: " + e.getMessage());
            }}
    }
    /**
     * 创建日志文件
     */
    private static void createLogFile(String filePath) {
        File file = new File(filePath);
        // The outer check also passes when the path is a directory, but the inner check then skips
        // creation, so createNewFile runs only when the path is missing.
        if (!file.exists() || !file.isFile()) {
            //如果文件不存在新建一个
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    Log.e("Constraints", "createLogFile: " + e.getMessage());
                }
            }
        }
    }

    /**
     * 计算用例运行时长
     *
     * @param startTime 开始运行的时间
     * @param stopTime  结束运行的时间
     * @return 用例运行时长
     */
    public static String calculateDuration(int startTime, int stopTime) {
        // Example: start 100 and stop 3825 give 3725 s, so hour is 1, minute is 125 / 60 = 2 and
        // second is 5, returned as 1时2分5秒.
        int minus_sec = stopTime - startTime;
        int res_hour = minus_sec / NUMBER_OF_SECONDS_IN_AN_HOUR;
        int res_min = minus_sec % NUMBER_OF_SECONDS_IN_AN_HOUR / NUMBER_OF_SECONDS_IN_AN_MINUTE;
        int res_sec = minus_sec % NUMBER_OF_SECONDS_IN_AN_HOUR % NUMBER_OF_SECONDS_IN_AN_MINUTE;

        // Larger units that are zero are left out, e.g. 65 s gives 1分5秒. Middle units are kept
        // once a larger unit shows, e.g. 3605 s gives 1时0分5秒.
        if (res_hour > 0) {
            return res_hour + "时" + res_min + "分" + res_sec + "秒";
        } else if (res_min > 0) {
            return res_min + "分" + res_sec + "秒";
        } else {
            return res_sec + "秒";
        }
    }
}
