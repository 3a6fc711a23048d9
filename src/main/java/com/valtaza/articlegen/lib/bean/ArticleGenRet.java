package com.valtaza.articlegen.lib.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A generated article: sentences holding placeHolder where the theme goes.
 */
@Keep
public class ArticleGenRet {
    public List<Sentence> sentences;
    public String placeHolder;
    public String theme;

    @Keep
    public static class Sentence {
        public String sentence;
    }
}
