/*
 * Wraps the PTSessions array of a JSON response, read by Gson into a list of PTSession records.
 * Each record keeps its check-in id, no-show flag, record time, session id and title as strings.
 */
package com.zaldeto.arccustomerapp.model.torreRex;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PtSubscriptionSessionListDO {

    @SerializedName("PTSessions")
    public List<PTSession> pTSessions = null;

    public List<PTSession> getPTSessions() {
        return pTSessions;
    }

    public void setPTSessions(List<PTSession> pTSessions) {
        this.pTSessions = pTSessions;
    }

    /**
     * PTSession is an inner, non-static class, so each instance is tied to an enclosing
     * PtSubscriptionSessionListDO, and building one in code needs an outer instance.
     */
    public class PTSession {

        @SerializedName("CheckInId")
        public String checkInId;
        /**
         * The no-show flag is kept as text, not a boolean, so callers compare strings.
         */
        @SerializedName("IsNoShow")
        public String isNoShow;
        @SerializedName("RecordTime")
        public String recordTime;
        @SerializedName("SessionId")
        public String sessionId;
        @SerializedName("Title")
        public String title;

        public String getCheckInId() {
            return checkInId;
        }

        public String getIsNoShow() {
            return isNoShow;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getTitle() {
            return title;
        }

        public void setCheckInId(String checkInId) {
            this.checkInId = checkInId;
        }

        public void setIsNoShow(String isNoShow) {
            this.isNoShow = isNoShow;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
