/*
 * A Gson model of the lecture list reply. The scalar fields default to empty strings, so a missing
 * key reads as empty text. Every getter returns its field as it is, so getSectionList hands out
 * the very list Gson built, or null, and changes made through it show in this object.
 */
package com.zaldeto.arccustomerapp.model.course;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A course's lecture list (course-lecture-list/): the course, its duration and its sections with
 * their lessons. The class name keeps the spelling its callers use.
 */
public class CourseLessionsDO {
    @SerializedName("CourseId")
    public String courseId = "";
    @SerializedName("CourseName")
    public String courseName = "";
    /**
     * Duration is only meaningful together with DurationUnit, for example "4" with a unit of
     * weeks.
     */
    @SerializedName("Duration")
    public String duration = "";
    @SerializedName("DurationUnit")
    public String durationUnit = "";
    /**
     * Null when the key is absent. Check before iterating.
     */
    @SerializedName("SectionList")
    public List<SectionList> sectionList = null;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public List<SectionList> getSectionList() {
        return sectionList;
    }
}
