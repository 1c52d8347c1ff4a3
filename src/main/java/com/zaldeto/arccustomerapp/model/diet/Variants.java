/*
 * Describes one variant of an item with its nutrient amounts and quantities, filled by Gson from
 * the JSON keys named in the @SerializedName annotations. All ten fields are Strings with no
 * initializer, so any key absent from the JSON leaves its field null, and numeric use needs a null
 * check and parsing first. Getters and setters read and write the same public fields.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implementing Serializable lets an instance pass through Java serialization; every field is a
 * String, so the whole object can be written without extra work.
 */
public class Variants implements Serializable {

    @SerializedName("Calories")
    public String calories;
    @SerializedName("CarbsInGms")
    public String carbsInGms;
    @SerializedName("FatsInGms")
    public String fatsInGms;
    @SerializedName("FibersInGms")
    public String fibersInGms;
    @SerializedName("MasterItemId")
    public String masterItemId;
    /**
     * The key "ProtiensInGms" must match the JSON spelling exactly, because Gson matches keys
     * letter for letter and case-sensitively. Renaming the Java field leaves the mapping intact,
     * but changing the annotation string breaks it.
     */
    @SerializedName("ProtiensInGms")
    public String protiensInGms;
    /**
     * Quantity, QuantityInGms, QuantityInMl and QuantityUnits are stored independently; nothing
     * here keeps them consistent with each other or with the nutrient values.
     */
    @SerializedName("Quantity")
    public String quantity;
    @SerializedName("QuantityInGms")
    public String quantityInGms;
    @SerializedName("QuantityInMl")
    public String quantityInMl;
    @SerializedName("QuantityUnits")
    public String quantityUnits;

    public String getCalories() {
        return calories;
    }

    public String getCarbsInGms() {
        return carbsInGms;
    }

    public String getFatsInGms() {
        return fatsInGms;
    }

    public String getFibersInGms() {
        return fibersInGms;
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    public String getProtiensInGms() {
        return protiensInGms;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getQuantityInGms() {
        return quantityInGms;
    }

    public String getQuantityInMl() {
        return quantityInMl;
    }

    public String getQuantityUnits() {
        return quantityUnits;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setCarbsInGms(String carbsInGms) {
        this.carbsInGms = carbsInGms;
    }

    public void setFatsInGms(String fatsInGms) {
        this.fatsInGms = fatsInGms;
    }

    public void setFibersInGms(String fibersInGms) {
        this.fibersInGms = fibersInGms;
    }

    public void setMasterItemId(String masterItemId) {
        this.masterItemId = masterItemId;
    }

    public void setProtiensInGms(String protiensInGms) {
        this.protiensInGms = protiensInGms;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setQuantityInGms(String quantityInGms) {
        this.quantityInGms = quantityInGms;
    }

    public void setQuantityInMl(String quantityInMl) {
        this.quantityInMl = quantityInMl;
    }

    public void setQuantityUnits(String quantityUnits) {
        this.quantityUnits = quantityUnits;
    }
}
