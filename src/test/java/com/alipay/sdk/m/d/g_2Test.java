/*
 * Drives g_2.a against a device-id service that Robolectric binds. With a bindable
 * DeviceIdServiceStub the test expects the stub's id back and its connection unbound afterwards.
 * With the component declared unbindable it expects null.
 */
package com.alipay.sdk.m.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.ralsatec.stubs.DeviceIdServiceStub;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class g_2Test {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs g_2 off the main thread, as it blocks for the connection, and lets the main looper deliver it. */
    private String readId() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<String> id = executor.submit(() -> new g_2().a(app));
        // Calling get() alone would block the test thread, which is the only thread that idles the
        // main looper here. So the future is polled, and the looper is idled between checks until
        // the worker finishes.
        while (!id.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        executor.shutdown();
        return id.get();
    }

    @Test
    public void returnsTheServiceIdAndUnbinds() throws Exception {
        ShadowApplication shadow = shadowOf(app);
        shadow.setComponentNameAndServiceForBindService(DeviceIdServiceStub.COMPONENT, new DeviceIdServiceStub("dev-42"));
        assertEquals("dev-42", readId());
        // One unbound connection and no bound ones show the connection was released after the id
        // was read.
        assertEquals(1, shadow.getUnboundServiceConnections().size());
        assertTrue(shadow.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void nullWhenTheServiceCannotBeBound() throws Exception {
        shadowOf(app).declareComponentUnbindable(DeviceIdServiceStub.COMPONENT);
        assertNull(readId());
    }
}
