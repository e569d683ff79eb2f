// Stand-in for SnapType of the snappysmoothscroller library (com.nshmura:snappysmoothscroller, relocated by the
// app's build into ...views.snappysmoothscroller), which Maven Central does not serve. Written from its callers.
package com.dravorio.maker.instagram.post.views.snappysmoothscroller;

/** Where a smooth scroll leaves its target item in the list. */
public enum SnapType {
    /** The item's start lines up with the list's start (plus the start offset). */
    START,
    /** The item's end lines up with the list's end (minus the end offset). */
    END,
    /** The item is centred in the list. */
    CENTER,
    /** The item is moved only as far as needed to be fully visible between the offsets. */
    VISIBLE
}
