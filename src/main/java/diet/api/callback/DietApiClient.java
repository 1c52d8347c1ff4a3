/*
 * Issues the diet feature's HTTP requests through one Retrofit DietInterface service and routes
 * each reply to its own callback class. A caller builds a DietApiClient, sets its listener, then
 * calls a request method. That method reads the stored user id where needed, sends the
 * form-encoded request to AppConstants.currentUrl, and enqueues a callback holding this client.
 * Most callbacks answer through the listener, while the diet days and diet plan callbacks post
 * UiHelper events tagged with sourceName. The service and currentCall are static, so every
 * instance shares them.
 */
package diet.api.callback;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.diet.interfaces.DietInterface;

import java.util.List;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.network.client.RetrofitClient;
import retrofit2.Call;

public class DietApiClient {

    /**
     * Built once in the static initializer from RetrofitClient's Retrofit instance; every request
     * method below goes through it.
     */
    public static DietInterface service = null;
    /**
     * Tag passed to UiHelper reports by the event-posting callbacks; the callbacks that answer
     * through the listener never read it.
     */
    public String sourceName = null;

    static {
        // Runs when the class is first loaded, so RetrofitClient must be able to build its
        // Retrofit instance before any DietApiClient is used.
        service = RetrofitClient.getRetrofit().create(DietInterface.class);
    }

    // Last diet item search call; the item list callback treats its cancellation as non-error.
    public static retrofit2.Call<BaseResponseDO> currentCall;
    /**
     * Receiver for every listener-based callback. Neither constructor sets it, so callers must
     * assign it before a reply arrives, or those callbacks throw NullPointerException.
     */
    public DietListener listener;

    public DietApiClient(Context context) {
        // Uses the runtime class name of the context as the tag, so two screens of different
        // classes report under different tags.
        sourceName = context.getClass().getName();
    }

    public DietApiClient(Context context, String event) {
        // Uses the given event string as the tag in place of a class name; the context is not
        // read.
        sourceName = event;
    }


    /**
     * Fetches diet categories; the reply arrives in onDietCategory, or in onError tagged
     * "fetch-diet-category/".
     */
    public void fetchDietCategory() {

        Call<BaseResponseDO> call = service.getFetchCategory(
                app.util.AppConstants.currentUrl,
                "application/x-www-form-urlencoded", "");
        call.enqueue(new DietCategoryCallback(this));
    }

    /**
     * Searches diet items by page and filters; results arrive in onDietItemList. Because
     * currentCall is static, each search overwrites the reference to the previous one, whichever
     * client issued it, so only the latest search can be reached through it.
     */
    public void showDietItemList(int pageNo, String searchTerm, String mealId, String recordDate,
                                 String dietCategoryId, String isRecipe) {
        // When no user id is stored, "0" is sent instead. Each user-scoped request reads the
        // preference again on every call, so a changed user id applies to the next request.
        String user_id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        currentCall = service.showDietItemList(
                AppConstants.currentUrl,
                "application/x-www-form-urlencoded", user_id,pageNo,
                searchTerm,mealId,recordDate,dietCategoryId,isRecipe);
        currentCall.enqueue(new DietItemListCallback(this));
    }

    /**
     * Saves a calorie goal with every value passed through as a string; the reply arrives in
     * onCalorieBudgetAdded.
     */
    public void addDietGoalCalories(String goalId, String currentWeight, String targetWeight,
                                    String totalCalorieBudget, String recordId, String proteins,
                                    String fats, String fibers,
                                    String carbs, String weeklyWeightTarget,
                                    String activityLevel, String activityLevelTitle, String goalEndDate,
                                    String directTracking) {
        String user_id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = service.addDietGoalCalories(
                AppConstants.currentUrl,
                "application/x-www-form-urlencoded", user_id,goalId,currentWeight,targetWeight,totalCalorieBudget,
                recordId,proteins,fats,fibers,carbs,
                weeklyWeightTarget,activityLevel,activityLevelTitle,goalEndDate,directTracking);
        call.enqueue(new AddCalorieBudgetCallback(this));
    }

    /**
     * Records one eaten item with its quantity and nutrients; the reply's data arrives in
     * onRecordMealItem as a RecordMealItemDO. The argument order must match
     * DietInterface.logMealItem, because every parameter is a String and a swap would still
     * compile.
     */
    public void logMealItem(String mealId, String itemId, String recordId,
                            String quantity, String quantityUnits, String recordDate,
                            String proteins, String fats, String carbs, String fibers,
                            String calories, String masterItemId, String primarySource,
                            String isVeg, String quantityInMl,
                            String quantityInGms, String dietCategoryId, String foodSubType) {
        String user_id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = service.logMealItem(
                AppConstants.currentUrl,
                "application/x-www-form-urlencoded", user_id,mealId,itemId,recordId,quantity,
                quantityUnits,recordDate,proteins,fats,carbs,fibers,calories,masterItemId,
                primarySource,isVeg,quantityInMl,quantityInGms,dietCategoryId,
                foodSubType);
        call.enqueue(new LogMealItemCallback(this));
    }

    /**
     * Fetches the available quantity units; this request carries no user id. The reply arrives in
     * onMealItemUnits.
     */
    public void getMealItemUnits() {
        Call<BaseResponseDO> call = service.getMealItemUnit(
                AppConstants.currentUrl,
                "application/x-www-form-urlencoded");
        call.enqueue(new MealItemUnitsCallback(this));
    }

    /**
     * The plan's days for the given dates (one form string, comma separated). The result is
     * posted as a DietPlanDaysDO event, failures as an ErrorResponse tagged with sourceName.
     */
    public void getDietDays(String dates) {
        String user_id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = service.getDietDays(AppConstants.currentUrl,
                "application/x-www-form-urlencoded", user_id, dates);
        call.enqueue(new CustomerDietDaysCallback(this));
    }

    /**
     * The meals of one plan day. The result is posted as a CustomerDietPlanDO event, failures as
     * an ErrorResponse tagged with sourceName.
     */
    public void getDietPlan(String recordDate, String dayId, String logDate) {
        String user_id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = service.getDietPlan(AppConstants.currentUrl,
                "application/x-www-form-urlencoded", user_id, recordDate, dayId, logDate);
        call.enqueue(new CustomerDietPlanCallback(this));
    }

    /**
     * Renames or re-times a meal. The result arrives in onChangeMealInfo.
     */
    public void changeMealInfo(String mealId, String mealName, String mealTime, String dietPlanId,
                               String recordDate, String dayId) {
        String user_id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = service.changeMealInfo(AppConstants.currentUrl,
                "application/x-www-form-urlencoded", user_id, mealId, mealName, mealTime, dietPlanId,
                recordDate, dayId);
        call.enqueue(new ChangeMealInfoCallback(this));
    }

    /**
     * Saves a meal's note. The result arrives in onChangeMealInfo, as for changeMealInfo.
     */
    public void addNote(String mealId, String mealName, String mealTime, String dietPlanId,
                        String recordDate, String dayId, String notes) {
        String user_id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = service.addNote(AppConstants.currentUrl,
                "application/x-www-form-urlencoded", user_id, mealId, mealName, mealTime, dietPlanId,
                recordDate, dayId, notes);
        call.enqueue(new AddMealNoteCallback(this));
    }

    /**
     * Unlogs a recorded meal item. The result arrives in onDeleteLogMealItem.
     */
    public void deleteLogRecord(String recordId) {
        // Only the record id identifies what to delete; no user id is sent.
        Call<BaseResponseDO> call = service.deleteLogRecord(AppConstants.currentUrl,
                "application/x-www-form-urlencoded", recordId);
        call.enqueue(new DeleteLogMealItemCallback(this));
    }

    /**
     * The dates the customer logged food on. The result arrives in onLogs.
     */
    public void getDietLogs() {
        String user_id = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> call = service.dietLogs(AppConstants.currentUrl,
                "application/x-www-form-urlencoded", user_id);
        call.enqueue(new DietLogsCallback(this));
    }

    /**
     * A success method receives the parsed reply, while onError receives only an endpoint tag such
     * as "record-diet/". onDietItemList serves both item searches and recipe adds, and
     * onChangeMealInfo serves both meal info changes and note saves.
     */
    public interface DietListener {

        void onDietCategory(DietCategoryDO ddo);

        void onDietItemList(DietItemListDO dpdo);

        void onMealItemUnits(MealItemUnitsDO miudo);

        void onBaseResponse(BaseResponseDO brdo);

        /**
         * Gets the endpoint tag string but not the cause, so a network failure, a non-success
         * status and a parse error look alike.
         */
        void onError(String event);

        void onRecordMealItem(RecordMealItemDO rmido);

        void onDietPlanAnalysis(DietPlanAnalysisDO dpado);

        /**
         * Receives the logs list taken from DietLogDO, not the model itself.
         */
        void onLogs(List<String> ldo);

        void onChangeMealInfo(BaseResponseDO brdo);

        void onDeleteLogMealItem(BaseResponseDO brdo);

        void onCalorieBudgetAdded(BaseResponseDO brdo);

        void onMasterMealItemsDeleted(BaseResponseDO brdo);
    }
}
