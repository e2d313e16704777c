/*
 * Event carrying a photo id and the like state it now has.
 */
package com.velbeno.gifshow.details.tube

data class PhotoLikeChangeEvent(@JvmField val photoId: String, @JvmField val isLiked: Boolean)
