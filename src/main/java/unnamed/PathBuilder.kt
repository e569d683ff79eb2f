package unnamed

/**
 * Builds the parts of content image paths under an item's folder_path.
 */
object PathBuilder {

    /** The size folder followed by the file name, for example "128px/" and "a.webp" give "128px/a.webp". */
    fun appendSuffix(sizeFolder: String, fileName: String?): String {
        return sizeFolder + (fileName ?: "")
    }
}
