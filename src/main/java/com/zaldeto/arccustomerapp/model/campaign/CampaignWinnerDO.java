/*
 * Holds a campaign's name and its winners, read by Gson from "CampaignName" and "CampaignWinner".
 * Winners use the same community client entry type as the leaderboard list, and the list starts
 * empty when the key is absent.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CampaignWinnerDO {
    /**
     * Returns the live list, not a copy.
     */
    public List<CommunityClientListDO.AllClient> getWinnerList() {
        return winnerList;
    }

    public void setWinnerList(List<CommunityClientListDO.AllClient> winnerList) {
        this.winnerList = winnerList;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    @SerializedName("CampaignName")
    public String campaignName="";
    /**
     * Each array element under "CampaignWinner" is mapped as a CommunityClientListDO.AllClient.
     */
    @SerializedName("CampaignWinner")
    public List<CommunityClientListDO.AllClient> winnerList =new ArrayList<>();

}
