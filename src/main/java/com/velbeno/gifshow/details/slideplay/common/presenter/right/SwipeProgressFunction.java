/*
 * A Function whose apply ignores its input, subscribes to the presenter's shared progress subject
 * and returns that Disposable. Each progress value goes to updateAnthologyAlpha unless the
 * presenter's userSliding flag is true at that moment.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import android.annotation.SuppressLint;

import com.google.common.base.Function;

final class SwipeProgressFunction implements Function {
    final TubeAnthologyPresenter presenter;

    SwipeProgressFunction(TubeAnthologyPresenter tubeAnthologyPresenter) {
        this.presenter = tubeAnthologyPresenter;
    }

    private void onProgress(Float progress) {
        if (!this.presenter.userSliding) {
            this.presenter.updateAnthologyAlpha(progress.floatValue());
        }
    }

    @Override
    @SuppressLint({"RxJavaEmptyErrorConsumer"})
    public final Object apply(Object input) {
        return this.presenter.shareProgressPublisher.subscribe(progress -> onProgress(progress));
    }
}
