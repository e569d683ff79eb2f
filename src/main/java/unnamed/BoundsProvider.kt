/*
 * Exposes an optional Rect bounds that its type allows to be null.
 */
package unnamed

import android.graphics.Rect

interface BoundsProvider {
    val bounds: Rect?
}
