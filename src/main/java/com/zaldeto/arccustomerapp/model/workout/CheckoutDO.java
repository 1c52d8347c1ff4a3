/*
 * Maps a check-out response: rules and tips as text lists, the check-in id it refers to, and a
 * session-recorded value as text.
 */
package com.zaldeto.arccustomerapp.model.workout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CheckoutDO {

    /**
     * Rules and tips stay null when absent, while the two strings default to empty text.
     */
    @SerializedName("Rules")
    public List<String> rules = null;

    @SerializedName("Tips")
    public List<String> tips = null;

    @SerializedName("CheckedInId")
    public String checkInId = "";

    /**
     * Kept as text; empty when SessionRecorded is missing.
     */
    @SerializedName("SessionRecorded")
    public String sessionRecorded = "";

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
}
