/*
 * Maps a JSON object whose "Offers" array becomes a list of the inner Offer type, each holding six
 * strings that Gson reads from the annotated keys. No field has a default: offers is null until it
 * is parsed or set, so check it before iterating.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferListDO {
    @SerializedName("Offers")
    public List<Offer> offers = null;

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    /**
     * A non-static inner class, so creating one outside OfferListDO needs an enclosing instance,
     * as in list.new Offer().
     */
    public class Offer {

        /**
         * Field uRL maps the key "URL" and is reached through getURL and setURL; it is stored
         * separately from link, which is read from "Link".
         */
        @SerializedName("URL")
        public String uRL;

        @SerializedName("Link")
        public String link;

        @SerializedName("Image")
        public String image;

        @SerializedName("OfferId")
        public String offerId;

        @SerializedName("LinkId")
        public String linkId;

        @SerializedName("CouponCode")
        public String couponCode;

        public String getURL() {
            return uRL;
        }

        public void setURL(String uRL) {
            this.uRL = uRL;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getOfferId() {
            return offerId;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

    }
}
