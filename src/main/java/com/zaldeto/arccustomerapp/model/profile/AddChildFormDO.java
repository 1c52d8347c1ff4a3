/*
 * Carries a single ChildId string mapped by Gson, starting as an empty string rather than null.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

public class AddChildFormDO {
    @SerializedName("ChildId")
    public String childId = "";

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildId() {
        return childId;
    }
}
