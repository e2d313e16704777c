/*
 * Values are fixed once built: the fields have no setters, but getArguments returns the very
 * Bundle given to the constructor, so changes to it are seen by every holder.
 */
package com.velbeno.gifshow.progress;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a tab together with the fragment class and arguments of its page.
 */
public final class TabPageInfo<T extends Fragment> {
    private TabLayout.Tab tab;
    private Class<T> fragmentClass;
    private Bundle arguments;

    public TabPageInfo(TabLayout.Tab tab, Class<T> fragmentClass, Bundle arguments) {
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
        this.tab = tab;
    }

    public final Class<T> getFragmentClass() {
        return this.fragmentClass;
    }

    public final TabLayout.Tab getTab() {
        return tab;
    }

    public final Bundle getArguments() {
        return arguments;
    }
}
