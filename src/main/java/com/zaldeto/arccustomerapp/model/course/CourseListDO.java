package com.zaldeto.arccustomerapp.model.course;

import java.util.List;

import k.p.c.c0.b;

/**
 * Course list page. Its two lists default to null while its counts default to "".
 */
public class CourseListDO {
    @b("BoughtCoursesCount")
    public String boughtCoursesCount = "";
    /**
     * Both lists stay null when their keys are absent, so check for null before iterating.
     */
    @b("CourseList")
    public List<CourseList> courseList = null;
    @b("Filter")
    public List<CourseFilter> filter = null;
    @b("TotalCount")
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
