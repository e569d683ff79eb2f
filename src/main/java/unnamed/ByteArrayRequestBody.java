/*
 * Wraps a byte array as a request body with a fixed media type; the reported length is the stored
 * length, and writing sends that many bytes from index 0 to the sink.
 */
package unnamed;

public final class ByteArrayRequestBody extends RequestBodyBase {
    public final ContentMediaType contentType;
    public final int length;
    public final byte[] bytes;
    public final int offset;

    /**
     * The length is stored apart from the array, and contentLength and writeTo both use it rather
     * than bArr.length.
     */
    public ByteArrayRequestBody(int i, ContentMediaType mediaType, byte[] bArr) {
        this.contentType = mediaType;
        this.length = i;
        this.bytes = bArr;
        this.offset = 0;
    }

    @Override // unnamed.RequestBodyBase
    public final long contentLength() {
        return this.length;
    }

    @Override // unnamed.RequestBodyBase
    public final ContentMediaType contentType() {
        return this.contentType;
    }

    @Override // unnamed.RequestBodyBase
    public final void writeTo(ByteSink byteSink) {
        int i = this.length;
        byteSink.write(this.bytes, this.offset, i);
    }
}
