/*
 * Serializable record pairing a numeric id with an integer status.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class Category(
    val id: Int,
    val status: Int
) : Serializable
