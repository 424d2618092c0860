/*
 * Shows a list of Device entries in a RecyclerView, one inflated row per device, and passes the
 * row buttons' clicks to a listener set on the adapter. A full bind hands the whole Device to
 * DeviceViewHolder.setValue. A bind that carries payloads refreshes only the fps, bandwidth and
 * delay texts, the status text and the row background, judged against the fps threshold given at
 * construction. The listener should be set before rows are created, since each holder keeps the
 * listener that was current when it was built.
 */
package com.huawei.cloudphone.videostreamenginepoc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.adapter.holder.DeviceViewHolder;
import com.huawei.cloudphone.videostreamenginepoc.model.Device;
import com.huawei.cloudphone.videostreamenginepoc.util.ViewUtil;

import java.util.List;

/**
 *Device adapter.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
    /**
     * Held by reference as passed in. getItemCount treats a null list as empty, but both bind
     * methods read it without a null check.
     */
    private final List<Device> deviceList;

    /**
     * Target frame rate for the payload refresh: a live fps equal to it paints the row yellow,
     * below it paints it red with the low-frame-rate text, and above it paints it white.
     */
    private final int fpsParameter;

    private final LayoutInflater mInflater;

    /**
     * Read only in onCreateViewHolder, so setting a new listener later does not reach rows that
     * already exist.
     */
    private OnDeviceItemClickListener onDeviceItemClickListener;

    /**
     * The most recently inflated row; the payload bind uses it only to reach Resources for the
     * colour lookups.
     */
    private View itemView;

    public DeviceAdapter(Context context, List<Device> devices, int fpsParameter) {
        mInflater = LayoutInflater.from(context);
        deviceList = devices;
        this.fpsParameter = fpsParameter;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = mInflater.inflate(R.layout.item_device_list, parent, false);
        return new DeviceViewHolder(itemView, onDeviceItemClickListener);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        Device device = deviceList.get(position);
        holder.setValue(device);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // The payload contents are never inspected; any non-empty payload list takes the partial
        // refresh branch below.
        int fps = deviceList.get(position).getFps();
        long delayTime = deviceList.get(position).getDelaytime();
        long bandwidth = deviceList.get(position).getBandwidth();
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // With fps 0 the delay value doubles as a status code: -1, -2, -3 and -4 each pick
            // their own message, and any other value shows the low-frame-rate text; the row turns
            // red in every case. For example, fps 0 with delay -2 shows the timeout message.
            if (fps == 0) {
                if (delayTime == -1L) {
                    ViewUtil.setText(holder.connectStatus, "重连中");
                } else if (delayTime == -2L) {
                    ViewUtil.setText(holder.connectStatus, "连接超时");
                } else if (delayTime == -3L) {
                    ViewUtil.setText(holder.connectStatus, "版本错误");
                } else if (delayTime == -4L) {
                    ViewUtil.setText(holder.connectStatus, "引擎错误");
                } else {
                    ViewUtil.setText(holder.connectStatus, "帧率低");
                }
                holder.dataBackground.setBackgroundColor(itemView.getResources().getColor(R.color.vmi_red));
            } else {
                // Example with fpsParameter 30: fps 30 gives yellow and no text, 25 gives red with
                // the low-frame-rate text, and 60 gives white and no text.
                if (fps == fpsParameter) {
                    holder.dataBackground.setBackgroundColor(itemView.getResources().getColor(R.color.vmi_yellow));
                    ViewUtil.setText(holder.connectStatus, "");
                } else if (fps < fpsParameter) {
                    holder.dataBackground.setBackgroundColor(itemView.getResources().getColor(R.color.vmi_red));
                    ViewUtil.setText(holder.connectStatus, "帧率低");
                } else {
                    holder.dataBackground.setBackgroundColor(itemView.getResources().getColor(R.color.vmi_white));
                    ViewUtil.setText(holder.connectStatus, "");
                }
            }
            ViewUtil.setText(holder.fpsView, String.valueOf(fps));
            ViewUtil.setText(holder.bandwidthView, String.valueOf(bandwidth));
            ViewUtil.setText(holder.delay, String.valueOf(delayTime));
        }
    }

    @Override
    public int getItemCount() {
        return deviceList == null ? 0 : deviceList.size();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener listener) {
        this.onDeviceItemClickListener = listener;
    }

    public interface OnDeviceItemClickListener {
        /**
         * When clicked.
         *
         * @param view view
         * @param position position
         */
        void onDeleteClicked(View view, int position);

        /**
         * When clicked.
         *
         * @param view view
         * @param position position
         */
        void onPlayClicked(View view, int position);

        /**
         * When clicked.
         *
         * @param view view
         * @param position position
         */
        void onStopClicked(View view, int position);
    }
}
