/*
 * A Gson model whose two fields default to empty strings, so a row missing either key still reads
 * as text.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.google.gson.annotations.SerializedName;

/**
 * One title and value row of a product's extra details.
 */
public class ProductExtraDetails {
    @SerializedName("Title")
    public String title = "";
    @SerializedName("Value")
    public String value = "";

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
