/*
 * Holds a page of community members as Gson reads it from JSON: a total count, a pending-request
 * count and a list of AllClient entries. The list field accepts any of three JSON keys, so JSON
 * carrying any one of them fills the same list. Each AllClient carries one member's name, id,
 * picture, type, mutual status, points, rank and rank image, all as strings. The getters and
 * setters only read and write the public fields.
 */
package com.zaldeto.arccustomerapp.model.community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommunityClientListDO {

    /**
     * Defaults to "" when its key is absent, whereas totalClients has no initializer and stays
     * null in that case.
     */
    @SerializedName("MemberRequestCount")
    public String memberRequestCount = "";

    @SerializedName("TotalMembers")
    public String totalClients;

    /**
     * Gson fills this from "Workouts", "AllMembers" or "PendingList", whichever appears, and
     * writes it back out under "Workouts". If several appear, the one read last wins, and the list
     * is null when none is present.
     */
    @SerializedName(value = "Workouts", alternate = {"AllMembers", "PendingList"})
    public List<AllClient> allClients = null;

    public List<AllClient> getAllClients() {
        return allClients;
    }

    public String getMemberRequestCount() {
        return memberRequestCount;
    }

    public String getTotalClients() {
        return totalClients;
    }

    public void setAllClients(List<AllClient> allClients) {
        this.allClients = allClients;
    }

    public void setMemberRequestCount(String memberRequestCount) {
        this.memberRequestCount = memberRequestCount;
    }

    public void setTotalClients(String totalClients) {
        this.totalClients = totalClients;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * CommunityClientListDO. Creating one in code needs an outer instance, as in list.new
     * AllClient().
     */
    public class AllClient {

        @SerializedName("MemberCreatedAt")
        public String clientCreatedAt;
        @SerializedName("MemberName")
        public String clientName;
        @SerializedName("MemberUserId")
        public String clientUserId;
        @SerializedName("MutualStatus")
        public String mutualStatus;
        /**
         * clientProfilePic, memberPoint, memberRank and rankImg start as "" when the constructor
         * runs; the other fields start as null.
         */
        @SerializedName("MemberProfilePic")
        public String clientProfilePic = "";
        @SerializedName("MemberType")
        public String userType;
        @SerializedName("MemberPoint")
        public String memberPoint = "";
        @SerializedName("MemberRank")
        public String memberRank = "";
        @SerializedName("RankImg")
        public String rankImg = "";

        public AllClient() {
        }

        public String getClientCreatedAt() {
            return clientCreatedAt;
        }

        /**
         * Reads the same field as getClientCreatedAt, and setClientCredatedAt likewise writes
         * clientCreatedAt, so both accessor names stay in step.
         */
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

        public String getMemberPoint() {
            return memberPoint;
        }

        public String getMemberRank() {
            return memberRank;
        }

        public String getMutualStatus() {
            return mutualStatus;
        }

        public String getRankImg() {
            return rankImg;
        }

        public String getUserType() {
            return userType;
        }

        public void setClientCreatedAt(String clientCreatedAt) {
            this.clientCreatedAt = clientCreatedAt;
        }

        public void setClientCredatedAt(String clientCreatedAt) {
            this.clientCreatedAt = clientCreatedAt;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public void setClientProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
        }

        public void setClientUserId(String clientUserId) {
            this.clientUserId = clientUserId;
        }

        public void setMemberPoint(String memberPoint) {
            this.memberPoint = memberPoint;
        }

        public void setMemberRank(String memberRank) {
            this.memberRank = memberRank;
        }

        public void setMutualStatus(String mutualStatus) {
            this.mutualStatus = mutualStatus;
        }

        public void setRankImg(String rankImg) {
            this.rankImg = rankImg;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
