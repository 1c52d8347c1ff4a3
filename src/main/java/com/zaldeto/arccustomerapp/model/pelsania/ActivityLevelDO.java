/*
 * Holds one activity level as a title, a description and a numeric multiplier, all set together by
 * the single constructor and changeable afterwards through setters; it carries no Gson
 * annotations.
 */
package com.zaldeto.arccustomerapp.model.pelsania;

public class ActivityLevelDO {

    public String title;
    public String description;
    /**
     * Stored as a double with no range check, so zero or negative values pass through unchanged to
     * whatever reads getMultiplier().
     */
    public double multiplier;

    public ActivityLevelDO(String title, String description, double multiplier) {
        this.title = title;
        this.description = description;
        this.multiplier = multiplier;
    }

    public String getDescription() {
        return description;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
