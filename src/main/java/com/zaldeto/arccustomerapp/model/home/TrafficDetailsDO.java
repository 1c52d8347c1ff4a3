/*
 * Groups live session counts and a traffic series, both read as lists by Gson and left null when
 * their keys are missing.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.SessionStatsDO;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TrafficDetailsDO {
    @SerializedName("LiveSessions")
    public List<SessionStatsDO> sessionCounts = null;
    /**
     * Bound to the Traffic key, not to a key matching the field name, so the annotation is what
     * must follow the payload.
     */
    @SerializedName("Traffic")
    public List<FCTrafficDetailsDO> lastWeekTraffic = null;

    public List<FCTrafficDetailsDO> getLastWeekTraffic() {
        return lastWeekTraffic;
    }

    public List<SessionStatsDO> getSessionCounts() {
        return sessionCounts;
    }

    public void setLastWeekTraffic(List<FCTrafficDetailsDO> lastWeekTraffic) {
        this.lastWeekTraffic = lastWeekTraffic;
    }

    public void setSessionCounts(List<SessionStatsDO> sessionCounts) {
        this.sessionCounts = sessionCounts;
    }


}
