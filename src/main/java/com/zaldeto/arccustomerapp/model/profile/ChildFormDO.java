/*
 * Holds a child registration form mapped by Gson: a reference code, one shared location, and name,
 * date-of-birth and gender slots for exactly two children. Every field starts as an empty string,
 * so a key absent from parsed JSON stays empty instead of null, though an explicit JSON null still
 * sets null. When the object is written out, empty strings are sent as empty values rather than
 * omitted.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

public class ChildFormDO {
    @SerializedName("ChildFormId")
    public String childFormId = "";
    @SerializedName("RefCode")
    public String refCode = "";
    @SerializedName("ChildOneName")
    public String childOneName = "";
    @SerializedName("ChildLocation")
    public String childLocation = "";
    /**
     * Dates of birth are kept as raw strings with no format parsed or checked, so callers must
     * agree on the format with whatever reads the JSON.
     */
    @SerializedName("ChildOneDOB")
    public String childOneDOB = "";
    @SerializedName("ChildOneGender")
    public String childOneGender = "";
    /**
     * The second child's fields stay empty when only one child is given; the empty string is the
     * only marker of an unused slot here.
     */
    @SerializedName("ChildTwoName")
    public String childTwoName = "";
    @SerializedName("ChildTwoDOB")
    public String childTwoDOB = "";
    @SerializedName("ChildTwoGender")
    public String childTwoGender = "";

    public String getChildFormId() {
        return childFormId;
    }

    public String getChildLocation() {
        return childLocation;
    }

    public String getChildOneDOB() {
        return childOneDOB;
    }

    public String getChildOneGender() {
        return childOneGender;
    }

    public String getChildOneName() {
        return childOneName;
    }

    public String getChildTwoDOB() {
        return childTwoDOB;
    }

    public String getChildTwoGender() {
        return childTwoGender;
    }

    public String getChildTwoName() {
        return childTwoName;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setChildFormId(String childFormId) {
        this.childFormId = childFormId;
    }

    public void setChildLocation(String childLocation) {
        this.childLocation = childLocation;
    }

    public void setChildOneDOB(String childOneDOB) {
        this.childOneDOB = childOneDOB;
    }

    public void setChildOneGender(String childOneGender) {
        this.childOneGender = childOneGender;
    }

    public void setChildOneName(String childOneName) {
        this.childOneName = childOneName;
    }

    public void setChildTwoDOB(String childTwoDOB) {
        this.childTwoDOB = childTwoDOB;
    }

    public void setChildTwoGender(String childTwoGender) {
        this.childTwoGender = childTwoGender;
    }

    public void setChildTwoName(String childTwoName) {
        this.childTwoName = childTwoName;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }
}
