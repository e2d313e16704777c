/*
 * Orders back-press handlers by ascending priority, treating a null handler as priority 0.
 */
package com.velbeno.gifshow.page.callback

class PriorityComparator : Comparator<BackPressHandler> {

    override fun compare(o1: BackPressHandler?, o2: BackPressHandler?): Int {
        val p1 = o1?.priority ?: 0
        val p2 = o2?.priority ?: 0
        return p1 - p2
    }
}
