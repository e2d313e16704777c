/*
 * Maps a page list's load events onto the fragment's StateViewContainer. Start, finish, reset and
 * error events first clear the container. The loading and failed views then appear only while the
 * list holds no items, and onEmpty shows the cached empty view. Calls that touch the container do
 * nothing when the fragment has none, and onRefresh and onLoadMore do nothing at all.
 */
package com.velbeno.gifshow.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.PageStateListener;
import com.velbeno.gifshow.recycler.page.RecyclerFragment;
import com.velbeno.gifshow.tips.StateViewContainer;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.retrofit.model.KwaiException;

/**
 * Shows the loading, empty and load-failed views of a list page in its fragment's state view
 * container. The failed view's retry button refreshes the page list.
 */
public class StateViewLoadingTips implements PageStateListener {
    /**
     * Supplies both the container and the page list. Both are fetched on every call rather than
     * cached, so a container that appears later is still used.
     */
    protected final RecyclerFragment<?> mFragment;
    /**
     * Kept after the first inflation, so each onEmpty shows the same view instance.
     */
    private View mEmptyView;

    public StateViewLoadingTips(@NonNull RecyclerFragment<?> fragment) {
        mFragment = fragment;
    }

    @Nullable
    protected StateViewContainer getContainer() {
        return mFragment.getStateViewContainer();
    }

    /** The empty view, inflated once. */
    public View getEmptyView() {
        if (mEmptyView == null) {
            StateViewContainer container = getContainer();
            // Without a container, it inflates from the fragment's context with a null parent.
            // Because attachToRoot is false, the view comes back unattached in both cases, and the
            // parent only supplies layout params.
            mEmptyView = LayoutInflater.from(container != null ? container.getContext() : mFragment.getContext())
                    .inflate(TipsType.EMPTY.mLayoutRes, container, false);
        }
        return mEmptyView;
    }

    private void clear() {
        StateViewContainer container = getContainer();
        if (container != null) {
            container.clear();
        }
    }

    @Override
    public void onReset() {
        clear();
    }

    /** Shows the loading view while the list has nothing to show. */
    @Override
    public void onLoadStart() {
        StateViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        container.clear();
        // When the list already has items, such as when a later page starts loading, no loading
        // view is shown, so the existing rows stay visible.
        if (mFragment.getPageList().isEmpty()) {
            container.show(TipsType.TUBE_LOADING.mLayoutRes);
        }
    }

    @Override
    public void onLoadFinish(boolean firstPage) {
        clear();
    }

    @Override
    public void onEmpty() {
        StateViewContainer container = getContainer();
        if (container != null) {
            container.showView(getEmptyView());
        }
    }

    /** A failed first page with an empty list shows the failed view with the server's message. */
    @Override
    public void onLoadError(boolean firstPage, Throwable th) {
        StateViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        // The container is cleared before the checks, so an error on a later page, or with items
        // showing, still removes the loading view without showing the failed one.
        container.clear();
        PageList<?, ?> pageList = mFragment.getPageList();
        if (!firstPage || !pageList.isEmpty()) {
            return;
        }
        View view = container.show(TipsType.LOADING_FAILED.mLayoutRes);
        // Retry refreshes the same page list read above. A layout without retry_btn or description
        // simply skips that step.
        View retry = view.findViewById(R.id.retry_btn);
        if (retry != null) {
            retry.setOnClickListener(v -> pageList.refresh());
        }
        TextView description = view.findViewById(R.id.description);
        // Only a KwaiException with a non-empty mErrorMessage replaces the layout's own
        // description; any other error keeps the layout's default text.
        if (description != null && th instanceof KwaiException
                && !TextUtils.isEmpty(((KwaiException) th).mErrorMessage)) {
            description.setText(((KwaiException) th).mErrorMessage);
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
