/*
 * A single test checks that a subscriber sees only posts made after it subscribes, only those of
 * its own type, and none after it is disposed, so of the four posts only "after" reaches the list.
 */
package com.velbeno.gifshow.util.rx;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.reactivex.disposables.Disposable;

public class RxBusTest {

  @Test
  public void subscriberSeesOnlyLaterPostsOfItsType() {
    RxBus.post("before");
    List<String> seen = new ArrayList<>();
    Disposable d = RxBus.observe(String.class).subscribe(seen::add);
    RxBus.post(1);
    RxBus.post("after");
    d.dispose();
    RxBus.post("disposed");
    assertEquals(List.of("after"), seen);
  }
}
