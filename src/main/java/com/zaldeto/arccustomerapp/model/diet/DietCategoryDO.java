/*
 * Wraps the JSON array under the DietCategory key as a list of DietCategory objects; the list
 * stays null when that key is absent.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DietCategoryDO {

    @SerializedName("DietCategory")
    public List<DietCategory> dietCategory = null;

    public List<DietCategory> getDietCategory() {
        return dietCategory;
    }

    public void setDietCategory(List<DietCategory> dietCategory) {
        this.dietCategory = dietCategory;
    }

}
