/*
 * Holds two badge counts that Gson reads from JSON, one for notifications and one for friend
 * requests. Both are strings left null when their key is absent, so null-check and parse them
 * before use.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

public class CommunityNotificationCountDO {

    @SerializedName("NotificationCount")
    public String notificationCount;
    @SerializedName("FriendRequestsCount")
    public String friendRequestsCount;

    public String getFriendRequestsCount() {
        return friendRequestsCount;
    }

    public String getNotificationCount() {
        return notificationCount;
    }

    public void setFriendRequestsCount(String friendRequestsCount) {
        this.friendRequestsCount = friendRequestsCount;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }
}
