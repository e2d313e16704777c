/*
 * Shows a tube's episodes as a three-column paged grid without pull-to-refresh. The tube id from
 * its arguments drives an EpisodePageList, EpisodeListAdapter builds the cells, and an added
 * EpisodeTitlePresenter keeps the toolbar title in step with loading.
 */
package com.velbeno.gifshow.tube2.episode

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.kuaishou.android.model.feed.VideoFeed
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.dialog.StateViewLoadingTips
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.recycler.PageStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.widget.GridSpacingItemDecoration
import com.velbeno.gifshow.tube2.widget.PagedRecyclerFragment
import com.velbeno.widget.NpaGridLayoutManager

class PickEpisodeFragment : PagedRecyclerFragment<VideoFeed>(){
    override fun getLayoutResId(): Int {
       return TubeResources.LayoutRes.pick_episode_fragment
    }

    override fun getItemDecoration(): PageStateListener {
        return StateViewLoadingTips(this)
    }

    override fun setupRecyclerView() {
        val spacing = this.resources.getDimensionPixelSize(TubeResources.DimenRes.pick_episode_grid_space);
        // The 3 here matches the three columns of the layout manager below, so change both
        // together.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spacing,3,0));
        super.setupRecyclerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerLayout.attach(recyclerView)
    }

    override fun createDataSource(): RecyclerAdapter<VideoFeed> {
        return EpisodeListAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return NpaGridLayoutManager(requireContext(),3)
    }

    override fun createPageList(): PageList<*, VideoFeed> {
        val tubeId = arguments?.getString(PickEpisodeActivity.KEY_TUBE_ID)
        // A missing tube id becomes an empty string instead of failing here. The extra id is
        // always passed as null, and the flag as 2.
        return EpisodePageList(tubeId?:"",null,2)
    }

    override fun onCreatePresenter(): PresenterV2 {
        // EpisodeTitlePresenter is added next to the base presenter instead of replacing it.
        val presenter = super.onCreatePresenter()
        presenter.add(EpisodeTitlePresenter())
        return presenter
    }

    override fun hasPullRefresh(): Boolean {
        return false
    }
}
