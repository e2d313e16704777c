/*
 * Carries which user's follow state changed and whether it is now followed.
 */
package com.velbeno.gifshow.tube2.event

data class FollowStateChangeEvent(val userId: String, val isFollow: Boolean)
