/*
 * Holds one physiotherapy form record that Gson maps to and from JSON, with each @SerializedName
 * giving the exact JSON key for its field. Renaming a Java field is therefore harmless, but
 * changing an annotation value changes the wire format. Every field is a public String with a
 * plain getter and setter, so reading or writing either way has the same effect. No field has an
 * initializer, so a key missing from parsed JSON leaves its field null, and Gson by default omits
 * null fields when writing.
 */
package com.zaldeto.arccustomerapp.model.physiotherapy;

import com.google.gson.annotations.SerializedName;

public class PhysiotheraphyFormDetailsDO {
    /**
     * Identifier of the form; on a record built in code it stays null until setPhysioId is called.
     */
    @SerializedName("PhysioId")

    public String physioId;

    /**
     * The key is spelled CheifComplain and Gson matches only that exact text, so the annotation
     * must keep it even if the field is renamed.
     */
    @SerializedName("CheifComplain")

    public String cheifComplain;

    /**
     * ProblemDuration and ProblemDurationValue are separate keys stored as independent strings,
     * and the same holds for HowStart and HowStartValue; nothing here links or checks one against
     * the other.
     */
    @SerializedName("ProblemDuration")

    public String problemDuration;

    @SerializedName("ProblemDurationValue")

    public String problemDurationValue;

    @SerializedName("HowStart")

    public String howStart;

    @SerializedName("HowStartValue")

    public String howStartValue;

    @SerializedName("PainGrade")

    public String painGrade;

    @SerializedName("UnknownReason")

    public String unknownReason;

    @SerializedName("Note")

    public String note;

    /**
     * The four image fields are plain strings with no check on their content; each getter returns
     * exactly what was parsed or set.
     */
    @SerializedName("ImageOne")

    public String imageOne;

    @SerializedName("ImageTwo")

    public String imageTwo;

    @SerializedName("ImageThree")

    public String imageThree;

    @SerializedName("ImageFour")

    public String imageFour;

    public String getCheifComplain() {
        return cheifComplain;
    }

    public String getHowStart() {
        return howStart;
    }

    public String getHowStartValue() {
        return howStartValue;
    }

    public String getImageFour() {
        return imageFour;
    }

    public String getImageOne() {
        return imageOne;
    }

    public String getImageThree() {
        return imageThree;
    }

    public String getImageTwo() {
        return imageTwo;
    }

    public String getNote() {
        return note;
    }

    public String getPainGrade() {
        return painGrade;
    }

    public String getPhysioId() {
        return physioId;
    }

    public String getProblemDuration() {
        return problemDuration;
    }

    public String getProblemDurationValue() {
        return problemDurationValue;
    }

    public String getUnknownReason() {
        return unknownReason;
    }

    public void setCheifComplain(String cheifComplain) {
        this.cheifComplain = cheifComplain;
    }

    public void setHowStart(String howStart) {
        this.howStart = howStart;
    }

    public void setHowStartValue(String howStartValue) {
        this.howStartValue = howStartValue;
    }

    public void setImageFour(String imageFour) {
        this.imageFour = imageFour;
    }

    public void setImageOne(String imageOne) {
        this.imageOne = imageOne;
    }

    public void setImageThree(String imageThree) {
        this.imageThree = imageThree;
    }

    public void setImageTwo(String imageTwo) {
        this.imageTwo = imageTwo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPainGrade(String painGrade) {
        this.painGrade = painGrade;
    }

    public void setPhysioId(String physioId) {
        this.physioId = physioId;
    }

    public void setProblemDuration(String problemDuration) {
        this.problemDuration = problemDuration;
    }

    public void setProblemDurationValue(String problemDurationValue) {
        this.problemDurationValue = problemDurationValue;
    }

    public void setUnknownReason(String unknownReason) {
        this.unknownReason = unknownReason;
    }


}
