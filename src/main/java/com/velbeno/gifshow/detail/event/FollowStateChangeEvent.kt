/*
 * Event carrying a user id and whether that user is now followed.
 */
package com.velbeno.gifshow.detail.event

data class FollowStateChangeEvent(@JvmField val userId:String,@JvmField val isFollow:Boolean)
