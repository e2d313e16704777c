/*
 * Exposes the shared log manager to other components, both as a bound Binder service and through
 * start commands whose intents go to handleIntent. The manager is initialized in onCreate, before
 * either path runs.
 */
package com.velbeno.gifshow.log.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LogService extends Service {

  /**
   * Each method forwards straight to the manager. The anonymous class reads logManager only when
   * called, so declaring it before that field causes no problem.
   */
  private LogBinder.LogBinderStub binder = new LogBinder.LogBinderStub() {
    @Override
    public final void sendLog(boolean sudden, byte[] bytes) {
      logManager.log(bytes, sudden);
    }

    @Override
    public final void enterPage(String page) {
      logManager.enterPage(page);
    }

    @Override
    public final void leavePage(String page) {
      logManager.leavePage(page);
    }

    @Override
    public final boolean isIdle() {
      return logManager.isIdle();
    }

    @Override
    public final void flush() {
      // The binder's flush maps to suspend, which only marks the manager as not idle.
      logManager.suspend();
    }

    @Override
    public final void uploadBatch(int p1) {
      logManager.uploadBatch(p1);
    }

    @Override
    public final void addStat(String p1) {
      logManager.addStat(p1);
    }

    @Override
    public final void setDirectMode(boolean val) {
      logManager.setDirectMode(val);
    }

    @Override
    public final void setMirror(boolean val) {
      logManager.setMirror(val);
    }

    @Override
    public final String getStat() {
      return logManager.getStat();
    }
  };

  private LogManager logManager = LogManagerImpl.getInstance();

  @Override
  public void onCreate() {
    super.onCreate();
    logManager.init(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return logManager.handleIntent(intent);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }
}
