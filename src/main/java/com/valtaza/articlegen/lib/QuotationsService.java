/*
 * Declares the two Retrofit POST endpoints for quotation categories and their sentences. Each
 * takes a form body and emits the server's wrapped list as an RxJava Observable.
 */
package com.valtaza.articlegen.lib;

import androidx.annotation.Keep;

import com.valtaza.articlegen.lib.bean.QuotationsCategory;
import com.valtaza.articlegen.lib.bean.QuotationsSentence;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

import stark.common.basic.appserver.AppServerBaseApiRet;

@Keep
public interface QuotationsService {

    @POST("quotations/getCategories")
    Observable<AppServerBaseApiRet<List<QuotationsCategory>>> getCategories(@Body RequestBody body);

    /**
     * The body is expected to carry categoryId plus the page and pageSize fields.
     */
    @POST("quotations/getSentencesByCategory")
    Observable<AppServerBaseApiRet<List<QuotationsSentence>>> getSentencesByCategory(@Body RequestBody body);
}
