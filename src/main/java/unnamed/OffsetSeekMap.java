/*
 * Wraps another seek index and shifts its byte positions by the source's start offset, passing
 * seekability and duration through unchanged.
 */
package unnamed;

public final class OffsetSeekMap implements SeekIndex {

    public final OffsetSource source;

    public final SeekIndex delegate;

    public OffsetSeekMap(OffsetSource source, SeekIndex delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        SeekPointPair points = this.delegate.getSeekPoints(timeUs);
        // Times are kept; both positions gain startOffset, read on each call: position 100 with
        // offset 40 becomes 140.
        return new SeekPointPair(new SeekTarget(points.first.timeUs, points.first.position + this.source.startOffset), new SeekTarget(points.second.timeUs, points.second.position + this.source.startOffset));
    }

    @Override
    public final long getDurationUs() {
        return this.delegate.getDurationUs();
    }
}
