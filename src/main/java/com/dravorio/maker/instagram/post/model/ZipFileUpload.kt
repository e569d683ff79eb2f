/*
 * Serializable value giving a file's folder path, mimetype, name and size.
 */
package com.dravorio.maker.instagram.post.model

import java.io.Serializable

data class ZipFileUpload(
    val folder_path: String,
    val mimetype: String,
    val name: String,
    val size: Int
) : Serializable
