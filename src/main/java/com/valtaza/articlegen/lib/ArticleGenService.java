/*
 * Declares the Retrofit endpoint that posts a form body to article/genArticle and emits the
 * server's wrapped article result as an RxJava Observable.
 */
package com.valtaza.articlegen.lib;

import androidx.annotation.Keep;

import com.valtaza.articlegen.lib.bean.ArticleGenRet;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

import stark.common.basic.appserver.AppServerBaseApiRet;

@Keep
public interface ArticleGenService {

    @POST("article/genArticle")
    Observable<AppServerBaseApiRet<ArticleGenRet>> genArticle(@Body RequestBody body);
}
