/*
 * Gson-bound error body carrying a message and status strings, plus a className field that the
 * constructor leaves unset and only parsing or setClassName fills.
 */
package com.zaldeto.arccustomerapp.network.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {


    @SerializedName("message")
    public String message;

    @SerializedName("status_code")
    public String status_code;

    @SerializedName("status")
    public String status;

    /**
     * Read from the JSON key className when Gson parses a body; instances built with the
     * constructor get it only through setClassName.
     */
    @SerializedName("className")
    public String className;


    /**
     * Fills only the three response fields; className stays null until set.
     */
    public ErrorResponse(String message, String status_code, String status) {
        this.message = message;
        this.status_code = status_code;
        this.status = status;
    }

    public String getClassName() {
        return className;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }


}
