/*
 * Base fragment for a TabLayout over a ViewPager, where subclasses supply the layout id and the
 * list of TabPageInfo entries. onCreateView finds both widgets in the inflated layout, and
 * onViewCreated attaches a FragmentListAdapter built on the child fragment manager. It then links
 * the two widgets both ways: swiping the pager moves the tab indicator through
 * TabLayoutOnPageChangeListener, and selecting a tab moves the pager through tabSelectedListener.
 * populateTabs builds one child fragment and one tab per entry and can be called again later to
 * replace the whole set.
 */
package com.velbeno.gifshow.recycler.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kuaishou.gifshow.res.ResourceIds;
import com.velbeno.gifshow.progress.FragmentListAdapter;
import com.velbeno.gifshow.progress.TabPageInfo;
import com.velbeno.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TabPageFragment extends VisibilityAwareFragment implements TabHostFragment {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Written only by pageChangeListener; getCurrentPosition reads the pager directly instead of
     * this field.
     */
    protected int currentPosition;
    protected FragmentListAdapter pagerAdapter;

    public abstract int getLayoutId();

    /**
     * A null or empty result skips tab setup in onViewCreated, leaving subclasses to call
     * populateTabs later.
     */
    @Nullable
    public abstract List<TabPageInfo> getTabItems();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        tabLayout = view.findViewById(ResourceIds.WidgetIds.tab_layout);
        viewPager = view.findViewById(ResourceIds.WidgetIds.view_pager);
        // Up to ten pages on either side of the current one stay alive, so switching among them
        // does not recreate their views.
        viewPager.setOffscreenPageLimit(10);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on viewPager and tabLayout from onCreateView, so the layout from getLayoutId must
        // contain both widget ids.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        List<TabPageInfo> infos = getTabItems();
        if (!CollectionUtils.isEmpty(infos)) {
            populateTabs(infos);
        }
    }

    private Fragment createFragment(Class<?> fragmentClass, Bundle arguments) {
        // Fragment.instantiate creates the class by reflection, so each page class needs a public
        // no-argument constructor, and the bundle becomes its arguments.
        return Fragment.instantiate(getContext(), fragmentClass.getName(), arguments);
    }

    protected final void populateTabs(List<TabPageInfo> infos) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<TabLayout.Tab> tabList = new ArrayList<>();
        // Fragments and tabs are built in the same order, so pager index i matches tab i;
        // tabSelectedListener depends on that match.
        for (TabPageInfo v : infos) {
            fragmentList.add(createFragment(v.getFragmentClass(), v.getArguments()));
            tabList.add(v.getTab());
        }
        pagerAdapter.setFragments(fragmentList);
        pagerAdapter.notifyDataSetChanged();
        // tabList is empty only when infos is empty; then the adapter is cleared but the existing
        // tabs are left untouched.
        if (CollectionUtils.isEmpty(tabList)) {
            return;
        }
        // Clearing first makes a repeated call replace the tabs rather than append to them.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabList.get(i));
        }
    }

    protected final int getCurrentPosition() {
        // Returns 0 before onCreateView has set the pager.
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    public final Fragment getCurrentFragment() {
        int position = getCurrentPosition();
        // Returns null before onViewCreated has created the adapter.
        if (pagerAdapter != null) {
            return pagerAdapter.getItem(position);
        }
        return null;
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public final void onPageSelected(int position) {
            if (currentPosition != position) {
                currentPosition = position;
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final void onPageScrolled(int position,
                                         float positionOffset,
                                         int positionOffsetPixels) {
        }
    };

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            // The tab's position is used as the pager index, which holds because populateTabs adds
            // tabs in page order.
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
        }
    };
}
