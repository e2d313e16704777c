package com.kuaishou.romid.inlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.kuaishou.romid.providers.samsung.DeviceIdInterface;
import com.kuaishou.romid.providers.samsung.SamsungIdSupplier;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * On a Samsung device whose id service binds, OaHelper picks the Samsung supplier, loads
 * it off the main thread and hands it to its caller as supported, with the service's OAID.
 */
@RunWith(RobolectricTestRunner.class)
public class OaHelperTest {

  @Test
  public void theVendorSuppliersOaidReachesTheCaller() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowBuild.setManufacturer("Samsung");
    Binder binder = new Binder();
    binder.attachInterface(new DeviceIdInterface() {
      @Override public String getAaid(String pkg) { return "aaid-1"; }
      @Override public String getOaid() { return "oaid-1"; }
      @Override public String getVaid(String pkg) { return "vaid-1"; }
      @Override public IBinder asBinder() { return binder; }
    }, "com.samsung.android.deviceidservice.IDeviceIdService");
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
        "com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService"), binder);

    AtomicReference<String> oaid = new AtomicReference<>();
    AtomicReference<Boolean> supported = new AtomicReference<>();
    OaHelper.getSingletonInstance().initSdk(app, false, (isSupport, supplier) -> {
      assertTrue(supplier instanceof SamsungIdSupplier);
      oaid.set(supplier.getOAID());
      supported.set(isSupport);
    });

    // The supplier binds from a worker thread; the connection arrives on the main looper.
    long end = System.currentTimeMillis() + 5000;
    while (supported.get() == null && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(Boolean.TRUE, supported.get());
    assertEquals("oaid-1", oaid.get());
  }
}
