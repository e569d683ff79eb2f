/*
 * OkHttp task for pushed header frames. It cancels the pushed stream by writing a reset with
 * CANCEL, then removes the stream id from the connection's pushed-stream set.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public final class PushHeadersRunnable extends NamedRunnableTask {

    public final Http2Session connection;
    public final int streamId;
    public final List headers;

    public PushHeadersRunnable(Http2Session connection, Object[] formatArgs, int streamId, ArrayList headers, boolean finished) {
        // The thread name is formatted from this pattern and formatArgs.
        super("OkHttp %s Push Headers[%s]", formatArgs);
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    @Override
    public final void execute() {
        this.connection.pushObserver.getClass();
        try {
            if (false) {
                throw (IOException) null;
            }
            this.connection.writer.resetStream(this.streamId, ErrorCode.CANCEL);
            // The shared pushedStreams set is changed while holding the connection's lock. If the
            // reset write throws IOException, the exception is swallowed and this removal is
            // skipped.
            synchronized (this.connection) {
                this.connection.pushedStreams.remove(this.streamId);
            }
        } catch (IOException unused) {
        }
    }
}
