// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.api;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import stark.common.apis.ApiManager;
import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.bean.StkResourceBean;
import stark.common.basic.retrofit.IReqRetCallback;

/** Resource lists; a request keeps its url's path and query but goes to the server_url host. */
public class StkApi extends AppServerBaseApi<StkApi.Service> {
    private static StkApi instance;

    public interface Service {
        @GET
        Observable<AppServerBaseApiRet<List<StkResourceBean>>> getTagResourceList(@Url String url, @QueryMap Map<String, String> params);
    }

    private StkApi(String baseUrl) {
        super(baseUrl);
    }

    @NonNull
    @Override
    public Service createApiService() {
        return initRetrofit(baseUrl).create(Service.class);
    }

    private static synchronized StkApi instance() {
        if (instance == null) instance = new StkApi(ApiManager.serverUrl());
        return instance;
    }

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          IReqRetCallback<List<StkResourceBean>> cb) {
        StkApi api = instance();
        HttpUrl u = HttpUrl.get(url);
        String local = HttpUrl.get(api.baseUrl).newBuilder()
                .encodedPath(u.encodedPath()).encodedQuery(u.encodedQuery()).build().toString();
        ApiManager.request(owner, api.getApiService().getTagResourceList(local, params), cb);
    }
}
