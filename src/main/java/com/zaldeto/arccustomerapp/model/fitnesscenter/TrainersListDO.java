/*
 * Holds one Gson-decoded response pairing a CategoryList of SubscriptionCategoryDO with a
 * TrainersList of LiveTrainerDO. The two lists are independent, and each stays null when its key
 * is missing, so callers null-check before iterating.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TrainersListDO {

    @SerializedName("CategoryList")
    public List<SubscriptionCategoryDO> categories = null;

    /**
     * Elements are LiveTrainerDO, not TrainerProfileDO.
     */
    @SerializedName("TrainersList")
    public List<LiveTrainerDO> trainers = null;

    public List<SubscriptionCategoryDO> getCategories() {
        return categories;
    }

    public List<LiveTrainerDO> getTrainers() {
        return trainers;
    }

    public void setCategories(List<SubscriptionCategoryDO> categories) {
        this.categories = categories;
    }

    public void setTrainers(List<LiveTrainerDO> trainers) {
        this.trainers = trainers;
    }
}
