/*
 * Iterates lazily over records decoded from a shared RecordBuffer between a start position and a
 * limit. hasNext decodes one record ahead through next and parks it in current. next hands back a
 * parked record before decoding another one. The endMarker sentinel stored in current marks that
 * iteration has ended. Decode failures end iteration instead of surfacing as I/O errors, and the
 * items list is read only by toString.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class RecordIterator implements Iterator, Closeable, RecordSource {
    public static final EndMarker endMarker = new EndMarker();
    public final ArrayList items = new ArrayList();
    public RecordDecoder decoder;
    public long limit;
    public Record current;

    static {
        LogProvider.forClass(RecordIterator.class);
    }

    public RecordIterator() {
        this.current = null;
        this.limit = 0L;
    }

    @Override
    public void close() {
    }

    @Override
    public final Record next() {
        // Returns the record that hasNext already decoded and clears it, so that record is handed
        // out only once.
        if (this.current != null && this.current != RecordIterator.endMarker) {
            final Record current = this.current;
            this.current = null;
            return current;
        }
        if (this.buffer == null || this.position >= this.limit) {
            this.current = RecordIterator.endMarker;
            throw new NoSuchElementException();
        }
        try {
            // The buffer's position is shared state, so setting it, decoding and reading back the
            // new position all happen under the buffer's lock.
            synchronized (this.buffer) {
                ((Buffer) this.buffer.byteBuffer).position((int) this.position);
                final Record record = ((RecordDecoderImpl) this.decoder).decode(this.buffer, this);
                this.position = this.buffer.position();
                return record;
            }
        } catch (EOFException i) {
            throw new NoSuchElementException();
        } catch (IOException j) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.current == RecordIterator.endMarker) {
            return false;
        }
        if (this.current != null) {
            return true;
        }
        // Prefetches through next. A NoSuchElementException there, whether from reaching the limit
        // or from a decode error, is stored as endMarker so that later calls answer false without
        // decoding.
        try {
            this.current = this.next();
            return true;
        } catch (NoSuchElementException ex) {
            this.current = RecordIterator.endMarker;
            return false;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public RecordBuffer buffer;
    public long position = 0L;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append("[");
        for (int i = 0; i < this.items.size(); ++i) {
            if (i > 0) {
                sb.append(";");
            }
            sb.append(((Record) this.items.get(i)).toString());
        }
        sb.append("]");
        return sb.toString();
    }
}
