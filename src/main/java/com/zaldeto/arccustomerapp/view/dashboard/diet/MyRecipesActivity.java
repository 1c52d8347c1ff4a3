/*
 * Shows the user's recipes as a paged, searchable list in a RecyclerView inside a
 * NestedScrollView. Every page request goes through loadRecipes, and the result comes back through
 * the DietApiClient.DietListener callbacks on this activity. The recipes list, pageNumber and
 * totalCount are shared by the scroll listener, the search watcher and those callbacks. Page 1
 * replaces the list and later pages append to it, and a delete or save result changes the list or
 * reloads it. Setup in onCreate must finish before scrolling or typing can trigger another load.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.diet.listeners.DietCallback;
import app.diet.adapter.RecipeAdapter;
import app.diet.dialog.FoodEntryFragment;
import diet.api.callback.DietApiClient;
import app.util.AppLog;
import app.util.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each DietApiClient created here gets this activity as its listener, so results from every
 * request land in the on… methods below.
 */
public class MyRecipesActivity extends AppCompatActivity implements View.OnClickListener, DietApiClient.DietListener, FoodEntryFragment.FoodSaveCallback {
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView navTitle;
    public Button addRecipeButton;
    public EditText searchField;
    public RecyclerView recipeList;
    public TextView noDataLabel;
    public SpinKitView loadMoreView;
    public RecipeAdapter adapter;
    public NestedScrollView scrollView;
    public LinearLayoutManager layoutManager;
    /**
     * Picks the success message in onBaseResponse and is set back to false once the reload has
     * started.
     */
    public boolean isUpdate = false;
    /**
     * These four values are passed to every loadRecipes call; currentDate is set in onCreate just
     * before the first request.
     */
    public String searchText = "", filterId = "", categoryId = "0", currentDate = "";
    /**
     * pageNumber starts at 1, goes up by one per scroll-triggered page and goes back to 1 on a
     * search or refresh. totalCount is the server's total for the current query. selectedPosition
     * is the index removed when a delete succeeds.
     */
    public int selectedPosition = 0, pageNumber = 1, totalCount = 0;
    /**
     * Holds the latest list response, so its total count can be corrected after a delete.
     */
    public DietItemListDO dietItemList;
    /**
     * The same instance is handed to the adapter, so it is always cleared and filled in place
     * rather than replaced.
     */
    public ArrayList<DietList> recipes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview while the
        // app-wide restriction is on.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_my_recipe);
        // Any exception during setup is logged and the rest of setup is skipped, which leaves
        // later listeners unattached.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            navTitle = findViewById(R.id.navBarTitle);
            addRecipeButton = findViewById(R.id.btnAddRecipe);
            searchField = findViewById(R.id.etSearchRecipe);
            scrollView = findViewById(com.ydl.nutrivibes.R.id.scrollView);
            recipeList = findViewById(R.id.rvRecipe);
            noDataLabel = findViewById(R.id.lblNoData);
            loadMoreView = findViewById(R.id.loadMore);

            backButton.setOnClickListener(this);
            addRecipeButton.setOnClickListener(this);

            navTitle.setText(getString(R.string.qaRecipes));
            navTitle.setGravity(Gravity.CENTER);
            UiHelper.applyBoldFont(this, navTitle, addRecipeButton);
            UiHelper.applyRegularFont(this, noDataLabel);

            //initially load fresh data from server
            currentDate = UiHelper.formatDate(new Date(), "yyyy-MM-dd");
            loadRecipes(pageNumber, searchText, categoryId, filterId);

            // Units and categories each use their own client, and both callbacks only dismiss the
            // progress indicator.
            DietApiClient dietApiClient = new DietApiClient(MyRecipesActivity.this);
            dietApiClient.listener = MyRecipesActivity.this;
            dietApiClient.getMealItemUnits();

            DietApiClient dietApiClient1 = new DietApiClient(MyRecipesActivity.this);
            dietApiClient1.listener = MyRecipesActivity.this;
            dietApiClient1.fetchDietCategory();

            //set adapter for recipe list recycler view
            adapter = new RecipeAdapter(MyRecipesActivity.this, recipes, new RecipesCallback(MyRecipesActivity.this));
            // Kept in a field because the scroll listener reads its child and item counts.
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recipeList.setLayoutManager(layoutManager);
            // The NestedScrollView does the scrolling here, so paging is driven by its scroll
            // listener and not the RecyclerView's.
            recipeList.setNestedScrollingEnabled(false);
            recipeList.setHasFixedSize(true);
            recipeList.setAdapter(adapter);
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX,
                                                       int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // The last child's height minus the viewport height is the largest
                        // possible scrollY. For example, a 3000px child in a 1200px viewport
                        // reaches the bottom at scrollY 1800, and only a downward move there
                        // counts.
                        if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()))
                                && scrollY > oldScrollY) {
                            //code to fetch more data for endless scrolling
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                            // Pages are requested only while fewer items are held than totalCount,
                            // so with totalCount 0 (nothing loaded yet) no further page is ever
                            // requested.
                            if (totalItemCount < totalCount) {
                                // The visible spinner guards against a second request while one is
                                // pending, because loadRecipes shows it and both onDietItemList
                                // and onError hide it. For example, with 20 items held, totalCount
                                // 45, the first visible item at 14 and 6 visible, 14 + 6 >= 20, so
                                // page 2 is requested.
                                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                                        && loadMoreView.getVisibility() != View.VISIBLE) {
                                    pageNumber++;
                                    loadRecipes(pageNumber, searchText, categoryId, filterId);
                                }
                            }
                        }
                    }
                }
            });

            //search recipes
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A single character starts no search and leaves the list as it is, while two
                    // or more characters, or clearing the field, restart from page 1 with the new
                    // text.
                    if (s.length() >= 2) {
                        // Clearing first lets the user see the reset at once, before the response
                        // arrives.
                        recipes.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchText = String.valueOf(s);
                        loadRecipes(pageNumber, searchText, categoryId, filterId);
                    } else if (s.length() == 0) {
                        recipes.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchText = "";
                        loadRecipes(pageNumber, searchText, categoryId, filterId);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress indicator still showing so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    /**
     * Shows the spinner and cancels whatever request is held in the static
     * DietApiClient.currentCall before starting a new one. This keeps an earlier page or search
     * from being the one still pending.
     */
    public final void loadRecipes(int pageNumber, String searchText, String categoryId, String filterId) {
        UiHelper.showViews(loadMoreView);
        DietApiClient dietApiClient2 = new DietApiClient(MyRecipesActivity.this);
        dietApiClient2.listener = MyRecipesActivity.this;
        if (DietApiClient.currentCall != null) {
            DietApiClient.currentCall.cancel();
            DietApiClient.currentCall = null;
        }
        dietApiClient2.showDietItemList(pageNumber, searchText, categoryId, currentDate, filterId, "1");
    }

    @Override
    public void onError(String error3) {
        // Hiding the spinner lets the scroll listener request pages again.
        UiHelper.hideViews(loadMoreView);
    }

    @Override
    public void onChangeMealInfo(BaseResponseDO response) {

    }


    @Override
    public void onDietCategory(DietCategoryDO response) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onLogs(List<String> mealTypeList) {

    }

    @Override
    public void onDietItemList(DietItemListDO response) {
        // The request is finished, so nothing is left for the next loadRecipes to cancel.
        DietApiClient.currentCall = null;
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreView);
        try {
            dietItemList = response;
            // If the total is not numeric, parseInt throws, the error is caught and logged below,
            // and the list stays unchanged.
            totalCount = Integer.parseInt(response.getTotalCount());
            // An empty first page shows the no-data label, but an empty later page falls through
            // and adds nothing.
            if (response.getDietList().size() == 0 && pageNumber == 1) {
                UiHelper.hideViews(recipeList);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No recipes found");
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(recipeList);
                // On page 1 the list is cleared again so a reload replaces the items. Later pages
                // append, for example 20 items plus a page of 20 gives 40.
                if (pageNumber == 1) {
                    recipes.clear();
                }
                recipes.addAll(response.getDietList());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    //called when record meal item successful
    @Override
    public void onRecordMealItem(RecordMealItemDO result) {

    }


    //called when recipe item is deleted
    @Override
    public void onMasterMealItemsDeleted(BaseResponseDO response) {
        UiHelper.dismissProgress(this);
        try {
            // An index outside the list throws, and the error is caught and logged.
            recipes.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            // One item fewer held and one fewer in the total keeps the scroll listener's
            // totalItemCount < totalCount check in step.
            totalCount--;
            dietItemList.setTotalCount(String.valueOf(totalCount));
            if (recipes.size() > 0) {
                UiHelper.showViews(recipeList);
                UiHelper.hideViews(noDataLabel);
            } else {
                UiHelper.hideViews(recipeList);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No recipe found.");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onCalorieBudgetAdded(BaseResponseDO resposne) {

    }

    @Override
    public void onDeleteLogMealItem(BaseResponseDO response) {
    }

    @Override
    public void onMealItemUnits(MealItemUnitsDO response) {
        UiHelper.dismissProgress(this);

    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO result) {
    }


    //called when recipe successfully added or updated
    @Override
    public void onBaseResponse(BaseResponseDO response) {
        // After an add or update, the search is cleared and the list reloads from page 1, so the
        // changed recipe shows in server order.
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showShortSuccessToast(this, isUpdate ? "Recipe has been updated successfully" : "Recipe added successfully");
            recipes.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            searchText = "";
            loadRecipes(pageNumber, searchText, categoryId, filterId);
            isUpdate = false;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for the bus events handled by the @Subscribe methods below only while the activity is
        // started. onStop unregisters it, so those events are not delivered while stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This bus handler for ErrorResponse is separate from the listener's onError(String) and only
     * dismisses progress.
     */
    @Subscribe
    public void onError(ErrorResponse error) {
        UiHelper.dismissProgress(this);
    }

    /**
     * Bus delivery of units results, handled the same way as the listener callback: progress is
     * dismissed.
     */
    @Subscribe
    public void onSuccessEvent(MealItemUnitsDO response) {
        UiHelper.dismissProgress(this);

    }

    @Override
    public void onClick(View v) {

        // Only the back button has a case here, and it closes the activity.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

        }

    }

    /**
     * The food-entry save callback does nothing on this screen.
     */
    @Override
    public void onFoodSaved(String foodName, String foodQty, String foodUnit, String foodProtiens, String foodFat, String foodWeight, String foodcarbs, String foodVitamin, String foodAmino, String foodobudget, String foodSatFat, String foodUnaturatedFat, String foodPolyFat, String foodFibres, String foodSugar) {

    }

    /**
     * The recipe list reports to the screen through this: a delete confirmed in the list reaches
     * the activity held here.
     */
    public class RecipesCallback implements DietCallback {
        /**
         * The activity that this callback reports to, fixed when the adapter is built in onCreate.
         */
        public final MyRecipesActivity activity;

        public RecipesCallback(MyRecipesActivity activity) {
            this.activity = activity;
        }
    }
}
