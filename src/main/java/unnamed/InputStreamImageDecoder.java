/*
 * Decodes an InputStream by reading it into a buffer through ByteBufferUtils, wrapping that buffer
 * as an ImageDecoder source, and passing it to SourceImageDecoder with the requested size and
 * options.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.InputStream;

public final class InputStreamImageDecoder implements ImageResourceDecoder {
    public final SourceImageDecoder decoder = new SourceImageDecoder();

    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions decodeOptions) {
        return this.decoder.decode(ImageDecoder.createSource(ByteBufferUtils.fromStream((InputStream) obj)), i, i2, decodeOptions);
    }

    /**
     * Accepts every input; any object that is not an InputStream fails the cast with
     * ClassCastException.
     */
    public final boolean handles(Object obj, DecodeOptions decodeOptions) {
        InputStream inputStream = (InputStream) obj;
        return true;
    }
}
