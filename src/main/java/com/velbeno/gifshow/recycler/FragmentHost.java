/*
 * Gives callers a non-null fragment of type F and a non-null Observable typed by FragmentEvent.
 */
package com.velbeno.gifshow.recycler;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;

public interface FragmentHost<F extends Fragment> {

    @NonNull
    F getFragment();

    @NonNull
    Observable<FragmentEvent> lifecycle();
}
