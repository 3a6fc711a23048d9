// Stand-in for OkHttp's disk cache type, written from this app's calls: see README. Kept in memory.
package p1;

import java.io.IOException;
import java.util.LinkedHashMap;

/** Cache entries by key; k is set once the cache is closed. */
public final class e_2 {
    public final LinkedHashMap<String, b_2> g = new LinkedHashMap<>();
    public boolean k;

    /** Removes the entry of key; true if there was one. */
    public synchronized boolean n(String key) throws IOException {
        return g.remove(key) != null;
    }

    /** An entry; d is true once it is readable. */
    public final class b_2 {
        public final String key;
        public boolean d;

        public b_2(String key) {
            this.key = key;
        }

        /** A snapshot of this entry, or null when it is not readable or the cache is closed. */
        public c_2 a() {
            if (!d || k) return null;
            return new c_2(key);
        }
    }

    /** A snapshot of one entry, a its key. */
    public final class c_2 {
        public final String a;

        public c_2(String a) {
            this.a = a;
        }
    }
}
