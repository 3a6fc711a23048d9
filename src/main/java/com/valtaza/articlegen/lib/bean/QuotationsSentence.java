/*
 * Plain holder of one quotation sentence's text, with no other fields.
 */
package com.valtaza.articlegen.lib.bean;

import androidx.annotation.Keep;

@Keep
public class QuotationsSentence {
    public String sentence;
}
