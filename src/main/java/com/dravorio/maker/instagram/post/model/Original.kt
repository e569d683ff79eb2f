/*
 * Immutable serializable holder of three Int values: height, size and width.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class Original(
    val height: Int,
    val size: Int,
    val width: Int
) : Serializable
