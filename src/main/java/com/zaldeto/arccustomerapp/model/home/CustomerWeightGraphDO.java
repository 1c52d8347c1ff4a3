package com.zaldeto.arccustomerapp.model.home;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomerWeightGraphDO {


    public String getTargetWeight() {
        return this.targetWeight;
    }

    public List<WeightGraph> getWeightGraph() {
        return this.weightGraph;
    }

    public void setTargetWeight(String str) {
        this.targetWeight = str;
    }

    public void setWeightGraph(List<WeightGraph> list) {
        this.weightGraph = list;
    }


    @SerializedName("TargetWeightKg")
    public String targetWeight;

    @SerializedName(alternate = {"BmiGraph"}, value = "WeightGraph")
    public List<WeightGraph> weightGraph = null;

    public class WeightGraph {

        public Integer getWeightKG() {
            return this.weightKG;
        }

        public void setWeightKG(Integer num) {
            this.weightKG = num;
        }

        /**
         * An Integer field, so a fractional value such as 72.5 makes Gson throw while parsing; an
         * absent key leaves it null.
         */
        @SerializedName(alternate = {"Bmi"}, value = "WeightKG")
        public Integer weightKG;

        public WeightGraph() {
        }
    }
}
