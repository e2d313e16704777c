/*
 * Gson wrapper nesting the paged TubeSectionResponse under the feeds key.
 */
package com.velbeno.gifshow.tube2.model.response

import com.google.gson.annotations.SerializedName

class FeedsResponse {
    @SerializedName("feeds")
    var feeds: TubeSectionResponse? = null
}
