/*
 * Holds the record id and record date that Gson reads from the "RecordId" and "RecordDate" keys;
 * both start as "", so a missing key reads back as an empty string, not null.
 */
package com.zaldeto.arccustomerapp.model.diet;

import com.google.gson.annotations.SerializedName;

public class RecordMealItemDO {

    @SerializedName("RecordDate")
    public String recordDate="";
    @SerializedName("RecordId")
    public String recordId="";

    public String getRecordDate() {
        return recordDate;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
