/*
 * Shows a details screen for one fitness transformation. onCreate optionally blocks screenshots,
 * binds the layout's views, makes the activity the click listener, reads ids from the launching
 * intent, then applies fonts and fills the views. Text and pictures come from fixed values in
 * populateContent, not from the intent. onClick handles taps: back closes the screen, and the
 * trainer block opens the trainer profile with the stored trainer id. Any exception during setup
 * is logged, and the screen keeps whatever views were already set.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.ortiz.touchview.TouchImageView;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Logger;
import app.util.UiHelper;

public class TransformationDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainContainer, trainerDetailsContainer;
    public LinearLayout navBarLayout;
    public NestedScrollView scrollView;

    public ImageButton backButton;

    public TextView screenHeading, freeTrialLabel, titleText, subtitleText, trainedByLabel, trainerNameText,
            customerCountText, descriptionText, descriptionLabel;
    /**
     * Defaults to empty, so the trainer-profile tap sends an empty string when the intent lacks
     * the extra or sends it blank.
     */
    public String trainerId = "";
    public TouchImageView touchImage;
    public ImageView trainerImage;
    public RatingBar ratingBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The secure flag keeps the window's content out of screenshots and recordings. It is set
        // only while the app-wide switch is on.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_transformation_details);
        // All lookups and setup share one try. A missing view or a failed cast ends setup at that
        // point with only a log entry, and the later font and content steps never run.
        try {
//          General
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            freeTrialLabel = (TextView) findViewById(R.id.getFreeTrialLbl);
            scrollView = (NestedScrollView) findViewById(R.id.scrollView);
//          Screen content
            screenHeading = (TextView) findViewById(R.id.txtScreenHeading);
            touchImage = (TouchImageView) findViewById(R.id.imageContainer);
            titleText = (TextView) findViewById(R.id.txtTitle);
            subtitleText = (TextView) findViewById(R.id.txtSubTitle);
            trainedByLabel = (TextView) findViewById(R.id.lblTrainedBy);
            trainerDetailsContainer = (RelativeLayout) findViewById(R.id.trainerDetails);
            trainerImage = (ImageView) findViewById(R.id.trainerImg);
            trainerNameText = (TextView) findViewById(R.id.txtTrainerName);
            ratingBar = (RatingBar) findViewById(R.id.rating);
            customerCountText = (TextView) findViewById(R.id.txtNoCustomer);
            descriptionLabel = (TextView) findViewById(R.id.lblDescription);
            descriptionText = (TextView) findViewById(R.id.txtDescription);

            // The activity is the listener for all three views, and onClick tells them apart by
            // view id.
            backButton.setOnClickListener(TransformationDetailsActivity.this);
            freeTrialLabel.setOnClickListener(TransformationDetailsActivity.this);
            trainerDetailsContainer.setOnClickListener(TransformationDetailsActivity.this);
//        Extract extress received from previous screen - Intent
            String transformationId = "";
            // Each extra is taken only when present and non-empty. For example, a "trainerId" of
            // "" leaves the field at its default.
            if (getIntent().getStringExtra("transformationId") != null && !getIntent().getStringExtra("transformationId").equalsIgnoreCase(""))
                transformationId = getIntent().getStringExtra("transformationId");
            if (getIntent().getStringExtra("trainerId") != null && !getIntent().getStringExtra("trainerId").equalsIgnoreCase(""))
                trainerId = getIntent().getStringExtra("trainerId");

            // Fonts are applied before content is set. Both steps use the views bound above, so a
            // null view throws into the catch.
            applyTypefaces();
            populateContent();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sets the title, subtitle and description text. Through UiHelper it loads the transformation
     * picture into the zoomable view and the trainer picture into a plain image view. It reads
     * nothing from the intent.
     */
    public final void populateContent() {
//        repalce with actual data
        titleText.setText("Check out alex morgan 6 Months transformation");
        subtitleText.setText("Fat loss transformation");
        descriptionText.setText("Alex underwent extreme fitness routine to achive his dream body. alex was strict diet and monitored regularly using the app. Exercise graphs helpef him understand his strength progress.");
        UiHelper.loadZoomableImage(this, touchImage, "https://www.dev.trainer-media.example/static/trainer/achivements/main/Trainer_1587564060XX_32..jpg");
        UiHelper.loadImage(this, trainerImage, "https://www.dev.trainer-media.example/static/trainer/profile_pic/main/images_2.jpg");
    }

    /**
     * Assigns each text view one of four font roles: heading, title, label or light. A view added
     * to the layout gets no custom font unless it is passed here.
     */
    public final void applyTypefaces() {
        UiHelper.applyHeadingFont(TransformationDetailsActivity.this, freeTrialLabel, screenHeading);
        UiHelper.applyTitleFont(TransformationDetailsActivity.this, titleText, trainerNameText);
        UiHelper.applyLabelFont(TransformationDetailsActivity.this, subtitleText, trainedByLabel, customerCountText, descriptionLabel);
        UiHelper.applyLightFont(TransformationDetailsActivity.this, descriptionText);
    }

    @Override
    public void onClick(View v) {
        // Only the back and trainer-details ids have a case. Other ids, such as the free-trial
        // label's, are ignored.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.trainerDetails:
                // Sends the trainer id from this screen's intent, or empty, under the extra key
                // TrainerId. This screen stays on the back stack beneath the profile.
                Intent intTrnr = new Intent(TransformationDetailsActivity.this, TrainerProfileActivity.class);
                intTrnr.putExtra("TrainerId", trainerId);
                startActivity(intTrnr);
        }
    }
}
