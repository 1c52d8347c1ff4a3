/*
 * Shows either the gym rules or the gym notices in one list, chosen by the "type" intent extra.
 * onCreate sets the title and icon for that mode and sends the matching request. Results come back
 * through the default EventBus, which is registered in onStart and unregistered in onStop.
 * onDataRecieved stores the list in the field for the current mode, and populateList shows it or
 * an empty message. An error for this screen shows the empty message directly. listType drives
 * every branch: "RULES" selects rules and any other value selects notices.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCNoticesDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCRulesDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import app.fitness.adapters.NoticesAdapter;
import app.fitness.adapters.RulesAdapter;
import app.fitness.callback.FitnessCenterService;
import app.fitness.callback.NoticesCallback;
import app.fitness.callback.RulesCallback;
import app.util.AppConstants;
import app.util.UiHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FCRulesNoticesActivity extends AppCompatActivity {

    public List<FCRulesDO> rules;
    public List<FCNoticesDO> notices;
    public RelativeLayout mainContainer;
    public RecyclerView recyclerView;
    public FitnessCenterService presenter;
    public TextView emptyText, navBarTitle;
    /**
     * Replaced in onCreate by the "type" extra, so the "RULES" default only holds until then.
     */
    public String listType = "RULES";
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public ImageView titleImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_fcrules_notices);

        emptyText = findViewById(R.id.emptyText);
        presenter = new FitnessCenterService(this);
        navBarTitle = findViewById(R.id.navBarTitle);
        mainContainer = findViewById(R.id.mainContainer);
        recyclerView = findViewById(R.id.recyclerView);
        navBarLayout = findViewById(R.id.navBarLayout);
        backButton = findViewById(R.id.backBtn);
        titleImage = findViewById(R.id.titleImg);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Read before any branch below, and every later check compares this value with "RULES".
        listType = getIntent().getStringExtra("type");

        // The wait dialog stays up until onDataRecieved or onError dismisses it.
        UiHelper.showWaitProgress(this);
        UiHelper.applyBoldFont(this, navBarTitle);
        UiHelper.applyRegularFont(this, emptyText);
        if(listType.equals("RULES")){
            navBarTitle.setText("Gym Rules");
            titleImage.setImageResource(R.drawable.rules_icon);
            FitnessCenterService.api.getFCRules(AppConstants.currentUrl, "application/x-www-form-urlencoded")
                    .enqueue(new RulesCallback(presenter));
        } else {
            navBarTitle.setText("Gym Notices");
            titleImage.setImageResource(R.drawable.notes_icon);
            FitnessCenterService.api.getFCNotices(AppConstants.currentUrl, "application/x-www-form-urlencoded")
                    .enqueue(new NoticesCallback(presenter));
        }

    }


    @Subscribe
    public void onDataRecieved(List<Object> data) {
        UiHelper.dismissProgress(this);
        try {
            if(listType.equals("RULES")){
                rules = (List<FCRulesDO>)(List<?>) data;
            }
            else{
                notices = (List<FCNoticesDO>)(List<?>) data;
            }
            populateList();
        } catch (Exception ex) {}
    }

    @Subscribe
    public void onError(ErrorResponse response) {
        // Only errors carrying this class's name are handled. For those, the list is hidden and
        // the same empty text is shown as for an empty result.
        if (response.getClassName().equals(FCRulesNoticesActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.hideViews(recyclerView);
            UiHelper.showViews(emptyText);
            if (listType.equals("RULES")) {
                emptyText.setText("No Rules found");
            } else {
                emptyText.setText("No Notices found");
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the screen is started, so events posted after onStop do
        // not reach this activity.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs the field for the current mode to be set first, as onDataRecieved does. The layout
     * manager is set on every call. An empty list leaves the adapter unset and shows the mode's
     * "No ... found" text.
     */
    public final void populateList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        if(listType.equals("RULES")){
            if (rules.size()>0) {
                UiHelper.hideViews(emptyText);
                UiHelper.showViews(recyclerView);
                recyclerView.setAdapter(new RulesAdapter(this, rules));
            } else {
                UiHelper.hideViews(recyclerView);
                UiHelper.showViews(emptyText);
                emptyText.setText("No Rules found");
            }
        } else {
            if (notices.size()>0) {
                UiHelper.hideViews(emptyText);
                UiHelper.showViews(recyclerView);
                recyclerView.setAdapter(new NoticesAdapter(this, notices));
            } else {
                UiHelper.hideViews(recyclerView);
                UiHelper.showViews(emptyText);
                emptyText.setText("No Notices found");
            }
        }
    }
}
