/*
 * Holds a notification feed as Gson maps it from JSON: total and unread counts plus a list of
 * NotificationList entries. Each entry carries a title, description, image, creation time, read
 * flag, and a link string with an id and sub-id. Counts are strings, and the list stays null when
 * its key is absent. The getters and setters only read and write the public fields.
 */
package com.zaldeto.arccustomerapp.model.community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommunityNotificationDO {

    /**
     * Uses the same key as CommunityNotificationCountDO; here it sits beside
     * unreadNotificationCount, and both are strings that are null when absent.
     */
    @SerializedName("NotificationCount")
    public String notificationCount;
    @SerializedName("UnreadNotificationCount")
    public String unreadNotificationCount;
    /**
     * Null, not empty, when the JSON lacks "NotificationList", so iterate only after a null check.
     * The getter hands back this same list, not a copy.
     */
    @SerializedName("NotificationList")
    public List<NotificationList> notificationList = null;

    public String getNotificationCount() {
        return notificationCount;
    }

    public List<NotificationList> getNotificationList() {
        return notificationList;
    }

    public String getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setNotificationList(List<NotificationList> notificationList) {
        this.notificationList = notificationList;
    }

    public void setUnreadNotificationCount(String unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }

    /**
     * Each instance is one notification entry. Because the class is non-static, each entry keeps a
     * reference to its enclosing CommunityNotificationDO.
     */
    public class NotificationList {

        /**
         * createdAt and linkSubId start as "" when the constructor runs; the other fields start as
         * null.
         */
        @SerializedName("CreatedAt")
        public String createdAt = "";
        @SerializedName("CustomerUserType")
        public String customerUserType;
        /**
         * A boxed Boolean under the JSON key "isRead". It is null when absent, so unboxing it
         * directly, e.g. in if (n.getRead()), throws a NullPointerException.
         */
        @SerializedName("isRead")
        public Boolean isRead;
        @SerializedName("Link")
        public String link;
        @SerializedName("LinkSubId")
        public String linkSubId = "";
        @SerializedName("NotificationDescription")
        public String notificationDescription;
        /**
         * An Integer id, unlike the string ids used elsewhere in these models; it is null when
         * absent.
         */
        @SerializedName("NotificationId")
        public Integer notificationId;
        @SerializedName("NotificationTitle")
        public String notificationTitle;
        @SerializedName("LinkId")
        public String linkId;
        @SerializedName("NotificationImage")
        public String imageUrl;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCustomerUserType() {
            return customerUserType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getLinkSubId() {
            return linkSubId;
        }

        public String getNotificationDescription() {
            return notificationDescription;
        }

        public Integer getNotificationId() {
            return notificationId;
        }

        public String getNotificationTitle() {
            return notificationTitle;
        }

        /**
         * The accessor pair is getRead and setRead, while the field and the JSON key keep the "is"
         * prefix.
         */
        public Boolean getRead() {
            return isRead;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCustomerUserType(String customerUserType) {
            this.customerUserType = customerUserType;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public void setLinkSubId(String linkSubId) {
            this.linkSubId = linkSubId;
        }

        public void setNotificationDescription(String notificationDescription) {
            this.notificationDescription = notificationDescription;
        }

        public void setNotificationId(Integer notificationId) {
            this.notificationId = notificationId;
        }

        public void setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
        }

        public void setRead(Boolean isRead) {
            this.isRead = isRead;
        }
    }
}
