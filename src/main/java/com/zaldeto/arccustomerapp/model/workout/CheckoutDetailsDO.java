/*
 * Maps a detailed check-out summary. It carries the same rules, tips, check-in id and recorded
 * fields as CheckoutDO, plus totals for time, weight and personal records, a campaign id, a points
 * message, button text and a per-exercise list. It does not extend CheckoutDO, so code handling
 * both must treat them as separate types.
 */
package com.zaldeto.arccustomerapp.model.workout;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CheckoutDetailsDO {

    /**
     * Rules and tips, unlike the exercise list, stay null when absent.
     */
    @SerializedName("Rules")
    public List<String> rules = null;

    @SerializedName("Tips")
    public List<String> tips = null;
    @SerializedName("CheckedInId")
    public String checkInId = "";

    @SerializedName("SessionRecorded")
    public String sessionRecorded = "";

    /**
     * Totals are kept as raw text and default to empty text, so numeric use needs parsing and an
     * empty check.
     */
    @SerializedName("TotalTime")
    public String totalTime = "";

    @SerializedName("TotalKg")
    public String totalKg = "";

    @SerializedName("TotalPR")
    public String totalPR = "";

    /**
     * The campaign id, points message and button text default to empty text when their keys are
     * absent.
     */
    @SerializedName("CampaignId")
    public String campaignId = "";

    @SerializedName("PointMsg")
    public String pointMsg = "";

    @SerializedName("ButtonTxt")
    public String buttonTxt = "";

    /**
     * Starts as an empty ArrayList, so a response without Exercise gives an empty list rather than
     * null; an explicit JSON null still leaves null.
     */
    @SerializedName("Exercise")
    public List<CheckoutExerciseDO> checkoutExerciseDOS = new ArrayList<>();

    public String getButtonTxt() {
        return buttonTxt;
    }

    public void setButtonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalKg() {
        return totalKg;
    }

    public void setTotalKg(String totalKg) {
        this.totalKg = totalKg;
    }

    public String getTotalPR() {
        return totalPR;
    }

    public void setTotalPR(String totalPR) {
        this.totalPR = totalPR;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getPointMsg() {
        return pointMsg;
    }

    public void setPointMsg(String pointMsg) {
        this.pointMsg = pointMsg;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public List<String> getRules() {
        return rules;
    }

    public String getSessionRecorded() {
        return sessionRecorded;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public void setSessionRecorded(String sessionRecorded) {
        this.sessionRecorded = sessionRecorded;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public List<CheckoutExerciseDO> getCheckoutExerciseDOS() {
        return checkoutExerciseDOS;
    }

    public void setCheckoutExerciseDOS(List<CheckoutExerciseDO> checkoutExerciseDOS) {
        this.checkoutExerciseDOS = checkoutExerciseDOS;
    }
}
