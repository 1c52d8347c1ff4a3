/*
 * Holds one personal report entry as seven text values passed in through the constructor. The
 * values are totals, body part, date, message, exercise name and colour code. They can be read or
 * replaced through the public fields or through the matching getters and setters, and nothing is
 * parsed or checked on the way in or out.
 */
package com.zaldeto.arccustomerapp.model.personalReport;

public class PersonalReportDO {

    public String totalRm;
    public String totalKg;
    public String bodyPart;
    public String date;
    public String message;
    public String exerciseName;
    public String colorCode;

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile. Callers
     * must keep the order totalRm, totalKg, bodyPart, date, message, exerciseName, colorCode.
     * Nulls are stored as given.
     */
    public PersonalReportDO(String totalRm, String totalKg, String bodyPart, String date, String message,
                            String exerciseName,String colorCode) {
        this.totalRm = totalRm;
        this.totalKg = totalKg;
        this.bodyPart = bodyPart;
        this.date = date;
        this.message = message;
        this.exerciseName = exerciseName;
        this.colorCode =colorCode;
    }

    public String getBodyPart() {
        return bodyPart;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getDate() {
        return date;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalKg() {
        return totalKg;
    }

    public String getTotalRm() {
        return totalRm;
    }

    public void setBodyPart(String bodyPart) {
        this.bodyPart = bodyPart;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalKg(String totalKg) {
        this.totalKg = totalKg;
    }

    public void setTotalRm(String totalRm) {
        this.totalRm = totalRm;
    }
}
