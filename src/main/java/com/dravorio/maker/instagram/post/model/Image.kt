/*
 * Immutable serializable record of an image's files, folder_path, mimetype, name and webp values.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class Image(
    val files: Files,
    val folder_path: String,
    val mimetype: String,
    val name: String,
    val webp: String
) : Serializable
