// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.apis;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

import hfmc.mylt.kenu.R;
import io.reactivex.Observable;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;

/** The api clients, all talking to the server named by the server_url setting. */
public class ApiManager {
    private static JokeApi jokeApi;
    private static ConstApi constApi;

    public static synchronized JokeApi jokeApi() {
        if (jokeApi == null) jokeApi = new JokeApi(serverUrl());
        return jokeApi;
    }

    public static synchronized ConstApi constApi() {
        if (constApi == null) constApi = new ConstApi(serverUrl());
        return constApi;
    }

    public static String serverUrl() {
        return Utils.getApp().getString(R.string.server_url);
    }

    /**
     * Hands the answer's data to cb on the main thread; a failed request gives false and the error
     * message, a non-zero server code false and the server's message.
     */
    @SuppressWarnings("unchecked")
    public static <T> void request(LifecycleOwner owner, Observable<AppServerBaseApiRet<T>> observable,
                                   IReqRetCallback<T> cb) {
        BaseApi.handleObservable(owner, observable, (isSucceed, errMsg, obj) -> {
            AppServerBaseApiRet<T> ret = (AppServerBaseApiRet<T>) obj;
            if (!isSucceed) cb.onResult(false, errMsg, null);
            else if (ret.code != 0) cb.onResult(false, ret.message, null);
            else cb.onResult(true, ret.message, ret.data);
        });
    }
}
