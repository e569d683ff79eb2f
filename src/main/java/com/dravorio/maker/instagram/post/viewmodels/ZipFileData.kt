package com.dravorio.maker.instagram.post.viewmodels

import java.io.Serializable

/**
 * The template zip of a content: downloaded from folder_path + name; size is its length in bytes
 * (the download progress divides by it).
 */
data class ZipFileData(
    val folder_path: String = "",
    val mimetype: String = "",
    val name: String = "",
    val size: Long = 0
) : Serializable
