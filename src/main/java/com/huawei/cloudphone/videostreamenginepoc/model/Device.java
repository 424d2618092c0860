/*
 * Holds the connection settings and measured stream figures for one device: id, ip, video stream
 * port, fps, bandwidth, delay time and a connected flag. It has no logic beyond getters and
 * setters.
 */
package com.huawei.cloudphone.videostreamenginepoc.model;

public class Device {

    private int id;
    private String ip;
    /**
     * Boxed, while getVideoStreamPort returns int, so calling the getter before any non-null port
     * is set throws a NullPointerException during unboxing.
     */
    private Integer videoStreamPort;

    private int fps;

    private long bandwidth;

    private long delaytime;

    private boolean isConnected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getVideoStreamPort() {
        return videoStreamPort;
    }

    public void setVideoStreamPort(Integer videoStreamPort) {
        this.videoStreamPort = videoStreamPort;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public long getDelaytime() {
        return delaytime;
    }

    public void setDelaytime(long delaytime) {
        this.delaytime = delaytime;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }
}
