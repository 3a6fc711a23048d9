package com.valtaza.articlegen.lib;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import hfmc.mylt.kenu.R;

/**
 * Entry to the quotation calls; the server address is the app's server_url setting.
 */
@Keep
public class ArticleGenModule {
    private static QuotationsApi sQuotationsApi;

    public static synchronized QuotationsApi quotationsApi() {
        // Built on the first call under the class lock, so all callers share one instance and
        // server_url is read once.
        if (sQuotationsApi == null) {
            // Needs Utils.init to have run, as App.onCreate does.
            sQuotationsApi = new QuotationsApi(Utils.getApp().getString(R.string.server_url));
        }
        return sQuotationsApi;
    }
}
