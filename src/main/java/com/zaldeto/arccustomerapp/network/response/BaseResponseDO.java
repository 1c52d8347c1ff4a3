/*
 * Generic Gson-bound envelope for API responses: the status fields arrive as strings and the
 * payload is kept untyped so each caller can reinterpret it. The no-argument constructor lets Gson
 * create instances, while the full constructor builds one by hand.
 */
package com.zaldeto.arccustomerapp.network.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponseDO {

    @SerializedName("message")
    public String message;

    /**
     * Kept as a String, so codes must be compared as text, e.g. against "200" rather than the
     * number 200.
     */
    @SerializedName("status_code")
    public String status_code;

    @SerializedName("status")
    public String status;

    /**
     * Untyped payload: Gson turns a JSON object here into a map and an array into a list, so
     * callers convert it again into a concrete model.
     */
    @SerializedName("data")
    public Object data;

    @SerializedName("extra_param")
    public String extra_param;

    public BaseResponseDO() {
    }

    public BaseResponseDO(String message, String status_code, String status, Object data, String extra_param) {
        this.message = message;
        this.status_code = status_code;
        this.status = status;
        this.data = data;
        this.extra_param = extra_param;

    }

    public Object getData() {
        return data;
    }

    public String getExtra_param() {
        return extra_param;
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

    public void setData(Object data) {
        this.data = data;
    }

    public void setExtra_param(String extra_param) {
        this.extra_param = extra_param;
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

    /**
     * Plain concatenation, so null fields print as "null" and data prints through its own
     * toString.
     */
    @Override
    public String toString() {
        return "{" +
                "message = " + message +
                ", status_code = " + status_code +
                ", status = " + status +
                ", data = " + data +
                ", extra_param = " + extra_param +
                "}";
    }
}
