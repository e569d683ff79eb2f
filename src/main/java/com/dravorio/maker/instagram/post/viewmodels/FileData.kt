/*
 * Serializable size, width and height, each defaulting to zero.
 */
package com.dravorio.maker.instagram.post.viewmodels

import java.io.Serializable

data class FileData(
    val size: Long =0,
    val width: Int=0,
    val height: Int=0
):Serializable
