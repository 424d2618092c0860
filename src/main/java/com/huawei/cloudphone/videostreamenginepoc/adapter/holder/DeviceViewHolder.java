/*
 * Holds the views of one device row, which the constructor looks up once by id, and fills them
 * from a Device in setValue. The fps, bandwidth, delay and status views and the background layout
 * are public so that DeviceAdapter can refresh them directly on a payload bind without calling
 * setValue. Each setValue call also attaches new click handlers to the delete, play and stop
 * buttons. These report the holder's adapter position to the listener.
 */
package com.huawei.cloudphone.videostreamenginepoc.adapter.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.adapter.DeviceAdapter;
import com.huawei.cloudphone.videostreamenginepoc.model.Device;
import com.huawei.cloudphone.videostreamenginepoc.util.ViewUtil;

/**
 *DeviceViewHolder.
 */
public class DeviceViewHolder extends RecyclerView.ViewHolder {
    /**
     * May be null; each click handler checks it before calling.
     */
    private final DeviceAdapter.OnDeviceItemClickListener listener;

    private final View itemView;

    public final LinearLayout dataBackground;

    private final TextView nameTextView;

    public final TextView fpsView;

    public final TextView bandwidthView;

    public final TextView delay;

    private final ImageButton deleteImageButton;

    private final ImageButton playImageButton;

    private final ImageButton stopImageButton;

    public final TextView connectStatus;

    public DeviceViewHolder(View itemView, DeviceAdapter.OnDeviceItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        this.itemView = itemView;
        dataBackground = itemView.findViewById(R.id.dataBackground);
        nameTextView = itemView.findViewById(R.id.tv_title);
        fpsView = itemView.findViewById(R.id.tv_fps);
        bandwidthView = itemView.findViewById(R.id.tv_bw);
        delay = itemView.findViewById(R.id.tv_delay);
        deleteImageButton = itemView.findViewById(R.id.ib_delete);
        playImageButton = itemView.findViewById(R.id.ib_play);
        stopImageButton = itemView.findViewById(R.id.ib_stop);
        connectStatus = itemView.findViewById(R.id.tv_connectStatus);
    }

    public void setValue(Device item) {
        String[] strings = item.getIp().split("\\.");
        String title = "";
        if (strings.length > 3) {
            title = strings[3] + "/" + item.getVideoStreamPort();
        } else {
            title = "/" + item.getVideoStreamPort();
        }
        int fps = item.getFps();
        long delaytime = item.getDelaytime();
        long bandwidth = item.getBandwidth();
        ViewUtil.setText(nameTextView, title);
        // Connected rows get a transparent background and live figures. Disconnected rows get a
        // red background, zeroed figures and the reconnecting message.
        if(item.isConnected()) {
            itemView.setBackgroundColor(Color.parseColor("#00000000"));
            ViewUtil.setText(connectStatus, "");
            ViewUtil.setText(fpsView, String.valueOf(fps));
            ViewUtil.setText(bandwidthView, String.valueOf(bandwidth));
            ViewUtil.setText(delay, String.valueOf(delaytime));
        } else {
            itemView.setBackgroundColor(Color.parseColor("#F44336"));
            ViewUtil.setText(fpsView, String.valueOf(0));
            ViewUtil.setText(bandwidthView, String.valueOf(0));
            ViewUtil.setText(delay, String.valueOf(0));
            ViewUtil.setText(connectStatus, "正在重连");
        }
        // Handlers are replaced on every bind. Each one reads the position when the click happens
        // rather than when the row was bound, so it reports the row's current place in the
        // adapter.
        deleteImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClicked(v, getAdapterPosition());
                }
            }
        });

        playImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayClicked(v, getAdapterPosition());
                }
            }
        });


        stopImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStopClicked(v, getAdapterPosition());
                }
            }
        });
    }
}
