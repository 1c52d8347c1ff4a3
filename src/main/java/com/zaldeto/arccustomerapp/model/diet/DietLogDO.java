/*
 * A single-field Gson model. getLogs returns the list itself, which may be null, so callers must
 * check it before reading.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's diet logs (customer-diet-logs/), as a plain list of strings.
 */
public class DietLogDO {
    /**
     * Null when the key is absent.
     */
    @SerializedName("Logs")
    public List<String> logs = null;

    public List<String> getLogs() {
        return logs;
    }
}
