/*
 * Holds one filter entry, a name and a value read by Gson from "FilterName" and "FilterValue",
 * each starting as an empty string so a missing key leaves "" rather than null.
 */
package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

public class CourseFilter {
    @SerializedName("FilterName")
    public String filterName = "";
    @SerializedName("FilterValue")
    public String filterValue = "";

    public String getFilterName() {
        return filterName;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
