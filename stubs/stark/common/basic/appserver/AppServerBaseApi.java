// Stand-in for the maker's framework (stark.common), written from this app's calls: see README.
package stark.common.basic.appserver;

import androidx.annotation.NonNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A Retrofit client of the app server at baseUrl; the service is made once, on first use. */
public abstract class AppServerBaseApi<S> {
    protected String baseUrl;
    private S apiService;

    public AppServerBaseApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @NonNull
    public abstract S createApiService();

    public synchronized S getApiService() {
        if (apiService == null) {
            apiService = createApiService();
        }
        return apiService;
    }

    protected Retrofit initRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
