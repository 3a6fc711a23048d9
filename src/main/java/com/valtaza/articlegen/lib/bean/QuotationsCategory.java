/*
 * Plain holder of a quotation category's numeric id and name.
 */
package com.valtaza.articlegen.lib.bean;

import androidx.annotation.Keep;

@Keep
public class QuotationsCategory {
    public int id;
    public String name;
}
