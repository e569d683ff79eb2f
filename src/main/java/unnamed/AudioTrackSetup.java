/*
 * Bundles one track's format, sample table and output so they can be read together, and adds a
 * TrueHD rechunker only for TrueHD audio.
 */
package unnamed;

public final class AudioTrackSetup {
    public final Track trackFormat;
    public final SampleTable sampleReader;
    public final TrackOutput sampleQueue;
    public final TrueHdRechunker atmosState;
    public int lastSampleIndex;
    public AudioTrackSetup(Track trackFormat, SampleTable sampleReader, TrackOutput sampleQueue) {
        this.trackFormat = trackFormat;
        this.sampleReader = sampleReader;
        this.sampleQueue = sampleQueue;
        // The check is made on the literal, so any other MIME type, including a null one, leaves
        // this null.
        atmosState = "audio/true-hd".equals(trackFormat.format.sampleMimeType) ? new TrueHdRechunker() : null;
    }

}
