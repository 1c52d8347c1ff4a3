/*
 * Describes one action shortcut with an id, name, link and image, mapped by Gson from keys that
 * start with Action. All four stay null when absent.
 */
package com.zaldeto.arccustomerapp.model.newMember;

import com.google.gson.annotations.SerializedName;

public class ActionsDO {
    /**
     * The Java names differ from the keys, so ActionId fills linkId and ActionImage fills img. To
     * follow the payload, edit the annotations rather than the names.
     */
    @SerializedName("ActionId")
    public String linkId;
    @SerializedName("ActionName")
    public String name;
    @SerializedName("ActionLink")
    public String link;
    @SerializedName("ActionImage")
    public String img;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getName() {
        return name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
