/*
 * Groups one response into a personal-training active flag, a request-button flag and four lists:
 * trainers, promotions, customer subscriptions and subscription categories. Each field is bound by
 * @SerializedName to its JSON key. The lists start null and the flags start null or empty, so a
 * missing key leaves that starting value. The subscription list has two getter names and two
 * setter names that all read and write the same field.
 */
package com.zaldeto.arccustomerapp.model.torreRex;

import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TorreRexDO implements Serializable {
    @SerializedName("IsPTActive")
    public String isPTActive;
    @SerializedName("TrainersList")
    public List<LiveTrainerDO> trainersList = null;
    @SerializedName("Promotions")
    public List<PromotionalDO> promotions = null;
    @SerializedName("IsRequestedButton")
    public String isRequestedButton="";
    /**
     * The JSON key PTCustomerSubscriptions fills this field whatever its Java name. Both
     * getPTCustomerSubscriptions and getpTCustomerSubscriptionDOS return it, and both setters
     * replace it.
     */
    @SerializedName("PTCustomerSubscriptions")
    public List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS = null;
    @SerializedName("CategoryList")
    public List<SubscriptionCategoryDO> categories = null;

    public List<SubscriptionCategoryDO> getCategories() { return categories; }

    public String getIsPTActive() {
        return isPTActive;
    }

    public String getIsRequestedButton() {
        return isRequestedButton;
    }

    public List<PTCustomerSubscriptions> getPTCustomerSubscriptions() {
        return pTCustomerSubscriptionDOS;
    }

    public List<PromotionalDO> getPromotions() {
        return promotions;
    }

    public List<LiveTrainerDO> getTrainersList() {
        return trainersList;
    }

    /**
     * Returns the same list as getPTCustomerSubscriptions, so a change made through either
     * accessor pair shows through the other.
     */
    public List<PTCustomerSubscriptions> getpTCustomerSubscriptionDOS() {
        return pTCustomerSubscriptionDOS;
    }

    public void setCategories(List<SubscriptionCategoryDO> categories) { this.categories = categories; }

    public void setIsPTActive(String isPTActive) {
        this.isPTActive = isPTActive;
    }

    public void setIsRequestedButton(String isRequestedButton) {
        this.isRequestedButton = isRequestedButton;
    }

    public void setPTCustomerSubscriptions(List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS) {
        this.pTCustomerSubscriptionDOS = pTCustomerSubscriptionDOS;
    }

    public void setPromotions(List<PromotionalDO> promotions) {
        this.promotions = promotions;
    }

    public void setTrainersList(List<LiveTrainerDO> trainersList) {
        this.trainersList = trainersList;
    }

    public void setpTCustomerSubscriptionDOS(List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS) {
        this.pTCustomerSubscriptionDOS = pTCustomerSubscriptionDOS;
    }
}
