/*
 * A Gson wrapper around the one list under the BatchList key. getBatchList returns that same list
 * object, including when it is null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The batches a customer can join, each a BatchList.
 */
public class BatchListDO {
    /**
     * Null when the key is absent. Check before iterating.
     */
    @SerializedName("BatchList")
    public List<BatchList> batchList = null;

    public List<BatchList> getBatchList() {
        return batchList;
    }
}
