/*
 * Holds one program entry, its name, time, link and background colour, all passed in through the
 * constructor and held as plain strings. It has no SerializedName annotations and no no-argument
 * constructor, so each instance made in code must supply all four values at once.
 */
package com.zaldeto.arccustomerapp.model.course;

public class VfnProgramListDO {
    public String bgColor;
    public String programLink;
    public String programName;
    public String programTime;

    /**
     * Parameter order differs from field order and all four are Strings, so swapped arguments
     * compile without error; match calls to name, time, link, colour.
     */
    public VfnProgramListDO(String programName, String programTime, String programLink, String bgColor) {
        this.programName = programName;
        this.programTime = programTime;
        this.programLink = programLink;
        this.bgColor = bgColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getProgramLink() {
        return programLink;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramTime() {
        return programTime;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setProgramLink(String programLink) {
        this.programLink = programLink;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setProgramTime(String programTime) {
        this.programTime = programTime;
    }
}
