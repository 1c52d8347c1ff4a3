/*
 * A Gson model of two strings that both default to empty, so comparing action to "HOME" never
 * meets null unless the server sends null explicitly.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to claiming the fitness center's offer: Action "HOME" sends the customer home; otherwise
 * Message is shown.
 */
public class FCClaimOfferDO {
    @SerializedName("Action")
    public String action = "";
    @SerializedName("Message")
    public String message = "";

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }
}
