/*
 * Builds a HeyTap supplier on the Robolectric application, where no HeyTap service is installed,
 * and calls initialize with a null argument. The listener given to the constructor records every
 * call, so the test can check how often it fired and with which supplier.
 */
package com.kuaishou.romid.providers.heytap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kuaishou.romid.providers.KIdSupplier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On a device without the HeyTap id service the supplier reports "not supported" and no ids. */
@RunWith(RobolectricTestRunner.class)
public class HeyTapIdSupplierTest {

  @Test
  public void withoutTheServiceTheSupplierReportsUnsupported() {
    List<Boolean> results = new ArrayList<>();
    List<KIdSupplier> suppliers = new ArrayList<>();
    HeyTapIdSupplier supplier = new HeyTapIdSupplier(RuntimeEnvironment.getApplication(),
        (isSupport, idSupplier) -> {
          results.add(isSupport);
          suppliers.add(idSupplier);
        });

    // The assertions follow with no wait or looper idling, so the listener must have run once
    // before initialize returns.
    supplier.initialize(null);

    assertEquals(1, results.size());
    assertEquals(false, results.get(0));
    assertSame(supplier, suppliers.get(0));
    assertEquals(false, supplier.isSupported());
    assertEquals("", supplier.getUDID());
  }
}
