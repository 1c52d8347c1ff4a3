/*
 * Holds one food entry that Gson reads from JSON into public String fields, plus a list of
 * Variants. Numeric values such as calories and grams, and flags such as IsVeg and IsLogged, are
 * all kept as text, so any arithmetic or test needs parsing or a string comparison. Fields from
 * QuantityInGms onward start as "" and the earlier ones start null. Because the class has a
 * no-argument constructor, Gson keeps those starting values for any key missing from the JSON.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DietList implements Serializable{

    /**
     * A JSON number like 95.5 is stored as the text "95.5". Double.parseDouble recovers it, but
     * throws NullPointerException on null and NumberFormatException on non-numeric text.
     */
    @SerializedName("Calories")
    public String calories;

    @SerializedName("CarbsInGms")
    public String carbsInGms;

    @SerializedName("FatsInGms")
    public String fatsInGms;

    @SerializedName("FibersInGms")
    public String fibersInGms;

    /**
     * Gson's String adapter turns a JSON boolean true into the text "true", so checks on these
     * flags compare strings rather than booleans.
     */
    @SerializedName("IsLogged")
    public String isLogged;

    @SerializedName("IsSelfAdded")
    public String isSelfAdded;

    @SerializedName("IsVeg")
    public String isVeg;

    @SerializedName("IsVerified")
    public String isVerified;

    /**
     * Filled from the MasterItemId key, not ItemId, so getItemId returns the value that was sent
     * as MasterItemId.
     */
    @SerializedName("MasterItemId")
    public String itemId;

    @SerializedName("ItemName")
    public String itemName;

    @SerializedName("PrimarySource")
    public String primarySource;

    @SerializedName("ProtiensInGms")
    public String protiensInGms;

    /**
     * Quantity and QuantityUnits start null, while the QuantityInGms, QuantityInMl and
     * QuantityInGmOrMlUnit fields below start as "". Code comparing them must handle both null and
     * empty text.
     */
    @SerializedName("Quantity")
    public String quantity;

    @SerializedName("QuantityUnits")
    public String quantityUnits;

    @SerializedName("QuantityInGms")
    public String quantityInGms="";

    @SerializedName("QuantityInMl")
    public String quantityInMl="";

    @SerializedName("QuantityInGmOrMlUnit")
    public String quantityIngmOrMlUnit="";

    /**
     * Gson matches the key CatergoryId exactly as spelled, so the JSON must use that spelling for
     * this field and catergoryName to be filled.
     */
    @SerializedName("CatergoryId")
    public String catergoryId="";

    @SerializedName("CatergoryName")
    public String catergoryName="";

    @SerializedName("FoodSubType")
    public String foodSubType="";

    /**
     * The fields from VideoLink to Notes default to "", so a missing key gives readers an empty
     * string rather than null.
     */
    @SerializedName("VideoLink")
    public String videoLink="";

    @SerializedName("Image")
    public String image="";

    @SerializedName("PrepTime")
    public String prepTime="";

    @SerializedName("PDFLink")
    public String pdfLink="";

    @SerializedName("Notes")
    public String notes="";


    @SerializedName("IsRecipe")
    public String isRecipe="";

    /**
     * Left null when Variants is absent; unlike the String fields above it has no empty default,
     * so callers must check for null before iterating.
     */
    @SerializedName("Variants")
    public ArrayList<Variants> variants = null;

    public String getCalories() {
        return calories;
    }

    public String getCarbsInGms() {
        return carbsInGms;
    }

    public String getCatergoryId() {
        return catergoryId;
    }

    public String getCatergoryName() {
        return catergoryName;
    }


    public String getFatsInGms() {
        return fatsInGms;
    }

    public String getFibersInGms() {
        return fibersInGms;
    }

    public String getFoodSubType() {
        return foodSubType;
    }

    public String getImage() {
        return image;
    }

    public String getIsLogged() {
        return isLogged;
    }

    public String getIsRecipe() {
        return isRecipe;
    }

    public String getIsSelfAdded() {
        return isSelfAdded;
    }

    public String getIsVeg() {
        return isVeg;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getNotes() {
        return notes;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPrepTime() {
        return prepTime;
    }

    public String getPrimarySource() {
        return primarySource;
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

    public String getQuantityIngmOrMlUnit() {
        return quantityIngmOrMlUnit;
    }

    public String getQuantityUnits() {
        return quantityUnits;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this entry.
     */
    public ArrayList<Variants> getVariants() {
        return variants;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setCarbsInGms(String carbsInGms) {
        this.carbsInGms = carbsInGms;
    }

    public void setCatergoryId(String catergoryId) {
        this.catergoryId = catergoryId;
    }

    public void setCatergoryName(String catergoryName) {
        this.catergoryName = catergoryName;
    }

    public void setFatsInGms(String fatsInGms) {
        this.fatsInGms = fatsInGms;
    }

    public void setFibersInGms(String fibersInGms) {
        this.fibersInGms = fibersInGms;
    }

    public void setFoodSubType(String foodSubType) {
        this.foodSubType = foodSubType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsLogged(String isLogged) {
        this.isLogged = isLogged;
    }

    public void setIsRecipe(String isRecipe) {
        this.isRecipe = isRecipe;
    }

    public void setIsSelfAdded(String isSelfAdded) {
        this.isSelfAdded = isSelfAdded;
    }

    public void setIsVeg(String isVeg) {
        this.isVeg = isVeg;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setPrepTime(String prepTime) {
        this.prepTime = prepTime;
    }

    public void setPrimarySource(String primarySource) {
        this.primarySource = primarySource;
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

    /**
     * Accepts null, which replaces the "" default.
     */
    public void setQuantityIngmOrMlUnit(String quantityIngmOrMlUnit) {
        this.quantityIngmOrMlUnit = quantityIngmOrMlUnit;
    }

    public void setQuantityUnits(String quantityUnits) {
        this.quantityUnits = quantityUnits;
    }

    public void setVariants(ArrayList<Variants> variants) {
        this.variants = variants;
    }

    /**
     * Passing null here brings back the null case that the initializer otherwise avoids.
     */
    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }
}
