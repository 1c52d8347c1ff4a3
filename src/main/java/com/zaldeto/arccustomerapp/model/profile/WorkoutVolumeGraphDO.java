/*
 * Maps a volume graph response: a list of named graphs, each with a personal-record text, a
 * body-weight flag and a series of dated points, plus a total count kept as text. The three levels
 * nest as non-static inner classes. Building one by hand therefore means creating the outer object
 * first and calling new through it.
 */
package com.zaldeto.arccustomerapp.model.profile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WorkoutVolumeGraphDO {

    @SerializedName("VolumeGraphs")
    public List<VolumeGraph> volumeGraphs = null;

    /**
     * The count arrives as text, so numeric use needs parsing by the caller.
     */
    @SerializedName("TotalCount")
    public String totalCount;

    public String getTotalCount() {
        return totalCount;
    }

    public List<VolumeGraph> getVolumeGraphs() {
        return volumeGraphs;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setVolumeGraphs(List<VolumeGraph> volumeGraphs) {
        this.volumeGraphs = volumeGraphs;
    }

    public class VolumeGraph {

        @SerializedName("Name")
        public String name = "";

        /**
         * The body-weight flag is a string, so callers compare text values such as "0" rather than
         * a boolean.
         */
        @SerializedName("IsBodyWeight")
        public String isBodyWeight ="0";

        public String getIsBodyWeight() {
            return isBodyWeight;
        }

        public void setIsBodyWeight(String isBodyWeight) {
            this.isBodyWeight = isBodyWeight;
        }

        @SerializedName("PR")
        public String pr = "";

        /**
         * Points of this graph; null unless the VolumeGraphValues key is present.
         */
        @SerializedName("VolumeGraphValues")
        public List<VolumeGraphValues> volumeGraphValues = null;

        public String getName() {
            return name;
        }

        public String getPr() {
            return pr;
        }

        public List<VolumeGraph.VolumeGraphValues> getVolumeGraphValues() {
            return volumeGraphValues;
        }


        public void setName(String name) {
            this.name = name;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public void setVolumeGraphValues(List<VolumeGraph.VolumeGraphValues> volumeGraphValues) {
            this.volumeGraphValues = volumeGraphValues;
        }

        /**
         * One point of a graph. Reps and Value are Integer, so Gson rejects a fractional JSON
         * number for them and leaves them null when absent.
         */
        public class VolumeGraphValues {

            @SerializedName("Reps")
            public Integer reps;

            @SerializedName("Unit")
            public String unit;

            @SerializedName("Value")
            public Integer value;

            @SerializedName("VolumeId")
            public String volumeId;

            /**
             * The record date stays raw text; no parsing happens in this class.
             */
            @SerializedName("RecordDate")
            public String recordDate;

            /**
             * Alias of getVolumeId: both return the same volumeId field.
             */
            public String getMeasurementId() {
                return volumeId;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public Integer getReps() {
                return reps;
            }

            public String getUnit() {
                return unit;
            }

            public Integer getValue() {
                return value;
            }

            public String getVolumeId() {
                return volumeId;
            }

            /**
             * Alias of setVolumeId; writing through either one changes the value that both getters
             * return.
             */
            public void setMeasurementId(String volumeId) {
                this.volumeId = volumeId;
            }

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public void setReps(Integer reps) {
                this.reps = reps;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

            public void setVolumeId(String volumeId) {
                this.volumeId = volumeId;
            }
        }
    }

}
