/*
 * Holds a customer's activity statistics parsed by Gson from one JSON response: check-in counts,
 * workout hours, missed and recorded session totals, and nested lists of body-part, session-count,
 * sponsored-feed and analysis entries. Counts and hours arrive as Strings and are left unparsed.
 * Two lists and isOtherFitness start with defaults that survive a missing key, while the other
 * lists stay null until the response supplies them.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomerStatsDO {
    @SerializedName("AvgWorkoutHrs")
    public String avgWorkoutHRs;
    /**
     * Unlike the competitive-stats and last-week lists, this list has no initializer, so it is
     * null when the key is absent; the same holds for SessionsCount and SponsoredFeed below.
     */
    @SerializedName("BodyPartSession")
    public List<BodyPartStatsDO> bodyPartSessions;
    /**
     * The Java name differs from the JSON key, and Gson matches only the annotation string.
     * Renaming the field does not affect parsing, but the key must stay exactly as written.
     */
    @SerializedName("CompetativeStats")
    public List<CompetitiveStats> competitiveStats = new ArrayList<>();
    @SerializedName("TotalCurrentMonthCheckins")
    public String currentMonthCheckins;
    @SerializedName("FormattedWorkoutHrs")
    public String formattedWorkoutHrs;
    /**
     * Starts as the string "1" and keeps it when the key is missing; this class never interprets
     * the value.
     */
    @SerializedName("IsOtherFitness")
    public String isOtherFitness = "1";
    @SerializedName("LastCheckInDateTime")
    public String lastCheckinInfo;
    @SerializedName("TotalLastMonthCheckins")
    public String lastMonthCheckins;
    /**
     * Initialized to an empty ArrayList so an absent key yields zero entries rather than null;
     * each entry is kept as a plain String.
     */
    @SerializedName("LastWeekActivity")
    public List<String> lastWeekActivity = new ArrayList<>();
    @SerializedName("TotalMissedSessions")
    public String missedWO;
    @SerializedName("TotalRecordedSessions")
    public String recordedWO;
    @SerializedName("SessionsCount")
    public List<SessionStatsDO> sessionCounts;
    /**
     * Entries use BlogsDO from the home model package, so changes to that class change how this
     * list parses.
     */
    @SerializedName("SponsoredFeed")
    public List<BlogsDO> sponsoredFeed;
    @SerializedName("TotalCheckins")
    public String totalCheckins;
    @SerializedName("WorkoutHrs")
    public String workoutHrs;
    @SerializedName("WorkoutStartDate")
    public String workoutStartDate;

    public String getAvgWorkoutHRs() {
        return avgWorkoutHRs;
    }

    /**
     * List getters hand back the stored list itself, not a copy, so adding or removing through the
     * result changes this object.
     */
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

    /**
     * Replaces the list reference; passing null undoes the empty-list default set above.
     */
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
     * A non-static inner class holding a single text field read from the Analysis key. Code
     * outside CustomerStatsDO must create it through an enclosing instance, as in outer.new
     * CompetitiveStats().
     */
    public class CompetitiveStats {
        @SerializedName("Analysis")
        public String analysis;

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

    }
}
