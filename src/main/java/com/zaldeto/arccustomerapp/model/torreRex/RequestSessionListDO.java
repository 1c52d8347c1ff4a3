/*
 * Wraps the PTRequests array of a JSON response as a list of PTRequest records. Each record holds
 * a description, a no-show button flag, a request time, a session id and a title, all as strings
 * bound to JSON keys by @SerializedName.
 */
package com.zaldeto.arccustomerapp.model.torreRex;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestSessionListDO {

    @SerializedName("PTRequests")
    public List<PTRequest> pTRequests = null;

    public List<PTRequest> getPTRequests() {
        return pTRequests;
    }

    public void setPTRequests(List<PTRequest> pTRequests) {
        this.pTRequests = pTRequests;
    }

    /**
     * PTRequest is an inner, non-static class, so every instance belongs to an enclosing
     * RequestSessionListDO and needs one to be built in code.
     */
    public class PTRequest {

        @SerializedName("Description")
        public String description;
        /**
         * Starts as "0", the only PTRequest field with a non-null starting value; the rest start
         * null.
         */
        @SerializedName("NoShowButton")
        public String noshowButton ="0";
        @SerializedName("RequestTime")
        public String requestTime;
        @SerializedName("SessionId")
        public String sessionId;
        @SerializedName("Title")
        public String title;

        public String getDescription() {
            return description;
        }

        public String getNoshowButton() {
            return noshowButton;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNoshowButton(String noshowButton) {
            this.noshowButton = noshowButton;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
