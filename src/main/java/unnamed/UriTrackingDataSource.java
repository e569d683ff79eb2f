/*
 * Wraps an upstream DataSource3, passing every call through while keeping a running count of bytes
 * read and, after each open, copying the upstream's URI and response headers into public fields.
 * Both fields are reset before each open, so until the upstream open returns they hold the
 * requested URI and no headers.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzfj;
import com.google.android.gms.internal.ads.zzfn;
import com.google.android.gms.internal.ads.zzgg;
import com.google.android.gms.internal.ads.zzgk;
import com.google.android.gms.internal.ads.zzgq;
import com.google.android.gms.internal.ads.zzgu;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class UriTrackingDataSource implements DataSource3 {
    public Uri uri;
    /**
     * Never reset, so the count keeps growing across successive opens of the same instance.
     */
    public long bytesTransferred;
    public Map responseHeaders;
    public final DataSource3 upstream;

    public UriTrackingDataSource(DataSource3 dataSource) {
        // getClass() throws NullPointerException for a null upstream, so construction fails early.
        dataSource.getClass();
        this.upstream = dataSource;
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public final void addTransferListener(js6 transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        // Returns the upstream's current URI, which may differ from the uri field, the copy made
        // at the last successful open.
        return this.upstream.getUri();
    }

    public final long open(re6 dataSpec) throws IOException {
        this.uri = dataSpec.a;
        this.responseHeaders = Collections.emptyMap();
        // If the upstream open throws, uri keeps the value taken from the spec and responseHeaders
        // stays empty.
        long open = this.upstream.open(dataSpec);
        Uri uri = getUri();
        // Throws NullPointerException if the upstream reports no URI after opening.
        uri.getClass();
        this.uri = uri;
        this.responseHeaders = getResponseHeaders();
        return open;
    }

    public final int read(byte[] buffer, int offset, int length) throws zzfj, zzfn, zzgg, zzgk, zzgq, zzgu {
        int read = this.upstream.read(buffer, offset, length);
        // -1 marks end of input and is not counted; for example, reads returning 4096, 1000 and -1
        // add 5096.
        if (read != -1) {
            this.bytesTransferred += (long) read;
        }
        return read;
    }
}
