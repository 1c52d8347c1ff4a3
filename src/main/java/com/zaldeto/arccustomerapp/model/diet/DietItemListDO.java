/*
 * Wraps one response holding a list of DietList food entries and a TotalCount value; the list
 * stays null when the DietList key is absent.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DietItemListDO implements Serializable {

    @SerializedName("DietList")
    public List<DietList> dietList = null;

    /**
     * The count is kept as text, so it needs Integer.parseInt before it can be compared with
     * dietList.size().
     */
    @SerializedName("TotalCount")
    public String totalCount;

    public List<DietList> getDietList() {
        return dietList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setDietList(List<DietList> dietList) {
        this.dietList = dietList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
