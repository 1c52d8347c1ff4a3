/*
 * A Gson model of one name and value pair. Value arrives as a string, so callers parse it
 * themselves; both fields default to empty.
 */
package com.zaldeto.arccustomerapp.model.diet;

import com.google.gson.annotations.SerializedName;

/**
 * One nutrient of the diet analysis's calorie breakdown: its name and grams.
 */
public class CaloriesBreakdown {
    @SerializedName("Name")
    public String name = "";
    @SerializedName("Value")
    public String value = "";

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
