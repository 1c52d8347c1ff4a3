/*
 * Wraps a plan list response: Gson fills membershipPlans with MembershipPlanDO objects from the
 * MembershipPlans array, alongside two flag strings.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MembershipListDO {
    /**
     * Has no default, so it is null when the key is absent; an empty JSON array gives an empty
     * list.
     */
    @SerializedName("MembershipPlans")
    public List<MembershipPlanDO> membershipPlans;
    /**
     * Both flags are text that defaults to "0" when the key is missing; a JSON null still
     * overwrites the default with null.
     */
    @SerializedName("IsPaymentEnabled")
    public String isPaymentEnabled = "0";
    @SerializedName("IsHidePrice")
    public String isHidePrice = "0";

    public String getIsHidePrice() {
        return isHidePrice;
    }

    public String getIsPaymentEnabled() {
        return isPaymentEnabled;
    }

    public List<MembershipPlanDO> getMembershipPlans() {
        return membershipPlans;
    }

    public void setIsHidePrice(String isHidePrice) {
        this.isHidePrice = isHidePrice;
    }

    public void setIsPaymentEnabled(String isPaymentEnabled) {
        this.isPaymentEnabled = isPaymentEnabled;
    }

    public void setMembershipPlans(List<MembershipPlanDO> membershipPlans) {
        this.membershipPlans = membershipPlans;
    }
}
