package com.dravorio.maker.instagram.post.gallerymodule.model

import java.io.Serializable

/**
 * One image folder (MediaStore bucket) of the gallery picker's folder list (FolderListFragment):
 * its bucket id, name, directory path, the newest image as preview, how many JPEG/PNG images it
 * holds and how many of them are selected in the picker.
 */
class FolderItem(
    var id: Long,
    var name: String,
    var path: String,
    var previewImage: String,
    var count: Int
) : Serializable {

    var selectedCount: Int = 0

    /** Counts one more image of the folder. */
    fun increaseCount() {
        count++
    }
}
