// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves.
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {
    private final RecyclerView recyclerView;

    public RecyclerViewOverScrollDecorAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return recyclerView;
    }

    @Override
    public boolean isInAbsoluteStart() {
        return isHorizontal() ? !recyclerView.canScrollHorizontally(-1) : !recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return isHorizontal() ? !recyclerView.canScrollHorizontally(1) : !recyclerView.canScrollVertically(1);
    }

    private boolean isHorizontal() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A horizontal StaggeredGridLayoutManager counts as vertical here, where the library reads
        // a staggered grid's orientation too.
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
    }
}
