/*
 * Checks the batches one loader hands out from the same ten-tube response on repeated calls.
 * Nothing in the arguments changes between the three calls, so the position of the next batch has
 * to be carried over from the call before.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.model.response.TubeRecommendResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recommended panel's "change batch": each load shows the next group of six recommended tubes, then starts over. */
@RunWith(RobolectricTestRunner.class)
public class TubeRecommendLoaderTest {

  @Test
  public void loadsCycleThroughGroupsOfSix() {
    List<TubeInfo> tubes = new ArrayList<>();
    // Ten tubes make one full batch of six plus a short batch of four, so the third call shows the
    // wrap back to t0.
    for (int i = 0; i < 10; i++) {
      TubeInfo tube = new TubeInfo();
      tube.mTubeId = "t" + i;
      tubes.add(tube);
    }
    TubeRecommendResponse response = new TubeRecommendResponse();
    response.setTubes(tubes);
    TubeRecommendLoader loader = new TubeRecommendLoader("t");
    assertEquals("[t0, t1, t2, t3, t4, t5]", ids(loader, response));
    assertEquals("[t6, t7, t8, t9]", ids(loader, response));
    assertEquals("[t0, t1, t2, t3, t4, t5]", ids(loader, response));
  }

  /**
   * Each call gets a new empty list, so the string holds only the ids that this one call added, in
   * order, in List.toString form such as "[t6, t7, t8, t9]".
   */
  private static String ids(TubeRecommendLoader loader, TubeRecommendResponse response) {
    List<TubeInfo> items = new ArrayList<>();
    loader.handleResponse(response, items);
    List<String> ids = new ArrayList<>();
    for (TubeInfo tube : items) {
      ids.add(tube.mTubeId);
    }
    return ids.toString();
  }
}
