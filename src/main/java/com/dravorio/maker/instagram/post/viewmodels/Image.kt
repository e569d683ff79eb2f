package com.dravorio.maker.instagram.post.viewmodels

import java.io.Serializable

/**
 * An image of the content server: {"folder_path":"https://host/path/","name":"x.png","webp":"x.webp",
 * "mimetype":"image/png","files":{"_25pc":..,"original":{size,width,height}}}. Renditions live under
 * folder_path plus the rendition folder; the original is folder_path + name.
 */
data class Image(
    val files: Files,
    val folder_path: String = "",
    val mimetype: String = "",
    val name: String = "",
    val webp: String = ""
) : Serializable
