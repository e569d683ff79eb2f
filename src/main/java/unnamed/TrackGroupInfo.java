package unnamed;

/**
 * Holds a track group array and a count, stored exactly as passed to the deprecated constructor.
 */
public final class TrackGroupInfo {
    public final TrackGroup[] groups;
    public final int count;

    @Deprecated
    public TrackGroupInfo(int count, TrackGroup[] groups) {
        this.count = count;
        this.groups = groups;
    }
}
