/*
 * Holds one rule as a title and description pair of plain strings, mapped by Gson from RuleTitle
 * and RuleDescription; neither has a default, so absent keys leave null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCRulesDO {
    @SerializedName("RuleDescription")
    public String  ruleDescription;
    @SerializedName("RuleTitle")
    public String  ruleTitle;

    public String getRuleDescription() {
        return ruleDescription;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }

    public String getRuleTitle() {
        return ruleTitle;
    }

    public void setRuleTitle(String ruleTitle) {
        this.ruleTitle = ruleTitle;
    }

}
