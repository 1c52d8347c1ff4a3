/*
 * Declares the Retrofit contract for diet tracking: plan and day lookups, logging and deleting
 * meal items, meal notes, custom food items, calorie goals, recipes, categories, units and plan
 * analysis. Each method builds an unexecuted Call whose POST goes to its path under the client's
 * base URL, with the caller's Authorization and Content-Type strings attached as headers.
 * Arguments become form fields named by their @Field annotations, so the order of Java parameters
 * does not shape the body. Quantities, nutrients and dates all travel as strings, so their
 * formatting is left to the caller.
 */
package com.zaldeto.arccustomerapp.viewModel.diet.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DietInterface {

    @FormUrlEncoded
    @POST("trainer-diet-days/")
    Call<BaseResponseDO> getDietDays(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("Dates") String Dates);

    @FormUrlEncoded
    @POST("customer-diet-logs/")
    Call<BaseResponseDO> dietLogs(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId);

    @FormUrlEncoded
    @POST("record-diet/")
    Call<BaseResponseDO> logMealItem(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("MealId") String MealId, @Field("ItemId") String ItemId, @Field("RecordId") String RecordId, @Field("Quantity") String Quantity, @Field("QuantityUnits") String QuantityUnits, @Field("RecordDate") String RecordDate, @Field("Protiens") String Protiens, @Field("Fats") String Fats, @Field("Carbs") String Carbs, @Field("Fibers") String Fibers, @Field("Calories") String Calories, @Field("MasterItemId") String masterItemId, @Field("PrimarySource") String primarySource, @Field("IsVeg") String isVeg, @Field("QuantityInMl") String quantityInMl, @Field("QuantityInGms") String quantityInGms, @Field("DietCategoryId") String DietCategoryId, @Field("FoodSubType") String FoodSubType);

    /**
     * Shares the change-meal-info/ path with addNote. The two requests differ only in that addNote
     * also writes a Notes field, so this one sends no note at all.
     */
    @FormUrlEncoded
    @POST("change-meal-info/")
    Call<BaseResponseDO> changeMealInfo(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("MealId") String MealId, @Field("MealName") String MealName, @Field("MealTime") String MealTime, @Field("DietPlanId") String DietPlanId, @Field("RecordDate") String RecordDate, @Field("DayId") String DayId);

    @FormUrlEncoded
    @POST("customer-diet-plan/")
    Call<BaseResponseDO> getDietPlan(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("RecordDate") String RecordDate, @Field("DayId") String DayId, @Field("LogDate") String LogDate);

    /**
     * Only RecordId goes in the body, with no CustomerUserId, so the record is identified by that
     * id alone.
     */
    @FormUrlEncoded
    @POST("delete-record-diet/")
    Call<BaseResponseDO> deleteLogRecord(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("RecordId") String RecordId);

    /**
     * PageNo is an int and is always sent. SearchTerm, DietCategoryId and IsRecipe are dropped
     * from the form when passed as null.
     */
    @FormUrlEncoded
    @POST("diet-item-listing/")
    Call<BaseResponseDO> showDietItemList(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("PageNo") int PageNo, @Field("SearchTerm") String SearchTerm, @Field("MealId") String MealId, @Field("RecordDate") String RecordDate, @Field("DietCategoryId") String DietCategoryId, @Field("IsRecipe") String IsRecipe);

    @FormUrlEncoded
    @POST("change-meal-info/")
    Call<BaseResponseDO> addNote(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("MealId") String MealId, @Field("MealName") String MealName, @Field("MealTime") String MealTime, @Field("DietPlanId") String DietPlanId, @Field("RecordDate") String RecordDate, @Field("DayId") String DayId, @Field("Notes") String Notes);

    @FormUrlEncoded
    @POST("add-master-meal-items/")
    Call<BaseResponseDO> addFoodItemAPI(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("ItemId") String ItemId, @Field("ItemName") String ItemName, @Field("FoodType") String FoodType, @Field("Quantity") String Quantity, @Field("QuantityUnits") String QuantityUnits, @Field("Calories") String Calories, @Field("ProtiensInGms") String ProtiensInGms, @Field("FatsInGms") String FatsInGms, @Field("CarbsInGms") String CarbsInGms, @Field("FibersInGms") String FibersInGms, @Field("PrimarySource") String PrimarySource, @Field("QuantityInGms") String QuantityInGms, @Field("QuantityInMl") String QuantityInMl, @Field("DietCategoryId") String DietCategoryId, @Field("FoodSubType") String FoodSubType);

    /**
     * Weight targets, the calorie budget and macro values are sent as strings exactly as given, so
     * units and number formatting are fixed by the caller.
     */
    @FormUrlEncoded
    @POST("add-calorie-budget/")
    Call<BaseResponseDO> addDietGoalCalories(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("GoalId") String GoalId, @Field("CurrentWeight") String CurrentWeight, @Field("TargetWeight") String TargetWeight, @Field("TotalCalorieBudget") String TotalCalorieBudget, @Field("RecordId") String RecordId, @Field("Protiens") String Protiens, @Field("Fats") String Fats, @Field("Fibers") String Fibers, @Field("Carbs") String Carbs, @Field("WeeklyWeightTarget") String WeeklyWeightTarget, @Field("ActivityLevel") String ActivityLevel, @Field("ActivityLevelTitle") String ActivityLevelTitle, @Field("GoalEndDate") String GoalEndDate, @Field("DirectTracking") String DirectTracking);

    @FormUrlEncoded
    @POST("reciepe-details/")
    Call<BaseResponseDO> recipeDetails(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("MasterItemId") String MasterItemId);

    @FormUrlEncoded
    @POST("fetch-diet-category/")
    Call<BaseResponseDO> getFetchCategory(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("TrainerUserId") String TrainerUserId);

    @POST("meal-units/")
    Call<BaseResponseDO> getMealItemUnit(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type);

    @FormUrlEncoded
    @POST("delete-master-meal-items/")
    Call<BaseResponseDO> deleteFoodItem(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("MasterItemId") String MasterItemId);

    /**
     * Sends only the customer and plan ids. No date or day fields go with the assignment.
     */
    @FormUrlEncoded
    @POST("assign-diet-plans/")
    Call<BaseResponseDO> assignDietPlan(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("DietPlanId") String DietPlanId);

    @FormUrlEncoded
    @POST("trainer-diet-plans/")
    Call<BaseResponseDO> getDietPlanList(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("TrainerUserId") String TrainerUserId);

    /**
     * StartDate and EndDate bound the analysis as plain strings, and nothing here checks their
     * format or order.
     */
    @FormUrlEncoded
    @POST("customer-diet-plan-analysis/")
    Call<BaseResponseDO> dietPlanAnalysis(@Header("Authorization") String Authorization, @Header("Content-Type") String Content_Type, @Field("CustomerUserId") String CustomerUserId, @Field("StartDate") String StartDate, @Field("EndDate") String EndDate);
}
