/*
 * Client side of a binder interface with one call, queryId, which sends a package name, a
 * signature hash and a scope to a remote service and returns a string. Stub.asInterface turns the
 * IBinder handed to a service connection into a usable object. It returns a same-process
 * implementation when one is registered under the descriptor, and otherwise wraps the binder in
 * Proxy, which marshals each call into parcels.
 */
package com.kuaishou.romid.providers.heytap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface {

    public String queryId(String packageName, String signatureHash, String scope) throws RemoteException;


    public abstract static class Stub extends Binder implements OpenIdInterface {


        public static OpenIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor must match the token Proxy writes with writeInterfaceToken and the
            // one the remote side checks.
            IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A local object that does not implement this interface is proxied like a remote
            // binder instead of being cast.
            if (localInterface == null || !(localInterface instanceof OpenIdInterface)) {
                return new Proxy(iBinder);
            }

            return (OpenIdInterface) localInterface;
        }


        private static final class Proxy implements OpenIdInterface {

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }


            @Override
            public final IBinder asBinder() {
                return remote;
            }


            @Override
            public final String queryId(final String packageName, final String signatureHash, final String scope) throws RemoteException {
                final Parcel _parcelToSend = Parcel.obtain();
                final Parcel _parcelToReceive = Parcel.obtain();
                try {
                    _parcelToSend.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _parcelToSend.writeString(packageName);
                    _parcelToSend.writeString(signatureHash);
                    _parcelToSend.writeString(scope);
                    // Transaction code 1 with flags 0 is a blocking call; readException rethrows
                    // any exception the remote side wrote before the reply string is read.
                    remote.transact(1, _parcelToSend, _parcelToReceive, 0);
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
