/*
 * Gives callers a non-null fragment of type F and a non-null l typed by FragmentEvent.
 */
package com.velbeno.gifshow.recycler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.l;

public interface FragmentHost<F extends Fragment> {

    @NonNull
    F getFragment();

    @NonNull
    l<FragmentEvent> lifecycle();
}
