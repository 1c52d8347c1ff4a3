/*
 * Holds one lesson inside a course section, read by Gson from keys prefixed "Lessons"; SectionList
 * keeps a list of these. Each field starts as an empty string, so an absent key reads back as ""
 * rather than null.
 */
package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

public class Lesson {
    @SerializedName("LessonsDescription")
    public String lessonsDescription = "";
    /**
     * Two duration keys, "LessonsDuration" and "LessonsDurationValue", are read side by side into
     * separate text fields; nothing here converts one into the other or checks that they agree.
     */
    @SerializedName("LessonsDuration")
    public String lessonsDuration = "";
    @SerializedName("LessonsDurationValue")
    public String lessonsDurationValue = "";
    @SerializedName("LessonsId")
    public String lessonsId = "";
    @SerializedName("LessonsName")
    public String lessonsName = "";
    /**
     * The PDF and video link are plain strings with no format check, and an empty value looks the
     * same to callers whether the key was absent or sent empty.
     */
    @SerializedName("LessonsPdf")
    public String lessonsPdf = "";
    @SerializedName("LessonsVideoLink")
    public String lessonsVideoLink = "";

    public String getLessonsDescription() {
        return lessonsDescription;
    }

    public String getLessonsDuration() {
        return lessonsDuration;
    }

    public String getLessonsDurationValue() {
        return lessonsDurationValue;
    }

    public String getLessonsId() {
        return lessonsId;
    }

    public String getLessonsName() {
        return lessonsName;
    }

    public String getLessonsPdf() {
        return lessonsPdf;
    }

    public String getLessonsVideoLink() {
        return lessonsVideoLink;
    }

    public void setLessonsDescription(String lessonsDescription) {
        this.lessonsDescription = lessonsDescription;
    }

    public void setLessonsDuration(String lessonsDuration) {
        this.lessonsDuration = lessonsDuration;
    }

    public void setLessonsDurationValue(String lessonsDurationValue) {
        this.lessonsDurationValue = lessonsDurationValue;
    }

    public void setLessonsId(String lessonsId) {
        this.lessonsId = lessonsId;
    }

    public void setLessonsName(String lessonsName) {
        this.lessonsName = lessonsName;
    }

    public void setLessonsPdf(String lessonsPdf) {
        this.lessonsPdf = lessonsPdf;
    }

    public void setLessonsVideoLink(String lessonsVideoLink) {
        this.lessonsVideoLink = lessonsVideoLink;
    }
}
