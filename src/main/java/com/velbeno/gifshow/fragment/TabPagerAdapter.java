package com.velbeno.gifshow.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager adapter over a list of ready-made page fragments, page i showing fragment i. */
public class TabPagerAdapter extends FragmentPagerAdapter {
  private final List<Fragment> fragments = new ArrayList<>();

  public TabPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  /** Replaces the pages; call notifyDataSetChanged afterwards. */
  public void setFragments(List<Fragment> pages) {
    fragments.clear();
    if (pages != null) {
      fragments.addAll(pages);
    }
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }
}
