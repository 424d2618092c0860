/*
 * Stand-in (stubs/) for the video engine SDK's OpenGLJniWrapper: the SDK is native and not
 * available here. start() opens a TCP connection to the address given to NetConfig; a reader
 * thread takes the frames that the cloud phone sends (each an 8-byte send time in microseconds
 * and a 4-byte extra delay in microseconds, see stubs/cloudphone/CloudPhoneServer) and
 * getStatistics() reports the frames and their average lag over the last second. When the stream
 * ends, event -2 goes to the callback of the service that started it. One engine per connecting
 * thread (the SDK keeps one per process), shared with its reader thread.
 */
package com.huawei.cloudphonesdk.maincontrol;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayDeque;

public class OpenGLJniWrapper {
    private static final int EVENT_SOCK_DISCONN = -2;

    private static final int CONNECT_TIMEOUT_MS = 2000;

    private static final long WINDOW_MS = 1000;

    private static final ThreadLocal<Engine> ENGINE = new ThreadLocal<>();

    public static int initialize() {
        InetSocketAddress address = NetConfig.address();
        if (address == null) {
            return -1;
        }
        ENGINE.set(new Engine(address, OpenGLJniCallback.current()));
        return 0;
    }

    public static int start(int a, int b, int c, int d) {
        Engine engine = ENGINE.get();
        return engine == null ? -1 : engine.start();
    }

    public static String getStatistics() {
        Engine engine = ENGINE.get();
        return engine == null ? "" : engine.statistics();
    }

    public static void stop() {
        Engine engine = ENGINE.get();
        if (engine != null) {
            engine.stop();
        }
    }

    private static final class Engine implements Runnable {
        private final InetSocketAddress address;

        private final OpenGLJniCallback callback;

        /** Arrival time (ms) and lag (us) of each frame of the last second. */
        private final ArrayDeque<long[]> frames = new ArrayDeque<>();

        private final Socket socket = new Socket();

        private volatile boolean stopped;

        Engine(InetSocketAddress address, OpenGLJniCallback callback) {
            this.address = address;
            this.callback = callback;
        }

        int start() {
            try {
                socket.connect(address, CONNECT_TIMEOUT_MS);
            } catch (IOException e) {
                return -1;
            }
            new Thread(this, "engine-" + address.getPort()).start();
            return 0;
        }

        @Override
        public void run() {
            ENGINE.set(this);
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                while (true) {
                    long sentMicros = in.readLong();
                    int extraDelayMicros = in.readInt();
                    long now = System.currentTimeMillis();
                    synchronized (frames) {
                        frames.add(new long[]{now, now * 1000 - sentMicros + extraDelayMicros});
                    }
                }
            } catch (IOException e) {
                // the stream ended or was stopped
            }
            if (!stopped && callback != null) {
                callback.onEvent(EVENT_SOCK_DISCONN, "");
            }
        }

        String statistics() {
            long fps;
            long lagSum = 0;
            synchronized (frames) {
                long since = System.currentTimeMillis() - WINDOW_MS;
                while (!frames.isEmpty() && frames.peekFirst()[0] <= since) {
                    frames.pollFirst();
                }
                fps = frames.size();
                for (long[] frame : frames) {
                    lagSum += frame[1];
                }
            }
            long lag = fps == 0 ? 0 : lagSum / fps;
            return "接收帧率:" + fps + "fps, LAG:" + lag + "ms";
        }

        void stop() {
            stopped = true;
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
