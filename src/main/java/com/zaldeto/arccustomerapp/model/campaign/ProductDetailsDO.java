/*
 * Carries the details of one redeemable product: name, image list, coin price, description,
 * website and terms URLs, redeem date, coupon code, a redeemable flag, stock count, the customer's
 * own coins, product type and a list of extra details. Gson fills each field from the key in its
 * @SerializedName, and the field initializers run first through the implicit no-arg constructor.
 * All strings default to "" and the image list starts empty. extraDetails has no initializer, so
 * it stays null when "ExtraDetails" is missing.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductDetailsDO {


    /**
     * Returns null when the response had no "ExtraDetails" key, since that field has no default
     * list.
     */
    public ArrayList<ProductExtraDetails> getExtraDetails() {
        return extraDetails;
    }

    public void setExtraDetails(ArrayList<ProductExtraDetails> extraDetails) {
        this.extraDetails = extraDetails;
    }
    /**
     * The JSON key "IsRedeem" feeds this value, returned as raw text.
     */
    public String getCanBeRedeemed() {
        return canBeRedeemed;
    }

    public void setCanBeRedeemed(String canBeRedeemed) {
        this.canBeRedeemed = canBeRedeemed;
    }


    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }



    /**
     * The customer's coin balance and the product's price in coins are both strings, and no
     * comparison between them is made here.
     */
    public String getCustomerCoins() {
        return customerCoins;
    }

    public void setCustomerCoins(String customerCoins) {
        this.customerCoins = customerCoins;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored image list; an absent "Images" key gives an empty list, not null.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    /**
     * The coupon code is returned as sent, with "" when none was supplied.
     */
    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    /**
     * Stock arrives as text, so using it as a number needs an explicit parse.
     */
    public String getStockCount() {
        return stockCount;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    @SerializedName("Name")
    public String name="";
    @SerializedName("Images")
    public List<String> images=new ArrayList<>();
    @SerializedName("Coins")
    public String coins="";
    @SerializedName("Description")
    public String description="";
    @SerializedName("WebsiteUrl")
    public String websiteUrl="";
    @SerializedName("RedeemDate")
    public String redeemDate="";
    @SerializedName("CouponCode")
    public String couponCode="";
    @SerializedName("TermsUrl")
    public String termsUrl="";
    /**
     * The field name differs from its wire key "IsRedeem"; only the annotation decides the
     * mapping.
     */
    @SerializedName("IsRedeem")
    public String canBeRedeemed="";
    @SerializedName("StockCount")
    public String stockCount="";
    @SerializedName("CustomerCoins")
    public String customerCoins="";
    @SerializedName("ProductType")
    public String productType="";
    /**
     * The only field without a default, so it is null whenever the key is absent.
     */
    @SerializedName("ExtraDetails")
    public ArrayList<ProductExtraDetails>extraDetails;



}
