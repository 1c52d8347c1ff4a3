/*
 * Holds a personal-record response: a count string and a list of per-exercise records. Each record
 * carries ids, names, totals and dates as text bound through Gson keys. Several record getters use
 * shorter names than their fields, such as getTotalKg for the TotalWeight value, so a getter's
 * name does not always tell which key it reads.
 */
package com.zaldeto.arccustomerapp.model.workout.logs;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PersonalRecordDO {
  /**
   * Kept as sent, and nothing here compares it with records, so it may differ from records.size()
   * and must be parsed by callers.
   */
  @SerializedName("TotalCount")
  public String totalCount;

  /**
   * Has no initializer, so it is null when the key is absent, and getRecords returns that same
   * list, null included.
   */
  @SerializedName("PersonalRecord")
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
   * A non-static inner class, so building one in code needs a PersonalRecordDO instance as its
   * outer object.
   */
  public class RecordsDO {

    @SerializedName("BodyPartId")
    public String bodyPartId;
    @SerializedName("CategoryId")
    public String categoryId;

    @SerializedName("ExerciseId")
    public String exerciseId;

    /**
     * These two fields are capitalised, so their setters assign them without this; only the JSON
     * keys decide binding.
     */
    @SerializedName("TotalDistance")
    public String TotalDistance;
    @SerializedName("TotalCalories")
    public String TotalCalories;
    /**
     * Totals for volume, time, calories, distance, RM and weight all stay strings, unparsed and
     * without units here.
     */
    @SerializedName("TotalVolume")
    public String totalVolume;
    @SerializedName("TotalTime")
    public String totalTime;

    @SerializedName("TotalRM")
    public String totalRM;

    @SerializedName("BodyPartName")
    public String bodyPartName;
    @SerializedName("CategoryName")
    public String categoryName;
    @SerializedName("ExerciseName")
    public String exerciseName;
    @SerializedName("ExtraMessage")
    public String extraMessage;
    @SerializedName("BodyPartColorCode")
    public String bodyPartColorCode;

    @SerializedName("TotalWeight")
    public String totalWeight;

    @SerializedName("RecordedDate")
    public String recordedDate;

    @SerializedName("LogOnlyTime")
    public String logOnlyTime;

    /* #########################- GETTERS-SETTERS -######################### */

    public String getBodyPart() {
      // Read through getBodyPart while the setter is setBodyPartName; both reach the BodyPartName
      // value.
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
     * Returns the BodyPartColorCode text as sent; nothing here checks its format.
     */
    public String getColorCode() {
      return bodyPartColorCode;
    }

    /**
     * Returns the RecordedDate string unparsed, so the date format is whatever the response uses.
     */
    public String getDate() {
      return recordedDate;
    }

    public String getExerciseName() {
      return exerciseName;
    }

    public String getMessage() {
      return extraMessage;
    }

    public String getTotalRm() {
      return totalRM;
    }

    /**
     * Returns the TotalWeight string unchanged; nothing here converts or checks a unit.
     */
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
