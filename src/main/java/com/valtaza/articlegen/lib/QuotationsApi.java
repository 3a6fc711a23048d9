/*
 * Client for the quotations endpoints of the app server: one call pages through categories, and
 * another pages through the sentences of one category. Each method packs its arguments into a form
 * body and sends it through the Retrofit service from createApiService. It then passes the
 * resulting Observable to BaseApi.handleObservable together with the caller's lifecycle owner.
 * Both callbacks reduce the outcome to a code, a message and the data list as received. When the
 * request itself fails, they report -1, the transport error and a null list.
 */
package com.valtaza.articlegen.lib;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.articlegen.lib.bean.QuotationsCategory;
import com.valtaza.articlegen.lib.bean.QuotationsSentence;

import java.util.List;

import okhttp3.FormBody;

import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;

@Keep
public class QuotationsApi extends AppServerBaseApi<QuotationsService> {

    public QuotationsApi(String baseUrl) {
        super(baseUrl);
    }

    @NonNull
    @Override
    public QuotationsService createApiService() {
        return initRetrofit(baseUrl).create(QuotationsService.class);
    }

    /**
     * 获取分类列表。
     *
     * @param lifecycleOwner 生命周期拥有者组件。
     * @param page           页码。
     * @param pageSize       每页大小。
     * @param listener       请求返回回调。
     */
    public void getCategories(LifecycleOwner lifecycleOwner, int page, int pageSize, INewReqRetCallback<List<QuotationsCategory> > listener) {
        FormBody.Builder builder = new FormBody.Builder();
        // Page and page size are sent as decimal text exactly as given, with no range check here.
        builder.add("page", String.valueOf(page));
        builder.add("pageSize", String.valueOf(pageSize));
        BaseApi.handleObservable(lifecycleOwner, getApiService().getCategories(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSucceed, String errMsg, Object obj) {
                // The cast depends on the service method's declared return type, because
                // handleObservable passes the response on as a plain Object.
                AppServerBaseApiRet<List<QuotationsCategory>> ret = (AppServerBaseApiRet<List<QuotationsCategory>>) obj;
                // With no listener the response is dropped, but the request has still been sent.
                if (listener != null) {
                    int code;
                    String msg;
                    List<QuotationsCategory> categories;
                    if (!isSucceed) {
                        code = -1;
                        msg = errMsg;
                        categories = null;
                    } else {
                        code = ret.code;
                        msg = ret.message;
                        // On success the server's own code is passed through unchanged, so the
                        // listener must check it itself; the list may be null if the server sent
                        // no data.
                        categories = ret.data;
                    }
                    listener.onResult(code, msg, categories);
                }
            }
        });
    }

    /**
     * 根据分类id获取其下所有句子。
     *
     * @param lifecycleOwner 生命周期拥有者组件。
     * @param categoryId     分类id。
     * @param page           页码。
     * @param pageSize       每页大小。
     * @param listener       请求返回回调。
     */
    public void getSentencesByCategory(LifecycleOwner lifecycleOwner, int categoryId, int page, int pageSize, INewReqRetCallback<List<QuotationsSentence> > listener) {
        FormBody.Builder builder = new FormBody.Builder();
        // The category id comes first, followed by the same two paging fields that getCategories
        // sends.
        builder.add("categoryId", String.valueOf(categoryId));
        builder.add("page", String.valueOf(page));
        builder.add("pageSize", String.valueOf(pageSize));
        BaseApi.handleObservable(lifecycleOwner, getApiService().getSentencesByCategory(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSucceed, String errMsg, Object obj) {
                AppServerBaseApiRet<List<QuotationsSentence>> ret = (AppServerBaseApiRet<List<QuotationsSentence>>) obj;
                if (listener != null) {
                    int code;
                    String msg;
                    List<QuotationsSentence> sentences;
                    if (!isSucceed) {
                        code = -1;
                        msg = errMsg;
                        sentences = null;
                    } else {
                        code = ret.code;
                        msg = ret.message;
                        // The sentence list is forwarded as received, with no filtering or
                        // reformatting.
                        sentences = ret.data;
                    }
                    listener.onResult(code, msg, sentences);
                }
            }
        });
    }
}
