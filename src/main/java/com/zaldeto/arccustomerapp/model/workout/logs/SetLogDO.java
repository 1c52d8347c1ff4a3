/*
 * Describes one logged set as Gson-bound strings covering weight, reps, time, distance, pace,
 * calories and record markers, each with its unit beside it. Every field starts as an empty
 * string, so a key missing from the JSON reads as "" rather than null, though a setter can still
 * store null. ExercisesLogDO holds lists of these for previous and current records.
 */
package com.zaldeto.arccustomerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;

public class SetLogDO {

  /**
   * The empty-string defaults let callers test isEmpty() instead of null for keys the response
   * leaves out, but a JSON null value can still replace them.
   */
  @SerializedName("SpeedValue")
  public String speedValue = "";

  @SerializedName("CustomerWorkoutSetId")
  public String setId = "";

  @SerializedName("Calories")
  public String calories = "";

  /**
   * The CaloriesUnits key holds a single unit string for this set, not a list like the field bound
   * to the same key in ExercisesLogDO.
   */
  @SerializedName("CaloriesUnits")
  public String caloriesUnit = "";

  @SerializedName("ExerciseName")
  public String exerciseName = "";

  /**
   * The key is SecondayTime exactly as written, and the field and accessors follow that spelling;
   * editing the string would stop the value binding.
   */
  @SerializedName("SecondayTime")
  public String secondayTime = "";

  /**
   * DistanceUnits here is a single string, unlike the list bound to the same key in
   * ExercisesLogDO.
   */
  @SerializedName("DistanceUnits")
  public String distanceUnit = "";

  @SerializedName("SecondayTimeUnits")
  public String secondayTimeUnits = "";

  @SerializedName("Distance")
  public String distance = "";

  @SerializedName("SetType")
  public String setType = "";

  @SerializedName("Time")
  public String time = "";

  @SerializedName("Pace")
  public String pace = "";

  /**
   * Reps, sets and poundage are kept as text, so arithmetic needs parsing, and the empty default
   * must be handled before parsing.
   */
  @SerializedName("Reps")
  public String reps = "";

  @SerializedName("Sets")
  public String sets = "";

  @SerializedName("Poundage")
  public String poundage = "";

  @SerializedName("PoundageUnit")
  public String poundageUnit = "";

  @SerializedName("RecordDate")
  public String recordDate = "";

  @SerializedName("TimeUnit")
  public String timeUnit = "";

  @SerializedName("RecordId")
  public String recordId = "";

  /**
   * IsPR is a string, so a record flag must be read by comparing its text.
   */
  @SerializedName("IsPR")
  public String isPr = "";

  /**
   * Spelled Secondary, unlike the SecondayTime keys, so the two groups of accessors are named
   * differently.
   */
  @SerializedName("SecondaryDistance")
  public String secondaryDistance = "";

  @SerializedName("SecondaryDistanceUnits")
  public String secondaryDistanceUnits = "";

  /**
   * Getters return the stored string as it is; none of them trims, parses or substitutes anything
   * for an empty value.
   */
  public String getCalories() {
    return calories;
  }

  public String getSecondayTime() {
    return secondayTime;
  }

  public void setSecondayTime(String secondayTime) {
    this.secondayTime = secondayTime;
  }

  public String getSecondayTimeUnits() {
    return secondayTimeUnits;
  }

  public void setSecondayTimeUnits(String secondayTimeUnits) {
    this.secondayTimeUnits = secondayTimeUnits;
  }

  public String getSecondaryDistance() {
    return secondaryDistance;
  }

  public void setSecondaryDistance(String secondaryDistance) {
    this.secondaryDistance = secondaryDistance;
  }

  public String getSecondaryDistanceUnits() {
    return secondaryDistanceUnits;
  }

  public void setSecondaryDistanceUnits(String secondaryDistanceUnits) {
    this.secondaryDistanceUnits = secondaryDistanceUnits;
  }

  public void setCalories(String calories) {
    this.calories = calories;
  }

  public String getCaloriesUnit() {
    return caloriesUnit;
  }

  public void setCaloriesUnit(String caloriesUnit) {
    this.caloriesUnit = caloriesUnit;
  }

  public String getDistance() {
    return distance;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public String getDistanceUnit() {
    return distanceUnit;
  }

  public void setDistanceUnit(String distanceUnit) {
    this.distanceUnit = distanceUnit;
  }

  public String getExerciseName() {
    return exerciseName;
  }

  public void setExerciseName(String exerciseName) {
    this.exerciseName = exerciseName;
  }

  public String getIsPr() {
    return isPr;
  }

  public void setIsPr(String isPr) {
    this.isPr = isPr;
  }

  public String getPace() {
    return pace;
  }

  public void setPace(String pace) {
    this.pace = pace;
  }

  public String getPoundage() {
    return poundage;
  }

  public void setPoundage(String poundage) {
    this.poundage = poundage;
  }

  public String getPoundageUnit() {
    return poundageUnit;
  }

  public void setPoundageUnit(String poundageUnit) {
    this.poundageUnit = poundageUnit;
  }

  public String getRecordDate() {
    return recordDate;
  }

  public void setRecordDate(String recordDate) {
    this.recordDate = recordDate;
  }

  public String getRecordId() {
    return recordId;
  }

  public void setRecordId(String recordId) {
    this.recordId = recordId;
  }

  public String getReps() {
    return reps;
  }

  public void setReps(String reps) {
    this.reps = reps;
  }

  public String getSetId() {
    return setId;
  }

  public void setSetId(String setId) {
    this.setId = setId;
  }

  public String getSetType() {
    return setType;
  }

  public void setSetType(String setType) {
    this.setType = setType;
  }

  public String getSets() {
    return sets;
  }

  public void setSets(String sets) {
    this.sets = sets;
  }

  public String getSpeedValue() {
    return speedValue;
  }

  public void setSpeedValue(String speedValue) {
    this.speedValue = speedValue;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public String getTimeUnit() {
    return timeUnit;
  }

  public void setTimeUnit(String timeUnit) {
    this.timeUnit = timeUnit;
  }
}
