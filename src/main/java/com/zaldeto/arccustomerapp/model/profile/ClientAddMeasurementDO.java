/*
 * Carries one MeasurementId string mapped by Gson; it is null until set or parsed.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

public class ClientAddMeasurementDO {
    @SerializedName("MeasurementId")
    public String MeasurementId;

    public String getMeasurementId() {
        return MeasurementId;
    }

    public void setMeasurementId(String measurementId) {
        // The capitalised field name differs from the parameter name, so no this. prefix is
        // needed.
        MeasurementId = measurementId;
    }
}
