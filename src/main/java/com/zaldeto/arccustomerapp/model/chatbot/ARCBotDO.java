/*
 * Holds a chatbot response whose "ARC_DATA" JSON array Gson maps into a list of ARCMessage items.
 */
package com.zaldeto.arccustomerapp.model.chatbot;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ARCBotDO {

    @SerializedName("ARC_DATA")
    public List<ARCMessage> arcData;

    public List<ARCMessage> getArcData() {
        return arcData;
    }

    public void setArcData(List<ARCMessage> arcData) {
        this.arcData = arcData;
    }
}
