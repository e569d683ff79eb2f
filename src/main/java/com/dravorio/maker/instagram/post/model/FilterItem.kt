/*
 * Serializable filter entry; drawable ids default to -1, the name to empty, and the view type and
 * color to zero.
 */
package com.dravorio.maker.instagram.post.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FilterItem(
    var isSelected: Boolean = false,
    var drawable: Int = -1,
    var thumbDrawable: Int = -1,
    var filterName: String = "",
    var viewType: Int = 0,
    var itemColor : Int = 0
) : Serializable
