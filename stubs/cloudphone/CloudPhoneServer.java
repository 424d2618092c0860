/*
 * Stand-in (stubs/) for a cloud phone's video stream port (the cloud phones are servers that are
 * not available here). It sends frames in the engine stand-in's own format at a given rate: each
 * frame is its send time (8 bytes, microseconds since the epoch) and an extra delay (4 bytes,
 * microseconds) that the receiver adds to the lag it measures. drop() closes the port and its
 * streams, as a cloud phone that goes away.
 */
package cloudphone;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class CloudPhoneServer {
    private final ServerSocket serverSocket = new ServerSocket();

    private final List<Socket> streams = new CopyOnWriteArrayList<>();

    private final int fps;

    private final int extraDelayMicros;

    private final Thread acceptThread;

    private volatile boolean dropped;

    public CloudPhoneServer(String host, int port, int fps, int extraDelayMs) throws IOException {
        this.fps = fps;
        this.extraDelayMicros = extraDelayMs * 1000;
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(host, port));
        acceptThread = startDaemon(this::accept, "cloud-phone-" + port);
    }

    public void drop() {
        dropped = true;
        closeQuietly(serverSocket);
        for (Socket stream : streams) {
            closeQuietly(stream);
        }
        try {
            // the port is free once the thread that waits on it has let it go
            acceptThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void accept() {
        while (!dropped) {
            try {
                Socket stream = serverSocket.accept();
                streams.add(stream);
                startDaemon(() -> send(stream), "cloud-phone-stream-" + serverSocket.getLocalPort());
            } catch (IOException e) {
                return;
            }
        }
    }

    private void send(Socket stream) {
        long period = TimeUnit.SECONDS.toNanos(1) / fps;
        long next = System.nanoTime();
        try (DataOutputStream out = new DataOutputStream(stream.getOutputStream())) {
            while (!dropped) {
                out.writeLong(System.currentTimeMillis() * 1000);
                out.writeInt(extraDelayMicros);
                out.flush();
                next += period;
                long wait = next - System.nanoTime();
                if (wait > 0) {
                    TimeUnit.NANOSECONDS.sleep(wait);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the receiver went away or the port was dropped
        } finally {
            streams.remove(stream);
            closeQuietly(stream);
        }
    }

    private static Thread startDaemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
