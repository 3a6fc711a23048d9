// Stand-in for a phone maker's identifier SDK, written from this app's calls: see README.
package appcontext;

import android.content.Context;

/** Holds the context the identifier counters are uploaded with. */
public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
