/*
 * Describes one timing entry for a fitness center: whether it is open, its working days, and three
 * numbered session slots, each made of a from time, a to time and an allowed-gender value. Every
 * value is a String copied as-is from its JSON key, so times, days and flags are neither parsed
 * nor checked here. The digit suffix ties a slot's fields together; for example, sessionSlotFrom2,
 * sessionSlotTo2 and sessionAllowedGender2 describe the same slot.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCTimingDO {
    /**
     * isOpen is text, not a boolean, so its meaning rests on the exact string received.
     */
    @SerializedName("IsOpen")
    public String  isOpen;
    /**
     * No slot field has a default. Each key is read on its own, so one slot can have a from time
     * while its to time or gender is null, and callers should test each field before use.
     */
    @SerializedName("SessionAllowedGender1")
    public String  sessionAllowedGender1;
    @SerializedName("SessionAllowedGender2")
    public String  sessionAllowedGender2;
    @SerializedName("SessionAllowedGender3")
    public String  sessionAllowedGender3;
    /**
     * From and to times are stored as received. Nothing here checks that a slot's to time follows
     * its from time, or that slots do not overlap.
     */
    @SerializedName("SessionSlotFrom1")
    public String  sessionSlotFrom1;
    @SerializedName("SessionSlotFrom2")
    public String  sessionSlotFrom2;
    @SerializedName("SessionSlotFrom3")
    public String  sessionSlotFrom3;
    @SerializedName("SessionSlotTo1")
    public String  sessionSlotTo1;
    @SerializedName("SessionSlotTo2")
    public String  sessionSlotTo2;
    @SerializedName("SessionSlotTo3")
    public String  sessionSlotTo3;
    /**
     * WorkingDays is a single string; any splitting into separate days happens outside this class.
     */
    @SerializedName("WorkingDays")
    public String  workingDays;

    /**
     * These accessors pass values straight through to the public fields, so a direct field write
     * and a setter call have the same effect.
     */
    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getSessionAllowedGender1() {
        return sessionAllowedGender1;
    }

    public void setSessionAllowedGender1(String sessionAllowedGender1) {
        this.sessionAllowedGender1 = sessionAllowedGender1;
    }

    public String getSessionAllowedGender2() {
        return sessionAllowedGender2;
    }

    public void setSessionAllowedGender2(String sessionAllowedGender2) {
        this.sessionAllowedGender2 = sessionAllowedGender2;
    }

    public String getSessionAllowedGender3() {
        return sessionAllowedGender3;
    }

    public void setSessionAllowedGender3(String sessionAllowedGender3) {
        this.sessionAllowedGender3 = sessionAllowedGender3;
    }

    public String getSessionSlotFrom1() {
        return sessionSlotFrom1;
    }

    public void setSessionSlotFrom1(String sessionSlotFrom1) {
        this.sessionSlotFrom1 = sessionSlotFrom1;
    }

    public String getSessionSlotFrom2() {
        return sessionSlotFrom2;
    }

    public void setSessionSlotFrom2(String sessionSlotFrom2) {
        this.sessionSlotFrom2 = sessionSlotFrom2;
    }

    public String getSessionSlotFrom3() {
        return sessionSlotFrom3;
    }

    public void setSessionSlotFrom3(String sessionSlotFrom3) {
        this.sessionSlotFrom3 = sessionSlotFrom3;
    }

    public String getSessionSlotTo1() {
        return sessionSlotTo1;
    }

    public void setSessionSlotTo1(String sessionSlotTo1) {
        this.sessionSlotTo1 = sessionSlotTo1;
    }

    public String getSessionSlotTo2() {
        return sessionSlotTo2;
    }

    public void setSessionSlotTo2(String sessionSlotTo2) {
        this.sessionSlotTo2 = sessionSlotTo2;
    }

    public String getSessionSlotTo3() {
        return sessionSlotTo3;
    }

    public void setSessionSlotTo3(String sessionSlotTo3) {
        this.sessionSlotTo3 = sessionSlotTo3;
    }

    public String getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(String workingDays) {
        this.workingDays = workingDays;
    }

}
