package com.alipay.sdk.m.l0.a_2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of the device-id service's binder interface. */
public class a_3 {
    public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
    /** Transaction that asks the service for the id. */
    public static final int TRANSACTION_GET_ID = IBinder.FIRST_CALL_TRANSACTION;
    private final IBinder remote;

    private a_3(IBinder remote) {
        this.remote = remote;
    }

    public static a_3 a(IBinder binder) {
        return new a_3(binder);
    }

    /** Asks the service for the id over the binder. */
    public String a() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(TRANSACTION_GET_ID, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
