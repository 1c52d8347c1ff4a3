/*
 * Runs one of four health calculators (BMI, BMR, calorie intake, ideal weight) on a single shared
 * layout, chosen by the tool-type extra in the launching intent. onCreate binds every view, then
 * shows or hides fields, tips and buttons for the chosen tool, and hands each click to a separate
 * listener class built with this activity. calculateCalorieIntake and calculateIdealWeight read
 * the visible height fields, weight, age and gender, run validateInputs first, and return
 * formatted strings. EventBus events, received only between onStart and onStop, fill a sponsored
 * feed carousel that auto-scrolls, report a saved weight log, or report a load error. The
 * carousel's page position is tracked in currentPage so onPause can pause the video on the visible
 * card.
 */
package com.zaldeto.arccustomerapp.view.dashboard.pelsaNia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.CustomerAddWeightDO;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.utils.CustomInputLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.IntCallback;
import app.util.Logger;
import app.util.UiHelper;
import app.tools.listeners.AutoScrollRunnable;
import app.tools.listeners.BmiWeightListClickListener;
import app.tools.listeners.CalculateResultClickListener;
import app.tools.listeners.DaysPickerClickListener;
import app.tools.listeners.FemaleSelectClickListener;
import app.tools.listeners.MaleSelectClickListener;
import app.tools.listeners.ResetViewsClickListener;
import app.tools.listeners.SubmitClickListener;
import app.tools.listeners.ToggleFirstClickListener;
import app.tools.listeners.ToggleSecondClickListener;
import app.tools.listeners.TrainersClickListener;
import app.tools.listeners.WeightListClickListener;
import app.pelsania.activitylevel.ActivityLevelBottomSheet;
import app.dashboard.adapter.BlogAdapter;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.Subscribe;

public class ToolActivity extends AppCompatActivity implements ActivityLevelBottomSheet.ActivityLevelSelectListener {


    /**
     * Intent extra key for the tool type. Values 1 to 4 select a branch in onCreate. Any other
     * value, including the default 0 when the extra is missing, shows a "Page not found" alert
     * instead.
     */
    public static String TOOL_TYPE_EXTRA="TOOL_TYPE";
    public static int TOOL_BMI=1;
    public static int TOOL_BMR=2;
    public static int TOOL_CALORIE=3;
    public static int TOOL_IDEAL_WEIGHT=4;
    public Intent intent;
    public CustomInputLayout ageField, weightField;
    public CustomInputLayout heightField;
    public CustomInputLayout heightInchesField, heightCmField;
    public CardView maleBtn, femaleBtn;
    public ImageView maleTick;
    public ImageView femaleTick;
    public ImageView maleImg;
    public ImageView femaleImg;
    public CustomInputLayout activityField;
    public LinearLayout addNewLayout;
    public RelativeLayout mainContainer;

    public ImageView tipIcon;
    public TextView tipTitle;
    public RelativeLayout tipLay;

    public Button goBackBtn;
    public Button calculateBtn;
    public Button saveToLogsBtn;
    public Button goToTrainersBtn;
    public TextView resultTipDescription;
    public TextView tipDescription;
    public ImageView resultIcon, resultTipIcon;
    public TextView resultTxt, resultHeaderTxt;
    public TextView resultUnitTxt, bmiResultUnitTxt;
    public TextView navBarTitle;
    public View divider1;
    public LinearLayout resultLayout;

    public RecyclerView sponsoredRecyclerView;
    public RelativeLayout sponsoredFeedLayout;
    public List<BlogsDO> sponsoredFeeds =new ArrayList<>();
    public PageIndicatorView pageIndicator;
    /**
     * Runs the carousel auto-scroll on the main thread. A pending post is removed in onDestroy so
     * it cannot fire after the activity is gone.
     */
    public Handler handler = new Handler();
    public Runnable autoScrollRunnable;
    /**
     * First visible carousel position, set by the scroll listener; onPause uses it to find the
     * card whose player should stop.
     */
    public int currentPage = 0;

    public TextView viewHistoryTxt;

    public LinearLayout viewHistoryLayout;
    public TextView viewHistoryLabel;
    public CardView resultTipCard;
    public View divider2;

    public ArrayList<String> choices = new ArrayList<>();
    /**
     * The calculations only compare against "male", so any other non-empty value uses the female
     * constants.
     */
    public String gender = "male";
    public int toolType = 0;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 1666.25 stays "1666.25" and
     * 57.50 prints "57.5". Locale.US makes the decimal separator a dot on every device.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting FLAG_SECURE before setContentView keeps the window out of screenshots and screen
        // recording when the app-wide restriction is on.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_ideal_weight_tool);
        heightCmField = findViewById(R.id.heightFieldInCm);
        heightInchesField = findViewById(R.id.heightFieldInInches);
        mainContainer = findViewById(R.id.mainContainer);
        sponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
        sponsoredRecyclerView = findViewById(R.id.horizontalRV);
        pageIndicator = findViewById(R.id.pageIndicator);
        goToTrainersBtn = findViewById(R.id.goToTrainers);
        bmiResultUnitTxt = findViewById(R.id.bmiResultUnitTxt);
        viewHistoryLayout = findViewById(R.id.viewHistoryLayout);
        viewHistoryTxt = findViewById(R.id.txtViewHistory);
        divider2 = findViewById(R.id.div2);
        resultTipCard = findViewById(R.id.resultTipView);
        calculateBtn = findViewById(R.id.btnCalculate);
        resultLayout = findViewById(R.id.resultLayout);
        resultTipDescription = findViewById(R.id.resultTipDescription);
        resultTipIcon = findViewById(R.id.resultTipIcon);
        goBackBtn = findViewById(R.id.goBack);
        saveToLogsBtn = findViewById(R.id.saveToLogs);
        resultUnitTxt = findViewById(R.id.resultUnitTxt);
        resultTxt = findViewById(R.id.resultTxt);
        resultHeaderTxt = findViewById(R.id.resultTxtHEader);
        resultIcon = findViewById(R.id.resultIcon);
        divider1 = findViewById(R.id.div1);
        femaleTick = findViewById(R.id.femaleTick);
        femaleImg = findViewById(R.id.femaleImg);
        maleTick = findViewById(R.id.maleTick);
        maleImg = findViewById(R.id.maleImg);
        femaleBtn = findViewById(R.id.femaleBtn);
        maleBtn = findViewById(R.id.maleBtn);
        ageField = findViewById(R.id.ageField);
        weightField = findViewById(R.id.weightField);
        heightField = findViewById(R.id.heightField);
        addNewLayout = findViewById(R.id.addNewLayout);
        activityField = findViewById(R.id.activityField);
        tipLay = findViewById(R.id.tipLay);
        tipDescription = findViewById(R.id.tipDescription);
        tipTitle = findViewById(R.id.tipTitle);
        tipIcon = findViewById(R.id.tipIcon);
        navBarTitle = findViewById(R.id.navBarTitle);
        viewHistoryLabel=findViewById(R.id.lblViewHistory);

        UiHelper.applySemiBoldFont(ToolActivity.this, findViewById(R.id.navBarTitle), tipTitle, calculateBtn, resultTxt, resultHeaderTxt,viewHistoryLabel);
        UiHelper.applyMediumFont(ToolActivity.this, tipDescription, resultUnitTxt);
        UiHelper.applyRegularFont(ToolActivity.this, goBackBtn, resultTipDescription);

        // All result and tip views start hidden; the tool branch below shows only those its tool
        // uses.
        UiHelper.hideViews(tipLay, resultLayout,resultTipCard,viewHistoryLayout,viewHistoryLabel);

        ImageButton backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Missing extra falls back to 0, which matches no tool constant.
        toolType=getIntent().getIntExtra(TOOL_TYPE_EXTRA,0);

        activityField.showLabel();
        activityField.removeClickListener();
        heightCmField.setChangeBtnTxt("Change to feet");
        heightField.setChangeBtnTxt("Change to cm");
        heightField.setEdtHintTxt("0.0");
        // Height entry starts in feet/inches mode. The calculations choose a height source by
        // checking which of heightField and heightCmField is visible.
        UiHelper.hideViews(heightCmField);
        weightField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // For BMI tool
        if(toolType==TOOL_BMI){
            UiHelper.hideViews(activityField,viewHistoryLayout,resultUnitTxt,viewHistoryLabel);
            UiHelper.showViews(tipLay,bmiResultUnitTxt,saveToLogsBtn);

            UiHelper.loadImageResource(ToolActivity.this, resultIcon, R.drawable.bmi_icon);
            UiHelper.showViews(viewHistoryLabel);
            tipTitle.setText("What is BMI?");
            tipDescription.setText("BMI(Body Mass Index) is a measure that adults and children can use to see if they are a healthy weight for their height.");
            navBarTitle.setText("BMI Calculator");
        }
        // For BMR tool
        else if(toolType==TOOL_BMR){
            UiHelper.loadImageResource(ToolActivity.this, resultIcon, R.drawable.bmr_icon);
            UiHelper.showViews(tipLay);
            // Hiding the activity field also means validateInputs skips the activity-level check
            // for this tool.
            UiHelper.hideViews(saveToLogsBtn,activityField);
            tipTitle.setText("What is BMR?");
            tipDescription.setText("Basal metabolic rate is the number of calories your body needs to accomplish its most basic (basal) life-sustaining functions.");
            navBarTitle.setText("BMR Calculator");
        }
        // For Calorie Intake
        else if(toolType==TOOL_CALORIE){
            UiHelper.loadImageResource(ToolActivity.this, resultIcon, R.drawable.calorie_calculator);
            // Calorie Intake is the only branch that leaves the activity field visible, so only
            // this tool requires an activity level before calculating.
            UiHelper.hideViews(saveToLogsBtn);
            navBarTitle.setText("Calorie Intake Calculator");
        }
        // For Ideal Weight
        else if(toolType==TOOL_IDEAL_WEIGHT){
            UiHelper.loadImageResource(ToolActivity.this, resultIcon, R.drawable.bmi_icon);
            UiHelper.hideViews(saveToLogsBtn);
            UiHelper.hideViews(activityField);
            navBarTitle.setText("Ideal Weight Calculator");
        }
        else{
            UiHelper.showAlert(ToolActivity.this,"Page not found","Alert");
        }

        maleBtn.setOnClickListener(new MaleSelectClickListener(ToolActivity.this));

        femaleBtn.setOnClickListener(new FemaleSelectClickListener(ToolActivity.this));

        heightField.setButtonListener(new ToggleFirstClickListener(ToolActivity.this));

        heightCmField.setButtonListener(new ToggleSecondClickListener(ToolActivity.this));

        activityField.setListener(new DaysPickerClickListener(ToolActivity.this));

        calculateBtn.setOnClickListener(new CalculateResultClickListener(ToolActivity.this));

        goBackBtn.setOnClickListener(new ResetViewsClickListener(ToolActivity.this));

        goToTrainersBtn.setOnClickListener(new TrainersClickListener(ToolActivity.this));

        viewHistoryLayout.setOnClickListener(new BmiWeightListClickListener(ToolActivity.this));

        viewHistoryLabel.setOnClickListener(new WeightListClickListener(ToolActivity.this));

        saveToLogsBtn.setOnClickListener(new SubmitClickListener(ToolActivity.this));

    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            // Only pauses when the carousel has items. If no adapter was ever set, or the page at
            // currentPage is not laid out, the null result throws, and the catch below logs it at
            // debug level.
            if(sponsoredRecyclerView.getAdapter().getItemCount()>0) {
                PlayerView playerView = (PlayerView) sponsoredRecyclerView.getLayoutManager().findViewByPosition(currentPage).findViewById(R.id.videoView);
                if (playerView.getPlayer() != null)
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
            }
        }catch (Exception ex){
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO data) {
        try {
            UiHelper.dismissProgress(ToolActivity.this);
            // Sponsored feed events are shared across screens; only those tagged for this screen
            // are used. The progress dialog is dismissed before the check, so it closes for any
            // screen's event.
            if (!data.getScreenName().equals("PelsaNia"))
                return;
            sponsoredFeeds.clear();
            // A null or empty feed hides the whole carousel, and the method returns before any
            // adapter is set.
            if (data.getSponsoredFeed()==null||data.getSponsoredFeed().size()==0) {
                UiHelper.hideViews(sponsoredFeedLayout);
                return;
            }else {
                sponsoredFeeds = data.getSponsoredFeed();
                UiHelper.showViews(sponsoredFeedLayout);
                // 0 is LinearLayoutManager.HORIZONTAL, with no reverse layout, so cards sit side
                // by side.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
                sponsoredRecyclerView.setLayoutManager(linearLayoutManager);
                BlogAdapter blogAdapter = new BlogAdapter(ToolActivity.this, data.getSponsoredFeed(), true, 0, false, new IntCallback() {
                    @Override
                    public void onSelected(int pos) {
                    }
                });
                sponsoredRecyclerView.setAdapter(blogAdapter);
                // Paging extras are set up only for two or more cards. With one card the page
                // indicator is hidden and no auto-scroll is posted.
                if (data.getSponsoredFeed().size() > 1) {
                    UiHelper.showViews(pageIndicator);
                    sponsoredRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    // Snaps each fling to one full card, so findFirstVisibleItemPosition matches
                    // the card shown and the page indicator stays in step.
                    new PagerSnapHelper().attachToRecyclerView(sponsoredRecyclerView);
                    pageIndicator.setCount(blogAdapter.getItemCount());
                    sponsoredRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPage);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // Updated on every scroll step as well as when the scroll settles, so
                            // the indicator tracks the card while swiping.
                            currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPage);
                        }
                    });
                    // Any earlier pending post is removed before re-posting, so this method leaves
                    // one delayed run queued. The same runnable instance is reused across events.
                    if (autoScrollRunnable != null)
                        handler.removeCallbacks(autoScrollRunnable);
                    if (autoScrollRunnable == null)
                        autoScrollRunnable = new AutoScrollRunnable(ToolActivity.this);
                    // First auto-scroll runs 3000 ms after the feed arrives.
                    handler.postDelayed(autoScrollRunnable, 3000);
                } else
                    UiHelper.hideViews(pageIndicator);
            }

        }catch (Exception ex){
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityLevelSelected(double activityLevel, String activityLabel, double activityValue) {
        // Callback from the activity-level bottom sheet. The label text is what validateInputs
        // checks for emptiness, and the numeric level goes into the edit text as a string.
        activityField.setLabelValue(activityLabel);
        activityField.setEdtValue(activityLevel+"");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(ToolActivity.this);
        if(autoScrollRunnable!=null)
            handler.removeCallbacks(autoScrollRunnable);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors are broadcast to every subscriber; only those tagged with this class name dismiss
        // progress and show the snackbar.
        if(errorResponse.getClassName().equals(ToolActivity.class.getName())){
            UiHelper.dismissProgress(ToolActivity.this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the @Subscribe methods receive
        // events only while the activity is visible.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(CustomerAddWeightDO data) {
        UiHelper.dismissProgress(ToolActivity.this);
        try {

            UiHelper.showCancelableConfirmDialog(ToolActivity.this, "Successfully Logged", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Once the user confirms the success dialog, the save button is hidden so the
                    // same result cannot be submitted again from this screen.
                    UiHelper.hideViews(saveToLogsBtn);
                }
            }, false);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }





    /**
     * Returns [value, unit, prompt text], or an empty list when validation fails, so callers must
     * check for empty before reading index 0. Example: male, weight 70, height 70 in (177.8 cm),
     * age 30 gives 700 + 1111.25 - 150 + 5 = 1666.25, shown as "1666.25" KCal/day.
     */
    public final ArrayList<String> calculateCalorieIntake(){
        if(!validateInputs())
            return new ArrayList<>();

        double heightInches=0;
        // The visible field decides the unit. In feet mode, heightField.getInches() plus
        // heightInchesField's value gives total inches; otherwise the cm field is converted to
        // inches.
        if(heightField.getVisibility()==View.VISIBLE){
            double feet =heightField.getInches();
            double inches =heightInchesField.getDoubleValue();
            heightInches= feet+inches;
        }else{
            heightInches=heightCmField.getCmToInches();
        }
        double weight = weightField.getDoubleValue();
        double age = ageField.getDoubleValue();
        String result = "";
        double calorieIntake=0;
        // Converts inches back to centimetres, so the cm input makes a round trip through inches
        // before the formula uses it.
        double height = heightInches * 2.54;
        ArrayList<String> list = new ArrayList<String>();
        // Male and female use the same weight, height and age terms and differ only in the
        // constant: +5 versus -161.
        if (gender.equals("male")) {
            calorieIntake=(10*weight)+(6.25*height)-(5*age)+5;
        }
        else {
            calorieIntake=(10*weight)+(6.25*height)-(5*age)-161;
        }
        result=decimalFormat.format(calorieIntake);
        list.add(""+result);
        list.add("KCal/day");
        list.add("Click here to calculate your ideal daily calorie Intake");
        return list;
    }

    /**
     * Returns a single formatted weight, or an empty list when validation fails. Heights at or
     * below 60 in keep the base weight; above that, each extra inch adds 1.9 (male) or 1.7
     * (female). Example: female at 65 in gives 49 + 1.7 × 5 = 57.5, shown as "57.5".
     */
    public final ArrayList<String> calculateIdealWeight(){
        if(!validateInputs())
            return new ArrayList<>();

        double heightInches=0;
        if(heightField.getVisibility()==View.VISIBLE){
            double feet =heightField.getInches();
            double inches =heightInchesField.getDoubleValue();
            heightInches= feet+inches;
        }else{
            heightInches=heightCmField.getCmToInches();
        }
        double result =0;
        double baseHeight=60;
        double idealWeight =0;
        if (gender.equals("male")) {
            idealWeight=52;
        }
        else {
            idealWeight=49;
        }
        // Strictly greater, so exactly 60 in returns the base 52 or 49 unchanged.
        if (heightInches  > baseHeight) {
            result = heightInches- baseHeight;
            double addedWeb =1.7;
            if (gender.equals("male")) {
                addedWeb = 1.9;
            }
            idealWeight += addedWeb * result;
        }
        ArrayList<String> list = new ArrayList<String>();
        list.add(""+decimalFormat.format(idealWeight));
        return list;
    }


    /**
     * Every check runs without stopping early, so all invalid fields show their errors at once,
     * and a field that is now valid has its old error cleared. A value of exactly zero counts as
     * invalid.
     */
    public final boolean validateInputs() {
        boolean result=true;
        // Height fields are checked only while visible, so the hidden unit's empty field never
        // blocks the result.
        if(heightField.getVisibility()==View.VISIBLE && heightField.getInches()==0d){
            heightField.showError("Invalid input");
            result=false;
        }else{
            heightField.clearError();
        }

        if(heightCmField.getVisibility()==View.VISIBLE && heightCmField.getCmToInches()==0d){
            heightCmField.showError("Invalid input");
            result=false;
        }else{
            heightCmField.clearError();
        }

        if(weightField.getDoubleValue()==0d){
            weightField.showError("Invalid input");
            result=false;
        }else{
            weightField.clearError();
        }

        if(ageField.getDoubleValue()==0d){
            ageField.showError("Invalid input");
            result=false;
        }else{
            ageField.clearError();
        }



        // The activity level is required only while the field is visible, which in onCreate is
        // only for the Calorie Intake tool. Besides marking the field, this case also shows an
        // alert.
        if(activityField.getLabelValue().equals("")&&(activityField.getVisibility()==View.VISIBLE)){
            UiHelper.showAlert(ToolActivity.this,"Select your activity level","Error");
            result=false;
            activityField.showError("Invalid input");
        }else{
            activityField.clearError();
        }
        if(gender.equals("")){
            UiHelper.showAlert(ToolActivity.this,"Select your gender","Error");
            result=true;
        }

        return result;
    }
}
