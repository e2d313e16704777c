package com.velbeno.gifshow.recycler.fragment;

import androidx.fragment.app.Fragment;

/** A fragment that shows child pages as tabs; the page in front is its current fragment. */
public interface TabHostFragment {
  Fragment getCurrentFragment();
}
