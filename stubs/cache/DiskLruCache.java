// Stand-in for OkHttp's disk cache type, written from this app's calls: see README. Kept in memory.
package cache;

import java.io.IOException;
import java.util.LinkedHashMap;

/** Cache entries by key; closed is set once the cache is closed. */
public final class DiskLruCache {
    public final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>();
    public boolean closed;

    /** Removes the entry of key; true if there was one. */
    public synchronized boolean remove(String key) throws IOException {
        return lruEntries.remove(key) != null;
    }

    /** An entry; readable is true once it can be read. */
    public final class Entry {
        public final String key;
        public boolean readable;

        public Entry(String key) {
            this.key = key;
        }

        /** A snapshot of this entry, or null when it is not readable or the cache is closed. */
        public Snapshot snapshot() {
            if (!readable || closed) return null;
            return new Snapshot(key);
        }
    }

    /** A snapshot of one entry. */
    public final class Snapshot {
        public final String key;

        public Snapshot(String key) {
            this.key = key;
        }
    }
}
