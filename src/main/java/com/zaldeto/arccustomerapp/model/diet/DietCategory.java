/*
 * Holds one diet category read from JSON, with its id, name and IsSelf flag all kept as Strings.
 * The getters and setters only read and write the public fields, and any key missing from the JSON
 * leaves its field null.
 */
package com.zaldeto.arccustomerapp.model.diet;

import com.google.gson.annotations.SerializedName;

public class  DietCategory {


    @SerializedName("DietCategoryId")
    public String dietCategoryId;

    @SerializedName("DietCategoryName")
    public String dietCategoryName;

    @SerializedName("IsSelf")
    public String isSelf;

    public String getDietCategoryId() {
        return dietCategoryId;
    }

    public String getDietCategoryName() {
        return dietCategoryName;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setDietCategoryId(String dietCategoryId) {
        this.dietCategoryId = dietCategoryId;
    }

    public void setDietCategoryName(String dietCategoryName) {
        this.dietCategoryName = dietCategoryName;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }
}
