package com.dravorio.maker.instagram.post.model

import android.graphics.Bitmap
import java.io.File

/**
 * One saved grid tile of the last save: its file, its decoded bitmap while shown, and whether it
 * has been shared (sent) already.
 */
class SavedItem {
    var filePath: File? = null
    var bitmap: Bitmap? = null
    var sent: Boolean = false

    val isSent: Boolean
        get() = sent
}
