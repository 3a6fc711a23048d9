package p1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a copy of the cache's entries, so changes to the map during iteration do not break it. b
 * holds the prepared snapshot and c the last returned one.
 */
public final class f_2 implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final e_2 d;
    public final Iterator<e_2.b_2> a;
    public e_2.c_2 c;
    public e_2.c_2 b;

    public f_2(e_2 cache) {
        this.d = cache;
        Iterator<e_2.b_2> it = new ArrayList(cache.g.values()).iterator();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "ArrayList(lruEntries.values).iterator()");
        this.a = it;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        // A snapshot prepared by an earlier call is kept, so repeated hasNext calls do not skip
        // entries.
        if (this.b != null) {
            return true;
        }
        synchronized (this.d) {
            // Once the cache's k flag is set, iteration ends even with entries left.
            if (this.d.k) {
                return false;
            }
            while (this.a.hasNext()) {
                e_2.b_2 next = this.a.next();
                // Entries whose d flag is false, or whose a() yields null, are skipped.
                if (next != null && next.d) {
                    e_2.c_2 snapshot = next.a();
                    if (snapshot != null) {
                        this.b = snapshot;
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override // java.util.Iterator
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Moving the snapshot to c lets remove() act on it, and clearing b makes the next hasNext
        // advance.
        e_2.c_2 snapshot = this.b;
        this.c = snapshot;
        this.b = null;
        if (snapshot != null) {
            return snapshot;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    @Override // java.util.Iterator
    public void remove() {
        e_2.c_2 snapshot = this.c;
        if (snapshot != null) {
            // An IOException is dropped. c is cleared on every path, so a second remove() throws
            // IllegalStateException.
            try {
                this.d.n(snapshot.a);
            } catch (IOException unused) {
            } catch (Throwable th) {
                this.c = null;
                throw th;
            }
            this.c = null;
            return;
        }
        throw new IllegalStateException("remove() before next()".toString());
    }
}
