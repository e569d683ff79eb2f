/*
 * Seek map over parallel arrays of times in microseconds and byte positions, and it always reports
 * itself as seekable. getSeekPoints brackets a time between the floor entry and the entry after
 * it, and getTimeUs maps a byte position back to a time.
 */
package unnamed;

public final class SeekMapImpl implements Seeker {
    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public final long dataEndPosition;

    public SeekMapImpl(long[] timesUs, long[] positions, long durationUs, long dataEndPosition) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // For example, with times {0, 1000, 2000}, timeUs 1500 gives index 1 and returns the
        // points at 1000 and 2000; timeUs 2000, or any time past the last entry, returns a single
        // point.
        int i = Util.binarySearchFloor(this.timesUs, timeUs, true);
        long[] times = this.timesUs;
        long time = times[i];
        long[] positions = this.positions;
        SeekPoint seekPoint = new SeekPoint(time, positions[i]);
        if (time >= timeUs || i == times.length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        int i2 = i + 1;
        return new SeekPoints(seekPoint, new SeekPoint(times[i2], positions[i2]));
    }

    @Override
    public final long getTimeUs(long position) {
        return this.timesUs[Util.binarySearchFloor(this.positions, position, true)];
    }

    /**
     * Returns the duration passed to the constructor.
     */
    @Override
    public final long zze() {
        return this.durationUs;
    }
}
