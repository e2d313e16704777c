/*
 * Advances the presenter's view pager by one real item unless it is already on the last one,
 * mapping the pager index through the adapter's getRealPosition before comparing it with
 * getRealCount.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.Log;
import com.velbeno.utility.NumberFormatter;

final class TubeNextPageRunnable implements Runnable {
    private final TubeMediaPlayerPresenter presenter;

    @Override
    public final void run() {
        TubePlayViewPager playViewPager = presenter.viewPager;
        int position = playViewPager.screenDataCollectionAdapter.getRealPosition(playViewPager.getCurrentItem());
        // Example: with getRealCount 5 and real position 3, 3 < 4 so the pager moves to 4; at
        // position 4 nothing happens.
        if (position < playViewPager.screenDataCollectionAdapter.getRealCount() - 1) {
            Log.e("SlidePlayViewPager", "setCurrentItem:" + (position + 1));
            playViewPager.moveToItem(position + 1, true);
            if (!NumberFormatter.isEmpty(null)) {
                playViewPager.cachedPlayTags.append(position + 1, null);
            }
        }
    }

    TubeNextPageRunnable(TubeMediaPlayerPresenter tubeMediaPlayerPresenter) {
        this.presenter = tubeMediaPlayerPresenter;
    }
}
