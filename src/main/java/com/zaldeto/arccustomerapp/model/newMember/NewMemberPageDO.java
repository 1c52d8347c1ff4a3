/*
 * Collects what one new-member screen shows, all read from JSON by Gson. That covers the screen
 * name, a profile meter message and percentage, an isFCOpen flag with a reopen time, an unread
 * count, action shortcuts, a gym video link, notifications and sponsored posts. Defaults differ by
 * field, so null handling does too. Actions starts as an empty list and the two video strings as
 * empty strings, while the notification and sponsored lists and the other strings start null.
 * Numbers such as the percentage and the unread count are kept as strings.
 */
package com.zaldeto.arccustomerapp.model.newMember;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.Notifications;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewMemberPageDO {
    @SerializedName("ScreenName")
    public String screenName;
    @SerializedName("CustomerProfileMeterMsg")
    public String customerProfileMeterMsg ;
    /**
     * Kept as text, so a payload value of 40 arrives as "40" and must be parsed before any numeric
     * use.
     */
    @SerializedName("CustomerProfileMeterPercentage")
    public String customerProfileMeterPercentage;

    /**
     * Unlike its neighbours, this key is spelled isFCOpen in camel case. Gson matches names
     * exactly, so the payload must use that spelling.
     */
    @SerializedName("isFCOpen")
    public String isFCOpen;
    @SerializedName("ReopenTime")
    public String reopenTime;
    @SerializedName("UnReadNotifications")
    public String unReadNotifications;
    /**
     * Begins as an empty list, so the screen has an empty action list when the key is missing. A
     * setter call or an explicit null can still make it null.
     */
    @SerializedName("Actions")
    public List<ActionsDO> actions = new ArrayList<>();
    @SerializedName("GymVideoUrl")
    public String gymVideoUrl = "";
    @SerializedName("GymVideoUrlTxt")
    public String gymVideoUrlTxt = "";

    /**
     * Starts null, like sponsored below, so a missing key gives null rather than an empty list.
     */
    @SerializedName("Notifications")
    public List<Notifications> notifications = null;

    @SerializedName("Sponsored")
    public List<BlogsDO> sponsored = null;

    public List<ActionsDO> getActions() {
        return actions;
    }

    public String getCustomerProfileMeterMsg() {
        return customerProfileMeterMsg;
    }

    public String getCustomerProfileMeterPercentage() {
        return customerProfileMeterPercentage;
    }

    public String getGymVideoUrl() {
        return gymVideoUrl;
    }

    public String getGymVideoUrlTxt() {
        return gymVideoUrlTxt;
    }

    public String getIsFCOpen() {
        return isFCOpen;
    }

    public List<Notifications> getNotifications() {
        return notifications;
    }

    public String getReopenTime() {
        return reopenTime;
    }

    public String getScreenName() {
        return screenName;
    }

    public List<BlogsDO> getSponsored() {
        return sponsored;
    }

    public String getUnReadNotifications() {
        return unReadNotifications;
    }

    public void setActions(List<ActionsDO> actions) {
        this.actions = actions;
    }

    public void setCustomerProfileMeterMsg(String customerProfileMeterMsg) {
        this.customerProfileMeterMsg = customerProfileMeterMsg;
    }

    public void setCustomerProfileMeterPercentage(String customerProfileMeterPercentage) {
        this.customerProfileMeterPercentage = customerProfileMeterPercentage;
    }

    public void setGymVideoUrl(String gymVideoUrl) {
        this.gymVideoUrl = gymVideoUrl;
    }

    public void setGymVideoUrlTxt(String gymVideoUrlTxt) {
        this.gymVideoUrlTxt = gymVideoUrlTxt;
    }

    public void setIsFCOpen(String isFCOpen) {
        this.isFCOpen = isFCOpen;
    }

    public void setNotifications(List<Notifications> notifications) {
        this.notifications = notifications;
    }

    public void setReopenTime(String reopenTime) {
        this.reopenTime = reopenTime;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSponsored(List<BlogsDO> sponsored) {
        this.sponsored = sponsored;
    }

    public void setUnReadNotifications(String unReadNotifications) {
        this.unReadNotifications = unReadNotifications;
    }
}
