/*
 * Holds one settings row: its title, which also keys the fragment's switch map, and the type code
 * that picks the adapter's layout; callBack is set only by the second constructor.
 */
package com.velbeno.gifshow.tube2.profile.me

class PushSettingItem {
    private val title: String
    private val type: Int

    constructor(title: String, type: Int) {
        this.title = title
        this.type = type
    }

    constructor(title: String, type: Int, onItemClickListener: ItemClickListener) {
        this.title = title
        this.type = type
        callBack = onItemClickListener
    }

    var callBack: ItemClickListener? = null

    fun getTitle(): String {
        return title
    }

    fun getType(): Int {
        return type
    }
}
