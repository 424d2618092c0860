package com.huawei.cloudphone.videostreamenginepoc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudphone.videostreamenginepoc.ui.activities.MainActivity;
import com.huawei.cloudphone.videostreamenginepoc.util.ViewUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The host's part, for the tests and the launcher: Android creates each ConnectService when it is
 * bound and hands its binder to the connection; Robolectric does neither, so this does. It also
 * lets real time pass while the main looper runs, and reads the device rows off the screen.
 */
public final class AppHost {
    /**
     * Each runFor step sleeps this long and advances the looper clock by the same amount.
     */
    private static final long STEP_MS = 20;

    private AppHost() {
    }

    /** Makes binding ConnectService0..count-1 create the service and deliver its binder. */
    public static void serveConnectServices(int count) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // As on Android, a connection that the app unbinds itself is not told that it was disconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        for (int i = 0; i < count; i++) {
            // Needs a class for every index below count, or Class.forName throws
            // ClassNotFoundException.
            Class<?> serviceClass = Class.forName("com.huawei.cloudphone.videostreamenginepoc.service.ConnectService" + i);
            Intent intent = new Intent(app, serviceClass);
            // The service is only created when its binder is first queried, not when this mapping
            // is registered.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app, serviceClass), new ServiceBinder(serviceClass.asSubclass(Service.class), intent));
        }
    }

    /** Starts MainActivity as in a new process: Robolectric keeps the app's statics between tests. */
    public static ActivityController<MainActivity> launch(Bundle extras) throws ReflectiveOperationException {
        Field lastClickTime = ViewUtil.class.getDeclaredField("sLastClickTime");
        lastClickTime.setAccessible(true);
        // Half of Long.MIN_VALUE lets the first click pass: now minus MIN_VALUE would overflow to
        // a negative gap and refuse it.
        lastClickTime.setLong(null, Long.MIN_VALUE / 2);
        // The tester has granted the storage permission that the capture logs need.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Null extras launch with a bare intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    public static Bundle adbExtras(String ip, int port, int number, int numa) {
        Bundle extras = new Bundle();
        extras.putString("ip", ip);
        extras.putInt("port", port);
        extras.putInt("number", number);
        extras.putInt("numa", numa);
        return extras;
    }

    /** Lets real time pass, running the main looper with its clock kept in step. */
    public static void runFor(long millis) throws InterruptedException {
        long passed = 0;
        // A do-while, so even zero runs one step; time rounds up to whole steps, so 50 ms takes
        // three steps, or 60.
        do {
            Thread.sleep(STEP_MS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        } while ((passed += STEP_MS) < millis);
    }

    /** Waits until MainActivity has bound all its services, one a second, so none is bound after the caller ends. */
    public static void awaitBindings(int count) throws InterruptedException {
        // For 3 services this runs 3500 ms: one second each plus half a second of margin.
        runFor(count * 1000L + 500);
    }

    /** Row i of the device list as the screen shows it: title, fps, bw, delay, status. */
    public static String[] row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The row must be laid out on screen; otherwise the holder is null and this throws.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        int[] ids = {R.id.tv_title, R.id.tv_fps, R.id.tv_bw, R.id.tv_delay, R.id.tv_connectStatus};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) item.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    /** Creates its service on first use, on the thread that asks for the interface, as binding does. */
    private static final class ServiceBinder extends Binder {
        private final Class<? extends Service> serviceClass;

        private final Intent intent;

        private IInterface serviceInterface;

        ServiceBinder(Class<? extends Service> serviceClass, Intent intent) {
            this.serviceClass = serviceClass;
            this.intent = intent;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // Created once and cached; later queries return the same interface, whatever
            // descriptor they pass.
            if (serviceInterface == null) {
                // Only create runs; onStartCommand is never called on this service.
                Service service = Robolectric.buildService(serviceClass, intent).create().get();
                serviceInterface = service.onBind(intent).queryLocalInterface(descriptor);
            }
            return serviceInterface;
        }
    }
}
