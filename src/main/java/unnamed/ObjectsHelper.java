/*
 * Thin wrappers over java.util.Objects for null-tolerant equality and a single hash of all
 * arguments.
 */
package unnamed;

import java.util.Objects;

public final class ObjectsHelper {
  public static boolean equalsSafe(Object a, Object b) {
    return Objects.equals(a, b);
  }

  public static int hashAll(Object... objects) {
    return Objects.hash(objects);
  }

}
