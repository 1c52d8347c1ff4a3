/*
 * Wraps a list of offer entries together with two totals, all read from JSON by Gson. The totals
 * are strings that callers parse before any arithmetic.
 */
package com.zaldeto.arccustomerapp.model.home;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class OfferProductListDO {
    @SerializedName("TotalRedeem")
    public String totalRedeem =  "";

    @SerializedName("TotalCount")
    public String totalCount =  "";
    /**
     * Starts as an empty list, so a payload without OfferProductDetails still yields something to
     * iterate. An explicit null in the payload overwrites it.
     */
    @SerializedName("OfferProductDetails")
    public ArrayList<OfferProductList> offerProductLists = new ArrayList<>();

    public ArrayList<OfferProductList> getOfferProductLists() {
        return offerProductLists;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalRedeem() {
        return totalRedeem;
    }

    public void setOfferProductLists(ArrayList<OfferProductList> offerProductLists) {
        this.offerProductLists = offerProductLists;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalRedeem(String totalRedeem) {
        this.totalRedeem = totalRedeem;
    }
}
