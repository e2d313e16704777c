/*
 * Callback for a click on a share channel, identified by its position.
 */
package com.velbeno.gifshow.share

interface ChannelClickListener {
    fun onChannelClicked(position: Int)
}
