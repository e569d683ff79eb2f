/*
 * Holds timestamp state and a payload bit reader for a reader of stream input. seek empties the
 * payload buffer, marks the reader started and rewinds the input's peek position to 0.
 */
package unnamed;

public final class PesReader {
  public final TimeAdjuster timestampAdjuster;
  // -9223372036854775807L marks an unset time.
  public long pesPtsUs;
  public long pesDtsUs;
  public long lastPtsUs;

  public boolean started;

  public PesReader() {
    this.timestampAdjuster = new TimeAdjuster();
    // -9223372036854775807 is Long.MIN_VALUE + 1, used as the unset marker. All three times start
    // unset.
    this.pesPtsUs = -9223372036854775807L;
    this.pesDtsUs = -9223372036854775807L;
    this.lastPtsUs = -9223372036854775807L;
    payloadBuffer = new BitReader();
  }

  public final BitReader payloadBuffer;
  public boolean dtsSeen;
  public boolean ptsSeen;

  public final void seek(PeekableInput cp) {
    final byte[] emptyBytes;
    int length;

    emptyBytes = Bytes.EMPTY;
    length = emptyBytes.length;
    payloadBuffer.reset(emptyBytes, 0);
    started = true;
    cp.peekPosition = 0;
  }
}
