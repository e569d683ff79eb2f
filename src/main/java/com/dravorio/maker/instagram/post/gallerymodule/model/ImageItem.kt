package com.dravorio.maker.instagram.post.gallerymodule.model

import java.io.Serializable

/**
 * One image of the gallery picker (ImagesFragment): its MediaStore id, the bucket (folder) it is
 * in, its display name and file path. Picked images go back to the workspace as a Serializable
 * list under "paths".
 */
class ImageItem(
    var id: Long,
    var bucketId: Long,
    var name: String,
    var path: String
) : Serializable
