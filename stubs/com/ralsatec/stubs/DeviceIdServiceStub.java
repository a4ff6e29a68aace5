/*
 * Stand-in for the device's device-id system service (a device, not rebuilt here): a Binder
 * that answers the id request with the id it was made with. Registered under Robolectric for
 * COMPONENT.
 */
package com.ralsatec.stubs;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.sdk.m.l0.a_2.a_3;

public class DeviceIdServiceStub extends Binder {
    public static final ComponentName COMPONENT = new ComponentName(
            "com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
    private final String id;

    public DeviceIdServiceStub(String id) {
        this.id = id;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != a_3.TRANSACTION_GET_ID) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(a_3.DESCRIPTOR);
        reply.writeNoException();
        reply.writeString(id);
        return true;
    }
}
