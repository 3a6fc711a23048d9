// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.apis;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import stark.common.apis.base.ConstPairBean;
import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.IReqRetCallback;

/** Constellation pairing by the two signs' Chinese names. */
public class ConstApi extends AppServerBaseApi<ConstApi.Service> {

    public interface Service {
        @GET("constellation/pair")
        Observable<AppServerBaseApiRet<ConstPairBean>> getConstPairInfo(@Query("man") String manSign, @Query("woman") String womanSign);
    }

    public ConstApi(String baseUrl) {
        super(baseUrl);
    }

    @NonNull
    @Override
    public Service createApiService() {
        return initRetrofit(baseUrl).create(Service.class);
    }

    public void getConstPairInfo(LifecycleOwner owner, String manSign, String womanSign, IReqRetCallback<ConstPairBean> cb) {
        ApiManager.request(owner, getApiService().getConstPairInfo(manSign, womanSign), cb);
    }
}
