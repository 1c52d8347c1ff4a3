/*
 * Acts on the alternate foods of one meal on one day of the owner activity's diet plan, fixed by
 * dayIndex and mealIndex. saveFullProfile either opens LogMealItemSheet for the chosen alternate
 * or logs it at once. scheduleReminder stores the time on the activity and calls deleteLog, and
 * the other two callbacks do nothing.
 */
package app.diet.listeners;

import android.content.Context;

import app.diet.dialog.LogMealItemSheet;
import app.util.DietPlanActions;
import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;

import java.util.ArrayList;

public class DietPlanFoodListener implements DietPlanActions{

	public final DietPlanActivity.AlternateFoodsListener owner;
	/**
	 * Index into the plan's day list; together with mealIndex it picks the meal whose alternate
	 * foods are used.
	 */
	public final int dayIndex;
	public final int mealIndex;

	public DietPlanFoodListener(DietPlanActivity.AlternateFoodsListener owner, int dayIndex, int mealIndex){
		this.owner=owner;
		this.dayIndex=dayIndex;
		this.mealIndex=mealIndex;
	}

	@Override
	public void scheduleReminder(Context context, String mealId, int hour, int minute){
		DietPlanActivity activity=owner.activity;
		activity.reminderHour=hour;
		activity.reminderMinute=minute;
		DietPlanActivity.deleteLog(activity, mealId);
	}

	@Override
	public void showDietPlan(Context context, String foodId, DietList dietList){

	}

	@Override
	public void saveProfileFields(Context context, String mealId, String itemId, String protein, String fat, String carbs, String fibre,
								  int positionAdapter, int json){

	}

	@Override
	public void saveFullProfile(Context context, String mealId, String itemId, String foodName, String quantityInml, String weightInGms,
								String calories, String carbohydrates,
								String protein, String fat, String fibre, String quantity, boolean isTile, int position, int mealItemIndex){
		// dayIndex and mealIndex must be in range for the current plan, or this chained lookup
		// throws; mealItemIndex then picks the alternate.
		ArrayList<CustomerDietPlanDO.DietPlanDO.MealItem> alternateFoods=owner.activity.customerDietPlan.getDietPlanList().get(dayIndex).getMealItems().get(mealIndex).getAlternateFoods();
		// A tile tap hands the item and its indexes to the sheet through static fields. Otherwise
		// the passed values are logged at once, with source, veg flag, quantities, category and
		// subtype taken from the stored item.
		if(isTile){
			CustomerDietPlanDO.DietPlanDO.MealItem mealItem=alternateFoods.get(mealItemIndex);
			MealItemUnitsDO mealItemUnits=owner.activity.mealItemUnits;
			LogMealItemSheet.mealItem=mealItem;
			LogMealItemSheet.mealType=mealId;
			LogMealItemSheet.mealIndex=mealIndex;
			LogMealItemSheet.itemIndex=mealItemIndex;
			// sourceType "dietPlan" tells the sheet to read mealItem.
			LogMealItemSheet.sourceType="dietPlan";
			new LogMealItemSheet().show(owner.activity.getSupportFragmentManager(), "FILTER_SHEET");
		} else{
			CustomerDietPlanDO.DietPlanDO.MealItem item=alternateFoods.get(mealItemIndex);
			owner.activity.logMealItem(mealId, itemId, fibre, foodName, quantityInml, weightInGms, calories, carbohydrates, protein, fat, quantity,
					item.getPrimarySource(), item.getIsVeg(), item.getQuantityInMl(), item.getQuantityInGms(), item.getDietCategoryId(), item
							.getFoodSubType());
		}
	}
}
