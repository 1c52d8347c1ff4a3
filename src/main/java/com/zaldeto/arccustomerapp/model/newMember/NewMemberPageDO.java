package com.zaldeto.arccustomerapp.model.newMember;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.Notifications;

import java.util.ArrayList;
import java.util.List;

import k.p.c.c0.b;

/**
 * Payload for the new-member screen. The strings without initializers stay null when absent, while
 * the gym video fields default to "".
 */
public class NewMemberPageDO {
    @b("ScreenName")
    public String screenName;
    @b("CustomerProfileMeterMsg")
    public String customerProfileMeterMsg ;
    /**
     * The percentage arrives as a string and must be parsed before numeric use. It may be null
     * when the key is missing.
     */
    @b("CustomerProfileMeterPercentage")
    public String customerProfileMeterPercentage;

    /**
     * The JSON key here is lowercase "isFCOpen", unlike the capitalized keys around it. Renaming
     * it to match the others would break binding.
     */
    @b("isFCOpen")
    public String isFCOpen;
    @b("ReopenTime")
    public String reopenTime;
    @b("UnReadNotifications")
    public String unReadNotifications;
    /**
     * Actions default to an empty list, but notifications and sponsored default to null. Only
     * actions can be iterated without a null check.
     */
    @b("Actions")
    public List<ActionsDO> actions = new ArrayList<>();
    @b("GymVideoUrl")
    public String gymVideoUrl = "";
    @b("GymVideoUrlTxt")
    public String gymVideoUrlTxt = "";

    @b("Notifications")
    public List<Notifications> notifications = null;

    @b("Sponsored")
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
