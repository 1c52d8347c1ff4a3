/*
 * Carries two lists of choices that Gson reads from the "MealUnits" and "PrimarySource" keys of a
 * JSON object, each element pairing a display name with a value String. Getters hand back the
 * stored ArrayList itself, and setters replace it by reference.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MealItemUnitsDO {

    /**
     * Both lists stay null when their key is absent from the JSON, so callers check for null
     * before iterating.
     */
    @SerializedName("MealUnits")
    public ArrayList<MealUnit> mealUnits = null;
    @SerializedName("PrimarySource")
    public ArrayList<PrimarySource> primarySource = null;

    public ArrayList<MealUnit> getMealUnits() {
        return mealUnits;
    }

    public ArrayList<PrimarySource> getPrimarySource() {
        return primarySource;
    }

    public void setMealUnits(ArrayList<MealUnit> mealUnits) {
        this.mealUnits = mealUnits;
    }

    public void setPrimarySource(ArrayList<PrimarySource> primarySource) {
        this.primarySource = primarySource;
    }

    /**
     * PrimarySource and MealUnit read the same two keys into the same fields but are separate
     * types, so a list of one cannot be passed where the other is expected.
     */
    public class PrimarySource {

        @SerializedName("DisplayName")
        public String displayName;
        @SerializedName("Value")
        public String value;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public class MealUnit {

        @SerializedName("DisplayName")
        public String displayName;
        @SerializedName("Value")
        public String value;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
