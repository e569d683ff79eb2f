/*
 * Closed set of drag states for the crop overlay. Reset and Idle are singletons and carry no data.
 * DraggingCorner and DraggingEdge record which corner or edge is being dragged. Both compare by
 * that value, so a when over DragState must handle all four cases.
 */
package unnamed

import com.dravorio.maker.instagram.post.croppy.util.model.Corner
import com.dravorio.maker.instagram.post.croppy.util.model.Edge

sealed class DragState {
  object Reset : DragState()

  object Idle : DragState()

  /**
   * Two instances for the same corner are equal and share a hash code, so a fresh object can be
   * compared with the current state.
   */
  class DraggingCorner(val corner: Corner) : DragState() {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      } else if (other !is DraggingCorner) {
        return false
      } else {
        val that = other
        return !(this.corner != that.corner)
      }
    }
    public override fun hashCode(): Int {
      return this.corner.hashCode()
    }
    public override fun toString(): String {
      return "DraggingCorner(corner=" + this.corner + ")"
    }
  }

  /**
   * Uses the same value-equality rule as DraggingCorner, keyed on the edge.
   */
  class DraggingEdge(val edge: Edge) : DragState() {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      } else if (other !is DraggingEdge) {
        return false
      } else {
        val that = other
        return !(this.edge != that.edge)
      }
    }
    public override fun hashCode(): Int {
      return this.edge.hashCode()
    }
    public override fun toString(): String {
      return "DraggingEdge(edge=" + this.edge + ")"
    }
  }
}
