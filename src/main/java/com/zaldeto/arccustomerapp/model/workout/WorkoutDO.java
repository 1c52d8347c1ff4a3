/*
 * Holds one exercise of a customer's workout as Gson reads it from JSON, where each annotation
 * names the JSON key a field fills. It also has four fields with no key annotation: a header flag,
 * an add-record flag, a list of poundage units and the set logs being recorded. Ten of the mapped
 * strings decide equality and hashing: type, exercise, sequence, sets, time, exercise id, body
 * part, workout id, day and reps. Two objects that differ only in media links, notes, weights, day
 * count, flags or logs therefore compare equal. Each accessor reads or writes its public field
 * directly, so either route has the same effect.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WorkoutDO implements Serializable {
    /**
     * Has no JSON-key annotation, and is left out of equals and hashCode along with addRecord, so
     * toggling either flag does not move the object within a hash set.
     */
    public boolean isHeader = false;

    @SerializedName("ExerciseImage")
    public String exerciseImage;

    /**
     * The exercise type is the first field equals checks and the seed value of hashCode.
     */
    @SerializedName("CustomerWorkoutExerciseType")
    public String customerWorkoutExerciseType;

    @SerializedName("CustomerWorkoutExercise")
    public String customerWorkoutExercise;

    /**
     * Fields given an empty-string initializer keep it when the object is built through its
     * implicit no-argument constructor and the JSON lacks their key. Fields without an initializer
     * stay null in that case.
     */
    @SerializedName("CustomerWorkoutSequence")
    public String customerWorkoutSequence = "";

    @SerializedName("CustomerWorkoutExerciseSets")
    public String customerWorkoutExerciseSets = "";

    @SerializedName("CustomerWorkoutExerciseTime")
    public String customerWorkoutExerciseTime = "";

    @SerializedName("CustomerWorkoutExerciseId")
    public String customerWorkoutExerciseId;

    /**
     * The body-part id and the day count are outside equals and hashCode, while the body-part name
     * is inside. Two entries that differ only in these two values compare equal.
     */
    @SerializedName("CustomerWorkoutExerciseBodyPartId")
    public String customerWorkoutExerciseBodyPartId = "";

    @SerializedName("CustomerWorkoutExerciseBodyPart")
    public String customerWorkoutExerciseBodyPart;

    @SerializedName("CustomerWorkoutId")
    public String customerWorkoutId;

    @SerializedName("CustomerWorkoutDay")
    public String customerWorkoutDay = "";

    @SerializedName("CustomerWorkoutDayCount")
    public String customerWorkoutDayCount;

    @SerializedName("CustomerWorkoutExerciseReps")
    public String customerWorkoutExerciseReps = "";

    @SerializedName("VideoThumbnail")
    public String videoThumbnail;

    @SerializedName("IsSingleExercise")
    public String isSingleExercise;

    @SerializedName("ExerciseGif")
    public String exerciseGif;

    /**
     * The JSON key VideoURL fills inAppVideoUrl, and ExerciseNotes fills notes below. Renaming
     * either field keeps the same key, because the annotation sets it, not the field name.
     */
    @SerializedName("VideoURL")
    public String inAppVideoUrl = "";

    @SerializedName("SetType")
    public String setType = "";

    @SerializedName("ThirdPartyVideoLink")
    public String thirdPartyVideoLink = "";

    @SerializedName("YoutubeVideoLink")
    public String youtubeVideoLink = "";

    @SerializedName("ExerciseNotes")
    public String notes = "";

    /**
     * The min and max weight, round unit, weight unit and max reps start as null, unlike sets,
     * reps and time, so readers must allow for null when the JSON omits them.
     */
    @SerializedName("CustomerMaxWeight")
    public String customerMaxWeight;

    @SerializedName("CustomerMinWeight")
    public String customerMinWeight;

    @SerializedName("CustomerRoundUnit")
    public String customerRoundUnit;

    @SerializedName("CustomerWeightUnit")
    public String customerWeightUnit;

    @SerializedName("CustomerWorkoutExerciseMaxReps")
    public String customerWorkoutExerciseMaxReps;

    /**
     * Outside equals and hashCode, and reachable through isAddRecord and setAddRecord as well as
     * directly.
     */
    public boolean addRecord = false;

    public boolean isAddRecord() {
        return addRecord;
    }

    public void setAddRecord(boolean addRecord) {
        this.addRecord = addRecord;
    }

    /**
     * Starts as null, so callers must check before iterating. currentRecordLogs starts as an empty
     * list instead, and nothing in this class fills or clears it.
     */
    public List<ExercisesLogDO.PoundageUnit> poundageUnits = null;
    public List<SetLogDO> currentRecordLogs = new ArrayList<>();

    /**
     * Compares by exact class, so an instance of a subclass never equals a WorkoutDO. It then
     * checks the ten identity strings in turn and returns at the first mismatch. Each string is
     * dereferenced on this object, so all ten must be non-null here or a NullPointerException is
     * thrown. A null on the other object only yields false, because String.equals(null) is false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WorkoutDO.class != o.getClass()) return false;

        WorkoutDO workoutDO = (WorkoutDO) o;
        if (!customerWorkoutExerciseType.equals(workoutDO.customerWorkoutExerciseType))
            return false;
        if (!customerWorkoutExercise.equals(workoutDO.customerWorkoutExercise)) return false;
        if (!customerWorkoutSequence.equals(workoutDO.customerWorkoutSequence)) return false;
        if (!customerWorkoutExerciseSets.equals(workoutDO.customerWorkoutExerciseSets))
            return false;
        if (!customerWorkoutExerciseTime.equals(workoutDO.customerWorkoutExerciseTime))
            return false;
        if (!customerWorkoutExerciseId.equals(workoutDO.customerWorkoutExerciseId)) return false;
        if (!customerWorkoutExerciseBodyPart.equals(workoutDO.customerWorkoutExerciseBodyPart))
            return false;
        if (!customerWorkoutId.equals(workoutDO.customerWorkoutId)) return false;
        if (!customerWorkoutDay.equals(workoutDO.customerWorkoutDay)) return false;
        return customerWorkoutExerciseReps.equals(workoutDO.customerWorkoutExerciseReps);
    }

    /**
     * Folds the same ten strings that equals uses, in the same order, with the multiplier 31, so
     * equal objects get equal hashes. For example, with a type of "a" (hash 97) and an exercise of
     * "b" (hash 98), the value after two steps is 31 * 97 + 98 = 3105. Int overflow wraps
     * silently. The same non-null rule as in equals holds here.
     */
    @Override
    public int hashCode() {
        int result = customerWorkoutExerciseType.hashCode();
        result = 31 * result + customerWorkoutExercise.hashCode();
        result = 31 * result + customerWorkoutSequence.hashCode();
        result = 31 * result + customerWorkoutExerciseSets.hashCode();
        result = 31 * result + customerWorkoutExerciseTime.hashCode();
        result = 31 * result + customerWorkoutExerciseId.hashCode();
        result = 31 * result + customerWorkoutExerciseBodyPart.hashCode();
        result = 31 * result + customerWorkoutId.hashCode();
        result = 31 * result + customerWorkoutDay.hashCode();
        result = 31 * result + customerWorkoutExerciseReps.hashCode();
        return result;
    }

    /**
     * Returns the stored list itself, so adding through the result changes this object's logs.
     */
    public List<SetLogDO> getCurrentRecordLogs() {
        return currentRecordLogs;
    }

    /**
     * Stores the given reference without copying, so the caller and this object share one list.
     * Passing null replaces the initial empty list with null.
     */
    public void setCurrentRecordLogs(List<SetLogDO> currentRecordLogs) {
        this.currentRecordLogs = currentRecordLogs;
    }

    public String getCustomerMaxWeight() {
        return customerMaxWeight;
    }

    public String getCustomerMinWeight() {
        return customerMinWeight;
    }

    public String getCustomerRoundUnit() {
        return customerRoundUnit;
    }

    public String getCustomerWeightUnit() {
        return customerWeightUnit;
    }

    public String getCustomerWorkoutDay() {
        return customerWorkoutDay;
    }

    public String getCustomerWorkoutDayCount() {
        return customerWorkoutDayCount;
    }

    public String getCustomerWorkoutExercise() {
        return customerWorkoutExercise;
    }

    public String getCustomerWorkoutExerciseBodyPart() {
        return customerWorkoutExerciseBodyPart;
    }

    public String getCustomerWorkoutExerciseBodyPartId() {
        return customerWorkoutExerciseBodyPartId;
    }

    public String getCustomerWorkoutExerciseId() {
        return customerWorkoutExerciseId;
    }

    public String getCustomerWorkoutExerciseMaxReps() {
        return customerWorkoutExerciseMaxReps;
    }

    public String getCustomerWorkoutExerciseReps() {
        return customerWorkoutExerciseReps;
    }

    public String getCustomerWorkoutExerciseSets() {
        return customerWorkoutExerciseSets;
    }

    public String getCustomerWorkoutExerciseTime() {
        return customerWorkoutExerciseTime;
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

    public String getExerciseImage() {
        return exerciseImage;
    }

    public String getInAppVideoUrl() {
        return inAppVideoUrl;
    }

    /**
     * Returns the raw string from the JSON, with no conversion to a boolean.
     */
    public String getIsSingleExercise() {
        return isSingleExercise;
    }

    public String getNotes() {
        return notes;
    }

    public List<ExercisesLogDO.PoundageUnit> getPoundageUnits() {
        return poundageUnits;
    }

    public String getSetType() {
        return setType;
    }

    public String getThirdPartyVideoLink() {
        return thirdPartyVideoLink;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public String getYoutubeVideoLink() {
        return youtubeVideoLink;
    }

    /**
     * Boolean accessor for isHeader. The matching setter is setHeader.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setCustomerMaxWeight(String customerMaxWeight) {
        this.customerMaxWeight = customerMaxWeight;
    }

    public void setCustomerMinWeight(String customerMinWeight) {
        this.customerMinWeight = customerMinWeight;
    }

    public void setCustomerRoundUnit(String customerRoundUnit) {
        this.customerRoundUnit = customerRoundUnit;
    }

    public void setCustomerWeightUnit(String customerWeightUnit) {
        this.customerWeightUnit = customerWeightUnit;
    }

    public void setCustomerWorkoutDay(String customerWorkoutDay) {
        this.customerWorkoutDay = customerWorkoutDay;
    }

    public void setCustomerWorkoutDayCount(String customerWorkoutDayCount) {
        this.customerWorkoutDayCount = customerWorkoutDayCount;
    }

    public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
        this.customerWorkoutExercise = customerWorkoutExercise;
    }

    public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
        this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
    }

    public void setCustomerWorkoutExerciseBodyPartId(String customerWorkoutExerciseBodyPartId) {
        this.customerWorkoutExerciseBodyPartId = customerWorkoutExerciseBodyPartId;
    }

    public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
        this.customerWorkoutExerciseId = customerWorkoutExerciseId;
    }

    public void setCustomerWorkoutExerciseMaxReps(String customerWorkoutExerciseMaxReps) {
        this.customerWorkoutExerciseMaxReps = customerWorkoutExerciseMaxReps;
    }

    public void setCustomerWorkoutExerciseReps(String customerWorkoutExerciseReps) {
        this.customerWorkoutExerciseReps = customerWorkoutExerciseReps;
    }

    public void setCustomerWorkoutExerciseSets(String customerWorkoutExerciseSets) {
        this.customerWorkoutExerciseSets = customerWorkoutExerciseSets;
    }

    public void setCustomerWorkoutExerciseTime(String customerWorkoutExerciseTime) {
        this.customerWorkoutExerciseTime = customerWorkoutExerciseTime;
    }

    /**
     * Changes a field used by equals and hashCode. Changing it while the object is a key in a
     * HashMap or HashSet leaves the object filed under its old hash.
     */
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

    public void setExerciseImage(String exerciseImage) {
        this.exerciseImage = exerciseImage;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setInAppVideoUrl(String inAppVideoUrl) {
        this.inAppVideoUrl = inAppVideoUrl;
    }

    public void setIsSingleExercise(String isSingleExercise) {
        this.isSingleExercise = isSingleExercise;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPoundageUnits(List<ExercisesLogDO.PoundageUnit> poundageUnits) {
        this.poundageUnits = poundageUnits;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
        this.thirdPartyVideoLink = thirdPartyVideoLink;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public void setYoutubeVideoLink(String youtubeVideoLink) {
        this.youtubeVideoLink = youtubeVideoLink;
    }
}
