package com.zaldeto.arccustomerapp.model.home;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomerWeightListDO {

    public List<ClientMeasurement> getClientMeasurements() {
        return this.clientMeasurements;
    }

    public String getPageNo() {
        return this.pageNo;
    }

    public String getTargetWeight() {
        return this.targetWeight;
    }

    public String getTotalCount() {
        return this.totalCount;
    }

    public void setClientMeasurements(List<ClientMeasurement> list) {
        this.clientMeasurements = list;
    }

    public void setPageNo(String str) {
        this.pageNo = str;
    }

    public void setTotalCount(String str) {
        this.totalCount = str;
    }

    @SerializedName("TargetWeightKg")
    public String targetWeight;

    /**
     * Null when neither ClientMeasurements nor CustomerBmi is present, so check before iterating.
     */
    @SerializedName(alternate = {"CustomerBmi"}, value = "ClientMeasurements")
    public List<ClientMeasurement> clientMeasurements = null;

    @SerializedName("PageNo")
    public String pageNo;

    @SerializedName("TotalCount")
    public String totalCount;

    public class ClientMeasurement {

        public String getMeasurementId() {
            return this.measurementId;
        }

        public String getRecordDate() {
            return this.recordDate;
        }

        public String getWeightKG() {
            return this.weightKG;
        }

        public void setMeasurementId(String str) {
            this.measurementId = str;
        }

        public void setRecordDate(String str) {
            this.recordDate = str;
        }

        public void setWeightKG(String str) {
            this.weightKG = str;
        }

        @SerializedName(alternate = {"BmiId"}, value = "MeasurementId")
        public String measurementId;

        @SerializedName("RecordDate")
        public String recordDate;

        /**
         * Kept as a string, so a numeric JSON value such as 72.5 is read as the text "72.5" rather
         * than rejected, unlike the Integer field in the graph model.
         */
        @SerializedName(alternate = {"Bmi"}, value = "WeightKG")
        public String weightKG;

        public ClientMeasurement() {
        }
    }
}
