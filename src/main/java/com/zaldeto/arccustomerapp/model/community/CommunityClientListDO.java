package com.zaldeto.arccustomerapp.model.community;

import java.util.List;

import k.p.c.c0.b;

/**
 * A page of community members together with the total and pending-request counts.
 */
public class CommunityClientListDO {

    /**
     * Defaults to "", while totalClients defaults to null. Guard each of them differently.
     */
    @b("MemberRequestCount")
    public String memberRequestCount = "";

    @b("TotalMembers")
    public String totalClients;

    /**
     * The primary key and the alternate keys all fill this one list, so responses that use any of
     * these names land in allClients. It starts as null, not empty.
     */
    @b(value = "Workouts", alternate = {"AllMembers", "PendingList"})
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
     * A non-static inner class, so every instance holds a reference to an enclosing
     * CommunityClientListDO and cannot be created without one.
     */
    public class AllClient {

        @b("MemberCreatedAt")
        public String clientCreatedAt;
        @b("MemberName")
        public String clientName;
        @b("MemberUserId")
        public String clientUserId;
        @b("MutualStatus")
        public String mutualStatus;
        /**
         * The fields initialised to "" here read as empty when unset. clientCreatedAt, clientName,
         * clientUserId, mutualStatus and userType stay null.
         */
        @b("MemberProfilePic")
        public String clientProfilePic = "";
        @b("MemberType")
        public String userType;
        @b("MemberPoint")
        public String memberPoint = "";
        @b("MemberRank")
        public String memberRank = "";
        @b("RankImg")
        public String rankImg = "";

        public AllClient() {
        }

        public String getClientCreatedAt() {
            return clientCreatedAt;
        }

        /**
         * Reads the same field as getClientCreatedAt(), and both names must keep returning the
         * same value. Removing either one breaks callers that use that spelling.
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

        /**
         * Writes the same field as setClientCreatedAt(), so whichever setter runs last decides the
         * stored value.
         */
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
