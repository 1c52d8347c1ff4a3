/*
 * Holds friendship state that Gson reads from JSON: a numeric is_friend flag and a mutual-status
 * string, each null when its key is absent.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class FriendRequestDO {

    @SerializedName("is_friend")
    public Integer isFriend;
    @SerializedName("MutualStatus")
    public String mutualStatus;

    public Integer getIsFriend() {
        return isFriend;
    }

    public String getMutualStatus() {
        return mutualStatus;
    }

    public void setIsFriend(Integer isFriend) {
        this.isFriend = isFriend;
    }

    public void setMutualStatus(String mutualStatus) {
        this.mutualStatus = mutualStatus;
    }
}
