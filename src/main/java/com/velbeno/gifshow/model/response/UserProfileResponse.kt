package com.velbeno.gifshow.model.response

/** The profile reply (user, watch history, own tubes) is [UserTubeResponse]. */
typealias UserProfileResponse = UserTubeResponse
