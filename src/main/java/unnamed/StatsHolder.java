/*
 * Mutable holder of five int counters and a CursorState created with the object.
 */
package unnamed;

public final class StatsHolder {
  public int capacity;
  public int flags;
  public final CursorState cursor = new CursorState();
  public int length;
  public int offset;
  public int count;
}
