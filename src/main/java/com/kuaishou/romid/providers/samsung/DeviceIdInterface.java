/*
 * Client side of a binder interface to a device-ID service with three calls, each returning a
 * string. getOaid takes no argument, while getAaid and getVaid send the calling package name.
 * Stub.asInterface converts the IBinder delivered to a service connection into this interface,
 * using a same-process implementation if one is registered under the descriptor and otherwise a
 * Proxy. Each Proxy call obtains two parcels and writes the descriptor and arguments. It then runs
 * a blocking transaction, rethrows any remote exception and reads the reply string.
 */
package com.kuaishou.romid.providers.samsung;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    /**
     * Sent by Proxy as transaction code 3 with the package name as the only argument.
     */
    String getAaid(String pkg) throws RemoteException;

    /**
     * Sent as transaction code 1, with only the descriptor in the request.
     */
    String getOaid() throws RemoteException;

    /**
     * Sent as transaction code 2, laid out the same as getAaid.
     */
    String getVaid(String pkg) throws RemoteException;

    public abstract static class Stub extends Binder implements DeviceIdInterface {

        /**
         * Returns null for a null binder, which leaves SamsungIdManager.service null and the
         * supplier unsupported.
         */
        public static DeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            // A local object registered under the same descriptor but not implementing this
            // interface is proxied rather than cast.
            if (localInterface == null || !(localInterface instanceof DeviceIdInterface)) {
                return new Proxy(iBinder);
            }

            return (DeviceIdInterface) localInterface;
        }

        private static final class Proxy implements DeviceIdInterface {

            /**
             * The binder that every transaction is sent to and that asBinder returns.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                remote = iBinder;
            }


            @Override
            public final IBinder asBinder() {
                return remote;
            }


            @Override
            public final String getAaid(String packageName) throws RemoteException {
                final Parcel _parcelToSend = Parcel.obtain();
                final Parcel _parcelToReceive = Parcel.obtain();
                try {
                    _parcelToSend.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    _parcelToSend.writeString(packageName);
                    // Flags 0 make this a synchronous call, so the caller's thread blocks until
                    // the service replies.
                    remote.transact(3, _parcelToSend, _parcelToReceive, 0);
                    _parcelToReceive.readException();
                    return _parcelToReceive.readString();
                } finally {
                    _parcelToReceive.recycle();
                    _parcelToSend.recycle();
                }
            }

            @Override
            public final String getOaid() throws RemoteException {
                final Parcel _parcelToSend = Parcel.obtain();
                final Parcel _parcelToReceive = Parcel.obtain();
                try {
                    _parcelToSend.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    remote.transact(1, _parcelToSend, _parcelToReceive, 0);
                    _parcelToReceive.readException();
                    return _parcelToReceive.readString();
                } finally {
                    _parcelToReceive.recycle();
                    _parcelToSend.recycle();
                }
            }

            @Override
            public final String getVaid(String packageName) throws RemoteException {
                final Parcel _parcelToSend = Parcel.obtain();
                final Parcel _parcelToReceive = Parcel.obtain();
                try {
                    _parcelToSend.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    _parcelToSend.writeString(packageName);
                    // Only the transaction code differs from getAaid; the request carries the
                    // descriptor and package name.
                    remote.transact(2, _parcelToSend, _parcelToReceive, 0);
                    _parcelToReceive.readException();
                    return _parcelToReceive.readString();
                } finally {
                    _parcelToReceive.recycle();
                    _parcelToSend.recycle();
                }
            }
        }
    }
}
