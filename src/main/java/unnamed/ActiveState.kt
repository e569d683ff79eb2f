/*
 * Singleton view-state marker whose only behavior is printing itself as "Active".
 */
package unnamed

object ActiveState : ViewStateMarker {
  public override fun toString(): String {
    return "Active"
  }
}
