/*
 * Holds one fitness-center entry for a list: a name, locality, logo and payload string, either
 * read from JSON by Gson or built directly with the four-argument constructor.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

/**
 * Field names differ from the JSON keys; for example, title is filled from FitnessCenterName.
 */
public class FCListDO {
    @SerializedName("FitnessCenterName")
    public String title;
    @SerializedName("FitnessLocality")
    public String FitnessLocality;
    @SerializedName("FitnessCenterLogo")
    public String FitnessCenterLogo;
    @SerializedName("Payload")
    public String payload;

    /**
     * Parameters come in the order title, payload, logo, locality, which differs from the field
     * order, so positional calls must follow this signature.
     */
    public FCListDO(String title, String payload, String fitnessCenterLogo, String fitnessLocality) {
        this.title = title;
        this.payload = payload;
        FitnessCenterLogo = fitnessCenterLogo;
        FitnessLocality = fitnessLocality;
    }

    /**
     * Lets Gson and other code create an empty entry and fill it field by field.
     */
    public FCListDO() {
    }
    public String getFitnessCenterLogo() {
        return FitnessCenterLogo;
    }

    public void setFitnessCenterLogo(String fitnessCenterLogo) {
        FitnessCenterLogo = fitnessCenterLogo;
    }

    public String getFitnessLocality() {
        return FitnessLocality;
    }

    public void setFitnessLocality(String fitnessLocality) {
        FitnessLocality = fitnessLocality;
    }

        public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
