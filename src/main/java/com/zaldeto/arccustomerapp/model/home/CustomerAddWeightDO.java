package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding only the id of a newly added measurement.
 */
public class CustomerAddWeightDO {

    public String getMeasurementId() {
        return this.MeasurementId;
    }

    public void setMeasurementId(String str) {
        this.MeasurementId = str;
    }

    @SerializedName("MeasurementId")
    public String MeasurementId;
}
