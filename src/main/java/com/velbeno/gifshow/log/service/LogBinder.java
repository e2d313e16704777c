/*
 * Defines a Binder IPC contract for a logging service. Callers send serialized log bytes, report
 * page entry and exit, query idleness and stats, and toggle delivery modes. LogBinderStub is the
 * receiving side: onTransact reads each call's arguments from the incoming Parcel, invokes the
 * abstract method a subclass supplies, and writes an exception-free header plus any result to the
 * reply.
 */
package com.velbeno.gifshow.log.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LogBinder extends IInterface {

  void sendLog(boolean isSudden, byte[] bytes);
  void enterPage(String activity);
  void leavePage(String activity);
  boolean isIdle();
  void flush();

  void uploadBatch(int batchSize);
  void addStat(String stat);
  void setDirectMode(boolean val);
  void setMirror(boolean val);
  String getStat();


  abstract class LogBinderStub extends Binder implements LogBinder {

    public LogBinderStub() {
      // Registering this object under the descriptor lets queryLocalInterface hand it straight to
      // in-process callers. The same string must match every enforceInterface check below.
      attachInterface(this, "com.velbeno.gifshow.log.service.LogBinder");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
      // Transaction codes do not follow declaration order (flush is 2, uploadBatch is 6), so a
      // caller must send these exact numbers. An unmatched code falls through to Binder's default
      // handling.
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString("com.velbeno.gifshow.log.service.LogBinder");
          return true;
        case 1:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          // Booleans travel as ints, with any nonzero value meaning true. The int must be read
          // before the byte array because Parcel reads are positional, matching the order the
          // caller wrote them.
          sendLog(data.readInt() != 0, data.createByteArray());
          reply.writeNoException();
          return true;
        case 2:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          flush();
          reply.writeNoException();
          return true;
        case 3:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          enterPage(data.readString());
          reply.writeNoException();
          return true;
        case 4:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          leavePage(data.readString());
          reply.writeNoException();
          return true;
        case 5:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          boolean result = isIdle();
          reply.writeNoException();
          reply.writeInt(result?1:0);
          return true;
        case 6:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          uploadBatch(data.readInt());
          reply.writeNoException();
          return true;
        case 7:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          addStat(data.readString());
          reply.writeNoException();
          return true;
        case 8:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          setDirectMode(data.readInt() != 0);
          reply.writeNoException();
          return true;
        case 9:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          setMirror(data.readInt() != 0);
          reply.writeNoException();
          return true;
        case 10:
          data.enforceInterface("com.velbeno.gifshow.log.service.LogBinder");
          String stat = getStat();
          reply.writeNoException();
          reply.writeString(stat);
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }
  }
}
