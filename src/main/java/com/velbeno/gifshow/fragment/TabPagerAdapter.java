package com.velbeno.gifshow.fragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velbeno.gifshow.progress.PageVisibilityListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of ready-made page fragments, page i showing fragment i, that tells
 * pages when they gain or lose selection.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
  private final List<Fragment> fragments = new ArrayList<>();
  private Fragment primaryFragment;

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

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    super.setPrimaryItem(container, position, object);
    // setPrimaryItem fires repeatedly, so the pages hear only a change of page, old page first.
    if (object != primaryFragment) {
      if (primaryFragment instanceof PageVisibilityListener) {
        ((PageVisibilityListener) primaryFragment).onPageUnselected();
      }
      if (object instanceof PageVisibilityListener) {
        ((PageVisibilityListener) object).onPageSelected2();
      }
      primaryFragment = (Fragment) object;
    }
  }
}
