/*
 * Carries the texts of a terms alert, filled by Gson through @SerializedName keys. With no
 * constructor declared, Gson builds it through the implicit no-argument constructor, so each
 * initializer is the text kept when its key is absent: empty title and description, "Submit" for
 * the button.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.terms;

import com.google.gson.annotations.SerializedName;

public class TermsDO {

    @SerializedName("AlertTitle")
    public String alertTitle = "";
    @SerializedName("AlertDescription")
    public String alertDescription = "";

    @SerializedName("AlertButtonText")
    public String alertButtonText = "Submit";


    /**
     * The Java name alertnegative differs from its key AlertNegativeText and from the casing of
     * alertPositive; only the annotation matters for parsing, and the getter and setter keep the
     * lowercase n.
     */
    @SerializedName("AlertNegativeText")
    public String alertnegative = "Accept the terms to use workouts";
    @SerializedName("AlertPositiveText")
    public String alertPositive = "Terms Accepted";


    public String getAlertButtonText() {
        return alertButtonText;
    }

    public String getAlertDescription() {
        return alertDescription;
    }

    public String getAlertPositive() {
        return alertPositive;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertnegative() {
        return alertnegative;
    }

    public void setAlertButtonText(String alertButtonText) {
        this.alertButtonText = alertButtonText;
    }

    public void setAlertDescription(String alertDescription) {
        this.alertDescription = alertDescription;
    }

    public void setAlertPositive(String alertPositive) {
        this.alertPositive = alertPositive;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setAlertnegative(String alertnegative) {
        this.alertnegative = alertnegative;
    }
}
