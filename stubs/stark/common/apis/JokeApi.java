// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.apis;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import stark.common.apis.base.JokeBean;
import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.IReqRetCallback;

/** Jokes, newest first, in pages of 5. */
public class JokeApi extends AppServerBaseApi<JokeApi.Service> {
    private static final int PAGE_SIZE = 5;

    public interface Service {
        @GET("joke/newest")
        Observable<AppServerBaseApiRet<List<JokeBean>>> getNewestJoke(@Query("page") int page, @Query("pageSize") int pageSize);
    }

    public JokeApi(String baseUrl) {
        super(baseUrl);
    }

    @NonNull
    @Override
    public Service createApiService() {
        return initRetrofit(baseUrl).create(Service.class);
    }

    public void getNewestJoke(LifecycleOwner owner, int page, IReqRetCallback<List<JokeBean>> cb) {
        ApiManager.request(owner, getApiService().getNewestJoke(page, PAGE_SIZE), cb);
    }
}
