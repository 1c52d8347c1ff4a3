/*
 * Wraps a course list response: Gson fills a list of CourseList rows, a list of CourseFilter
 * entries and two counts kept as text. The two lists start as null while the counts start as "",
 * so a response missing "CourseList" or "Filter" leaves null lists that callers must check before
 * iterating.
 */
package com.zaldeto.arccustomerapp.model.course;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CourseListDO {
    @SerializedName("BoughtCoursesCount")
    public String boughtCoursesCount = "";
    @SerializedName("CourseList")
    public List<CourseList> courseList = null;
    @SerializedName("Filter")
    public List<CourseFilter> filter = null;
    @SerializedName("TotalCount")
    public String totalCount = "";

    public String getBoughtCoursesCount() {
        return boughtCoursesCount;
    }

    public List<CourseList> getCourseList() {
        return courseList;
    }

    public List<CourseFilter> getFilter() {
        return filter;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setBoughtCoursesCount(String boughtCoursesCount) {
        this.boughtCoursesCount = boughtCoursesCount;
    }

    public void setCourseList(List<CourseList> courseList) {
        this.courseList = courseList;
    }

    public void setFilter(List<CourseFilter> filter) {
        this.filter = filter;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
