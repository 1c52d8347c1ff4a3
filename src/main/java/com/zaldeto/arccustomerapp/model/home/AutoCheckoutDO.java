/*
 * Holds a check-out status reply read by Gson. The JSON keys IsCheckedOut and LastCheckedInId fill
 * two string fields, which are read and written only through plain getters and setters.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class AutoCheckoutDO {
    @SerializedName("IsCheckedOut")
    public String ischeckedOut;

    public String getIscheckedOut() {
        return ischeckedOut;
    }

    public void setIscheckedOut(String ischeckedOut) {
        this.ischeckedOut = ischeckedOut;
    }

    public String getLastCheckInId() {
        return lastCheckInId;
    }

    public void setLastCheckInId(String lastCheckInId) {
        this.lastCheckInId = lastCheckInId;
    }

    @SerializedName("LastCheckedInId")
    public String lastCheckInId;


}
