// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.basic.retrofit;

import androidx.annotation.Nullable;

public interface IReqRetCallback<T> {
    void onResult(boolean isSuccess, String msg, @Nullable T result);
}
