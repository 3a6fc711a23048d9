// Stand-in for a phone maker's identifier SDK, written from this app's calls: see README.
package idupload;

import appcontext.ContextHolder;

/** Counters of identifier (oaid, vaid, aaid) lookups, kept until IdUploadTask sends them. */
public class IdentifierCache {
    public static int oaidCount, oaidErrors, oaidStart, oaidEnd;
    public static int vaidCount, vaidErrors, vaidStart, vaidEnd;
    public static int aaidCount, aaidErrors, aaidStart, aaidEnd;
    public static ContextHolder contextHolder;

    /** The four counters of one identifier as one text, e.g. "3,1,2,2". */
    public static String buildValue(IdentifierCache cache, int count, int errors, int start, int end) {
        return count + "," + errors + "," + start + "," + end;
    }
}
