/*
 * Holds one offer or product entry that Gson reads from a JSON payload. Each public field is bound
 * to a PascalCase key and has a plain getter and setter over the same field, so reading or writing
 * through either one touches the same state. Values that look numeric or boolean are kept as
 * strings, such as coins, stock count and the external-link flag, so any arithmetic or comparison
 * has to parse them first.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.zaldeto.arccustomerapp.model.campaign.ProductExtraDetails;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Model for one entry of an offer product list, filled by Gson through its SerializedName
 * annotations. Every string field starts as an empty string, so a key absent
 * from the payload reads as "" rather than null. A key present with an explicit null can still
 * overwrite that default.
 */
public class OfferProductList {
    @SerializedName("Type")
    public String type="";
    @SerializedName("Id")
    public String id="";
    @SerializedName("Image")
    public String image="";
    @SerializedName("ButtonText")
    public String buttonText="";
    @SerializedName("Name")
    public String name="";
    @SerializedName("Description")
    public String description="";
    /**
     * Coins are stored as text: a JSON number 250 becomes "250", because Gson's string reading
     * turns a numeric token into its text.
     */
    @SerializedName("Coins")
    public String coins="";

    @SerializedName("DiscountCoins")
    public String discountCoins="";
    @SerializedName("ProductType")
    public String productType="";
    /**
     * The stock count is text too, so a check such as sold-out must parse it, and Integer.parseInt
     * on the empty default throws NumberFormatException.
     */
    @SerializedName("StockCount")
    public String stockCount="";
    @SerializedName("Link")
    public String link="";
    @SerializedName("LinkSubId")
    public String linkSubId="";
    @SerializedName("CustomerUserType")
    public String customerUserType="";
    /**
     * The flag is a string, not a boolean, so callers compare its text. A missing key leaves it
     * empty, so a check for any particular value simply fails.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink="";
    @SerializedName("AppendData")
    public String appendData="";
    @SerializedName("Title")
    public String title="";
    @SerializedName("SubTitle")
    public String subTitle="";
    @SerializedName("WebUrl")
    public String webUrl="";
    @SerializedName("Body")
    public String body="";
    @SerializedName("OrderStatus")
    public String orderStatus="";

    /**
     * Unlike the string fields, this list has no empty default. A payload without ExtraDetails
     * leaves it null, so callers must check for null before iterating.
     */
    @SerializedName("ExtraDetails")
    public ArrayList<ProductExtraDetails> extraDetails=null;

    public String getAppendData() {
        return appendData;
    }

    public String getBody() {
        return body;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCoins() {
        return coins;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountCoins() {
        return discountCoins;
    }

    /**
     * Returns the field's own list rather than a copy, so changes the caller makes to it show up
     * in this object.
     */
    public ArrayList<ProductExtraDetails> getExtraDetails() {
        return extraDetails;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getLink() {
        return link;
    }

    public String getLinkSubId() {
        return linkSubId;
    }

    public String getName() {
        return name;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getProductType() {
        return productType;
    }

    public String getStockCount() {
        return stockCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Setters perform no checks. Passing null replaces the empty-string default, so a field can
     * become null even though a new instance never starts that way.
     */
    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountCoins(String discountCoins) {
        this.discountCoins = discountCoins;
    }

    /**
     * Stores the given list reference as is, so later changes to that list are seen through
     * getExtraDetails.
     */
    public void setExtraDetails(ArrayList<ProductExtraDetails> extraDetails) {
        this.extraDetails = extraDetails;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkSubId(String linkSubId) {
        this.linkSubId = linkSubId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
