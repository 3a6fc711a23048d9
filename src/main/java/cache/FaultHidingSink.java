/*
 * Lets writers keep using a sink after an I/O failure. The delegate's first IOException from
 * write, flush or close is passed to onException, and one shared flag then turns every later call
 * into a no-op. The caller therefore learns of the failure through the callback or hasErrors
 * rather than through an exception.
 */
package cache;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sink wrapper that hands the first IOException to onException instead of throwing. After that
 * hasErrors stays set, and later flushes and closes do nothing.
 */
public class FaultHidingSink extends ForwardingSink {
    public boolean hasErrors;
    public final Function1<? super IOException, Unit> onException;

    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.onException = onException;
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        if (this.hasErrors) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            // The flag is set before the callback runs, so a flush or close made from inside
            // onException returns at once.
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Flushable
    public void flush() {
        if (this.hasErrors) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override // okio.ForwardingSink, okio.Sink
    public void write(Buffer source, long byteCount) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        if (this.hasErrors) {
            // Skipping consumes the bytes from source just as a real write would, so the caller's
            // buffer does not keep them.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }
}
