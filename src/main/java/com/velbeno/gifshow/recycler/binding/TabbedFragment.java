/*
 * Provides a base fragment that shows child fragments in a ViewPager with a matching TabLayout.
 * Subclasses supply the layout, which must contain R.id.tab_layout and R.id.view_pager, and the
 * tab items. onCreateView inflates the layout and finds both views. onViewCreated creates the
 * adapter, links pager and tabs in both directions, and builds the pages. refresh() passes the
 * call on to whichever page is showing.
 */
package com.velbeno.gifshow.recycler.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kuaishou.gifshow.recycler.R;
import com.velbeno.gifshow.progress.TabPageInfo;
import com.velbeno.gifshow.fragment.TabPagerAdapter;
import com.velbeno.gifshow.fragment.refresh.Refreshable;
import com.velbeno.gifshow.recycler.fragment.TabHostFragment;
import com.velbeno.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TabbedFragment extends BaseFragment implements Refreshable, TabHostFragment {

  protected ViewPager viewPager;
  protected TabLayout tabLayout;
  protected TabPagerAdapter pagerAdapter;

  /**
   * Updated only by pageChangeListener; reads of the current page go through getCurrentPosition(),
   * which asks the ViewPager instead.
   */
  protected int currentPosition;

  public abstract int getLayoutId();

  /**
   * 此方法只在View初始化完成、onViewCreated()调用时调用
   */
  @Nullable
  public abstract List<TabPageInfo> getTabItems();

  /**
   * Tracks the page the user lands on; scroll progress and scroll state changes are ignored.
   */
  private final ViewPager.OnPageChangeListener pageChangeListener =
      new ViewPager.OnPageChangeListener() {
    @Override
    public final void onPageScrolled(int position, float positionOffset,
        int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
      if (currentPosition != position) {
        currentPosition = position;
      }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
  };

  /**
   * Tapping tab i moves the pager to page i; TabLayoutOnPageChangeListener handles the other
   * direction, so both stay in step.
   */
  private TabLayout.OnTabSelectedListener tabSelectedListener =
      new TabLayout.OnTabSelectedListener() {
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
      viewPager.setCurrentItem(tab.getPosition());
    }

    @Override public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override public final void onTabReselected(TabLayout.Tab tab) {
    }
  };

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(getLayoutId(), container, false);
    tabLayout = rootView.findViewById(R.id.tab_layout);
    viewPager = rootView.findViewById(R.id.view_pager);
    // Keeps up to 10 pages on each side of the current one attached, so switching tabs does not
    // destroy and recreate nearby child fragments.
    viewPager.setOffscreenPageLimit(10);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Uses the child fragment manager so the pages belong to this fragment's lifecycle.
    pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(pageChangeListener);
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.addOnTabSelectedListener(tabSelectedListener);

    final List<TabPageInfo> items = getTabItems();
    // A null or empty list leaves the pager without pages and the tab bar as laid out.
    if (!CollectionUtils.isEmpty(items)) {
      setupTabs(items);
    }
  }

  @Override
  public final boolean isContainer() {
    return true;
  }

  @Override
  public final void refresh() {
    final Fragment fragment = getCurrentFragment();
    // A null fragment fails instanceof, so before onViewCreated, or when the page is not
    // Refreshable, nothing happens.
    if (fragment instanceof Refreshable) {
      ((Refreshable) fragment).refresh();
    }
  }

  private Fragment createFragment(Class<?> clazz, Bundle args) {
    // The class is instantiated by its name through Fragment.instantiate, so it needs a public
    // no-argument constructor.
    return Fragment.instantiate(getContext(), clazz.getName(), args);
  }

  /**
   * Fragments and tabs are built in the same order, so tab i matches page i. For example, three
   * items give three pages and three tabs, and tapping the second tab shows page 1.
   */
  protected final void setupTabs(List<TabPageInfo> items) {
    final List<Fragment> fragments = new ArrayList<>();
    final List<TabLayout.Tab> tabs = new ArrayList<>();
    for (final TabPageInfo item : items) {
      fragments.add(createFragment(item.getFragmentClass(), item.getArguments()));
      tabs.add(item.getTab());
    }
    // The adapter must be notified after its fragment list is replaced, or the pager keeps showing
    // the old pages.
    pagerAdapter.setFragments(fragments);
    pagerAdapter.notifyDataSetChanged();

    // Tabs are non-empty exactly when items were, so existing tabs are removed only when
    // replacements exist.
    if (!CollectionUtils.isEmpty(tabs)) {
      tabLayout.removeAllTabs();
      for (int i = 0; i < tabs.size(); ++i) {
        tabLayout.addTab(tabs.get(i));
      }
    }
  }

  protected final int getCurrentPosition() {
    // Returns 0 before onCreateView has found the pager.
    if (viewPager != null) {
      return viewPager.getCurrentItem();
    } else {
      return 0;
    }
  }

  public final Fragment getCurrentFragment() {
    return getFragmentAt(getCurrentPosition());
  }

  @Nullable
  private Fragment getFragmentAt(int position) {
    // Null until onViewCreated has created the adapter.
    if (pagerAdapter != null) {
      return pagerAdapter.getItem(position);
    } else {
      return null;
    }
  }
}
