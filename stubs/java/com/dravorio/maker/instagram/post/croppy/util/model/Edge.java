// Stand-in for Edge of the Croppy image-crop library (relocated by the app's build into ...croppy.util.model),
// which no registry serves. Written from its callers: the crop frame's side being dragged (DragState.DraggingEdge).
package com.dravorio.maker.instagram.post.croppy.util.model;

/** A side of the crop frame. */
public enum Edge {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
