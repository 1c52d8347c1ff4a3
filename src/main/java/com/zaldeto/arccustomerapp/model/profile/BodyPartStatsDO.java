/*
 * Holds per-body-part session counts parsed by Gson, plus two fields that carry no JSON key
 * annotation. The count fields are boxed Integer, so a key absent from the JSON leaves them null,
 * and assigning one to an int unboxes it and throws NullPointerException.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

public class BodyPartStatsDO {

    @SerializedName("BodyPartId")
    public String bodyPartId;
    @SerializedName("BodyPartName")
    public String bodyPartName;
    /**
     * CustomerSessions and the four week and month counts are independent keys; nothing here
     * checks that they add up.
     */
    @SerializedName("CustomerSessions")
    public Integer customerSessions;
    @SerializedName("LastWeekCustomerSessions")
    public Integer lastWeekCustomerSessions;
    @SerializedName("CurrentWeekCustomerSessions")
    public Integer currentWeekCustomerSessions;
    /**
     * The key is spelled LasttMonthCustomerSessions and Gson needs that exact text; the field and
     * its accessors use the same spelling.
     */
    @SerializedName("LasttMonthCustomerSessions")
    public Integer lasttMonthCustomerSessions;
    @SerializedName("CurrentMonthCustomerSessions")
    public Integer currentMonthCustomerSessions;

    public int colorCode;
    public boolean isDisplay = false;

    public String getBodyPartId() {
        return bodyPartId;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    public int getColorCode() {
        return colorCode;
    }

    public Integer getCurrentMonthCustomerSessions() {
        return currentMonthCustomerSessions;
    }

    public Integer getCurrentWeekCustomerSessions() {
        return currentWeekCustomerSessions;
    }

    public Integer getCustomerSessions() {
        return customerSessions;
    }

    /**
     * Returns false unless setIsDisplay(true) was called or the parsed JSON held isDisplay as
     * true.
     */
    public boolean isDisplay() {
        return isDisplay;
    }

    public Integer getLastWeekCustomerSessions() {
        return lastWeekCustomerSessions;
    }

    public Integer getLasttMonthCustomerSessions() {
        return lasttMonthCustomerSessions;
    }

    public void setBodyPartId(String bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public void setBodyPartName(String bodyPartName) {
        this.bodyPartName = bodyPartName;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public void setCurrentMonthCustomerSessions(Integer currentMonthCustomerSessions) {
        this.currentMonthCustomerSessions = currentMonthCustomerSessions;
    }

    public void setCurrentWeekCustomerSessions(Integer currentWeekCustomerSessions) {
        this.currentWeekCustomerSessions = currentWeekCustomerSessions;
    }

    public void setCustomerSessions(Integer customerSessions) {
        this.customerSessions = customerSessions;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setLastWeekCustomerSessions(Integer lastWeekCustomerSessions) {
        this.lastWeekCustomerSessions = lastWeekCustomerSessions;
    }

    public void setLasttMonthCustomerSessions(Integer lasttMonthCustomerSessions) {
        this.lasttMonthCustomerSessions = lasttMonthCustomerSessions;
    }
}
