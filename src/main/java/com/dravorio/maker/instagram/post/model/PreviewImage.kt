/*
 * Serializable preview image description: its files, folder path, MIME type and name.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class PreviewImage(
    val files: Files,
    val folder_path: String,
    val mimetype: String,
    val name: String
) : Serializable
