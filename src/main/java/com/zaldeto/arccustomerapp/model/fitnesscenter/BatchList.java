/*
 * Represents one batch with its room, service, schedule, capacity and trainers, filled by Gson
 * from the JSON keys in the @SerializedName annotations. Most fields start as "", so absent keys
 * read back as empty strings. Two extra fields, batchFull and batchBooked, carry no annotation,
 * start as "0" and can be changed through their setters. Every value is a String, so counts such
 * as capacity and enrollment must be parsed before comparison.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable lets a batch go through Java serialization, which succeeds only if the conductedBy
 * list and its LiveTrainerDO elements are serializable too.
 */
public class BatchList implements Serializable {

    @SerializedName("CanDelete")
    public String canDelete = "";
    @SerializedName("RoomName")
    public String roomName = "";
    @SerializedName("BatchId")
    public String batchId = "";
    /**
     * Null until the JSON supplies a "ConductedBy" array; the getter returns this same list, so
     * edits to it change the batch.
     */
    @SerializedName("ConductedBy")
    public List<LiveTrainerDO> conductedBy = null;
    @SerializedName("DaysSelected")
    public String daysSelected = "";
    @SerializedName("ServiceSelectedId")
    public String serviceSelectedId = "";
    /**
     * StartTime and EndTime are plain Strings, and no format is enforced here, so ordering or
     * comparing them needs parsing in whatever format the JSON uses.
     */
    @SerializedName("StartTime")
    public String startTime ="";
    @SerializedName("GenderType")
    public String genderType="";
    @SerializedName("BatchName")
    public String batchName="";
    /**
     * Capacity and TotalEnrolled are Strings: "20" and "18" must be parsed before subtracting to
     * get 2, and an empty string from a missing key makes Integer.parseInt throw
     * NumberFormatException.
     */
    @SerializedName("Capacity")
    public String capacity="";
    @SerializedName("TotalEnrolled")
    public String totalEnrolled="";
    @SerializedName("ServiceName")
    public String serviceName="";
    @SerializedName("EndTime")
    public String endTime="";
    public String batchFull = "0";
    public String batchBooked = "0";

    public String getBatchBooked() {
        return batchBooked;
    }

    public String getBatchFull() {
        return batchFull;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getCanDelete() {
        return canDelete;
    }

    public String getCapacity() {
        return capacity;
    }

    public List<LiveTrainerDO> getConductedBy() {
        return conductedBy;
    }

    public String getDaysSelected() {
        return daysSelected;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGenderType() {
        return genderType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceSelectedId() {
        return serviceSelectedId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTotalEnrolled() {
        return totalEnrolled;
    }

    public void setBatchBooked(String batchBooked) {
        this.batchBooked = batchBooked;
    }

    public void setBatchFull(String batchFull) {
        this.batchFull = batchFull;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setCanDelete(String canDelete) {
        this.canDelete = canDelete;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setConductedBy(List<LiveTrainerDO> conductedBy) {
        this.conductedBy = conductedBy;
    }

    public void setDaysSelected(String daysSelected) {
        this.daysSelected = daysSelected;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGenderType(String genderType) {
        this.genderType = genderType;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceSelectedId(String serviceSelectedId) {
        this.serviceSelectedId = serviceSelectedId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalEnrolled(String totalEnrolled) {
        this.totalEnrolled = totalEnrolled;
    }
}
