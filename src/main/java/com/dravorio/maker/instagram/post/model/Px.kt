/*
 * Immutable Serializable triple of Int height, size and width, all required.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class Px(
    val height: Int,
    val size: Int,
    val width: Int
) : Serializable
