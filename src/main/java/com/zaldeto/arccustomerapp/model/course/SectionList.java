/*
 * Holds one course section as Gson reads it: its id, name and description, two progress counts
 * kept as text, and a list of Lesson entries.
 */
package com.zaldeto.arccustomerapp.model.course;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SectionList {
    /**
     * Unlike the string fields, which start as "", the lesson list starts as null, so a section
     * whose JSON has no "Lessons" key must be null-checked before iterating.
     */
    @SerializedName("Lessons")
    public List<Lesson> lessons = null;
    @SerializedName("SectionDescription")
    public String sectionDescription = "";
    @SerializedName("SectionId")
    public String sectionId = "";
    @SerializedName("SectionName")
    public String sectionName = "";
    /**
     * topicCompleted and totalLectures are separate text values; a ratio such as 3 of 8 needs both
     * parsed to numbers first, and parsing the empty default throws NumberFormatException.
     */
    @SerializedName("TopicCompleted")
    public String topicCompleted = "";
    @SerializedName("TotalLectures")
    public String totalLectures = "";

    public List<Lesson> getLessons() {
        return lessons;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTopicCompleted() {
        return topicCompleted;
    }

    public String getTotalLectures() {
        return totalLectures;
    }

    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public void setSectionDescription(String sectionDescription) {
        this.sectionDescription = sectionDescription;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setTopicCompleted(String topicCompleted) {
        this.topicCompleted = topicCompleted;
    }

    public void setTotalLectures(String totalLectures) {
        this.totalLectures = totalLectures;
    }
}
