/*
 * Tracks whether the page is currently selected and when it was last selected. It also owns a
 * CompositeDisposable that lives from onViewCreated to onDestroyView. addDisposable collects
 * subscriptions only while that container is open, and onDestroyView disposes it and drops it
 * before calling super.
 */
package com.velbeno.gifshow.recycler.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldero.tubelog.PageLogFragment;
import com.velbeno.gifshow.progress.PageVisibilityListener;
import com.velbeno.gifshow.recycler.FragmentHost;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VisibilityAwareFragment extends PageLogFragment implements PageVisibilityListener, FragmentHost<Fragment> {
    private CompositeDisposable disposables = null;
    protected long show;
    private boolean visible;

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Created only if absent, so a repeated onViewCreated without an onDestroyView in between
        // keeps the same container.
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
    }

    @Override
    public void onPageSelected2() {
        // Wall-clock milliseconds of the latest selection; the value is kept when the page is
        // unselected.
        this.show = System.currentTimeMillis();
        this.visible = true;
    }

    @Override
    public void onPageUnselected() {
        this.visible = false;
    }

    @Override
    public void onDestroyView() {
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables = null;
        }
        super.onDestroyView();
    }

    public final void addDisposable(Disposable disposable) {
        // A disposable passed before onViewCreated or after onDestroyView is not added and stays
        // undisposed, so the caller still owns it.
        if (this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.add(disposable);
        }
    }

    public final boolean isPageVisible() {
        return this.visible;
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }
}
