/*
 * Holds one page of client measurement records mapped by Gson: a total count, the page number and
 * the list of records, each record a ClientMeasurements. Both classes implement Serializable, so a
 * page or a single record can go through Java serialization, for example in a Bundle. TotalCount
 * and PageNo arrive as strings, so any paging arithmetic must parse them first and handle null
 * when a key is absent.
 */
package com.zaldeto.arccustomerapp.model.profile;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClientsShowMeasurementDO implements Serializable {
    /**
     * Kept as the raw string from the JSON; nothing in this class compares it with the list size.
     */
    @SerializedName("TotalCount")
    public String totalCount;

    @SerializedName("PageNo")
    public String pageNo;

    /**
     * Starts as an empty list so callers can iterate without a null check. A JSON null for
     * ClientMeasurements, or a null passed to the setter, replaces it with null.
     */
    @SerializedName("ClientMeasurements")
    public ArrayList<ClientMeasurements> clientMeasurementsArrayList = new ArrayList<>();

    /**
     * Returns the live list itself, so adding or removing through it changes this object.
     */
    public ArrayList<ClientMeasurements> getClientMeasurementsArrayList() {
        return clientMeasurementsArrayList;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Replaces the list reference without copying, so later changes to the passed list show up
     * here.
     */
    public void setClientMeasurementsArrayList(ArrayList<ClientMeasurements> clientMeasurementsArrayList) {
        this.clientMeasurementsArrayList = clientMeasurementsArrayList;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * As a non-static inner class, every record holds a hidden reference to an enclosing
     * ClientsShowMeasurementDO, and Java serialization of a record also writes that enclosing page
     * with its whole list. All fields are strings, numeric readings included, so any calculation
     * or comparison must parse them and cope with null or non-numeric text.
     */
    public class ClientMeasurements implements Serializable {

        /**
         * Identifies the record; null until parsed or set.
         */
        @SerializedName("MeasurementId")
        public String measurementId;
        @SerializedName("MuscleMass")
        public String muscleMass;
        @SerializedName("RecordedBy")
        public String recordedBy;
        @SerializedName("BodyFat")
        public String bodyFat;
        @SerializedName("VisceralFat")
        public String visceralFat;
        @SerializedName("SubCutaneousFat")
        public String subCutaneousFat;
        @SerializedName("BodyMetabolicAge")
        public String bodyMetabolicAge;
        /**
         * The fields bMI and bMR keep a lower-case b, which is why their accessors are named
         * getbMI, setbMI, getbMR and setbMR.
         */
        @SerializedName("BMI")
        public String bMI;
        @SerializedName("BMR")
        public String bMR;

        /**
         * Height is split into two strings, feet and inches; combining them into one value is left
         * to the caller.
         */
        @SerializedName("HeightFeet")
        public String heightFeet;
        @SerializedName("HeightInch")
        public String heightInch;
        /**
         * WeightKG carries its unit in the key, while the fields from Shoulder to Calves carry
         * none; MeasureUnit is the only other unit field in the record.
         */
        @SerializedName("WeightKG")
        public String weightKG;
        @SerializedName("BloodPressure")
        public String bloodPressure;
        @SerializedName("HeartRate")
        public String heartRate;
        @SerializedName("Shoulder")
        public String shoulder;
        @SerializedName("Neck")
        public String neck;
        @SerializedName("Bust")
        public String bust;
        @SerializedName("UpperArm")
        public String upperArm;
        @SerializedName("Forearm")
        public String forearm;
        @SerializedName("UpperAbdomen")
        public String upperAbdomen;
        @SerializedName("LowerAbdomen")
        public String lowerAbdomen;
        @SerializedName("Chest")
        public String chest;
        @SerializedName("Waist")
        public String waist;
        @SerializedName("Hips")
        public String hips;
        @SerializedName("Wrist")
        public String wrist;
        @SerializedName("Midway")
        public String midway;
        @SerializedName("Thighs")
        public String thighs;
        @SerializedName("Knees")
        public String knees;
        @SerializedName("Calves")
        public String calves;

        /**
         * measureUnit, weeklyImage and deviationNote are the only fields here with an initializer,
         * an empty string; all others start as null.
         */
        @SerializedName("MeasureUnit")
        public String measureUnit = "";

        /**
         * The record date is a raw string that nothing here parses or orders, so sorting records
         * by date means parsing it first.
         */
        @SerializedName("RecordDate")
        public String recordDate;

        @SerializedName("WeeklyImage")
        public String weeklyImage = "";

        @SerializedName("DeviationNote")
        public String deviationNote = "";
        /**
         * The field name IsAllowed starts with a capital, so its setter assigns it without a this.
         * prefix. The value is a string, not a boolean, so callers compare text.
         */
        @SerializedName("IsAllowed")
        public String IsAllowed;

        public String getBloodPressure() {
            return bloodPressure;
        }

        public String getBodyFat() {
            return bodyFat;
        }

        public String getBodyMetabolicAge() {
            return bodyMetabolicAge;
        }

        public String getbMI() {
            return bMI;
        }

        public String getbMR() {
            return bMR;
        }

        public String getBust() {
            return bust;
        }

        public String getCalves() {
            return calves;
        }

        public String getChest() {
            return chest;
        }

        public String getForearm() {
            return forearm;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getHeightFeet() {
            return heightFeet;
        }

        public String getHeightInch() {
            return heightInch;
        }

        public String getHips() {
            return hips;
        }

        public String getKnees() {
            return knees;
        }

        public String getLowerAbdomen() {
            return lowerAbdomen;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }

        public String getMeasurementId() {
            return measurementId;
        }

        public String getMidway() {
            return midway;
        }

        public String getMuscleMass() {
            return muscleMass;
        }

        public String getNeck() {
            return neck;
        }

        /**
         * Returns the date text unchanged, in whatever format the JSON used.
         */
        public String getRecordDate() {
            return recordDate;
        }

        public String getRecordedBy() {
            return recordedBy;
        }

        public String getShoulder() {
            return shoulder;
        }

        public String getSubCutaneousFat() {
            return subCutaneousFat;
        }


        public String getThighs() {
            return thighs;
        }

        public String getUpperAbdomen() {
            return upperAbdomen;
        }

        public String getUpperArm() {
            return upperArm;
        }

        public String getVisceralFat() {
            return visceralFat;
        }

        public String getWaist() {
            return waist;
        }

        public String getWeightKG() {
            return weightKG;
        }

        public String getDeviationNote() {
            return deviationNote;
        }

        /**
         * Returns the raw string; no conversion to a boolean is done here.
         */
        public String getIsAllowed() {
            return IsAllowed;
        }

        public String getWeeklyImage() {
            return weeklyImage;
        }

        public String getWrist() {
            return wrist;
        }

        /**
         * Setters accept any string, including null or text that is not a number.
         */
        public void setBloodPressure(String bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        public void setBodyFat(String bodyFat) {
            this.bodyFat = bodyFat;
        }

        public void setBodyMetabolicAge(String bodyMetabolicAge) {
            this.bodyMetabolicAge = bodyMetabolicAge;
        }

        public void setbMI(String bMI) {
            this.bMI = bMI;
        }

        public void setbMR(String bMR) {
            this.bMR = bMR;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public void setCalves(String calves) {
            this.calves = calves;
        }

        public void setChest(String chest) {
            this.chest = chest;
        }

        public void setForearm(String forearm) {
            this.forearm = forearm;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public void setHeightFeet(String heightFeet) {
            this.heightFeet = heightFeet;
        }

        public void setHeightInch(String heightInch) {
            this.heightInch = heightInch;
        }

        public void setHips(String hips) {
            this.hips = hips;
        }


        public void setKnees(String knees) {
            this.knees = knees;
        }

        public void setLowerAbdomen(String lowerAbdomen) {
            this.lowerAbdomen = lowerAbdomen;
        }

        /**
         * The value is replaced as given, so passing null here undoes the empty-string default.
         */
        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }

        public void setMeasurementId(String measurementId) {
            this.measurementId = measurementId;
        }

        public void setMidway(String midway) {
            this.midway = midway;
        }

        public void setMuscleMass(String muscleMass) {
            this.muscleMass = muscleMass;
        }

        public void setNeck(String neck) {
            this.neck = neck;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setRecordedBy(String recordedBy) {
            this.recordedBy = recordedBy;
        }

        public void setShoulder(String shoulder) {
            this.shoulder = shoulder;
        }

        public void setSubCutaneousFat(String subCutaneousFat) {
            this.subCutaneousFat = subCutaneousFat;
        }


        public void setThighs(String thighs) {
            this.thighs = thighs;
        }

        public void setUpperAbdomen(String upperAbdomen) {
            this.upperAbdomen = upperAbdomen;
        }

        public void setUpperArm(String upperArm) {
            this.upperArm = upperArm;
        }

        public void setVisceralFat(String visceralFat) {
            this.visceralFat = visceralFat;
        }

        public void setWaist(String waist) {
            this.waist = waist;
        }

        public void setWeightKG(String weightKG) {
            this.weightKG = weightKG;
        }

        public void setDeviationNote(String deviationNote) {
            this.deviationNote = deviationNote;
        }

        public void setIsAllowed(String isAllowed) {
            IsAllowed = isAllowed;
        }

        public void setWeeklyImage(String weeklyImage) {
            this.weeklyImage = weeklyImage;
        }

        /**
         * Like every other setter here, stores the reference as given, with no validation or
         * trimming.
         */
        public void setWrist(String wrist) {
            this.wrist = wrist;
        }
    }
}
