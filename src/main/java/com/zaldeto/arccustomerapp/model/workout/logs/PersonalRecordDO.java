package com.zaldeto.arccustomerapp.model.workout.logs;

import java.util.List;

import k.p.c.c0.b;

/**
 * totalCount is held as a String and is not compared against records.size(). Nothing here keeps
 * the two consistent.
 */
public class PersonalRecordDO {
  @b("TotalCount")
  public String totalCount;

  @b("PersonalRecord")
  public List<RecordsDO> records;

  public List<RecordsDO> getRecords() {
    return records;
  }

  public void setRecords(List<RecordsDO> records) {
    this.records = records;
  }

  public String getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(String totalCount) {
    this.totalCount = totalCount;
  }

  /**
   * This is a non-static inner class, so each record needs an enclosing PersonalRecordDO instance.
   */
  public class RecordsDO {

    @b("BodyPartId")
    public String bodyPartId;
    @b("CategoryId")
    public String categoryId;

    @b("ExerciseId")
    public String exerciseId;

    /**
     * TotalDistance and TotalCalories begin with a capital letter, unlike the other fields. Their
     * setters assign them without this.
     */
    @b("TotalDistance")
    public String TotalDistance;
    @b("TotalCalories")
    public String TotalCalories;
    @b("TotalVolume")
    public String totalVolume;
    @b("TotalTime")
    public String totalTime;

    @b("TotalRM")
    public String totalRM;

    @b("BodyPartName")
    public String bodyPartName;
    @b("CategoryName")
    public String categoryName;
    @b("ExerciseName")
    public String exerciseName;
    @b("ExtraMessage")
    public String extraMessage;
    @b("BodyPartColorCode")
    public String bodyPartColorCode;

    @b("TotalWeight")
    public String totalWeight;

    @b("RecordedDate")
    public String recordedDate;

    @b("LogOnlyTime")
    public String logOnlyTime;

    /* #########################- GETTERS-SETTERS -######################### */

    public String getBodyPart() {
      return bodyPartName;
    }

    public void setBodyPartName(String bodyPartName) {
      this.bodyPartName = bodyPartName;
    }

    public String getBodyPartId() {
      return bodyPartId;
    }

    public void setBodyPartId(String bodyPartId) {
      this.bodyPartId = bodyPartId;
    }

    public String getCategoryId() {
      return categoryId;
    }

    public void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
    }

    public String getExerciseId() {
      return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
      this.exerciseId = exerciseId;
    }

    /**
     * This returns bodyPartColorCode, and the matching setter is setBodyPartColorCode.
     */
    public String getColorCode() {
      return bodyPartColorCode;
    }

    /**
     * getDate returns recordedDate. The setter keeps the field's name, setRecordedDate.
     */
    public String getDate() {
      return recordedDate;
    }

    public String getExerciseName() {
      return exerciseName;
    }

    /**
     * getMessage returns extraMessage, which is set through setExtraMessage.
     */
    public String getMessage() {
      return extraMessage;
    }

    /**
     * getTotalRm returns totalRM, and getTotalKg below returns totalWeight. No unit conversion
     * happens, whatever the getter name suggests.
     */
    public String getTotalRm() {
      return totalRM;
    }

    public String getTotalKg() {
      return totalWeight;
    }

    public String getCategoryName() {
      return categoryName;
    }

    public String getTotalVolume() {
      return totalVolume;
    }

    public String getTotalTime() {
      return totalTime;
    }

    public String getTotalCalories() {
      return TotalCalories;
    }

    public String getTotalDistance() {
      return TotalDistance;
    }

    public String getLogOnlyTime() {
      return logOnlyTime;
    }

    /* #########################- SETTERS -######################### */

    public void setBodyPartColorCode(String bodyPartColorCode) {
      this.bodyPartColorCode = bodyPartColorCode;
    }

    public void setRecordedDate(String recordedDate) {
      this.recordedDate = recordedDate;
    }

    public void setExerciseName(String exerciseName) {
      this.exerciseName = exerciseName;
    }

    public void setExtraMessage(String extraMessage) {
      this.extraMessage = extraMessage;
    }

    public void setTotalRM(String totalRM) {
      this.totalRM = totalRM;
    }

    public void setTotalWeight(String totalWeight) {
      this.totalWeight = totalWeight;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
    }

    public void setTotalVolume(String totalVolume) {
      this.totalVolume = totalVolume;
    }

    public void setTotalTime(String totalTime) {
      this.totalTime = totalTime;
    }

    public void setTotalCalories(String totalCalories) {
      TotalCalories = totalCalories;
    }

    public void setTotalDistance(String totalDistance) {
      TotalDistance = totalDistance;
    }

    public void setLogOnlyTime(String logOnlyTime) {
      this.logOnlyTime = logOnlyTime;
    }

  }

}
