/*
 * Serializable gradient entry holding preview and resource strings, a selection flag, and lock and
 * paid flags stored as Ints.
 */
package com.dravorio.maker.instagram.post.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GradientItem(
    var isSelected: Boolean = false,
    var prev: String = "",
    var resource: String = "",
    var isLock: Int = 0,
    var isPaid: Int = 0
) : Serializable
