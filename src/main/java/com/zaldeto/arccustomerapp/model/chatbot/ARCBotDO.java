package com.zaldeto.arccustomerapp.model.chatbot;

import java.util.List;

import k.p.c.c0.b;

public class ARCBotDO {

    @b("ARC_DATA")
    public List<ARCMessage> arcData;

    public List<ARCMessage> getArcData() {
        return arcData;
    }

    public void setArcData(List<ARCMessage> arcData) {
        this.arcData = arcData;
    }
}
