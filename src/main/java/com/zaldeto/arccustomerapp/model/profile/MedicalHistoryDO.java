/*
 * Holds medical-history answers parsed by Gson: a list of pointer entries, each with an id, title,
 * description and selection flag, plus a free-text notes string. The list starts as null when its
 * key is absent.
 */
package com.zaldeto.arccustomerapp.model.profile;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MedicalHistoryDO {
    @SerializedName("MedicalHistoryPointers")
    public List<MedicalHistoryPointer> medicalHistoryPointers = null;
    @SerializedName("Notes")
    public String notes;

    public List<MedicalHistoryPointer> getMedicalHistoryPointers() {
        return medicalHistoryPointers;
    }

    public String getNotes() {
        return notes;
    }

    public void setMedicalHistoryPointers(List<MedicalHistoryPointer> medicalHistoryPointers) {
        this.medicalHistoryPointers = medicalHistoryPointers;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public class MedicalHistoryPointer {
        @SerializedName("Description")
        public String description;
        @SerializedName("Id")
        public String id;
        /**
         * Unlike the other keys here, this one starts lower-case. Gson matches key names
         * case-sensitively, so "IsSelected" in a response would leave the field null. The flag is
         * text, not a boolean: a JSON true is stored as "true", so callers compare strings.
         */
        @SerializedName("isSelected")
        public String isSelected;
        @SerializedName("Title")
        public String title;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }
}
