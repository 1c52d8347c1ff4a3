/*
 * Holds measurement series for graphs, parsed by Gson: a list of named graphs, each with its own
 * list of dated values. The data nests three classes deep, each inner class non-static, and every
 * list starts as null when its key is missing.
 */
package com.zaldeto.arccustomerapp.model.profile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShowMeasurementGraphDO {
    @SerializedName("MeasurementGraphs")
    public List<MeasurementGraph> measurementGraphs = null;

    public List<MeasurementGraph> getMeasurementGraphs() {
        return measurementGraphs;
    }

    public void setMeasurementGraphs(List<MeasurementGraph> measurementGraphs) {
        this.measurementGraphs = measurementGraphs;
    }


    public class MeasurementGraph {
        @SerializedName("GraphValues")
        public List<GraphValue> graphValues = null;
        @SerializedName("Name")
        public String name;

        public List<GraphValue> getGraphValues() {
            return graphValues;
        }

        public String getName() {
            return name;
        }

        public void setGraphValues(List<GraphValue> graphValues) {
            this.graphValues = graphValues;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Nested inside MeasurementGraph, so outside code creates it through an existing
         * MeasurementGraph instance.
         */
        public class GraphValue {
            @SerializedName("MeasurementId")
            public String measurementId;
            @SerializedName("RecordDate")
            public String recordDate;
            /**
             * A boxed Integer rather than int, so a missing Value stays null. Gson reads it as a
             * whole number, so a fractional value such as 72.5 makes the parse fail instead of
             * rounding.
             */
            @SerializedName("Value")
            public Integer value;

            public String getMeasurementId() {
                return measurementId;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public Integer getValue() {
                return value;
            }

            public void setMeasurementId(String measurementId) {
                this.measurementId = measurementId;
            }

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

        }
    }
}
