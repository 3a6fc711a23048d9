package p1;

import okio.Sink;

/**
 * b_2 calls abort at most once, on a failed read or an early close.
 */
public interface c_2 {
    void abort();

    Sink body();
}
