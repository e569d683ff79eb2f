/*
 * Copies the string resource id for the unknown Play services issue into a static.
 */
package unnamed;

public final class GmsResourceIds {
    public static int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    }
}
