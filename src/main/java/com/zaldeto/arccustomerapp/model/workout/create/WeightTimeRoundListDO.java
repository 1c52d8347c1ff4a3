/*
 * Models the unit choices read from JSON: a list of weight units and a list of time units, each
 * entry a name and a value string, plus a list of round names. The three lists start as null, so a
 * key missing from the JSON leaves its list null. Unlike the other models here, neither this class
 * nor its inner classes implement Serializable.
 */
package com.zaldeto.arccustomerapp.model.workout.create;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WeightTimeRoundListDO {
    @SerializedName("WeightUnit")
    public List<WeightUnit> weightUnit = null;
    @SerializedName("TimeUnit")
    public List<TimeUnit> timeUnit = null;
    @SerializedName("RoundUnit")
    public List<RoundUnit> roundUnit = null;

    public List<RoundUnit> getRoundUnit() {
        return roundUnit;
    }

    public List<TimeUnit> getTimeUnit() {
        return timeUnit;
    }

    public List<WeightUnit> getWeightUnit() {
        return weightUnit;
    }

    public void setRoundUnit(List<RoundUnit> roundUnit) {
        this.roundUnit = roundUnit;
    }

    public void setTimeUnit(List<TimeUnit> timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setWeightUnit(List<WeightUnit> weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Non-static inner classes, so each RoundUnit, TimeUnit or WeightUnit has a field referring to
     * an enclosing WeightTimeRoundListDO.
     */
    public class RoundUnit {

        @SerializedName("RoundName")
        public String roundName;

        public String getRoundName() {
            return roundName;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }
    }

    /**
     * TimeUnit and WeightUnit share the keys UnitName and UnitValue and have the same fields, but
     * they are separate types. A list of one cannot be passed where a list of the other is
     * expected.
     */
    public class TimeUnit {

        @SerializedName("UnitName")
        public String unitName;
        @SerializedName("UnitValue")
        public String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }

    public class WeightUnit {

        @SerializedName("UnitName")
        public String unitName;
        @SerializedName("UnitValue")
        public String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }
}
