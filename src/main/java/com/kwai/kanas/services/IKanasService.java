/*
 * Binder interface through which clients send serialized logs to KanasService and reset pending
 * flags. Stub is the receiving side: onTransact reads the arguments from the parcel and calls the
 * matching method. Proxy is the sending side: it writes the same arguments in the same order and
 * blocks on transact until the reply arrives. asInterface chooses between the local object and a
 * Proxy.
 */
package com.kwai.kanas.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKanasService extends IInterface {

    void addLog(byte[] log, int flag) throws RemoteException;

    void resetPendingFlags() throws RemoteException;

    abstract class Stub extends Binder implements IKanasService {

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, "com.kwai.kanas.services.IKanasService");
        }

        /**
         * Cast an IBinder object into an com.kwai.kanas.services.IKanasService interface,
         * generating a proxy if needed.
         */
        public static IKanasService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the Stub itself is returned and calls are plain method calls
            // with no parceling; a Proxy is built only for a remote binder.
            IInterface iin = obj.queryLocalInterface("com.kwai.kanas.services.IKanasService");
            if (((iin != null) && (iin instanceof IKanasService))) {
                return ((IKanasService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's query for the interface descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.kwai.kanas.services.IKanasService");
                    return true;
                }
                case TRANSACTION_addLog: {
                    // Fails the transaction if the caller's interface token does not match, then
                    // reads the byte array and the int in the order Proxy.addLog wrote them.
                    data.enforceInterface("com.kwai.kanas.services.IKanasService");
                    byte[] logBytes;
                    logBytes = data.createByteArray();
                    int flag = data.readInt();
                    this.addLog(logBytes, flag);
                    // Writes an empty exception marker so that the proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resetPendingFlags: {
                    data.enforceInterface("com.kwai.kanas.services.IKanasService");
                    this.resetPendingFlags();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static final class Proxy implements IKanasService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * 向 KanasService 发送日志
             *
             * @param log,  byte 化的日志记录
             * @param flag, 日志会根据此标志进行对应方式的处理:
             *              0 日志异步写入本地数据库;
             *              1, 3 日志写入本地数据库后立即执行日志上传流程;
             *              2 数据库就绪时日志同步写入本地数据库, 否则丢弃;
             *              其他值, 不处理.
             */
            @Override
            public final void addLog(byte[] log, int flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.kwai.kanas.services.IKanasService");
                    _data.writeByteArray(log);
                    _data.writeInt(flag);
                    // A flags value of 0 makes this a two-way call, so the caller waits until
                    // KanasService.addLog returns; for flag 2 that includes the database insert.
                    remote.transact(TRANSACTION_addLog, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // The parcels come from a pool and are returned in finally whether or not
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void resetPendingFlags() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.kwai.kanas.services.IKanasService");
                    remote.transact(TRANSACTION_resetPendingFlags, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Proxy and onTransact must use the same codes; a new method gets the next offset from
         * FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_addLog =
                (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_resetPendingFlags =
                (FIRST_CALL_TRANSACTION + 1);
    }
}
