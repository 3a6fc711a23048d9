// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.apis.stk;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import stark.common.apis.ApiManager;
import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.IReqRetCallback;

/** Looks up the url of a service by its type; the result is delivered on the main thread. */
public class ApiUrlApi extends AppServerBaseApi<ApiUrlApi.Service> {
    private static ApiUrlApi instance;

    public interface Service {
        @GET("stk/apiUrl")
        Observable<AppServerBaseApiRet<String>> getApiUrl(@Query("type") String type);
    }

    public static synchronized ApiUrlApi instance() {
        if (instance == null) instance = new ApiUrlApi(ApiManager.serverUrl());
        return instance;
    }

    private ApiUrlApi(String baseUrl) {
        super(baseUrl);
    }

    @NonNull
    @Override
    public Service createApiService() {
        return initRetrofit(baseUrl).create(Service.class);
    }

    public void getApiUrlByType(LifecycleOwner owner, ApiUrlType type, IReqRetCallback<String> cb) {
        ApiManager.request(owner, getApiService().getApiUrl(type.name()), cb);
    }
}
