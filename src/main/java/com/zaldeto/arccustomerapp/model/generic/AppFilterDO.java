/*
 * Holds one selectable filter entry in memory. It has no Gson annotations and is built through its
 * four constructors, which differ in which fields the caller supplies and which get defaults.
 * Selection and the other fields can then change through the public fields or the setters.
 */
package com.zaldeto.arccustomerapp.model.generic;

public class AppFilterDO {

    public String title, value, header;
    public boolean isSelected, isBodyPart;
    public String desc;

    /**
     * Copies the title into value and clears header and desc to empty strings, so new
     * AppFilterDO("Legs", true) has value "Legs", header "", desc "" and isBodyPart false.
     */
    public AppFilterDO(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = title;
        this.isBodyPart = false;
        header = "";
        desc = "";
    }

    public AppFilterDO(String title, boolean isSelected, String value, boolean isBodyPart) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
        this.isBodyPart = isBodyPart;
        header = "";
        desc = "";
    }
    public AppFilterDO(String title, boolean isSelected, String value, boolean isBodyPart, String header, String desc) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
        this.isBodyPart = isBodyPart;
        this.header = header;
        this.desc = desc;
    }

    /**
     * Overload choice depends on the fourth argument's type: a String selects this form, setting
     * header and desc while value copies title, whereas a boolean selects the value and isBodyPart
     * form; header and desc are stored as passed, null included.
     */
    public AppFilterDO(String title, boolean isSelected, String header, String desc) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = title;
        this.isBodyPart = false;
        this.header = header;
        this.desc = desc;
    }


    public String getDesc() {
        return desc;
    }

    public String getHeader() {
        return header;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isBodyPart() {
        return isBodyPart;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBodyPart(boolean bodyPart) {
        isBodyPart = bodyPart;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
