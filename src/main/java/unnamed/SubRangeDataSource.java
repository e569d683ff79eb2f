/*
 * Presents the range [startOffset, endOffset) of another DataSource2 as a source of its own. Both
 * bounds are clamped into 0..parent length when the object is built. Reads are shifted into the
 * parent's offsets and clamped again. close does nothing, so the parent stays open.
 */
package unnamed;

import java.io.InputStream;

public final class SubRangeDataSource extends DataSource2 {
  public final long endOffset;
  public final DataSource2 source;
  public final long startOffset;

  public SubRangeDataSource(com.google.android.play.core.assetpacks.d source, long startOffset, long length) {
    this.source = source;
    this.startOffset = clampOffset(startOffset);
    this.endOffset = clampOffset(this.startOffset + length);
  }

  /**
   * Clamps into 0..parent length; for example, with a parent of length 100, start 90 and length 20
   * give an end of 100 and a length of 10.
   */
  public final long clampOffset(long offset) {
    if (offset < 0L) {
      offset = 0L;
    } else {
      DataSource2 source = this.source;
      if (offset > source.length()) {
        offset = source.length();
      }
    }
    return offset;
  }

  @Override
  public final void close() {}

  @Override
  public final long length() {
    return endOffset - startOffset;
  }

  @Override
  public final InputStream openStream(long startOffset, long length) {
    // Reads begin at the requested offset within this sub-range
    long subRangeOffset = clampOffset(this.startOffset + startOffset);
    // For example, with a range starting at 10, a request for (5, 20) reads the parent from offset
    // 15 to 35, limited to the parent's length.
    long subRangeEnd = clampOffset(length + subRangeOffset);
    return this.source.openStream(subRangeOffset, subRangeEnd - subRangeOffset);
  }
}
