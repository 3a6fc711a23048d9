/*
 * Requests a generated article from the app server and reshapes its list of sentences into
 * indented paragraphs before handing it to the caller. genArticle builds a form body from the
 * theme and word count and sends it through the Retrofit service that createApiService creates.
 * BaseApi.handleObservable ties the request to the lifecycle owner. The observer callback turns
 * the transport outcome, plus the server's code and message, into one listener call. Content stays
 * null when the request fails or the server returns no sentences.
 */
package com.valtaza.articlegen.lib;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.articlegen.lib.bean.ArticleGenRet;

import util.FormBuilders;
import util.ParagraphSizes;

import okhttp3.FormBody;

import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;

@Keep
public class ArticleGenApi extends AppServerBaseApi<ArticleGenService> {

    public ArticleGenApi(String baseUrl) {
        super(baseUrl);
    }

    @NonNull
    @Override
    public ArticleGenService createApiService() {
        return initRetrofit(baseUrl).create(ArticleGenService.class);
    }

    /**
     * 生成文章。
     *
     * @param lifecycleOwner 生命周期拥有者组件。
     * @param theme          文章主题。
     * @param wordCount      文章字数。
     * @param listener       请求返回回调。
     */
    public void genArticle(LifecycleOwner lifecycleOwner, @NonNull String theme, int wordCount, INewReqRetCallback<String> listener) {
        // The form carries two fields, theme and wordCount, and the count is sent as its decimal
        // text.
        FormBody.Builder builder = FormBuilders.of("theme", theme);
        builder.add("wordCount", String.valueOf(wordCount));

        BaseApi.handleObservable(lifecycleOwner, getApiService().genArticle(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSucceed, String errMsg, Object obj) {
                AppServerBaseApiRet<ArticleGenRet> ret = (AppServerBaseApiRet<ArticleGenRet>) obj;
                if (listener != null) {
                    int code;
                    String msg;
                    String content = null;
                    if (!isSucceed) {
                        code = -1;
                        msg = errMsg;
                    } else {
                        code = ret.code;
                        msg = ret.message;

                        ///////// process result /////////
                        ArticleGenRet article = ret.data;
                        // Paragraph formatting runs only when at least one sentence came back;
                        // otherwise content stays null while code and message still come from the
                        // server.
                        if (article != null && article.sentences != null && article.sentences.size() != 0) {
                            int[] paragraphSizes;
                            // The requested word count picks the paragraph-size table by inclusive
                            // upper bounds: 1000 uses SMALL, 1001 and 3000 use MEDIUM, 5000 uses
                            // LARGE, and 5001 or more use HUGE.
                            if (wordCount <= 1000) {
                                paragraphSizes = ParagraphSizes.SMALL;
                            } else if (wordCount <= 3000) {
                                paragraphSizes = ParagraphSizes.MEDIUM;
                            } else if (wordCount <= 5000) {
                                paragraphSizes = ParagraphSizes.LARGE;
                            } else {
                                paragraphSizes = ParagraphSizes.HUGE;
                            }
                            StringBuilder sb = new StringBuilder();
                            // Each paragraph starts with two ideographic spaces (U+3000) as a
                            // first-line indent, and these count toward the length checked against
                            // the limit.
                            StringBuilder sbParagraph = new StringBuilder("\u3000\u3000");
                            // A fresh limit is drawn from the chosen table for each new paragraph.
                            int limit = ParagraphSizes.nextLimit(paragraphSizes);
                            for (ArticleGenRet.Sentence item : article.sentences) {
                                if (TextUtils.isEmpty(item.sentence)) {
                                    continue;
                                }
                                // Each occurrence of the response's placeholder text in a sentence
                                // is replaced by the theme the server returned.
                                String sentence = item.sentence.replace(article.placeHolder, article.theme);
                                sbParagraph.append(sentence);
                                // A paragraph is closed only after the sentence that reaches the
                                // limit, so paragraphs can run past it; with a limit of 100 and 95
                                // characters buffered, a 20-character sentence makes a
                                // 115-character paragraph.
                                if (sbParagraph.length() >= limit) {
                                    sb.append(sbParagraph.toString());
                                    sb.append('\n');
                                    sbParagraph = new StringBuilder();
                                    sbParagraph.append("\u3000\u3000");
                                    limit = ParagraphSizes.nextLimit(paragraphSizes);
                                }
                            }
                            // The last paragraph is appended without a trailing newline, even when
                            // it holds only the indent because the final sentence closed the
                            // previous one.
                            sb.append(sbParagraph.toString());
                            content = sb.toString();
                        }
                    }
                    // On failure the listener receives -1 and the transport error message.
                    listener.onResult(code, msg, content);
                }
            }
        });
    }
}
