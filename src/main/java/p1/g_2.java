package p1;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sink wrapper that hands the first IOException to b instead of throwing. After that a stays set,
 * and later flushes and closes do nothing.
 */
public class g_2 extends ForwardingSink {
    public boolean a;
    public final Function1<IOException, Unit> b;

    public g_2(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.b = (Function1<IOException, Unit>) onException;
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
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
