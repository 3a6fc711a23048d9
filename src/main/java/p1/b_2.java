package p1;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/**
 * Source that copies every byte read from b into the cache sink d. The a flag marks the cache edit
 * as finished, so abort or close happens at most once.
 */
public final class b_2 implements Source {
    public final BufferedSink d;
    public boolean a;
    public final c_2 c;
    public final BufferedSource b;

    public b_2(BufferedSource source, c_2 editor, BufferedSink cacheSink) {
        this.b = source;
        this.c = editor;
        this.d = cacheSink;
    }

    @Override // okio.Source, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Abort the cache edit unless the remaining input can be discarded in time.
        if (!this.a && !okhttp3.internal.Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.a = true;
            this.c.abort();
        }
        this.b.close();
    }

    @Override // okio.Source
    public long read(Buffer sink, long byteCount) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sink, "sink");
        long read;
        try {
            read = this.b.read(sink, byteCount);
        } catch (IOException e) {
            // A failed upstream read leaves the cached copy incomplete, so the edit is aborted
            // before the error is rethrown.
            if (!this.a) {
                this.a = true;
                this.c.abort();
            }
            throw e;
        }
        if (read != -1) {
            // Copy the bytes just read into the cache sink as well.
            sink.copyTo(this.d.getBuffer(), sink.size() - read, read);
            // Full segments are pushed on at once, so d's buffer does not grow with the whole
            // body.
            this.d.emitCompleteSegments();
            return read;
        }
        // At end of input d is closed rather than aborted, which keeps the fully copied body.
        if (!this.a) {
            this.a = true;
            this.d.close();
        }
        return -1L;
    }

    @Override // okio.Source
    public Timeout timeout() {
        return this.b.timeout();
    }
}
