/*
 * Listener attached to the icon's grow-back animation; it overrides no adapter callback.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode

import android.animation.AnimatorListenerAdapter

internal class ShowIconListener constructor(private val presenter: ForwardButtonPresenter) : AnimatorListenerAdapter()
