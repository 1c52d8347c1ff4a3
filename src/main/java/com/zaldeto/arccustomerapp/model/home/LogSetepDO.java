/*
 * Holds a log record id and its date as two strings that Gson reads from "LogRecordId" and the
 * lower-case "logdate". Key matching is case-sensitive, so a key sent as "LogDate" would leave
 * logdate null.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class LogSetepDO {
    @SerializedName("LogRecordId")
    public String logRecordId;

    @SerializedName("logdate")
    public String logdate;

    public String getLogRecordId() {
        return logRecordId;
    }

    public void setLogRecordId(String logRecordId) {
        this.logRecordId = logRecordId;
    }

    public String getLogdate() {
        return logdate;
    }

    public void setLogdate(String logdate) {
        this.logdate = logdate;
    }
}
