package com.velbeno.gifshow.tube2.utils

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class ActivityRefCache<T : Activity>(maxSize: Int) {
    // 构造参数不参与取值，容量固定为 2
    @JvmField val maxSize: Int = 2
    @JvmField val cache: LinkedHashMap<Int, WeakReference<T >> = LinkedHashMap() // ordered cache keys
}
