/*
 * Holds a customer's profile and health questionnaire as one object mapped by Gson, with every
 * answer stored as a String. Free-text fields start as empty strings and the questionnaire flags
 * start as "0", so a newly constructed form already holds a value for every key. When written with
 * Gson, no key is omitted unless a field has been set to null. The class keeps no rule linking
 * fields; for example, pregnancy is stored whatever the gender value.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

public class CustomerFormDetailsDO {

    /**
     * Empty until set; the class itself never requires it to be non-empty.
     */
    @SerializedName("CustomerUserId")

    public String customerUserId = "";

    /**
     * Kept as plain text; whatever reference or encoding it holds is decided outside this class.
     */
    @SerializedName("CustomerProfilePic")

    public String customerProfilePic = "";

    @SerializedName("CustomerFirstName")

    public String customerFirstName = "";

    @SerializedName("CustomerLastName")

    public String customerLastName = "";

    @SerializedName("CustomerGender")

    public String customerGender = "";

    /**
     * Date of birth is an unparsed string whose format must match what the reader of the JSON
     * expects.
     */
    @SerializedName("CustomerDOB")

    public String customerDOB = "";

    @SerializedName("CustomerEmail")

    public String customerEmail = "";

    /**
     * The JSON key is CustomerWeightKg, while the field, getter and setter drop the Kg, so
     * searching code for the key will not find the accessors by name.
     */
    @SerializedName("CustomerWeightKg")

    public String customerWeight = "";

    /**
     * Height and waist strings name no unit, unlike weight.
     */
    @SerializedName("CustomerHeight")

    public String customerHeight = "";

    @SerializedName("CustomerWaist")

    public String customerWaist = "";

    @SerializedName("CustomerGoal")

    public String customerGoal = "";

    @SerializedName("CustomerLevel")

    public String customerLevel = "";

    /**
     * Diet, exercise and drug prescription answers start empty, so an unanswered question is
     * written as an empty string rather than missing.
     */
    @SerializedName("DietDetails")

    public String dietDetails = "";

    @SerializedName("ExerciseRoutine")

    public String exerciseRoutine = "";

    @SerializedName("TakingAnyDrugPrescriptions")

    public String takingAnyDrugPrescriptions = "";

    @SerializedName("HeartCondition")

    public String heartCondition = "";

    /**
     * The flags from PhysicalActivityPain to DoctorPrescritionForBP, plus Smoking, Alcohol and
     * Pregnancy, default to the string "0" rather than empty. Any other value is stored as given,
     * since the setters do no checking.
     */
    @SerializedName("PhysicalActivityPain")

    public String physicalActivityPain = "0";

    @SerializedName("NonPhysicalActivityPain")

    public String nonPhysicalActivityPain = "0";

    @SerializedName("AnyDizziness")

    public String anyDizziness = "0";

    @SerializedName("AnyJointProblem")

    public String anyJointProblem = "0";

    /**
     * The key spelling DoctorPrescritionForBP must stay exactly as written for Gson to match it;
     * the field and accessors share that spelling.
     */
    @SerializedName("DoctorPrescritionForBP")

    public String doctorPrescritionForBP = "0";

    /**
     * This field, AnyMedicine, AnySurgery and AnyPreExisitingInjury default to empty, not "0", so
     * code that treats "0" as the unanswered default must also handle empty for these four.
     */
    @SerializedName("OtherReasonPhysicalActivity")

    public String otherReasonPhysicalActivity = "";

    @SerializedName("Smoking")

    public String smoking = "0";

    @SerializedName("Alcohol")

    public String alcohol = "0";

    @SerializedName("AnyMedicine")

    public String anyMedicine = "";

    @SerializedName("AnySurgery")

    public String anySurgery = "";

    @SerializedName("Pregnancy")

    public String pregnancy = "0";

    /**
     * The key AnyPreExisitingInjury is matched by its exact spelling, which the field and
     * accessors keep.
     */
    @SerializedName("AnyPreExisitingInjury")

    public String anyPreExisitingInjury = "";

    /**
     * Getters return the stored string unchanged, so a flag reads "0" until a setter or parsed
     * JSON changes it.
     */
    public String getAlcohol() {
        return alcohol;
    }

    public String getAnyDizziness() {
        return anyDizziness;
    }

    public String getAnyJointProblem() {
        return anyJointProblem;
    }

    public String getAnyMedicine() {
        return anyMedicine;
    }

    public String getAnyPreExisitingInjury() {
        return anyPreExisitingInjury;
    }

    public String getAnySurgery() {
        return anySurgery;
    }

    public String getCustomerDOB() {
        return customerDOB;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerHeight() {
        return customerHeight;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerProfilePic() {
        return customerProfilePic;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getCustomerWaist() {
        return customerWaist;
    }

    public String getCustomerWeight() {
        return customerWeight;
    }

    public String getDietDetails() {
        return dietDetails;
    }

    public String getDoctorPrescritionForBP() {
        return doctorPrescritionForBP;
    }

    public String getExerciseRoutine() {
        return exerciseRoutine;
    }

    public String getHeartCondition() {
        return heartCondition;
    }

    public String getNonPhysicalActivityPain() {
        return nonPhysicalActivityPain;
    }

    public String getOtherReasonPhysicalActivity() {
        return otherReasonPhysicalActivity;
    }

    public String getPhysicalActivityPain() {
        return physicalActivityPain;
    }

    public String getPregnancy() {
        return pregnancy;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getTakingAnyDrugPrescriptions() {
        return takingAnyDrugPrescriptions;
    }

    /**
     * Setters store the given string as is. Passing null replaces the default and, under Gson's
     * default settings, drops the key from written JSON.
     */
    public void setAlcohol(String alcohol) {
        this.alcohol = alcohol;
    }

    public void setAnyDizziness(String anyDizziness) {
        this.anyDizziness = anyDizziness;
    }

    public void setAnyJointProblem(String anyJointProblem) {
        this.anyJointProblem = anyJointProblem;
    }

    public void setAnyMedicine(String anyMedicine) {
        this.anyMedicine = anyMedicine;
    }

    public void setAnyPreExisitingInjury(String anyPreExisitingInjury) {
        this.anyPreExisitingInjury = anyPreExisitingInjury;
    }

    public void setAnySurgery(String anySurgery) {
        this.anySurgery = anySurgery;
    }

    public void setCustomerDOB(String customerDOB) {
        this.customerDOB = customerDOB;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public void setCustomerGoal(String customerGoal) {
        this.customerGoal = customerGoal;
    }

    public void setCustomerHeight(String customerHeight) {
        this.customerHeight = customerHeight;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerProfilePic(String customerProfilePic) {
        this.customerProfilePic = customerProfilePic;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setCustomerWaist(String customerWaist) {
        this.customerWaist = customerWaist;
    }

    /**
     * Sets the value written under the key CustomerWeightKg.
     */
    public void setCustomerWeight(String customerWeight) {
        this.customerWeight = customerWeight;
    }

    public void setDietDetails(String dietDetails) {
        this.dietDetails = dietDetails;
    }

    public void setDoctorPrescritionForBP(String doctorPrescritionForBP) {
        this.doctorPrescritionForBP = doctorPrescritionForBP;
    }

    public void setExerciseRoutine(String exerciseRoutine) {
        this.exerciseRoutine = exerciseRoutine;
    }

    public void setHeartCondition(String heartCondition) {
        this.heartCondition = heartCondition;
    }

    public void setNonPhysicalActivityPain(String nonPhysicalActivityPain) {
        this.nonPhysicalActivityPain = nonPhysicalActivityPain;
    }

    public void setOtherReasonPhysicalActivity(String otherReasonPhysicalActivity) {
        this.otherReasonPhysicalActivity = otherReasonPhysicalActivity;
    }

    public void setPhysicalActivityPain(String physicalActivityPain) {
        this.physicalActivityPain = physicalActivityPain;
    }

    /**
     * Stored regardless of the gender field; any consistency rule has to live with the caller.
     */
    public void setPregnancy(String pregnancy) {
        this.pregnancy = pregnancy;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setTakingAnyDrugPrescriptions(String takingAnyDrugPrescriptions) {
        this.takingAnyDrugPrescriptions = takingAnyDrugPrescriptions;
    }
}
