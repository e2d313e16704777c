/*
 * Scrolls every scrollable view in a view subtree back to its start. scrollToTop walks the tree
 * depth first and scrolls each view according to its type. For a ViewPager whose adapter is a
 * FragmentPagerAdapter or FragmentProvider, it follows only the current page's fragment view; for
 * any other view group it recurses into every child. A view marked ScrollTopBoundary stops the
 * walk for itself and its children. Lists and RecyclerViews that are more than a few screens down
 * jump to the top instead of animating there.
 */
package com.velbeno.gifshow.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class ScrollToTopHelper {

    /**
     * Lets a pager adapter that is not a FragmentPagerAdapter name the fragment whose view the
     * walk should enter.
     */
    public interface FragmentProvider {
        Fragment getFragment();
    }

    static void scrollToTop(View decedent) {
        // The loop replaces decedent with a fragment view and continues; every other path ends
        // with break.
        while (true) {
            // Checked before any scrolling, so neither the boundary view nor anything below it is
            // scrolled.
            if (decedent instanceof ScrollTopBoundary) {
                break;
            }
            if (decedent instanceof ListView) {
                scrollListToTop((ListView) decedent);
            } else if (decedent instanceof RecyclerView) {
                scrollRecyclerToTop((RecyclerView) decedent);
            } else if (decedent instanceof ScrollView) {
                ((ScrollView) decedent).fullScroll(View.FOCUS_UP);
            } else if (decedent instanceof ScrollingView) {
                decedent.scrollTo(0, 0);
            }
            // Leaf views end the walk here.
            if (!(decedent instanceof ViewGroup)) {
                break;
            }
            if (decedent instanceof ViewPager) {
                ViewPager viewpager = (ViewPager) decedent;
                PagerAdapter adapter = viewpager.getAdapter();
                int index = viewpager.getCurrentItem();
                if (adapter instanceof FragmentPagerAdapter) {
                    // An empty adapter stops the walk without visiting the pager's children.
                    if (adapter.getCount() <= 0) {
                        break;
                    }
                    Fragment fragment = ((FragmentPagerAdapter) adapter).getItem(index);
                    if (fragment == null || fragment.getView() == null) {
                        break;
                    }
                    decedent = fragment.getView();
                    continue;
                } else if (adapter instanceof FragmentProvider) {
                    Fragment fragment = ((FragmentProvider) adapter).getFragment();
                    if (fragment == null || fragment.getView() == null) {
                        break;
                    }
                    decedent = fragment.getView();
                    continue;
                }
            }
            // Reached by ordinary view groups and by ViewPagers whose adapter is of neither
            // recognised type.
            ViewGroup parent = (ViewGroup) decedent;
            for (int i = 0; i < parent.getChildCount(); i++) {
                scrollToTop(parent.getChildAt(i));
            }
            break;
        }
    }

    private static void scrollListToTop(AbsListView list) {
        int count = list.getChildCount();
        if (count == 0) {
            return;
        }
        int position = list.getPositionForView(list.getChildAt(0));
        // For example, with 10 children a first visible position of 30 gives 3, so the list jumps
        // by selection; position 20 gives 2, so it smooth scrolls.
        if (position / count > 2) {
            list.requestFocusFromTouch();
            list.smoothScrollBy(0, 0);
            list.setSelection(0);
        } else {
            list.smoothScrollToPosition(0);
        }
    }

    private static void scrollRecyclerToTop(RecyclerView recycler) {
        int state = computeScrollTopState(recycler);
        // States -1 (no children) and 0 (already at the top) leave the view as it is.
        if (state == 1) {
            recycler.scrollToPosition(0);
        } else if (state == 2) {
            recycler.smoothScrollToPosition(0);
        }
    }

    // -1: no children, 0: already at top, 1: jump to top, 2: smooth scroll to top
    private static int computeScrollTopState(RecyclerView recycler) {
        int count = recycler.getChildCount();
        if (count == 0) {
            return -1;
        }
        int position = recycler.getChildAdapterPosition(recycler.getChildAt(0));
        // Uses the same more-than-two-screens threshold as the list case.
        if (position / count > 2) {
            return 1;
        }
        View view = recycler.getChildAt(0);
        // The view counts as already at the top only when its first child is adapter item 0 and
        // that child's top edge is at 0.
        if (view != null && recycler.getLayoutManager().getPosition(view) == 0 && view.getTop() == 0) {
            return 0;
        }
        return 2;
    }

}
