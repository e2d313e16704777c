package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName

/** The follow feed reply: its page sits under "feeds". */
class FollowFeedWrapper {
    @SerializedName("feeds")
    lateinit var response: FollowFeedResponse
}
