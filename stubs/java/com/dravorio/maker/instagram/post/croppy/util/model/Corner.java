// Stand-in for Corner of the Croppy image-crop library (relocated by the app's build into ...croppy.util.model),
// which no registry serves. Written from its callers: the crop frame's corner being dragged
// (DragState.DraggingCorner).
package com.dravorio.maker.instagram.post.croppy.util.model;

/** A corner of the crop frame. */
public enum Corner {
    NONE,
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
