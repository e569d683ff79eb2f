// Stand-in for FileExtension of the Croppy image-crop library (relocated by the app's build into
// ...croppy.util.file), which no registry serves. Written from its callers (crop output file names).
package com.dravorio.maker.instagram.post.croppy.util.file;

/** The picture format of a crop output file. */
public enum FileExtension {
    PNG(".png"),
    JPEG(".jpg");

    private final String fileExtensionName;

    FileExtension(String fileExtensionName) {
        this.fileExtensionName = fileExtensionName;
    }

    /** The file-name suffix, with its dot (".png", ".jpg"). */
    public String getFileExtensionName() {
        return fileExtensionName;
    }
}
