package com.velbeno.gifshow.kottor

/** Base of the presenters that fill one card of a feed list; binds like [BasePresenter]. */
open class BaseCardPresenter : BasePresenter()
