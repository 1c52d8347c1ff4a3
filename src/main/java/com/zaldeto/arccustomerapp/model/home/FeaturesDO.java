package com.zaldeto.arccustomerapp.model.home;

import com.zaldeto.arccustomerapp.model.generic.CheckList;

import com.google.gson.annotations.SerializedName;

public class FeaturesDO {

    /**
     * Returns an Integer that is null when the key was absent; unboxing it to int, as in a
     * comparison such as == 1, throws NullPointerException, so check for null first or compare
     * with Integer.valueOf(1).equals.
     */
    public Integer getAllowAdvertisment() {
        return this.allowAdvertisment;
    }

    public Integer getAllowChatbot() {
        return this.allowChatbot;
    }

    public Integer getAllowCheckin() {
        return this.allowCheckin;
    }

    public Integer getAllowDiet() {
        return this.allowDiet;
    }

    public Integer getAllowGymTrafficMeter() {
        return this.allowGymTrafficMeter;
    }

    public Integer getAllowWorkout() {
        return this.allowWorkout;
    }

    public String getAppUpdateMsg() {
        return this.appUpdateMsg;
    }

    public CheckList getCheckList() {
        return this.checkList;
    }

    public String getIsCompulsoryUpdate() {
        return this.isCompulsoryUpdate;
    }

    public void setAllowAdvertisment(Integer num) {
        this.allowAdvertisment = num;
    }

    public void setAllowChatbot(Integer num) {
        this.allowChatbot = num;
    }

    public void setAllowCheckin(Integer num) {
        this.allowCheckin = num;
    }

    public void setAllowDiet(Integer num) {
        this.allowDiet = num;
    }

    public void setAllowGymTrafficMeter(Integer num) {
        this.allowGymTrafficMeter = num;
    }

    public void setAllowWorkout(Integer num) {
        this.allowWorkout = num;
    }

    public void setAppUpdateMsg(String str) {
        this.appUpdateMsg = str;
    }

    public void setCheckList(CheckList checkList) {
        this.checkList = checkList;
    }

    public void setIsCompulsoryUpdate(String str) {
        this.isCompulsoryUpdate = str;
    }

    @SerializedName("AllowAdvertisment")
    public Integer allowAdvertisment;

    @SerializedName("AllowChatbot")
    public Integer allowChatbot;

    @SerializedName("AllowCheckin")
    public Integer allowCheckin;

    @SerializedName("AllowDiet")
    public Integer allowDiet;

    @SerializedName("AllowGymTrafficMeter")
    public Integer allowGymTrafficMeter;

    @SerializedName("AllowWorkout")
    public Integer allowWorkout;

    @SerializedName("AppUpdateMsg")
    public String appUpdateMsg;

    @SerializedName("CheckList")
    public CheckList checkList;

    /**
     * The JSON key starts with a lowercase i, unlike the other keys here, and Gson matches it
     * exactly; an absent key leaves "0".
     */
    @SerializedName("isCompulsoryUpdate")
    public String isCompulsoryUpdate = "0";
}
