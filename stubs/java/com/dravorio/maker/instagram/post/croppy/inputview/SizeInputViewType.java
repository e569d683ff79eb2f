// Stand-in for SizeInputViewType of the Croppy image-crop library (relocated by the app's build into
// ...croppy.inputview), which no registry serves. Written from its callers (the crop screen's size input state).
package com.dravorio.maker.instagram.post.croppy.inputview;

/** Which side of the crop size the user edits. */
public enum SizeInputViewType {
    WIDTH,
    HEIGHT
}
