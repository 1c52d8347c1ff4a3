/*
 * Holds an exercise as seven plain strings: a name, a set count, a minimum and maximum rep count,
 * a minimum and maximum weight, and a weight unit. It has no JSON-key annotations.
 */
package com.zaldeto.arccustomerapp.model.workout.create;

import java.io.Serializable;

public class AddExercisePlainDO implements Serializable {

    public String name;
    /**
     * These empty-string initializers are overwritten by the constructor, which assigns every
     * field from its arguments, so a null argument leaves that field null.
     */
    public String sets = "";
    public String minReps = "";
    public String maxReps = "";
    public String minWeight = "";
    public String maxWeight = "";
    public String weightUnit = "";

    /**
     * Takes its arguments in field order. Since all seven are strings, swapping minReps with
     * maxReps, or minWeight with maxWeight, still compiles.
     */
    public AddExercisePlainDO(String name, String sets, String minReps, String maxReps, String minWeight, String maxWeight, String weightUnit) {
        this.name = name;

        this.sets = sets;
        this.minReps = minReps;
        this.maxReps = maxReps;

        this.minWeight = minWeight;
        this.maxWeight = maxWeight;

        this.weightUnit = weightUnit;
    }

    public String getMaxReps() {
        return maxReps;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public String getMinReps() {
        return minReps;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public String getName() {
        return name;
    }

    public String getSets() {
        return sets;
    }

    public String getWeightUnit() {
        return weightUnit;
    }


    public void setMaxReps(String maxReps) {
        this.maxReps = maxReps;
    }

    public void setMaxWeight(String maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMinReps(String minReps) {
        this.minReps = minReps;
    }

    public void setMinWeight(String minWeight) {
        this.minWeight = minWeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
}
