/*
 * Process-wide mutable switch shared by all readers, starting as true.
 */
package unnamed;

public final class Flags {
    public static boolean enabled = true;
}
