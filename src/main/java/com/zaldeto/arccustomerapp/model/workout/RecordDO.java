/*
 * A one-field Gson model; recordId stays empty when the reply has no RecordId key.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to recording a set (record-exercise/): the id the server gave the recorded set.
 */
public class RecordDO {
    @SerializedName("RecordId")
    public String recordId = "";

    public String getRecordId() {
        return recordId;
    }
}
