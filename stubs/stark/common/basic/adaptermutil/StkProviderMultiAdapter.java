// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * A provider adapter whose items are all of type 1 unless a subclass says otherwise. spanCount is
 * the grid width the adapter is shown in; it is only kept.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    protected int spanCount;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int spanCount) {
        super();
        this.spanCount = spanCount;
    }

    @Override
    public int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }
}
