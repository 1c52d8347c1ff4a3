/*
 * A Gson model pairing a facility's name with its image string. Both default to empty, so a
 * facility missing either key still reads as a non-null string.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

/**
 * One facility of the fitness center (FCInfoDO's FitnessCenterFacilities).
 */
public class FitnessCenterFacilityDO {
    @SerializedName("FacilityName")
    public String facilityName = "";
    @SerializedName("FacilityImage")
    public String facilityImage = "";

    public String getFacilityName() {
        return facilityName;
    }

    public String getFacilityImage() {
        return facilityImage;
    }
}
