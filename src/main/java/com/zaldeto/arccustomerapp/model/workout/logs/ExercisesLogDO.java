/*
 * Maps one exercise's log response into plain string fields and nested lists, bound by Gson
 * through the SerializedName keys. Set entries for the previous and current sessions share the
 * SetLogDO type. Each of the four unit lists uses its own inner class of name and value pairs.
 * Everything stays as text, so any number parsing or unit conversion happens in the caller. Fields
 * are public and also have accessors, so reads and writes through either path touch the same
 * state.
 */
package com.zaldeto.arccustomerapp.model.workout.logs;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExercisesLogDO {

  /**
   * The check-in fields checkedInId, isCheckedIn and checkInTime have no getters or setters, so
   * callers read and write them directly.
   */
  @SerializedName("CheckedInId")
  public String checkedInId;

  /**
   * Held as a String rather than a boolean, so callers must compare its text instead of testing a
   * flag.
   */
  @SerializedName("isCheckedIn")
  public String isCheckedIn;
  /**
   * The JSON key LastCheckInDate lands in a field and accessors named lastDate, so searching by
   * the key will not find the getter name.
   */
  @SerializedName("LastCheckInDate")
  public String lastDate;

  @SerializedName("CheckinTime")
  public String checkInTime;
  /**
   * Totals arrive as text, and getTotalRM and getTotalWeight return the raw string without
   * parsing, so an empty or non-numeric value reaches the caller unchanged.
   */
  @SerializedName("TotalRM")
  public String totalRM;
  @SerializedName("LogOnlyTime")
  public String logOnlyTime;

  @SerializedName("RecordedDate")
  public String recordedDate;

  @SerializedName("TotalWeight")
  public String totalWeight;

  /**
   * Starts null and stays null when the key is absent, so callers must check before iterating; the
   * same holds for timeUnits, poundageUnits and currentRecordLogs.
   */
  @SerializedName("PreviousRecordLogs")
  public List<SetLogDO> previousRecordLogs = null;

  @SerializedName("TimeUnits")
  public List<TimeUnit> timeUnits = null;

  @SerializedName("ExerciseDetails")
  public ExerciseDetails exerciseDetails;

  @SerializedName("PoundageUnits")
  public List<PoundageUnit> poundageUnits = null;

  @SerializedName("CurrentRecordLogs")
  public List<SetLogDO> currentRecordLogs = null;

  /**
   * Unlike the lists above, the distance and calories lists start empty, so an absent key iterates
   * as no entries; a setter given null can still make them null.
   */
  @SerializedName("DistanceUnits")
  public List<DistanceUnit> distanceUnits = new ArrayList<>();

  @SerializedName("CaloriesUnits")
  public List<CaloriesUnit> caloriesUnits = new ArrayList<>();

  /**
   * Reuses the home screen's BlogsDO type and has no initializer, so it is null until it is set or
   * bound.
   */
  @SerializedName("SponsoredFeed")
  public List<BlogsDO> sponsoredFeed;

  /**
   * Returns the stored list itself, so changes made through the result show up in this object, and
   * the same holds for the other list getters.
   */
  public List<BlogsDO> getSponsoredFeed() {
    return sponsoredFeed;
  }

  public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
    this.sponsoredFeed = sponsoredFeed;
  }

  public String getLogOnlyTime() {
    return logOnlyTime;
  }

  public String getTotalRM() {
    return totalRM;
  }

  public void setTotalRM(String totalRM) {
    this.totalRM = totalRM;
  }

  public void setLogOnlyTime(String logOnlyTime) {
    this.logOnlyTime = logOnlyTime;
  }

  public List<CaloriesUnit> getCaloriesUnits() {
    return caloriesUnits;
  }

  public void setCaloriesUnits(List<CaloriesUnit> caloriesUnits) {
    this.caloriesUnits = caloriesUnits;
  }

  public List<SetLogDO> getCurrentRecordLogs() {
    return currentRecordLogs;
  }

  public void setCurrentRecordLogs(List<SetLogDO> currentRecordLogs) {
    this.currentRecordLogs = currentRecordLogs;
  }

  public List<DistanceUnit> getDistanceUnits() {
    return distanceUnits;
  }

  public void setDistanceUnits(List<DistanceUnit> distanceUnits) {
    this.distanceUnits = distanceUnits;
  }

  public ExerciseDetails getExerciseDetails() {
    return exerciseDetails;
  }

  public void setExerciseDetails(ExerciseDetails exerciseDetails) {
    this.exerciseDetails = exerciseDetails;
  }

  public String getLastDate() {
    return lastDate;
  }

  public void setLastDate(String lastDate) {
    this.lastDate = lastDate;
  }

  public List<PoundageUnit> getPoundageUnits() {
    return poundageUnits;
  }

  public void setPoundageUnits(List<PoundageUnit> poundageUnits) {
    this.poundageUnits = poundageUnits;
  }

  public List<SetLogDO> getPreviousRecordLogs() {
    return previousRecordLogs;
  }

  public void setPreviousRecordLogs(List<SetLogDO> previousRecordLogs) {
    this.previousRecordLogs = previousRecordLogs;
  }

  public String getRecordedDate() {
    return recordedDate;
  }

  public void setRecordedDate(String recordedDate) {
    this.recordedDate = recordedDate;
  }

  public String getTotalWeight() {
    return totalWeight;
  }

  public void setTotalWeight(String totalWeight) {
    this.totalWeight = totalWeight;
  }

  public List<TimeUnit> getTimeUnits() {
    return timeUnits;
  }

  public void setTimeUnits(List<TimeUnit> timeUnits) {
    this.timeUnits = timeUnits;
  }

  /**
   * A non-static inner class, so building one in code needs an enclosing ExercisesLogDO instance,
   * as in outer.new ExerciseDetails().
   */
  public class ExerciseDetails {
    /**
     * Ids and the sequence are held as strings like the rest, so ordering by sequence needs
     * parsing by the caller.
     */
    @SerializedName("CustomerWorkoutExerciseType")
    public String customerWorkoutExerciseType;
    /**
     * Holds whatever the ExerciseGif key sends, unchanged; nothing here loads or checks it.
     */
    @SerializedName("ExerciseGif")
    public String exerciseGif;
    @SerializedName("CustomerWorkoutSequence")
    public String customerWorkoutSequence;
    @SerializedName("CustomerWorkoutId")
    public String customerWorkoutId;
    @SerializedName("CustomerWorkoutExerciseBodyPartId")
    public String customerWorkoutExerciseBodyPartId;
    @SerializedName("CustomerWorkoutExercise")
    public String customerWorkoutExercise;
    @SerializedName("CustomerWorkoutExerciseId")
    public String customerWorkoutExerciseId;
    @SerializedName("CustomerWorkoutExerciseBodyPart")
    public String customerWorkoutExerciseBodyPart;

    /*getters*/

    public String getCustomerWorkoutExercise() {
      return customerWorkoutExercise;
    }

    public String getCustomerWorkoutExerciseId() {
      return customerWorkoutExerciseId;
    }

    public String getCustomerWorkoutExerciseBodyPart() {
      return customerWorkoutExerciseBodyPart;
    }

    public String getCustomerWorkoutExerciseBodyPartId() {
      return customerWorkoutExerciseBodyPartId;
    }

    public String getCustomerWorkoutExerciseType() {
      return customerWorkoutExerciseType;
    }

    public String getCustomerWorkoutId() {
      return customerWorkoutId;
    }

    public String getCustomerWorkoutSequence() {
      return customerWorkoutSequence;
    }

    public String getExerciseGif() {
      return exerciseGif;
    }

    /*setters*/

    public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
      this.customerWorkoutExercise = customerWorkoutExercise;
    }

    public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
      this.customerWorkoutExerciseId = customerWorkoutExerciseId;
    }

    public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
      this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
    }

    public void setCustomerWorkoutExerciseBodyPartId(String customerWorkoutExerciseBodyPartId) {
      this.customerWorkoutExerciseBodyPartId = customerWorkoutExerciseBodyPartId;
    }

    public void setCustomerWorkoutExerciseType(String customerWorkoutExerciseType) {
      this.customerWorkoutExerciseType = customerWorkoutExerciseType;
    }

    public void setCustomerWorkoutId(String customerWorkoutId) {
      this.customerWorkoutId = customerWorkoutId;
    }

    public void setCustomerWorkoutSequence(String customerWorkoutSequence) {
      this.customerWorkoutSequence = customerWorkoutSequence;
    }

    public void setExerciseGif(String exerciseGif) {
      this.exerciseGif = exerciseGif;
    }
  }

  /**
   * PoundageUnit, TimeUnit, CaloriesUnit and DistanceUnit have the same two keys but are separate
   * types, so a list of one cannot be assigned to a field of another.
   */
  public class PoundageUnit {

    /**
     * UnitName and UnitValue are both kept as sent, and nothing here matches or looks up one by
     * the other.
     */
    @SerializedName("UnitName")
    public String unitName;
    @SerializedName("UnitValue")
    public String unitValue;

    public String getUnitName() {
      return unitName;
    }

    public void setUnitName(String unitName) {
      this.unitName = unitName;
    }

    public String getUnitValue() {
      return unitValue;
    }

    public void setUnitValue(String unitValue) {
      this.unitValue = unitValue;
    }
  }

  /**
   * Same shape as PoundageUnit, and also a non-static inner class that needs an enclosing instance
   * when built in code.
   */
  public class TimeUnit {

    @SerializedName("UnitName")
    public String unitName;
    @SerializedName("UnitValue")
    public String unitValue;

    public String getUnitName() {
      return unitName;
    }

    public void setUnitName(String unitName) {
      this.unitName = unitName;
    }

    public String getUnitValue() {
      return unitValue;
    }

    public void setUnitValue(String unitValue) {
      this.unitValue = unitValue;
    }
  }

  /**
   * Fills the caloriesUnits list, which starts empty rather than null.
   */
  public class CaloriesUnit {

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

  /**
   * Fills the distanceUnits list, which starts empty rather than null, so an absent key yields no
   * entries instead of a null list.
   */
  public class DistanceUnit {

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
