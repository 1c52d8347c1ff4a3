/*
 * Holds one exercise's details as Gson maps them from JSON: name, type, body part, descriptive
 * text, image and GIF links, and several video sources. Each accessor reads or writes one field
 * with no checks. The fields for VideoURL, ThirdPartyVideoLink and YoutubeVideoLink start as "",
 * so their absence yields empty text, while every other field starts null.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

public class WODetailsDO {
    @SerializedName("ExerciseName")
    public String exerciseName;
    /**
     * The JSON key must match this exact spelling for Gson to fill the field; the getter and
     * setter names follow the same spelling.
     */
    @SerializedName("ExerciseBenfits")
    public String exerciseBenfits;
    @SerializedName("ExerciseInstructions")
    public String exerciseInstructions;
    @SerializedName("ExerciseType")
    public String exerciseType;
    /**
     * ExerciseVideo is a separate key from VideoURL and has no "" default, so it is null when
     * absent while inAppVideoUrl is empty.
     */
    @SerializedName("ExerciseVideo")
    public String exerciseVideo;
    @SerializedName("ExerciseImage")
    public String exerciseImage;
    /**
     * Description, instructions, tips and benefits are four distinct keys; each stays null
     * independently when missing.
     */
    @SerializedName("ExerciseDescription")
    public String exerciseDescription;
    @SerializedName("ExerciseGif")
    public String exerciseGif;
    @SerializedName("ExerciseTips")
    public String exerciseTips;
    @SerializedName("BodyPart")
    public String bodyPart;
    /**
     * Null when absent, unlike the three link fields below it.
     */
    @SerializedName("VideoThumbnail")
    public String videoThumbnail;
    /**
     * Field name and key differ: VideoURL fills inAppVideoUrl.
     */
    @SerializedName("VideoURL")
    public String inAppVideoUrl = "";
    @SerializedName("ThirdPartyVideoLink")
    public String thirdPartyVideoLink = "";
    /**
     * Since the default is "", an isEmpty check covers a missing key, but an explicit JSON null
     * still sets the field to null.
     */
    @SerializedName("YoutubeVideoLink")
    public String youtubeVideoLink = "";

    public String getBodyPart() {
        return bodyPart;
    }

    public String getExerciseBenfits() {
        return exerciseBenfits;
    }

    public String getExerciseDescription() {
        return exerciseDescription;
    }

    public String getExerciseGif() {
        return exerciseGif;
    }

    public String getExerciseImage() {
        return exerciseImage;
    }

    public String getExerciseInstructions() {
        return exerciseInstructions;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getExerciseTips() {
        return exerciseTips;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public String getExerciseVideo() {
        return exerciseVideo;
    }

    /**
     * Returns "" rather than null when the response omitted VideoURL, provided Gson built the
     * object through its no-argument constructor.
     */
    public String getInAppVideoUrl() {
        return inAppVideoUrl;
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

    public void setBodyPart(String bodyPart) {
        this.bodyPart = bodyPart;
    }

    public void setExerciseBenfits(String exerciseBenfits) {
        this.exerciseBenfits = exerciseBenfits;
    }

    public void setExerciseDescription(String exerciseDescription) {
        this.exerciseDescription = exerciseDescription;
    }

    public void setExerciseGif(String exerciseGif) {
        this.exerciseGif = exerciseGif;
    }

    public void setExerciseImage(String exerciseImage) {
        this.exerciseImage = exerciseImage;
    }

    public void setExerciseInstructions(String exerciseInstructions) {
        this.exerciseInstructions = exerciseInstructions;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setExerciseTips(String exerciseTips) {
        this.exerciseTips = exerciseTips;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setExerciseVideo(String exerciseVideo) {
        this.exerciseVideo = exerciseVideo;
    }

    public void setInAppVideoUrl(String inAppVideoUrl) {
        this.inAppVideoUrl = inAppVideoUrl;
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
