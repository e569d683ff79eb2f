/*
 * Wraps a parcel file descriptor stream with a one-byte pushback buffer. close releases the
 * owner's handle before closing the underlying stream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class PushbackParcelStream extends PushbackInputStream {

	public final StreamSource owner;

	public PushbackParcelStream(StreamSource owner, ParcelFileDescriptor.AutoCloseInputStream stream) {
		super(stream, 1);
		this.owner = owner;
	}

	@Override
	public final synchronized void close() throws IOException {
		ResourceUtils.release(owner.handle);
		super.close();
	}
}
