package p1;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import h1.l_2;
import x0.m_2;

/**
 * Sink wrapper that hands the first IOException to b instead of throwing. After that a stays set,
 * and later flushes and closes do nothing.
 */
public class g_2 extends ForwardingSink {
    public boolean a;
    public final l_2<IOException, m_2> b;

    public g_2(Sink delegate, l_2<? super IOException, m_2> onException) {
        super(delegate);
        i1.g_2.g(delegate, "delegate");
        this.b = (l_2<IOException, m_2>) onException;
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        if (this.a) {
            return;
        }
        try {
            super.close();
        } catch (IOException e4) {
            this.a = true;
            this.b.invoke(e4);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Flushable
    public void flush() {
        if (this.a) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e4) {
            this.a = true;
            this.b.invoke(e4);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink
    public void write(Buffer source, long byteCount) throws IOException {
        i1.g_2.g(source, "source");
        // After a failure the bytes are still consumed from source, so the caller's buffer drains
        // as if they were written.
        if (this.a) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e4) {
            this.a = true;
            this.b.invoke(e4);
        }
    }
}
