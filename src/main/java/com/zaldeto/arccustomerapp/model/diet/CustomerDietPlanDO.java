/*
 * Models an assigned diet plan as Gson reads it from JSON: a top object with plan details, a list
 * of meals, and a list of food items for each meal. Each item can carry variants and alternate
 * foods, and the alternates are items of the same type. DietPlanDO is an inner class of
 * CustomerDietPlanDO, and MealItem is an inner class of DietPlanDO, so each instance holds a
 * hidden reference to its enclosing object. Code outside must create them through an instance, as
 * in plan.new DietPlanDO(). All three types are Serializable, and their getters and setters only
 * read and write the public fields.
 */
package com.zaldeto.arccustomerapp.model.diet;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization writes every reachable object, so serializing this plan succeeds only if the
 * runtime element types in dietPlanList, sponsoredFeed and each item's variants and alternateFoods
 * lists are serializable too.
 */
public class CustomerDietPlanDO implements Serializable {

    @SerializedName("AssignedDate")
    public String assignedDate;

    /**
     * The class has an implicit no-argument constructor, so Gson runs the field initializers and a
     * missing DietPlanId key leaves "" rather than null. An explicit JSON null still sets the
     * field to null.
     */
    @SerializedName("DietPlanId")
    public String dietPlanId="";

    /**
     * Stays null when the JSON has no DietPlanList key, so callers must check before iterating.
     * When the key is present, each array element becomes one DietPlanDO, kept in array order.
     */
    @SerializedName("DietPlanList")
    public ArrayList<DietPlanDO> dietPlanList = null;

    @SerializedName("DisplayPicture")
    public String dp;

    @SerializedName("IsCreatedByGym")
    public String isCreatedByGym;

    @SerializedName("Notes")
    public String notes;

    /**
     * Either the PlanName key or the alternate DietPlanName key fills this field, so responses
     * that use either name populate planName. When Gson writes JSON it uses only PlanName.
     */
    @SerializedName(value ="PlanName",alternate = "DietPlanName")
    public String planName;

    /**
     * Holds the BlogsDO entries from the SponsoredFeed array and is null when that key is absent.
     * Gson chooses the concrete List type, so callers should rely only on the List interface.
     */
    @SerializedName("SponsoredFeed")
    public List<BlogsDO> sponsoredFeed;

    /**
     * Like dietPlanId, this text stays "" when the key is absent. Converting it, for example
     * Integer.parseInt("1800") giving 1800, must first handle that empty default.
     */
    @SerializedName("TargetCalories")
    public String targetCalories="";

    @SerializedName("TrainerId")
    public String trainerId;

    @SerializedName("TrainerName")
    public String trainerName;



    public String getAssignedDate() {
        return assignedDate;
    }

    public String getDietPlanId() {
        return dietPlanId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this plan.
     */
    public ArrayList<DietPlanDO> getDietPlanList() {
        return dietPlanList;
    }

    public String getDp() {
        return dp;
    }

    public String getIsCreatedByGym() {
        return isCreatedByGym;
    }

    public String getNotes() {
        return notes;
    }

    public String getPlanName() {
        return planName;
    }

    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public String getTargetCalories() {
        return targetCalories;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }


    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setDietPlanId(String dietPlanId) {
        this.dietPlanId = dietPlanId;
    }

    public void setDietPlanList(ArrayList<DietPlanDO> dietPlanList) {
        this.dietPlanList = dietPlanList;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setIsCreatedByGym(String isCreatedByGym) {
        this.isCreatedByGym = isCreatedByGym;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        this.sponsoredFeed = sponsoredFeed;
    }

    public void setTargetCalories(String targetCalories) {
        this.targetCalories = targetCalories;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }


    /**
     * As a non-static inner class, each meal keeps a reference to the CustomerDietPlanDO it was
     * created through, and Java serialization of a meal also writes that plan.
     */
    public class DietPlanDO implements Serializable {


        @SerializedName("MealId")
        public String mealId;

        /**
         * Holds the meal's food entries and is null when the MealItems key is missing. Each entry
         * is a MealItem whose alternateFoods list may nest further MealItems.
         */
        @SerializedName("MealItems")
        public ArrayList<MealItem> mealItems = null;

        @SerializedName("MealName")
        public String mealName;

        @SerializedName("MealTime")
        public String mealTime;

        /**
         * The JSON key MealNotes fills the field named note, so getNote and setNote read and write
         * it.
         */
        @SerializedName("MealNotes")
        public String note;


        public String getMealId() {
            return mealId;
        }

        public ArrayList<MealItem> getMealItems() {
            return mealItems;
        }

        public String getMealName() {
            return mealName;
        }

        public String getMealTime() {
            return mealTime;
        }

        public String getNote() {
            return note;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
        }

        public void setMealItems(ArrayList<MealItem> mealItems) {
            this.mealItems = mealItems;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public void setMealTime(String mealTime) {
            this.mealTime = mealTime;
        }

        public void setNote(String note) {
            this.note = note;
        }


        /**
         * This class is nested one level deeper, so each item refers to its DietPlanDO and,
         * through it, to the plan. Constructing one in code needs a meal instance, as in meal.new
         * MealItem().
         */
        public class MealItem implements Serializable{

            /**
             * Nutrition figures are stored as text, so a JSON number such as 250 becomes "250".
             * Any total across items must parse each value first.
             */
            @SerializedName("Calories")
            public String calories;

            @SerializedName("CarbsInGms")
            public String carbsInGms;

            @SerializedName("DietCategoryId")
            public String dietCategoryId;

            @SerializedName("DietCategoryName")
            public String dietCategoryName;

            @SerializedName("FatsInGms")
            public String fatsInGms;

            @SerializedName("FibersInGms")
            public String fibersInGms;

            @SerializedName("IsVeg")
            public String isVeg;

            @SerializedName("ItemId")
            public String itemId;

            @SerializedName("ItemName")
            public String itemName;

            @SerializedName("ProtiensInGms")
            public String protiensInGms;

            @SerializedName("Quantity")
            public String quantity;

            @SerializedName("QuantityUnits")
            public String quantityUnits;

            /**
             * The fields from here down are declared with "" while the ones above start null, so
             * code reading an item must allow for both kinds of empty value.
             */
            @SerializedName("RecordId")
            public String recordId="";

            @SerializedName("RecordDate")
            public String recordDate="";

            @SerializedName("PrimarySource")
            public String primarySource="";

            @SerializedName("MasterItemId")
            public String masterItemId="";

            @SerializedName("LogType")
            public String logType="";

            @SerializedName("QuantityInGms")
            public String quantityInGms="";

            @SerializedName("QuantityInMl")
            public String quantityInMl="";

            @SerializedName("FoodSubType")
            public String foodSubType="";

            @SerializedName("IsRecipe")
            public String isRecipe="";

            /**
             * Both this list and alternateFoods below stay null unless their keys appear in the
             * JSON.
             */
            @SerializedName("Variants")
            public ArrayList<Variants> variants = null;

            /**
             * The alternates are MealItems with their own alternateFoods lists, so a walk over
             * alternates must stop at null or empty lists.
             */
            @SerializedName("AlternateFoods")
            public ArrayList<MealItem> alternateFoods = null;

            public String alternateFoodPrimaryId;



            public String getAlternateFoodPrimaryId() {
                return alternateFoodPrimaryId;
            }

            public ArrayList<MealItem> getAlternateFoods() {
                return alternateFoods;
            }

            public String getCalories() {
                return calories;
            }

            public String getCarbsInGms() {
                return carbsInGms;
            }

            public String getDietCategoryId() {
                return dietCategoryId;
            }

            public String getDietCategoryName() {
                return dietCategoryName;
            }

            public String getFatsInGms() {
                return fatsInGms;
            }

            public String getFibersInGms() {
                return fibersInGms;
            }

            public String getFoodSubType() {
                return foodSubType;
            }

            public String getIsRecipe() {
                return isRecipe;
            }

            public String getIsVeg() {
                return isVeg;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getLogType() {
                return logType;
            }

            public String getMasterItemId() {
                return masterItemId;
            }

            public String getPrimarySource() {
                return primarySource;
            }

            public String getProtiensInGms() {
                return protiensInGms;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getQuantityInGms() {
                return quantityInGms;
            }

            public String getQuantityInMl() {
                return quantityInMl;
            }

            public String getQuantityUnits() {
                return quantityUnits;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public String getRecordId() {
                return recordId;
            }

            public ArrayList<Variants> getVariants() {
                return variants;
            }

            public void setAlternateFoodPrimaryId(String alternateFoodPrimaryId) {
                this.alternateFoodPrimaryId = alternateFoodPrimaryId;
            }

            /**
             * Stores the given list reference as is, so later changes to that list show up in this
             * item.
             */
            public void setAlternateFoods(ArrayList<MealItem> alternateFoods) {
                this.alternateFoods = alternateFoods;
            }

            public void setCalories(String calories) {
                this.calories = calories;
            }

            public void setCarbsInGms(String carbsInGms) {
                this.carbsInGms = carbsInGms;
            }

            public void setDietCategoryId(String dietCategoryId) {
                this.dietCategoryId = dietCategoryId;
            }

            public void setDietCategoryName(String dietCategoryName) {
                this.dietCategoryName = dietCategoryName;
            }

            public void setFatsInGms(String fatsInGms) {
                this.fatsInGms = fatsInGms;
            }

            public void setFibersInGms(String fibersInGms) {
                this.fibersInGms = fibersInGms;
            }

            public void setFoodSubType(String foodSubType) {
                this.foodSubType = foodSubType;
            }

            public void setIsRecipe(String isRecipe) {
                this.isRecipe = isRecipe;
            }

            public void setIsVeg(String isVeg) {
                this.isVeg = isVeg;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setLogType(String logType) {
                this.logType = logType;
            }

            public void setMasterItemId(String masterItemId) {
                this.masterItemId = masterItemId;
            }

            public void setPrimarySource(String primarySource) {
                this.primarySource = primarySource;
            }

            public void setProtiensInGms(String protiensInGms) {
                this.protiensInGms = protiensInGms;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setQuantityInGms(String quantityInGms) {
                this.quantityInGms = quantityInGms;
            }

            public void setQuantityInMl(String quantityInMl) {
                this.quantityInMl = quantityInMl;
            }

            public void setQuantityUnits(String quantityUnits) {
                this.quantityUnits = quantityUnits;
            }

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            /**
             * Replaces the variants list with the caller's reference; passing null makes
             * getVariants return null.
             */
            public void setVariants(ArrayList<Variants> variants) {
                this.variants = variants;
            }
        }



    }

}
