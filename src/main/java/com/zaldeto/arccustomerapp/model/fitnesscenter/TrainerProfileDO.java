/*
 * Holds a trainer's profile decoded by Gson from one JSON object: contact details, picture, age,
 * experience and its units, specialisation, a motivation message, ratings with their count,
 * gender, timing, and values for IsTorreRex, IsSubscribed and ShowTransformations. It nests an
 * Offer object and two TrainerCertDO lists, one for certificates and one for awards. Every scalar
 * is a String, numbers and flags included, so callers parse or compare the text. Fields with
 * initializers keep those values when their keys are missing, and the rest stay null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TrainerProfileDO {

    /**
     * TrainerId identifies the trainer, while TrainerUserId further down is a separate key and
     * field. The two are not linked here.
     */
    @SerializedName("TrainerId")
    public String trainerId;

    @SerializedName("TrainerName")
    public String trainerName;

    @SerializedName("TrainerEmailId")
    public String trainerEmail;

    @SerializedName("TrainerPhoneNo")
    public String trainerPhoneNo;

    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic;

    /**
     * Age is stored as text, not as a number.
     */
    @SerializedName("TrainerAge")
    public String trainerAge;

    /**
     * Experience is split across two strings, a value and its units, which callers read together.
     */
    @SerializedName("TrainerExperience")
    public String trainerExp;

    @SerializedName("TrainerExperienceUnits")
    public String trainerExpUnits;

    @SerializedName("TrainerMotivationMsg")
    public String trainerMsg;

    @SerializedName("TrainerSpecialisation")
    public String trainerSpecialisation;

    /**
     * Ratings and their count arrive as strings, so parse them before averaging or comparing.
     */
    @SerializedName("TrainerRatings")
    public String trainerRatings;

    @SerializedName("TrainerRatingsCount")
    public String trainerRatingsCount;

    /**
     * The field name differs from its key, IsTorreRex, so renaming the field does not
     * break mapping.
     */
    @SerializedName("IsTorreRex")
    public String isTorreRexAvailable;

    /**
     * Has no default, so it is null when IsSubscribed is missing.
     */
    @SerializedName("IsSubscribed")
    public String isSubscribed;

    /**
     * A nested Offer object, which is null when the Offer key is missing.
     */
    @SerializedName("Offer")
    public Offer offer;

    /**
     * Defaults to "1" when ShowTransformations is absent, unlike the "0" defaults used in OfferDO
     * and PromotionalDO.
     */
    @SerializedName("ShowTransformations")
    public String showTransformations = "1";

    @SerializedName("TrainerGender")
    public String trainerGender = "";

    /**
     * Both lists use TrainerCertDO and start as null, so an absent key gives null rather than an
     * empty list.
     */
    @SerializedName("TrainerCerts")
    public List<TrainerCertDO> trainerCerts = null;

    @SerializedName("TrainerAwards")
    public List<TrainerCertDO> trainerAwards = null;

    /**
     * Keeps the key's lowercase spelling in its field and accessor names, and defaults to an empty
     * string.
     */
    @SerializedName("Trainertiming")
    public String trainertiming = "";

    /**
     * Filled from the CertifiedImage key despite its shorter name, and empty by default.
     */
    @SerializedName("CertifiedImage")
    public String certified = "";

    /**
     * TorreRexMsg is separate from the IsTorreRex flag above. Both are plain strings, and nothing
     * here links them.
     */
    @SerializedName("TorreRexMsg")
    public String torreRexMsg = "";

    @SerializedName("TrainerUserId")
    public String trainerUserId = "";


    public String getCertified() {
        return certified;
    }

    /**
     * The getter follows the field name, isTorreRexAvailable, not the IsTorreRex key.
     */
    public String getIsTorreRexAvailable() {
        return isTorreRexAvailable;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public Offer getOffer() {
        return offer;
    }

    public String getTorreRexMsg() {
        return torreRexMsg;
    }

    public String getShowTransformations() {
        return showTransformations;
    }

    public String getTrainerAge() {
        return trainerAge;
    }

    public List<TrainerCertDO> getTrainerAwards() {
        return trainerAwards;
    }

    public List<TrainerCertDO> getTrainerCerts() {
        return trainerCerts;
    }

    public String getTrainerEmail() {
        return trainerEmail;
    }

    public String getTrainerExp() {
        return trainerExp;
    }

    public String getTrainerExpUnits() {
        return trainerExpUnits;
    }

    public String getTrainerGender() {
        return trainerGender;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerMsg() {
        return trainerMsg;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoneNo() {
        return trainerPhoneNo;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public String getTrainerRatings() {
        return trainerRatings;
    }

    public String getTrainerRatingsCount() {
        return trainerRatingsCount;
    }

    public String getTrainerSpecialisation() {
        return trainerSpecialisation;
    }

    public String getTrainerUserId() {
        return trainerUserId;
    }

    public String getTrainertiming() {
        return trainertiming;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public void setIsTorreRexAvailable(String isTorreRexAvailable) {
        this.isTorreRexAvailable = isTorreRexAvailable;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void setTorreRexMsg(String torreRexMsg) {
        this.torreRexMsg = torreRexMsg;
    }

    public void setShowTransformations(String showTransformations) {
        this.showTransformations = showTransformations;
    }

    public void setTrainerAge(String trainerAge) {
        this.trainerAge = trainerAge;
    }

    public void setTrainerAwards(List<TrainerCertDO> trainerAwards) {
        this.trainerAwards = trainerAwards;
    }

    public void setTrainerCerts(List<TrainerCertDO> trainerCerts) {
        this.trainerCerts = trainerCerts;
    }

    public void setTrainerEmail(String trainerEmail) {
        this.trainerEmail = trainerEmail;
    }

    public void setTrainerExp(String trainerExp) {
        this.trainerExp = trainerExp;
    }

    public void setTrainerExpUnits(String trainerExpUnits) {
        this.trainerExpUnits = trainerExpUnits;
    }

    public void setTrainerGender(String trainerGender) {
        this.trainerGender = trainerGender;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerMsg(String trainerMsg) {
        this.trainerMsg = trainerMsg;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoneNo(String trainerPhoneNo) {
        this.trainerPhoneNo = trainerPhoneNo;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }

    public void setTrainerRatings(String trainerRatings) {
        this.trainerRatings = trainerRatings;
    }

    public void setTrainerRatingsCount(String trainerRatingsCount) {
        this.trainerRatingsCount = trainerRatingsCount;
    }

    public void setTrainerSpecialisation(String trainerSpecialisation) {
        this.trainerSpecialisation = trainerSpecialisation;
    }

    public void setTrainerUserId(String trainerUserId) {
        this.trainerUserId = trainerUserId;
    }

    public void setTrainertiming(String trainertiming) {
        this.trainertiming = trainertiming;
    }

    /**
     * The trainer's offer uses its own keys: OfferId, OfferTitle, OfferDescription and
     * OfferButton, the last of which differs from OfferDO's OfferButtonText. As a non-static inner
     * class, each instance belongs to an enclosing TrainerProfileDO.
     */
    public class Offer {

        @SerializedName("OfferId")
        public String id;

        @SerializedName("OfferTitle")
        public String title;

        @SerializedName("OfferDescription")
        public String description;

        /**
         * The button label comes from OfferButton. These fields have no defaults and stay null
         * when their keys are missing.
         */
        @SerializedName("OfferButton")
        public String buttonTxt;

        public String getButtonTxt() {
            return buttonTxt;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setButtonTxt(String buttonTxt) {
            this.buttonTxt = buttonTxt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
