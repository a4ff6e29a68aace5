/*
 * Reads a string from a fixed external service component through Android service binding. The
 * connection object carries the binder from the binding callback to the waiting caller through a
 * queue. The binder goes to a_2.a_3.a, and the result of calling a() on what that returns is
 * handed back. Null is returned if binding is refused or any exception occurs, and the service is
 * unbound after every successful bind.
 */
package com.alipay.sdk.m.d;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class g_2 implements com.alipay.sdk.m.c.b {
    @Override
    public String a(Context context) {
        b conn = new b();
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        intent.setClassName(comp.getPackageName(), comp.getClassName());
        // BIND_AUTO_CREATE starts the service if needed. When bindService returns false, nothing
        // was bound, so null is returned without unbinding.
        if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            try {
                // After the five-second timeout this is null, and that null is passed on
                // unchanged.
                IBinder binder = conn.a();
                return com.alipay.sdk.m.l0.a_2.a_3.a(binder).a();
            } catch (Exception exception) {
                return null;
            } finally {
                // Runs on both success and failure paths, so the connection never outlives this
                // call.
                context.unbindService(conn);
            }
        }
        return null;
    }

    public static final class b implements ServiceConnection {
        /**
         * Set by the first call to a(), which makes any later call throw.
         */
        public boolean a = false;
        /**
         * onServiceConnected runs on the main thread, so a caller blocking in a() on that thread
         * cannot receive the binder and waits out the timeout.
         */
        public final LinkedBlockingQueue<IBinder> b = new LinkedBlockingQueue<IBinder>();

        public b() {}

        // Waits up to five seconds for the bound service's binder; may only be called once.
        public IBinder a() throws InterruptedException {
            if (a)
                throw new IllegalStateException();
            a = true;
            return b.poll(5, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            try {
                // If interrupted here, the binder is never queued and the waiting caller times
                // out.
                b.put(service);
            } catch (final InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {}
    }
}
