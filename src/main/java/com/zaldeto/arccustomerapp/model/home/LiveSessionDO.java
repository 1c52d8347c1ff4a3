/*
 * Maps one element of HomePageDO's "LiveSessions" array through Gson, reading each key named in
 * the annotations into the matching public field. The getters and setters only return or overwrite
 * those same fields. Only trainerUserPic and externalLink start as empty strings; the other fields
 * stay null when their keys are missing, so names, times and ids need null checks.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class LiveSessionDO {

    /**
     * The Java name sessionTiming differs from the key "SessionStartTime". The annotation decides
     * the key, so renaming the field leaves the JSON unchanged; the time stays an unparsed string.
     */
    @SerializedName("SessionStartTime")
    public String sessionTiming;

    @SerializedName("SessionName")
    public String sessionName;

    @SerializedName("TrainerFirstName")
    public String trainerFirstName;

    @SerializedName("RoomName")
    public String roomName;

    @SerializedName("TrainerProfilePic")
    public String trainerUserPic = "";

    @SerializedName("ExternalLink")
    public String externalLink = "";


    @SerializedName("TrainerLastName")
    public String trainerLastName;

    /**
     * trainerId and trainerUserId come from separate keys, "TrainerId" and "TrainerUserId", and
     * nothing here keeps them related.
     */
    @SerializedName("TrainerId")
    public String trainerId;

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    @SerializedName("LiveSessionId")
    public String liveSessionId;

    public String getTrainerUserId() {
        return trainerUserId;
    }

    public void setTrainerUserId(String trainerUserId) {
        this.trainerUserId = trainerUserId;
    }

    @SerializedName("TrainerUserId")
    public String trainerUserId;

    public String getTrainerUserPic() {
        return trainerUserPic;
    }

    public void setTrainerUserPic(String trainerUserPic) {
        this.trainerUserPic = trainerUserPic;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getIsSessionActive() {
        return isSessionActive;
    }

    public void setIsSessionActive(String isSessionActive) {
        this.isSessionActive = isSessionActive;
    }

    /**
     * A string flag with no default, so an absent key leaves null rather than any "0" value.
     */
    @SerializedName("IsSessionActive")
    public String isSessionActive;

    public String getSessionTiming() {
        return sessionTiming;
    }

    public void setSessionTiming(String sessionTiming) {
        this.sessionTiming = sessionTiming;
    }

    public String getTrainerFirstName() {
        return trainerFirstName;
    }

    public void setTrainerFirstName(String trainerFirstName) {
        this.trainerFirstName = trainerFirstName;
    }

    public String getTrainerLastName() {
        return trainerLastName;
    }

    public void setTrainerLastName(String trainerLastName) {
        this.trainerLastName = trainerLastName;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }



    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getLiveSessionId() {
        return liveSessionId;
    }

    public void setLiveSessionId(String liveSessionId) {
        this.liveSessionId = liveSessionId;
    }
}
