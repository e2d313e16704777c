package com.velbeno.gifshow.widget.search;

import com.velbeno.gifshow.recycler.LoadStateListener;

/** Hot words sit under the search box as plain words: their list shows no loading, empty or error tips. */
public class SearchTipsHelper implements LoadStateListener {
    @Override public void onStart() { }
    @Override public void onDetach() { }
    @Override public void onRetry() { }
    @Override public void onEmpty(boolean isEmpty) { }
    @Override public void onRelease() { }
    @Override public void onError(boolean isEmpty, Throwable error) { }
    @Override public void onComplete() { }
}
