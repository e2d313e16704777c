/*
 * Exposes identifiers from the device-ID service through the supplier interface, storing the
 * binding in the SamsungIdManager singleton. initialize binds to the service, waits up to two
 * seconds for the connection callback, and reports the outcome to the listener through onConnected
 * or onFailure. Support depends only on whether the manager currently holds a bound interface. So
 * every getter returns "" until a connection exists, and a null reply also becomes "".
 */
package com.kuaishou.romid.providers.samsung;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.kuaishou.dfp.common.log.Logger;
import com.kuaishou.romid.providers.IdProvider;
import com.kuaishou.romid.providers.KIdSupplier;
import com.kuaishou.romid.providers.ProviderListener;

import java.util.concurrent.TimeUnit;

public final class SamsungIdSupplier implements KIdSupplier, IdProvider {

    private ProviderListener listener;

    // 应用上下文
    private Context context;

    public SamsungIdSupplier(Context context, ProviderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onFailure() {
        // Reached through SamsungIdManager.notifyResult(false) when binding fails, the wait ends
        // with no service, or initialize throws.
        if (listener != null) {
            Logger.log("failed here");
            listener.OnSupport(false, this);
        }
    }

    @Override
    public final void onConnected(IInterface iInterface) {
        // isSupported reads the live service field, so this reports false if a disconnect cleared
        // it just before the call.
        if (listener != null) {
            listener.OnSupport(isSupported(), this);
        }
    }


    @Override
    public final String getAAID() {

        // Checked first, so no binder call is attempted without a connection.
        if (!isSupported()) {
            return "";
        }

        String aaid = SamsungIdManager.getInstance().getAaid();
        if (aaid == null)
            aaid = "";

        return aaid;
    }


    @Override
    public final String getOAID() {

        if (!isSupported()) {
            return "";
        }

        String oaid = SamsungIdManager.getInstance().getOaid();
        if (oaid == null)
            oaid = "";
        return oaid;
    }


    @Override
    public final String getUDID() {
        // This returns "" in both branches, so no UDID is ever provided here.
        if (!isSupported()) {
            return "";
        }

        SamsungIdManager.getInstance();
        return "";
    }

    @Override
    public final String getVAID() {

        if (!isSupported()) {
            return "";
        }

        String vaid = SamsungIdManager.getInstance().getVaid();

        if (vaid == null)
            vaid = "";

        return vaid;
    }


    @Override
    public final void initialize(ProviderListener appIdsUpdater) {

        SamsungIdManager manager = SamsungIdManager.getInstance();
        Context context = this.context;
        Intent intent;
        try {
            // link and context are set before binding, because notifyResult and the getters read
            // them.
            manager.link = this;
            manager.context = context;
            intent = new Intent();
            //1. 设置service
            intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice" +
                    ".DeviceIdService");

            //2. 绑定开放设备服务
            //2.1 如果服务没有启用，则执行错误回调
            if (!context.bindService(intent, manager.connection, Context.BIND_AUTO_CREATE)) {
                // Reached when bindService returns false, such as when the service package is
                // absent; no separate installed check is made beforehand.
                Logger.log("sumsang off");
                manager.notifyResult(false);
            } else {
                // 等待服务连接返回
                manager.connectLatch.await(2000, TimeUnit.MILLISECONDS);
                // The await result is ignored, so a timeout shows up here only as service still
                // being null.
                if (manager.service == null) {
                    manager.notifyResult(false);
                    return;
                }
                manager.notifyResult(true);
            }
        } catch (Throwable e) {
            Logger.log(e);
            manager.notifyResult(false);
        }
    }

    @Override
    public final boolean isSupported() {
        // 判断设备是否支持,如果service为null不支持
        return SamsungIdManager.getInstance().service != null;
    }

    @Override
    public final boolean isLimited() {
        return false;
    }

    @Override
    public final void releaseService() {
        SamsungIdManager manager = SamsungIdManager.getInstance();
        Context context = this.context;
        // An IllegalArgumentException from unbindService, thrown when the connection is not
        // registered, is not caught here and reaches the caller.
        if (manager.connection != null && context != null) {
            context.unbindService(manager.connection);
        }
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }

}
