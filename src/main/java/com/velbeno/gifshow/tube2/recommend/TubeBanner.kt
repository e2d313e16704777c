/*
 * Serializable list of banners, shown by RecommendAdapter as one banner row.
 */
package com.velbeno.gifshow.tube2.recommend

import com.velbeno.gifshow.model.response.CreationMusicResponse
import java.io.Serializable

data class TubeBanner(val banners: List<CreationMusicResponse.Banner>) : Serializable
