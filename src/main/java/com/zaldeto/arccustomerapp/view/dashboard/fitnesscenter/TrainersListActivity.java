/*
 * Shows trainers in a three-column grid, or professionals when AppApplication.isProfessionalsMode
 * is set, optionally filtered by a service category. onCreate reads an optional filterId and
 * filterValue from the intent and calls loadTrainers, which queues the request. The reply arrives
 * as an EventBus event, either onSuccessEvent, which hands it to bindTrainers, or onErrorEvent,
 * which offers a retry. bindTrainers also builds the category names for a context menu on the
 * filter button; choosing one stores its id in filterId and loads again. filterId is the state
 * shared by all of these steps.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.TrainersListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import app.dashboard.adapter.LiveTrainerAdapter;
import app.fitness.callback.TrainersListCallback;
import app.fitness.callback.FitnessCenterService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainersListActivity extends AppCompatActivity {

    public LinearLayout toolbar;
    public RecyclerView trainersList;
    public TextView emptyTxt, title, filterInfoText, filterSortInfoText;
    public ImageView titleImage, filterBtn;
    public ImageButton backBtn;
    public RelativeLayout mainContainer, filterLayout;
    /**
     * An empty value means no filter. It is sent with every request and decides which filter icon
     * is shown.
     */
    public String filterId = "";
    /**
     * categoriesList and categories are index-aligned: categories holds the title of each entry at
     * the same position, which is how a menu title is mapped back to an id.
     */
    public List<SubscriptionCategoryDO> categoriesList;
    public List<String> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so that the first frame is already covered.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_trainers_list);
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            emptyTxt = (TextView) findViewById(R.id.emptyText);
            trainersList = (RecyclerView) findViewById(R.id.recyclerView);
            title = (TextView) findViewById(R.id.navBarTitle);
            titleImage = (ImageView) findViewById(R.id.titleImg);
            toolbar = (LinearLayout) findViewById(R.id.navBarLayout);
            backBtn = (ImageButton) findViewById(R.id.backBtn);
            filterInfoText = (TextView) findViewById(R.id.filterInfoTxt);
            filterLayout = (RelativeLayout) findViewById(R.id.filterLayout);
            filterBtn = (ImageView) findViewById(R.id.filterBtn);
            filterSortInfoText = (TextView) findViewById(R.id.filterSortInfoL);

            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            UiHelper.hideViews(filterInfoText);
            // filterValue is only display text, and it is shown only when a non-empty filterId
            // came with it.
            if (getIntent().getStringExtra("filterId") != null && !getIntent().getStringExtra("filterId").equalsIgnoreCase("")) {
                filterId = getIntent().getStringExtra("filterId");

                if (getIntent().getStringExtra("filterValue") != null && !getIntent().getStringExtra("filterValue").equalsIgnoreCase("")) {
                    UiHelper.showViews(filterInfoText);
                    if (AppApplication.isProfessionalsMode)
                        filterInfoText.setText("Showing only " + getIntent().getStringExtra("filterValue") + " professionals");
                    else
                        filterInfoText.setText("Showing only " + getIntent().getStringExtra("filterValue") + " trainers");
                } else {
                    UiHelper.hideViews(filterInfoText);
                }
            }

            if (AppApplication.isProfessionalsMode) {
                title.setText("Professionals");
                filterSortInfoText.setText("Click on Filter to filter out professionals based on services");
            }

            Logger.logError("Data " + filterId + "--" + getIntent().getStringExtra("filterId") + "--" + getIntent().getStringExtra("filterValue"));
            UiHelper.applyBoldFont(TrainersListActivity.this, title);
            UiHelper.applyFonts(
                    TrainersListActivity.this, emptyTxt, filterInfoText, filterSortInfoText
            );
            // Runs inside the try block, so a failure earlier in setup also skips the first load.
            loadTrainers();

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void loadTrainers() {
        // The progress dialog is closed by onSuccessEvent or onErrorEvent, or by onDestroy if
        // neither arrives first.
        UiHelper.showProgress(TrainersListActivity.this, "Please wait...", true);
        FitnessCenterService fitnessCenterService = new FitnessCenterService(this);
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        // The same filterId is used for the first load, for filter changes and for retries.
        FitnessCenterService.api.getAllTrainers(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, filterId)
                .enqueue(new TrainersListCallback(fitnessCenterService));
    }

    public final void bindTrainers(TrainersListDO trainers) {
        if (filterId != null && !filterId.equalsIgnoreCase("")) {
            filterBtn.setImageResource(R.drawable.filter_applied);
        } else {
            filterBtn.setImageResource(R.drawable.filter_not_applied);
        }
        // The layout manager and adapter are replaced on every bind, so each reply rebuilds the
        // grid from scratch.
        if (trainers.getTrainers().size() > 0) {
            trainersList.setLayoutManager(new GridLayoutManager(TrainersListActivity.this, 3));
            trainersList.setNestedScrollingEnabled(false);
            trainersList.setAdapter(new LiveTrainerAdapter(TrainersListActivity.this, trainers.getTrainers()));

            UiHelper.showViews(trainersList);
            UiHelper.hideViews(emptyTxt);
        } else {
            UiHelper.hideViews(trainersList);
            UiHelper.showViews(emptyTxt);
            if (AppApplication.isProfessionalsMode)

                emptyTxt.setText("No professionals found.");
            else

                emptyTxt.setText("No trainer found.");
        }

        // The filter button appears only when categories came back. The title list is rebuilt in
        // the same order as categoriesList. Example: categories Yoga with id 3 and Boxing with id
        // 7 give ["Yoga", "Boxing"], and picking Boxing later sets filterId to "7".
        if (trainers.getCategories() != null && trainers.getCategories().size() > 0) {
            categoriesList = trainers.getCategories();
            UiHelper.showViews(filterLayout);

            categories = new ArrayList<>();
            for (int i = 0; i < trainers.getCategories().size(); i++) {
                categories.add(trainers.getCategories().get(i).getTitle());
            }
            // Registering the button lets openContextMenu show the menu on a plain tap, not only
            // on a long press.
            registerForContextMenu(filterBtn);
            filterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openContextMenu(filterBtn);
                }
            });
        } else {
            UiHelper.hideViews(filterLayout);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item is matched by its title, not its id. A title that appears twice resolves to its
        // first position, and an unknown title returns false so the menu event is not consumed.
        String titleTxt = (String) item.getTitle();
        List<Object> categoryList = Arrays.asList(categories.toArray());
        int position = categoryList.indexOf(titleTxt);
        if (position == -1) return false;

        String tempId = categoriesList.get(position).getId();
        // Picking the filter that is already applied returns true without a new request.
        if (filterId.equals(tempId)) return true;

        filterId = tempId;

        // An empty id hides the info text and shows the not-applied icon.
        if (filterId.equals("")) {
            UiHelper.hideViews(filterInfoText);
        } else {
            UiHelper.showViews(filterInfoText);
            if (AppApplication.isProfessionalsMode)

                filterInfoText.setText("Showing only " + titleTxt + " professionals");
            else

                filterInfoText.setText("Showing only " + titleTxt + " trainers");
        }

        if (filterId != null && !filterId.equalsIgnoreCase("")) {
            filterBtn.setImageResource(R.drawable.filter_applied);
        } else {
            filterBtn.setImageResource(R.drawable.filter_not_applied);
        }

        loadTrainers();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select Service");
        // Item ids are the indices in categories, in the same order as categoriesList, but
        // selection looks items up by title.
        for (int i = 0; i < categories.size(); i++) {
            menu.add(Menu.NONE, i, Menu.NONE, categories.get(i));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until destroy, so events that arrive while the activity is stopped
        // are still delivered. The progress dialog is dismissed so it does not outlive the
        // activity.
        EventBus.getDefault().unregister(this);
        UiHelper.dismissProgress(TrainersListActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors from other screens are ignored by comparing class names.
        if (errorResponse.getClassName().equals(TrainersListActivity.class.getName())) {
            UiHelper.dismissProgress(TrainersListActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            reloadTrainers(TrainersListActivity.this);
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, but registration is kept until onDestroy, so this
        // check keeps EventBus from being asked to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSuccessEvent(TrainersListDO trainers) {
        UiHelper.dismissProgress(TrainersListActivity.this);
        try {
            // A failure while binding is logged, and the dialog has already been closed.
            bindTrainers(trainers);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Static entry point used by the retry action, which runs inside an anonymous listener.
     */
    public static void reloadTrainers(TrainersListActivity category) {
        category.loadTrainers();
    }
}
