/*
 * Holds an install referrer string, with a static slot for one shared instance.
 */
package unnamed;

public final class InstallReferrerHolder {
    public String installReferrer;
    public static InstallReferrerHolder instance;
}
