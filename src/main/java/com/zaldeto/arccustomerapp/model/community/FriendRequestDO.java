package com.zaldeto.arccustomerapp.model.community;

import k.p.c.c0.b;

/**
 * Friendship state between two users, given both as a numeric flag and as a mutual-status string.
 */
public class FriendRequestDO {

    /**
     * An Integer that can be null. Check it before unboxing or comparing as a number.
     */
    @b("is_friend")
    public Integer isFriend;
    @b("MutualStatus")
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
