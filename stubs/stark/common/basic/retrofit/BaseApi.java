// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.basic.retrofit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseApi {

    public interface IObserverCallback {
        void onResult(boolean isSucceed, String errMsg, Object obj);
    }

    /**
     * Runs the request on the io scheduler and hands its first value, or its error, to callback on
     * the main thread; nothing is delivered once the owner is destroyed.
     */
    public static <T> void handleObservable(LifecycleOwner owner, Observable<T> observable,
                                            IObserverCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe(value -> {
                    if (isAlive(owner)) callback.onResult(true, null, value);
                }, e -> {
                    if (isAlive(owner)) callback.onResult(false, e.getMessage(), null);
                });
    }

    private static boolean isAlive(LifecycleOwner owner) {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
