/*
 * Shows an about screen for the fitness center, with a logo, a description and a horizontal list
 * of social links, all filled from the app-wide cached center info in AppApplication.fcInfo. When
 * that cache is empty, onCreate shows a wait dialog and starts a fetch through
 * FitnessCenterService. The result comes back as an EventBus event, which reaches the activity
 * only between onStart and onStop; onSuccessEvent stores it in the cache and then binds it. A
 * failed fetch arrives as an ErrorResponse event, and its snackbar offers a retry through reload.
 * Three fixed social containers open set web addresses in an external viewer.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import app.util.Logger;
import app.util.UiHelper;
import app.fitness.adapters.SocialLinksAdapter;
import app.fitness.callback.FitnessCenterService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView screenHeading;
    public ImageView gymLogo;
    public TextView gymDescription;
    public TextView socialLabel;
    public RecyclerView socialLinksRecycler;
    public LinearLayout socialContainer;
    public LinearLayout facebookContainer;
    public Intent lastIntent;
    public ImageView facebookIcon;
    public TextView facebookLabel;
    public LinearLayout instagramContainer;
    public ImageView instagramIcon;
    public TextView instagramLabel;
    public LinearLayout linkedinContainer;
    public ImageView linkedinIcon;
    public TextView linkedinLabel;

    /**
     * Static retry entry used by the error snackbar. It repeats the fetch that onCreate starts
     * when the cache is empty, so the next onSuccessEvent binds the result. The true argument
     * matches the one in onCreate.
     */
    public static void reload(AboutUsActivity activity) {
        UiHelper.showWaitProgress(activity);
        FitnessCenterService fitnessCenterService = new FitnessCenterService(activity);
        fitnessCenterService.getFitnessCenterInfo(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content view, so the window cannot be captured in
        // screenshots while the app-wide switch is on.
        if (AppApplication.isScreenshotRestricted) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_about_us);

        // Any exception during view lookup or binding is logged and swallowed, so the screen stays
        // open instead of crashing, possibly only partly set up.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(com.ydl.nutrivibes.R.id.scrollView);
            screenHeading = findViewById(R.id.txtScreenHeading);
            gymLogo = findViewById(R.id.imgGymLogo);
            gymDescription = findViewById(R.id.txtGymDesc);
            socialLinksRecycler = findViewById(R.id.socialLinkRv);
            socialContainer = findViewById(R.id.linearSocial);
            facebookContainer = findViewById(R.id.linearFacebook);
            facebookIcon = findViewById(R.id.imgFacebook);
            facebookLabel = findViewById(R.id.lblFacebook);
            instagramContainer = findViewById(R.id.linearInstagram);
            instagramIcon = findViewById(R.id.imgInsta);
            instagramLabel = findViewById(R.id.lblInstagram);
            linkedinContainer = findViewById(R.id.linearLinkedin);
            linkedinIcon = findViewById(R.id.imgLinkedin);
            linkedinLabel = findViewById(R.id.lblLinkedin);
            socialLabel = findViewById(R.id.lblSocial);

            backButton.setOnClickListener(this);
            // The screen starts with the logo, the social label and list, the social container,
            // two labels and one container hidden. bindFitnessCenter shows the logo and the social
            // list again only when the data supports them.
            UiHelper.hideViews(gymLogo, socialLabel, socialLinksRecycler,socialContainer,facebookLabel,instagramLabel,linkedinContainer);
            facebookContainer.setOnClickListener(this);
            instagramContainer.setOnClickListener(this);
            linkedinContainer.setOnClickListener(this);

            // Cached info is bound at once. Otherwise binding waits for onSuccessEvent after the
            // network call returns.
            if (AppApplication.fcInfo != null) {
                bindFitnessCenter();
            }
            else {
                UiHelper.showWaitProgress(this);
                FitnessCenterService fitnessCenterService = new FitnessCenterService(this);
                fitnessCenterService.getFitnessCenterInfo(true);
            }
            // Fonts are applied whichever branch ran, because they do not depend on the loaded
            // data.
            applyViewStyles();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Reads only AppApplication.fcInfo, so it must run after that field is non-null. Both callers
     * ensure this: onCreate checks the field first, and onSuccessEvent assigns it before calling.
     */
    public final void bindFitnessCenter() {
        try {
            // A string resource equal to "1" (case ignored) switches to a bundled drawable at a
            // fixed 400 by 300 pixel size, centred in both directions. Any other value uses the
            // logo URL from the cached info.
            if (getResources().getString(R.string.SET_DRAWABLE_ABOUT_US_IMG).equalsIgnoreCase("1")) {
                UiHelper.showViews(gymLogo);
                LinearLayout.LayoutParams laldp = new LinearLayout.LayoutParams(400,300);
                laldp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                gymLogo.setLayoutParams(laldp);
                gymLogo.setImageResource(R.drawable.gym_about_us_logo);
            } else {
                // A null or an empty logo URL both hide the image view, so no empty image slot is
                // left on screen.
                if (AppApplication.fcInfo.getFitnessCenterLogo() != null &&
                        !AppApplication.fcInfo.getFitnessCenterLogo().equalsIgnoreCase("")) {
                    UiHelper.showViews(gymLogo);
                    UiHelper.loadImage(this, gymLogo, AppApplication.fcInfo.getFitnessCenterLogo());

                } else {
                    UiHelper.hideViews(gymLogo);
                }
            }

            // The description view is hidden when the text is null or empty. Otherwise the view's
            // text is replaced with the fetched description.
            if (AppApplication.fcInfo.getFitnessCenterDescription() != null &&
                    !AppApplication.fcInfo.getFitnessCenterDescription().equalsIgnoreCase("")) {
                gymDescription.setText(AppApplication.fcInfo.getFitnessCenterDescription());
            } else {
                UiHelper.hideViews(gymDescription);
            }

            // Each bind gives the list a new horizontal layout manager and a new adapter, so a
            // repeated success event replaces the list instead of adding to it.
            if (AppApplication.fcInfo.getFitnessCenterSocialLinks() != null &&
                    AppApplication.fcInfo.getFitnessCenterSocialLinks().size() > 0) {
                socialLinksRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(AppApplication.fcInfo.getFitnessCenterSocialLinks(), this);
                socialLinksRecycler.setAdapter(socialLinksAdapter);
                UiHelper.showViews(socialLabel, socialLinksRecycler);
            } else {
                UiHelper.hideViews(socialLabel, socialLinksRecycler);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Dispatches on the clicked view's id. Each social container builds a view intent for its
     * fixed address, keeps it in lastIntent, and starts it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.linearFacebook:
                String url = "https://www.facebook.com/samplestudio";
                lastIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(lastIntent);
                break;
            case R.id.linearInstagram:
                url = "https://www.instagram.com/samplestudioapp";
                lastIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(lastIntent);
                break;
            case R.id.linearLinkedin:
                url = "https://www.linkedin.com/signup/cold-join?session_redirect=https%3A%2F%2Fwww%2Elinkedin%2Ecom%2Fprofile%2Fview&trk=login_reg_redirect";
                lastIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(lastIntent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any wait dialog still showing, so it does not outlive the activity's window.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // The class-name check ignores error events tagged for other screens. Only failures tagged
        // with this activity's name dismiss the dialog and offer the retry.
        if (errorResponse.getClassName().equals(AboutUsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AboutUsActivity.reload(AboutUsActivity.this);
                }
            });
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration between onStart and onStop means fetch results posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the fetched info in the app-wide cache first, because bindFitnessCenter reads only
     * the cache. Later screens can then skip the fetch.
     */
    @Subscribe
    public void onSuccessEvent(FCInfoDO fitnessCenterInfo) {
        UiHelper.dismissProgress(this);
        AppApplication.fcInfo = fitnessCenterInfo;
        bindFitnessCenter();
    }

    /**
     * Sets typefaces on the heading, the description and the labels; called once from onCreate.
     */
    public final void applyViewStyles() {
        UiHelper.applyBoldFont(this, screenHeading);//Bold
        UiHelper.applyRegularFont(this, gymDescription, socialLabel);
        UiHelper.applySemiBoldFont(this, facebookLabel, instagramLabel, linkedinLabel);
    }


}
