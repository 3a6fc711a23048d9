package cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import okhttp3.internal.cache.CacheRequest;

/**
 * Source that copies every byte read from source into cacheBody. The cacheRequestClosed flag marks
 * the cache edit as finished, so abort or close happens at most once.
 */
public final class CacheWritingSource implements Source {
    public final BufferedSink cacheBody;
    public boolean cacheRequestClosed;
    public final CacheRequest cacheRequest;
    public final BufferedSource source;

    public CacheWritingSource(BufferedSource source, CacheRequest cacheRequest,
                              BufferedSink cacheBody) {
        this.source = source;
        this.cacheRequest = cacheRequest;
        this.cacheBody = cacheBody;
    }

    /**
     * Util.discard reads the rest through this source, so a body it drains to the end takes the
     * close path in read and is kept, not aborted.
     */
    @Override // okio.Source, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Abort the cache edit unless the remaining input can be discarded in time.
        if (!this.cacheRequestClosed && !okhttp3.internal.Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.cacheRequestClosed = true;
            this.cacheRequest.abort();
        }
        // The upstream source is closed whether the cache edit was kept, aborted or already
        // finished.
        this.source.close();
    }

    @Override // okio.Source
    public long read(Buffer sink, long byteCount) throws IOException {
        // Kotlin-style null check: a null sink fails here before anything is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sink, "sink");
        long read;
        try {
            read = this.source.read(sink, byteCount);
        } catch (IOException e) {
            // A failed upstream read leaves the cached copy incomplete, so the edit is aborted
            // before the error is rethrown.
            if (!this.cacheRequestClosed) {
                this.cacheRequestClosed = true;
                this.cacheRequest.abort();
            }
            throw e;
        }
        // The new bytes are the last read bytes of sink. If sink held 10 bytes and 4 were read,
        // size is 14 and the copy starts at offset 10.
        if (read != -1) {
            // Copy the bytes just read into the cache sink as well.
            sink.copyTo(this.cacheBody.getBuffer(), sink.size() - read, read);
            // Full segments are pushed on at once, so cacheBody's buffer does not grow with the
            // whole body.
            this.cacheBody.emitCompleteSegments();
            return read;
        }
        // At end of input cacheBody is closed rather than aborted, which keeps the fully copied body.
        if (!this.cacheRequestClosed) {
            this.cacheRequestClosed = true;
            this.cacheBody.close();
        }
        return -1L;
    }

    @Override // okio.Source
    public Timeout timeout() {
        // Timeouts come from the upstream source, so this wrapper adds no deadline of its own.
        return this.source.timeout();
    }
}
