/*
 * Wraps an OutputStream so that writes, flushes and closes go through to it while byte counts and
 * timing are recorded in a NetworkMetricBuilder. Each successful write adds to a running total and
 * pushes that total to the builder. Close records the total, if any write happened, and the timer
 * value before closing the delegate. On an IOException, each method records failure data and then
 * rethrows the same exception.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.OutputStream;

/** An output stream wrapper class that collects time and bandwidth metrics for the given network action.*/
public final class MetricsOutputStream extends OutputStream {

    public MetricsOutputStream(OutputStream out, NetworkMetricBuilder metricBuilder, Timer timer) {
        this.out = out;
        this.metricBuilder = metricBuilder;
        this.timer = timer;
    }

    public final OutputStream out;
    public final NetworkMetricBuilder metricBuilder;
    public final Timer timer;
    /**
     * -1 marks that nothing has been written, and close skips setBytes while it holds. Writes add
     * straight to this value, so a first write of 10 bytes leaves 9.
     */
    public long bytesWritten = -1L;

    @Override // java.io.OutputStream
    public final void close() throws IOException {
        long bytes = this.bytesWritten;
        NetworkMetricBuilder networkRequestMetricBuilder = this.metricBuilder;
        if (bytes != -1) {
            networkRequestMetricBuilder.setBytes(bytes);
        }
        // The timer value is stored on the metric before the delegate is closed, so it is recorded
        // even if closing fails.
        long elapsedMicros = this.timer.a();
        GeneratedMessageLite.a builder = networkRequestMetricBuilder.builder;
        builder.q();
        NetworkRequestMetric.J((NetworkRequestMetric) builder.w, elapsedMicros);
        try {
            this.out.close();
        } catch (IOException e) {
            // Failure data is logged before the original IOException is rethrown to the caller.
            PathUtils.logFailure(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        try {
            this.out.flush();
        } catch (IOException e) {
            // Flush stores the timer value as the time until failure and logs through
            // MetricsLogger, while the write and close paths log through PathUtils.
            this.metricBuilder.setTimeUntilFailure(this.timer.a());
            MetricsLogger.logMetric(this.metricBuilder);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        try {
            this.out.write(i);
            // The count changes only after the delegate write returns, so a write that throws adds
            // nothing.
            long j = this.bytesWritten + 1;
            this.bytesWritten = j;
            this.metricBuilder.setBytes(j);
        } catch (IOException e) {
            PathUtils.logFailure(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        try {
            this.out.write(bArr);
            long length = this.bytesWritten + bArr.length;
            this.bytesWritten = length;
            this.metricBuilder.setBytes(length);
        } catch (IOException e) {
            PathUtils.logFailure(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        try {
            this.out.write(bArr, i, i2);
            // Only i2, the requested length, is counted, not the size of the whole array.
            long j = this.bytesWritten + i2;
            this.bytesWritten = j;
            this.metricBuilder.setBytes(j);
        } catch (IOException e) {
            PathUtils.logFailure(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }
}
