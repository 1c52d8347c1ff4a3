/*
 * Holds a log of body-part sessions for a date range, parsed from JSON by Gson, with the range
 * bounds kept as the raw FromDate and ToDate strings. The outer object carries the list and the
 * bounds. Each BodyPartSessionsLog entry is one logged item with its ids, title, type,
 * description, image and log date.
 */
package com.zaldeto.arccustomerapp.model.profile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DetailedStatsDO {
    /**
     * Explicitly initialized to null, so a response without BodyPartSessionsLog leaves no list at
     * all; callers must null-check before iterating.
     */
    @SerializedName("BodyPartSessionsLog")
    public List<BodyPartSessionsLog> bodyPartSessionsLog = null;
    /**
     * Nothing here checks that FromDate comes before ToDate, or that either one is a valid date.
     */
    @SerializedName("FromDate")
    public String fromDate;
    @SerializedName("ToDate")
    public String toDate;

    public List<BodyPartSessionsLog> getBodyPartSessionsLog() {
        return bodyPartSessionsLog;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setBodyPartSessionsLog(List<BodyPartSessionsLog> bodyPartSessionsLog) {
        this.bodyPartSessionsLog = bodyPartSessionsLog;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     * A non-static inner class, so instances created outside DetailedStatsDO need an enclosing
     * DetailedStatsDO. Most string fields start as "" when the object is built by its constructor,
     * but BodyPartName and LogDate have no initializer and start as null.
     */
    public class BodyPartSessionsLog {
        @SerializedName("BodyPartId")
        public String bodyPartId = "";
        @SerializedName("BodyPartName")
        public String bodyPartName;
        /**
         * The Java name catId is shorter than the CategoryId key; only the annotation string
         * decides which JSON key is read.
         */
        @SerializedName("CategoryId")
        public String catId = "";
        @SerializedName("CheckedInId")
        public String checkedInId = "";
        @SerializedName("Description")
        public String description = "";
        @SerializedName("Image")
        public String image = "";
        /**
         * Left as raw text; this class does no parsing, sorting or grouping of entries by date.
         */
        @SerializedName("LogDate")
        public String logDate;
        @SerializedName("Title")
        public String title = "";
        @SerializedName("Type")
        public String type = "";

        public String getBodyPartId() {
            return bodyPartId;
        }

        public String getBodyPartName() {
            return bodyPartName;
        }

        public String getCatId() {
            return catId;
        }

        public String getCheckedInId() {
            return checkedInId;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getLogDate() {
            return logDate;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setBodyPartId(String bodyPartId) {
            this.bodyPartId = bodyPartId;
        }

        public void setBodyPartName(String bodyPartName) {
            this.bodyPartName = bodyPartName;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public void setCheckedInId(String checkedInId) {
            this.checkedInId = checkedInId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }


    }
}
