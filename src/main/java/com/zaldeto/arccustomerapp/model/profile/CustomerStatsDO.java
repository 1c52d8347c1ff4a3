package com.zaldeto.arccustomerapp.model.profile;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;

import java.util.ArrayList;
import java.util.List;

import k.p.c.c0.b;

public class CustomerStatsDO {
    @b("AvgWorkoutHrs")
    public String avgWorkoutHRs;
    @b("BodyPartSession")
    public List<BodyPartStatsDO> bodyPartSessions;
    /**
     * The key spelling "CompetativeStats" must stay as written to match the incoming data, even
     * though the field is spelled differently.
     */
    @b("CompetativeStats")
    public List<CompetitiveStats> competitiveStats = new ArrayList<>();
    @b("TotalCurrentMonthCheckins")
    public String currentMonthCheckins;
    @b("FormattedWorkoutHrs")
    public String formattedWorkoutHrs;
    /**
     * Defaults to "1", so a missing key reads the same as a true flag. It is a String, so compare
     * against "1", not a boolean.
     */
    @b("IsOtherFitness")
    public String isOtherFitness = "1";
    @b("LastCheckInDateTime")
    public String lastCheckinInfo;
    @b("TotalLastMonthCheckins")
    public String lastMonthCheckins;
    @b("LastWeekActivity")
    public List<String> lastWeekActivity = new ArrayList<>();
    @b("TotalMissedSessions")
    public String missedWO;
    @b("TotalRecordedSessions")
    public String recordedWO;
    @b("SessionsCount")
    public List<SessionStatsDO> sessionCounts;
    @b("SponsoredFeed")
    public List<BlogsDO> sponsoredFeed;
    @b("TotalCheckins")
    public String totalCheckins;
    @b("WorkoutHrs")
    public String workoutHrs;
    @b("WorkoutStartDate")
    public String workoutStartDate;

    public String getAvgWorkoutHRs() {
        return avgWorkoutHRs;
    }

    public List<BodyPartStatsDO> getBodyPartSessions() {
        return bodyPartSessions;
    }

    public List<CompetitiveStats> getCompetitiveStats() {
        return competitiveStats;
    }

    public String getCurrentMonthCheckins() {
        return currentMonthCheckins;
    }

    public String getFormattedWorkoutHrs() {
        return formattedWorkoutHrs;
    }

    public String getIsOtherFitness() {
        return isOtherFitness;
    }

    public String getLastCheckinInfo() {
        return lastCheckinInfo;
    }

    public String getLastMonthCheckins() {
        return lastMonthCheckins;
    }

    public List<String> getLastWeekActivity() {
        return lastWeekActivity;
    }

    public String getMissedWO() {
        return missedWO;
    }

    public String getRecordedWO() {
        return recordedWO;
    }

    public List<SessionStatsDO> getSessionCounts() {
        return sessionCounts;
    }

    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public String getWorkoutHrs() {
        return workoutHrs;
    }

    public String getWorkoutStartDate() {
        return workoutStartDate;
    }

    public void setAvgWorkoutHRs(String avgWorkoutHRs) {
        this.avgWorkoutHRs = avgWorkoutHRs;
    }

    public void setBodyPartSessions(List<BodyPartStatsDO> bodyPartSessions) {
        this.bodyPartSessions = bodyPartSessions;
    }

    public void setCompetitiveStats(List<CompetitiveStats> competitiveStats) {
        this.competitiveStats = competitiveStats;
    }

    public void setCurrentMonthCheckins(String currentMonthCheckins) {
        this.currentMonthCheckins = currentMonthCheckins;
    }

    public void setFormattedWorkoutHrs(String formattedWorkoutHrs) {
        this.formattedWorkoutHrs = formattedWorkoutHrs;
    }

    public void setIsOtherFitness(String isOtherFitness) {
        this.isOtherFitness = isOtherFitness;
    }

    public void setLastCheckinInfo(String lastCheckinInfo) {
        this.lastCheckinInfo = lastCheckinInfo;
    }

    public void setLastMonthCheckins(String lastMonthCheckins) {
        this.lastMonthCheckins = lastMonthCheckins;
    }

    public void setLastWeekActivity(List<String> lastWeekActivity) {
        this.lastWeekActivity = lastWeekActivity;
    }

    public void setMissedWO(String missedWO) {
        this.missedWO = missedWO;
    }

    public void setRecordedWO(String recordedWO) {
        this.recordedWO = recordedWO;
    }

    public void setSessionCounts(List<SessionStatsDO> sessionCounts) {
        this.sessionCounts = sessionCounts;
    }

    public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        this.sponsoredFeed = sponsoredFeed;
    }

    public void setTotalCheckins(String totalCheckins) {
        this.totalCheckins = totalCheckins;
    }

    public void setWorkoutHrs(String workoutHrs) {
        this.workoutHrs = workoutHrs;
    }

    public void setWorkoutStartDate(String workoutStartDate) {
        this.workoutStartDate = workoutStartDate;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing CustomerStatsDO instance.
     */
    public class CompetitiveStats {
        @b("Analysis")
        public String analysis;

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

    }
}
