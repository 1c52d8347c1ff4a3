/*
 * Maps one trainer element of HomePageDO's "StarTrainer" or "AllTrainers" list through Gson,
 * reading each annotated key into a public field that the getters and setters share. All five
 * fields start as empty strings, so a missing key yields "" rather than null.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class LiveTrainerDO {
    @SerializedName("TrainerName")
    public String trainerName = "";

    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic = "";

    @SerializedName("TrainerId")
    public String trainerId = "";

    public String getTrainerUserId() {
        return trainerUserId;
    }

    public void setTrainerUserId(String trainerUserId) {
        this.trainerUserId = trainerUserId;
    }

    /**
     * Read from "TrainerUserId", a separate key from "TrainerId"; the two values are stored
     * independently.
     */
    @SerializedName("TrainerUserId")
    public String trainerUserId = "";

    public String getTrainerPhoneNo() {
        return trainerPhoneNo;
    }

    public void setTrainerPhoneNo(String trainerPhoneNo) {
        this.trainerPhoneNo = trainerPhoneNo;
    }

    @SerializedName("TrainerPhoneNo")
    public String trainerPhoneNo = "";

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

}
