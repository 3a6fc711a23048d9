package cache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a copy of the cache's entries, so changes to the map during iteration do not break it.
 * nextSnapshot holds the prepared snapshot and removeSnapshot the last returned one.
 */
public final class SnapshotIterator implements Iterator<DiskLruCache.Snapshot> {
    public final DiskLruCache cache;
    public final Iterator<DiskLruCache.Entry> delegate;
    public DiskLruCache.Snapshot removeSnapshot;
    public DiskLruCache.Snapshot nextSnapshot;

    public SnapshotIterator(DiskLruCache cache) {
        this.cache = cache;
        // The entry list is fixed here, when the iterator is built.
        this.delegate = new ArrayList<>(cache.lruEntries.values()).iterator();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        // A snapshot prepared by an earlier call is kept, so repeated hasNext calls do not skip
        // entries.
        if (this.nextSnapshot != null) {
            return true;
        }
        // The closed flag and the entry snapshots are read under the cache's own lock.
        synchronized (this.cache) {
            // Once the cache is closed, iteration ends even with entries left.
            if (this.cache.closed) {
                return false;
            }
            // Entries are walked until one gives a snapshot. At most one snapshot is prepared per
            // hasNext call.
            while (this.delegate.hasNext()) {
                DiskLruCache.Entry next = this.delegate.next();
                // Entries that are not readable, or whose snapshot is null, are skipped.
                if (next != null && next.readable) {
                    DiskLruCache.Snapshot snapshot = next.snapshot();
                    if (snapshot != null) {
                        this.nextSnapshot = snapshot;
                        return true;
                    }
                }
            }
            // The copied list is used up. Further calls keep returning false, since delegate never
            // refills.
            return false;
        }
    }

    @Override // java.util.Iterator
    public DiskLruCache.Snapshot next() {
        // next works without a prior hasNext, because it runs hasNext itself.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Moving the snapshot to removeSnapshot lets remove() act on it, and clearing nextSnapshot
        // makes the next hasNext advance.
        DiskLruCache.Snapshot snapshot = this.nextSnapshot;
        this.removeSnapshot = snapshot;
        this.nextSnapshot = null;
        if (snapshot != null) {
            return snapshot;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    @Override // java.util.Iterator
    public void remove() {
        DiskLruCache.Snapshot snapshot = this.removeSnapshot;
        if (snapshot != null) {
            // An IOException is dropped. removeSnapshot is cleared on every path, so a second remove() throws
            // IllegalStateException.
            try {
                // The entry is removed by key under the cache's rules, not through the copied
                // list.
                this.cache.remove(snapshot.key);
            } catch (IOException unused) {
            } catch (Throwable th) {
                this.removeSnapshot = null;
                throw th;
            }
            this.removeSnapshot = null;
            return;
        }
        // Reached before any next, and after a remove has already used the last snapshot.
        throw new IllegalStateException("remove() before next()");
    }
}
