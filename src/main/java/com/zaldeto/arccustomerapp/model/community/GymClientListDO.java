/*
 * Holds a page of gym members as Gson reads it from JSON, filling each field from the key named in
 * its SerializedName annotation, with the nested AllClient type carrying one member's fields. The
 * member count arrives as text, so totalClients is a String that callers must parse before any
 * arithmetic, as in Integer.parseInt("12").
 */
package com.zaldeto.arccustomerapp.model.community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GymClientListDO {
    /**
     * Starts as null, so a response without the "AllMembers" key leaves no list and callers must
     * check for null before iterating.
     */
    @SerializedName("AllMembers")
    public List<AllClient> allClients = null;

    @SerializedName("TotalMembers")
    public String totalClients;

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
     */
    public List<AllClient> getAllClients() {
        return allClients;
    }

    public String getTotalClients() {
        return totalClients;
    }

    public void setAllClients(List<AllClient> allClients) {
        this.allClients = allClients;
    }

    public void setTotalClients(String totalClients) {
        this.totalClients = totalClients;
    }

    /**
     * Non-static inner class, so constructing one in code needs an enclosing GymClientListDO
     * instance, as in outer.new AllClient().
     */
    public class AllClient {
        @SerializedName("MemberCreatedAt")
        public String clientCreatedAt;
        @SerializedName("MemberName")
        public String clientName;
        @SerializedName("MemberProfilePic")
        public String clientProfilePic;
        @SerializedName("MemberUserId")
        public String clientUserId;
        @SerializedName("MutualStatus")
        public String mutualStatus;
        @SerializedName("MemberType")
        public String userType;

        public String getClientCredatedAt() {
            return clientCreatedAt;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }

        public String getClientUserId() {
            return clientUserId;
        }

        public String getMutualStatus() {
            return mutualStatus;
        }

        public String getUserType() {
            return userType;
        }

        public void setClientCredatedAt(String creditedAt) {
            this.clientCreatedAt = creditedAt;
        }

        public void setClientName(String userName) {
            this.clientName = userName;
        }

        public void setClientProfilePic(String userProfilePic) {
            this.clientProfilePic = userProfilePic;
        }

        public void setClientUserId(String userId) {
            this.clientUserId = userId;
        }

        public void setMutualStatus(String mutualStatus) {
            this.mutualStatus = mutualStatus;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
