/*
 * Shows a paged, searchable and category-filterable list of food items for one meal and record
 * date, and lets the user add, edit, log or delete items. Each request the activity starts builds
 * a DietApiClient with the activity as its listener, so replies return through the on...
 * callbacks, which update the shared fields foodItems, pageNumber, totalCount, mealItemUnits and
 * dietCategory. Row actions from the adapter and results from the entry, log and category sheets
 * write into the same fields and then reload or patch the list. selectedPosition ties a row action
 * to the reply that later updates that row, so it must be set before the request is sent.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.DietPlanActions;
import app.util.UiHelper;
import app.diet.adapter.FoodItemAdapter;
import app.diet.dialog.CategoryPickerDialog;
import app.diet.dialog.FoodEntryFragment;
import app.diet.dialog.LogMealItemSheet;
import diet.api.callback.AddFoodItemCallback;
import diet.api.callback.DeleteMasterMealItemsCallback;
import diet.api.callback.DietApiClient;

import retrofit2.Call;

/**
 * Implements the click, API and sheet callback interfaces so that every button, network reply and
 * dialog result comes back into this one activity and its shared state.
 */
public class FoodItemListActivity extends AppCompatActivity implements View.OnClickListener, DietApiClient.DietListener,
        FoodEntryFragment.FoodSaveCallback, LogMealItemSheet.MealLogListener, CategoryPickerDialog.CategoryPickListener {

    public LinearLayout mainContainer;

    // filter
    public RelativeLayout filterLayout;
    public TextView categoryLabel;
    public TextView resetLabel;
    /**
     * Built anew each time the picker opens, either from the filter icon tap or from
     * onDietCategory when categories arrive after that tap.
     */
    public CategoryPickerDialog categoryFilterSheet;

    // screen
    public TextView headingLabel;

    // Search
    public TextInputLayout searchInputLayout;
    public EditText searchInput;

    // list
    public RecyclerView foodItemList;
    public LinearLayoutManager layoutManager;
    public TextView noDataLabel;
    public SpinKitView loadMoreProgress;
    public FoodItemAdapter foodAdapter;
    /**
     * The adapter is given this same list, so clearing or appending here and then notifying the
     * adapter is how rows change on screen.
     */
    public ArrayList<DietList> foodItems = new ArrayList<>();

    // data
    public String mealId = "";
    public String recordDate = "";
    public String selectedItemId = "";
    public String categoryId = "";
    public String searchQuery = "";
    /**
     * One-based page index. Every new query (search, filter, reset, add) sets it back to 1, and
     * only the scroll listener increases it.
     */
    public int pageNumber = 1;
    /**
     * Server-reported total, parsed in onDietItemList. The scroll listener stops paging once the
     * loaded rows reach it, and a delete lowers it by one.
     */
    public int totalCount = 0;
    /**
     * Index into foodItems of the row whose log or delete request is pending; the matching reply
     * uses it to patch or remove that row.
     */
    public int selectedPosition;

    public ImageView filterImage;
    /**
     * Read when a list reply arrives to pick the filter icon and to show or hide the filter bar.
     */
    public boolean isFilterApplied = false;

    // header buttons
    public ImageButton backButton;
    public ImageView addFoodImage;

    public DietItemListDO dietItemList;
    public DietCategoryDO dietCategory;
    public MealItemUnitsDO mealItemUnits;
    /**
     * Set when the filter icon is tapped before categories are loaded, so that onDietCategory
     * opens the picker once they arrive instead of just storing them.
     */
    public boolean awaitingFilterCategories = false;
    public NestedScrollView contentScrollView;

    /**
     * Sends the delete request for one item id with a form-urlencoded content type and shows a
     * blocking progress dialog. The callback wraps a client whose listener is the given activity,
     * so the reply reaches that activity's callbacks. It is also called again by the retry action
     * in onError.
     */
    public static void deleteFoodItem(FoodItemListActivity foodItemListActivity, String id) {
        UiHelper.showWaitProgress(foodItemListActivity);
        DietApiClient dietApiClient = new DietApiClient(foodItemListActivity, FoodItemListActivity.class.getName());
        dietApiClient.listener = foodItemListActivity;

        String accessType = AppConstants.currentUrl;
        String contentType = "application/x-www-form-urlencoded";

        AppPreferences appPreferences = AppPreferences.getInstance();
        String userId = appPreferences.getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> masterMealItemsCall = DietApiClient.service.deleteFoodItem(accessType, contentType, id);
        masterMealItemsCall.enqueue(new DeleteMasterMealItemsCallback(dietApiClient));
    }

    @Override
    public void onMasterMealItemsDeleted(BaseResponseDO baseResponseDO) {
        // Removes the row at selectedPosition, which scheduleReminder set before the request.
        // Lowering totalCount keeps the paging limit in step: 25 becomes 24 and is stored back as
        // "24". A stale or out-of-range index throws, and the error is only logged.
        UiHelper.dismissProgress(this);
        try {
            foodItems.remove(selectedPosition);
            foodAdapter.notifyDataSetChanged();
            totalCount--;
            dietItemList.setTotalCount(totalCount + "");
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }

            // Opens the category picker at once if categories are already loaded. Otherwise it
            // flags the wait and requests them, and onDietCategory opens the picker when the reply
            // comes.
            case R.id.filterImg: {
                boolean showPopup = true;
                if (dietCategory == null || dietCategory.getDietCategory().size() <= 0) {
                    showPopup = false;
                    awaitingFilterCategories = true;
                    loadFoodCategories();
                }
                if (showPopup) {
                    awaitingFilterCategories = false;
                    categoryFilterSheet = CategoryPickerDialog.newInstance("filterFoodCategory", dietCategory);
                    categoryFilterSheet.show(getSupportFragmentManager(), "");
                }
                break;
            }

            // Opens the add form with a blank item only when a non-empty unit list is loaded.
            // Otherwise it just requests the units, and onMealItemUnits stores them without
            // opening anything, so the user must tap again.
            case R.id.addFoodImg: {
                if (mealItemUnits != null && mealItemUnits.getMealUnits() != null && mealItemUnits.getMealUnits().size() > 0) {
                    openFoodEntrySheet("add", new DietList(), dietCategory, mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource());
                } else {
                    loadMealUnits();
                }
                break;
            }

            // Drops the category filter but keeps the current search text. It passes "" for the
            // category directly and also clears the field, so later pages stay unfiltered.
            case R.id.resetLbl: {
                isFilterApplied = false;
                // reset adapter
                foodItems.clear();
                foodAdapter.notifyDataSetChanged();

                categoryId = "";
                pageNumber = 1;
                loadFoodItems(pageNumber, searchQuery, mealId, "", recordDate);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window while the app-wide
        // restriction is on.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_food_item_list);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            // header
            backButton = findViewById(R.id.backBtn);
            filterImage = findViewById(R.id.filterImg);
            contentScrollView = findViewById(com.ydl.nutrivibes.R.id.scrollView);
            headingLabel = findViewById(R.id.lblScreenHeading);
            // search
            searchInputLayout = findViewById(R.id.foodSearchInputLayout);
            searchInput = findViewById(R.id.etFoodSearch);
            // list
            foodItemList = findViewById(R.id.rvFoodItem);
            loadMoreProgress = findViewById(R.id.loadMore);
            noDataLabel = findViewById(R.id.noDataLbl);
            addFoodImage = findViewById(R.id.addFoodImg);
            // filter
            filterLayout = findViewById(R.id.filterLayout);
            categoryLabel = findViewById(R.id.categoryLbl);
            resetLabel = findViewById(R.id.resetLbl);

            backButton.setOnClickListener(this);
            filterImage.setOnClickListener(this);
            addFoodImage.setOnClickListener(this);
            resetLabel.setOnClickListener(this);

            // Font
            UiHelper.applyBoldFont(this, headingLabel, resetLabel);
            UiHelper.applyRegularFont(this, categoryLabel);
            // The search box, list and header buttons stay hidden until the first list reply
            // arrives; onDietItemList shows them.
            UiHelper.hideViews(searchInputLayout, foodItemList, loadMoreProgress, noDataLabel, addFoodImage
                    , filterImage, filterLayout);

            // Units and categories are requested alongside the first page so that the add, edit
            // and filter actions usually have their data ready when tapped.
            loadMealUnits();
            loadFoodCategories();

            mealId = (getIntent().getStringExtra("mealId") != null && !getIntent().getStringExtra("mealId").equalsIgnoreCase("")) ?
                    getIntent().getStringExtra("mealId") : "";
            // A missing or empty record date falls back to today in yyyy-MM-dd, the same pattern
            // onMealLogged parses it with.
            recordDate = (getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) ?
                    getIntent().getStringExtra("recordDate") : UiHelper.formatDate(new Date(), "yyyy-MM-dd");

            loadFoodItems(pageNumber, searchQuery, mealId, categoryId, recordDate);
            // Listeners
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A single character is ignored. An empty box or two or more characters
                    // restarts from page 1: typing "r" sends nothing, "ri" loads results for "ri",
                    // and clearing the box reloads the unfiltered list.
                    if (s.length() >= 2) {
                        // clear adapter
                        foodItems.clear();
                        foodAdapter.notifyDataSetChanged();
                    } else if (s.length() == 0) {
                        // clear adapter
                        foodItems.clear();
                        foodAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }

                    pageNumber = 1;
                    searchQuery = String.valueOf(s);
                    loadFoodItems(pageNumber, searchQuery, mealId, categoryId, recordDate);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The adapter reports row actions through this DietPlanActions object; the activity
            // uses three of its methods here: log, edit and delete.
            foodAdapter = new FoodItemAdapter(this, mealId, foodItems, new DietPlanActions() {
                @Override
                public void saveProfileFields(Context context, String unit, String quantity, String proteins, String carbohydrates, String calories, String energy, int mealPosition, int itemPosition) {
                }

                @Override
                public void saveFullProfile(Context context, String unit, String quantity, String proteins, String carbohydrates, String calories, String energy, String fiber, String description, String magnes1, String note, String primarySource, boolean showPopup, int mealPosition, int itemPosition) {
                    // mealPosition is the row index in foodItems, and the unit string is passed on
                    // as the log sheet's description argument.
                    if (showPopup) {
                        selectedPosition = mealPosition;
                        DietList item = foodItems.get(mealPosition);
                        openLogMealItemSheet(item, unit, mealPosition, itemPosition);
                    }
                }

                @Override
                public void showDietPlan(Context context, String foodItemId, DietList item) {
                    // If units have not arrived yet, this tap only starts loading them and a
                    // second tap opens the form.
                    if (mealItemUnits != null && mealItemUnits.getMealUnits() != null) {
                        openFoodEntrySheet("edit", item, dietCategory, mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource());
                    } else {
                        loadMealUnits();
                    }
                }

                // The adapter uses this callback for deleting a row. The id and position are saved
                // first so the delete reply and the retry in onError know which item to act on.
                @Override
                public void scheduleReminder(Context context, String reminderId, int editPosition, int reminderPosition) {
                    selectedPosition = editPosition;
                    selectedItemId = reminderId;
                    deleteFoodItem(FoodItemListActivity.this, selectedItemId);
                }
            });
            foodItemList.setAdapter(foodAdapter);
            // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole
            // screen. Paging is therefore driven by its scroll listener, not by the RecyclerView.
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            foodItemList.setLayoutManager(layoutManager);
            foodItemList.setHasFixedSize(true);
            foodItemList.setNestedScrollingEnabled(false);
            // Scroll listener
            contentScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // if user scrolls down
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                            // visibleItemCount holds the first visible position and
                            // pastVisibleItems holds the number of attached children. It returns
                            // when every item is loaded or their sum is below the adapter count.
                            // For example, with totalCount 45, 20 loaded, first visible 12 and 8
                            // children, 20 is not below 20, so page 2 is requested.
                            int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                            int pastVisibleItems = layoutManager.getChildCount();
                            int total = layoutManager.getItemCount();
                            // if all item are not retrieved
                            if (!(total < totalCount) || (pastVisibleItems + visibleItemCount) < total) {
                                return;
                            }
                            // check if call is currently in progress & callback has being received
                            if (DietApiClient.currentCall == null) {
                                ++pageNumber;
                                loadFoodItems(pageNumber, searchQuery, mealId, categoryId, recordDate);
                            }
                        }
                    }
                }
            });

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * The reply goes to onDietCategory, which also opens the picker when awaitingFilterCategories
     * is set.
     */
    public final void loadFoodCategories() {
        DietApiClient dietApiClient = new DietApiClient(FoodItemListActivity.this);
        dietApiClient.listener = FoodItemListActivity.this;

        dietApiClient.fetchDietCategory();
    }

    // get meal item Units
    public final void loadMealUnits() {
        // The reply goes to onMealItemUnits, which only stores the units.
        DietApiClient dietApiClient = new DietApiClient(FoodItemListActivity.this);
        dietApiClient.listener = FoodItemListActivity.this;

        dietApiClient.getMealItemUnits();
    }

    @Override
    public void onFoodSaved(String mealName, String servingSize, String date, String carbohydrate,
                            String calory, String energy, String magnesium, String fiber, String proteins,
                            String potassium, String calcium, String primarySource, String note,
                            String sodium, String itemWeight) {

        // Sends every field from the entry form as a new food item for the user id stored in
        // preferences, which defaults to "0" when absent.
        UiHelper.showWaitProgress(this);

        DietApiClient dietApiClient = new DietApiClient(FoodItemListActivity.this);
        dietApiClient.listener = FoodItemListActivity.this;

        String accessType = AppConstants.currentUrl;
        String contentType = "application/x-www-form-urlencoded";

        // retrieve data
        AppPreferences appPreferences = AppPreferences.getInstance();
        String userId = appPreferences.getString(AppPreferences.userId, "0");
        Call<BaseResponseDO> addFoodItemCall = DietApiClient.service.addFoodItemAPI(accessType,
                contentType, userId, mealName,
                servingSize, date, carbohydrate,
                calory, energy, magnesium, fiber, proteins,
                potassium, calcium, primarySource, note,
                sodium, itemWeight);

        addFoodItemCall.enqueue(new AddFoodItemCallback(dietApiClient));
    }

    @Override
    public void onMealLogged(String mealId, String itemId, String calories, String quantity, String quantityUnits,
                             String protein, String carbs, String fats, String fibers,
                             String recordId, String masterItemId, int mealIndex, int itemIndex,
                             String primarySource, String isVeg, String quantityInMl, String quantityInGms,
                             String dietCategoryId, String foodSubType) {

        // Saved so that onRecordMealItem can mark this row as logged once the server confirms.
        selectedPosition = mealIndex;

        UiHelper.showWaitProgress(FoodItemListActivity.this);

        DietApiClient dietApiClient = new DietApiClient(FoodItemListActivity.this, FoodItemListActivity.class.getName());
        dietApiClient.listener = FoodItemListActivity.this;

        // record date is kept as yyyy-MM-dd, sent as dd/MM/yyyy
        Date date = UiHelper.parseDate(this.recordDate, "yyyy-MM-dd");
        String updatedRecordDate = UiHelper.formatDate(date, "dd/MM/yyyy");

        // Only the reformatted record date is sent; masterItemId fills the master item id slot.
        dietApiClient.logMealItem(mealId, "",
                recordId, quantity, quantityUnits, updatedRecordDate,
                protein, fats, carbs, fibers,
                calories, masterItemId, primarySource, isVeg,
                quantityInMl,
                quantityInGms, dietCategoryId, foodSubType);
    }

    /**
     * Hides the no-data label and shows the bottom spinner before the request. Any call held in
     * the shared static DietApiClient.currentCall is cancelled and cleared first, so only the
     * newest list request stays in flight.
     */
    public final void loadFoodItems(int pageNumber, String searchQuery, String mealId, String categoryId, String recordDate) {
        UiHelper.hideViews(noDataLabel);
        UiHelper.showViews(loadMoreProgress);

        DietApiClient dietApiClient = new DietApiClient(this);
        dietApiClient.listener = this;

        Call<BaseResponseDO> currentCall = DietApiClient.currentCall;
        if (currentCall != null) {
            currentCall.cancel();
            DietApiClient.currentCall = null;
        }

        dietApiClient.showDietItemList(pageNumber, searchQuery, mealId, recordDate,
                categoryId, "");
    }

    /**
     * Opens the log sheet for a row, tagged as a "food" item and given the loaded units; its
     * result comes back in onMealLogged.
     */
    private void openLogMealItemSheet(DietList item, String description, int mealPosition, int itemPosition) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        LogMealItemSheet logMealItemSheet = LogMealItemSheet.newInstance(item, description,
                "", mealPosition, itemPosition, "food", mealItemUnits);
        logMealItemSheet.show(fragmentManager, "FILTER_SHEET"
        );
    }

    /**
     * mode is "add" from the header button or "edit" from a row tap. The sheet's save result
     * returns through onFoodSaved.
     */
    private void openFoodEntrySheet(String mode, DietList editingItem, DietCategoryDO dietCategoryDO,
                                    ArrayList<MealItemUnitsDO.MealUnit> mealUnits,
                                    ArrayList<MealItemUnitsDO.PrimarySource> primarySource) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FoodEntryFragment foodEntryFragment = FoodEntryFragment.newInstance(mode, editingItem,
                dietCategoryDO, mealUnits, primarySource);
        foodEntryFragment.show(fragmentManager, "FILTER_SHEET");
    }

    // Listener
    @Override
    public void onChangeMealInfo(BaseResponseDO base) {

    }

    /**
     * These reply types have no use on this screen, so their callbacks do nothing.
     */
    @Override
    public void onLogs(List<String> logs) {

    }

    @Override
    public void onDeleteLogMealItem(BaseResponseDO base) {

    }

    /**
     * The categoryId parameter hides the field, so it is copied into this.categoryId for later
     * pages and retries. The list is cleared and page 1 reloaded. isFilterApplied is set before
     * the reply, so the filter bar shows when the new list arrives.
     */
    @Override
    public void onCategorySelected(String categoryName, String categoryId, String categoryDetailId,
                                   String categoryDetailName, int mPosition) {
        try {
            // set selected category id
            this.categoryId = categoryId;
            // call api
            categoryLabel.setText("Selected category is " + categoryName);
            // clear adapter
            foodItems.clear();
            foodAdapter.notifyDataSetChanged();
            pageNumber = 1;
            loadFoodItems(1, searchQuery, mealId, FoodItemListActivity.this.categoryId, recordDate);

            isFilterApplied = true;
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDietItemList(DietItemListDO dietItemList) {
        // Clearing currentCall re-enables scroll paging. This also reveals the header and search
        // views hidden in onCreate.
        DietApiClient.currentCall = null;
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreProgress);
        try {
            UiHelper.showViews(headingLabel, searchInputLayout, addFoodImage, filterImage);
            this.dietItemList = dietItemList;
            // show filter
            if (isFilterApplied) {
                filterImage.setImageResource(R.drawable.filter_applied);
                UiHelper.showViews(filterLayout);
            } else {
                filterImage.setImageResource(R.drawable.filter_not_applied);
                UiHelper.hideViews(filterLayout);
            }

            // A non-numeric total throws here, and the catch skips the rest of the update.
            totalCount = Integer.parseInt(dietItemList.getTotalCount());
            // if result is empty
            if (dietItemList.getDietList().size() == 0 && pageNumber == 1) {
                UiHelper.hideViews(foodItemList);
                // show no data found label
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No food item found.");
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(foodItemList);
                // clear old data
                if (pageNumber == 1) {
                    foodItems.clear();
                }
                // add data
                foodItems.addAll(dietItemList.getDietList());
                // update adapter
                foodAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO dietPlanAnalysisDO) {

    }

    @Override
    public void onMealItemUnits(MealItemUnitsDO mealItemUnitsDO) {
        UiHelper.dismissProgress(this);
        try {
            // Only stores the units; the add and edit actions read them on the next tap.
            this.mealItemUnits = mealItemUnitsDO;
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDietCategory(DietCategoryDO dietCategoryDO) {
        UiHelper.dismissProgress(this);
        try {
            this.dietCategory = dietCategoryDO;
            // The categories loaded from onCreate are only stored. The picker opens here only when
            // a filter tap is waiting for them.
            if (awaitingFilterCategories) {
                boolean showPopup = true;
                // An empty reply stops waiting; a later tap on the filter icon asks the server
                // again.
                if (dietCategory == null || dietCategory.getDietCategory().size() <= 0) {
                    showPopup = false;
                    awaitingFilterCategories = false;
                }
                if (showPopup) {
                    awaitingFilterCategories = false;
                    categoryFilterSheet = CategoryPickerDialog.newInstance("filterFoodCategory", dietCategory);
                    categoryFilterSheet.show(getSupportFragmentManager(), "");
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onRecordMealItem(RecordMealItemDO recordMealItemDO) {
        UiHelper.dismissProgress(this);
        try {
            // Marks the row at selectedPosition, set in onMealLogged, as logged with "1", and
            // redraws only that row.
            foodItems.get(selectedPosition).setIsLogged("1");
            foodAdapter.notifyItemChanged(selectedPosition);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onCalorieBudgetAdded(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onBaseResponse(BaseResponseDO baseResponseDO) {

        UiHelper.dismissProgress(this);
        try {
            // After the user confirms, the list reloads from page 1 with the search query cleared
            // but the category filter kept.
            UiHelper.showConfirmDialog(this, "Food item added successfully.", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // reset adapter
                    foodItems.clear();
                    foodAdapter.notifyDataSetChanged();

                    pageNumber = 1;
                    searchQuery = "";
                    loadFoodItems(pageNumber, searchQuery, mealId, categoryId, recordDate);
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String message) {
        // Clears currentCall so a failed list request does not block scroll paging.
        DietApiClient.currentCall = null;
        UiHelper.dismissProgress(this);

        try {
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry matches the message against endpoint paths: units, list or delete.
                    // Any other message makes the retry button do nothing. The delete retry reuses
                    // selectedItemId saved by scheduleReminder.
                    if (message.equalsIgnoreCase("meal-units/")) {
                        loadMealUnits();
                    } else if (message.equalsIgnoreCase("diet-item-listing/")) {
                        loadFoodItems(pageNumber, searchQuery, mealId, categoryId, recordDate);
                    } else if (message.equalsIgnoreCase("delete-master-meal-items/")) {
                        deleteFoodItem(FoodItemListActivity.this, selectedItemId);
                    }
                }
            });
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

}
