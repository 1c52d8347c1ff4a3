/*
 * Shows a fitness trainer's profile screen: onCreate binds views and click handlers and takes the
 * trainer id, picture and name from the launching intent, and onResume asks the server for the
 * full profile each time the screen comes back to the front. Results come back through EventBus,
 * which is registered between onStart and onStop, as typed objects. A TrainerProfileDO fills the
 * screen, a BatchListDO opens a batch picker or the memberships screen, a BaseResponseDO settles
 * an offer claim or rating submit, and an ErrorResponse is matched by class name. The flags
 * offerRequestPending and ratingSubmitPending tell which request a shared success or error event
 * belongs to.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fitness.callback.BatchListCallback;
import app.fitness.callback.FitnessCenterService;
import app.fitness.callback.TrainerProfileCallback;
import app.fitnesscenter.browse.EmailClickListener;
import app.fitnesscenter.browse.RatingSubmitClickListener;
import app.fitnesscenter.browse.TrainerPhoneClickListener;
import app.fitnesscenter.browse.TrainerZoomClickListener;
import app.fitnesscenter.browse.ViewHideClickListener;
import ui.batchslot.BatchSlotFragment;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.common.StringBuilderUtil;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.TrainerCertDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.TrainerProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.torreRex.TorreRexActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.ydl.nutrivibes.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BatchSlotListener so the batch picker opened from the BatchListDO handler can report
 * the chosen batch back through onBatchSelected.
 */
public class TrainerProfileActivity extends AppCompatActivity implements BatchSlotFragment.BatchSlotListener {

    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public RelativeLayout mainContainer;
    public CardView buyMembershipCard;
    public TextView browseMembershipsButton, membershipLabel;
    public LinearLayout aboutLayout, levelGoalLayout;
    public TextView phoneView, phoneLabel, emailView, emailLabel, aboutLabel, timingsView, timingsLabel;
    public View divider1, divider2, timingsDivider;
    public LinearLayout experienceLayout, nameImageCard, ratingsLayout, ratingBarContainer;
    public TextView specsLabel, specsView, experienceLabel, experienceView, ratingInfoText;
    public TextView addRatingButton, submitRatingButton, dismissRatingButton;
    public CardView addRatingCard, offerCard;
    public RatingBar trainerRating, addRatingBar;
    public ImageView userImage, certifiedImage;
    public TextView ageGenderView, goalView, trainerNameView;
    public RecyclerView certsRecycler, awardsRecycler;
    public TextView certLabel, awardLabel;
    public View ratingsDivider, certsDivider, awardsDivider, divider3;
    public TextView testimonialsButton;
    public View testimonialsDivider;
    public TextView dialogTitle;
    public ImageView dialogImage;
    public RelativeLayout lastWorkoutCard;
    public TextView lastWorkoutTitle, lastWorkoutView, offerTitleView, offerDescriptionView;
    public TextView offerButton;
    /**
     * Read from the "TrainerId" intent extra and reused for the profile request, the testimonials
     * screen, the offer claim and the memberships screen; it stays null when the extra is absent.
     */
    public String trainerId;
    /**
     * Empty until a profile carrying an offer arrives; the offer button sends whatever value it
     * holds at click time.
     */
    public String offerId = "";
    public Float ratingValue;
    /**
     * Set just before an offer claim is sent so the next BaseResponseDO or ErrorResponse is
     * treated as the claim's result; both handlers clear it.
     */
    public boolean offerRequestPending = false;
    /**
     * Empty until onSuccessEvent copies it from the profile; both the batch list request and the
     * community profile screen use it, so taps made before the profile loads send an empty id.
     */
    public String trainerUserId = "";
    public TextView communityProfileButton;
    public View communityProfileDivider;
    /**
     * Marks a rating submission in flight; both result handlers read and clear it, and the error
     * handler checks it before offerRequestPending, so with both set an error is reported as a
     * rating failure.
     */
    public boolean ratingSubmitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_profile);

        // Any exception while binding views or wiring listeners is logged and the remaining setup
        // in this block is skipped.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            buyMembershipCard = findViewById(R.id.buyMembershipCard);
            browseMembershipsButton = findViewById(R.id.browseMemberShipsBtn);
            membershipLabel = findViewById(R.id.membershipL);
            aboutLayout = findViewById(R.id.aboutLayout);
            phoneView = findViewById(R.id.phone);
            phoneLabel = findViewById(R.id.phoneLabel);
            emailView = findViewById(R.id.email);
            emailLabel = findViewById(R.id.emailLabel);
            aboutLabel = findViewById(R.id.aboutLabel);
            divider2 = findViewById(R.id.div2);
            levelGoalLayout = findViewById(R.id.levelGoalLayout);
            testimonialsDivider = findViewById(R.id.testimonialsDiv);
            testimonialsButton = findViewById(R.id.btnTestimonials);
            timingsView = findViewById(R.id.timings);
            timingsLabel = findViewById(R.id.timingsL);
            divider1 = findViewById(R.id.div1);
            experienceLayout = findViewById(R.id.expView);
            specsLabel = findViewById(R.id.specsL);
            specsView = findViewById(R.id.specs);
            experienceLabel = findViewById(R.id.expL);
            experienceView = findViewById(R.id.exp);
            nameImageCard = findViewById(R.id.nameImgCard);
            userImage = findViewById(R.id.userImage);
            goalView = findViewById(R.id.txtGoal);
            ageGenderView = findViewById(R.id.txtAgeGender);
            trainerNameView = findViewById(R.id.txtUserName);
            awardsDivider = findViewById(R.id.awardsDiv);
            awardsRecycler = findViewById(R.id.awardsRV);
            awardLabel = findViewById(R.id.awardL);
            certsDivider = findViewById(R.id.certsDiv);
            certsRecycler = findViewById(R.id.certsRV);
            certLabel = findViewById(R.id.certL);
            timingsDivider = findViewById(R.id.timingsDiv);
            certifiedImage = findViewById(R.id.certfiedImg);
            ratingsDivider = findViewById(R.id.divRatings);
            ratingsLayout = findViewById(R.id.ratingsLayout);
            trainerRating = findViewById(R.id.rating);
            divider3 = findViewById(R.id.div3);
            addRatingButton = findViewById(R.id.btnAddRating);
            submitRatingButton = findViewById(R.id.btnSubmit);
            dismissRatingButton = findViewById(R.id.btnDismissRating);
            addRatingBar = findViewById(R.id.ratingBar);
            dialogTitle = findViewById(R.id.title);
            dialogImage = findViewById(R.id.image);
            addRatingCard = findViewById(R.id.addRatingLayout);
            ratingInfoText = findViewById(R.id.ratingInfo);
            ratingBarContainer = findViewById(R.id.ratingBarContainer);
            offerCard = findViewById(R.id.offerCard);
            lastWorkoutCard = findViewById(R.id.lastWOCard);
            lastWorkoutView = findViewById(R.id.lastWO);
            lastWorkoutTitle = findViewById(R.id.lastWOTitle);
            offerButton = findViewById(R.id.btnOffer);
            offerDescriptionView = findViewById(R.id.offerDescriptionTxt);
            offerTitleView = findViewById(R.id.offerTitleTxt);
            communityProfileButton = findViewById(R.id.btnCommunityProfile);
            communityProfileDivider = findViewById(R.id.communityProfileDiv);

            // The offer card starts hidden and appears only once a loaded profile has an offer
            // with both title and description.
            UiHelper.hideViews(offerCard);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            testimonialsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TrainerProfileActivity.this, ClientTestimonials.class);
                    intent.putExtra("trainerId", trainerId);
                    startActivity(intent);
                }
            });

            buyMembershipCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button text is the mode switch. onSuccessEvent sets "BROWSE" for users
                    // who are not subscribed and "View PT Info" for subscribers. The trimmed,
                    // case-blind match sends the first to the batch list request and everything
                    // else to TorreRexActivity. Changing either label changes this branch.
                    if (browseMembershipsButton.getText().toString().trim().equalsIgnoreCase("Browse")) {
                        // The wait dialog stays up until the BatchListDO handler dismisses it; the
                        // service instance goes to the callback while the request itself uses the
                        // static api.
                        UiHelper.showWaitProgress(TrainerProfileActivity.this);
                        FitnessCenterService service = new FitnessCenterService(TrainerProfileActivity.this);
                        FitnessCenterService.api.getBatchList(AppConstants.currentUrl, "application/x-www-form-urlencoded", trainerUserId).enqueue(new BatchListCallback(service));
                    } else {
                        Intent intent = new Intent(TrainerProfileActivity.this, TorreRexActivity.class);
                        startActivity(intent);

                    }
                }
            });

            // Applies fonts only; the method changes no visibility.
            initViewVisibility();

            // Without a TrainerId extra, setup stops here: the picture, name, rating, offer and
            // community listeners are never set, and trainerId stays null for the onResume
            // request.
            if (getIntent().getStringExtra("TrainerId") == null)
                return;

            trainerId = getIntent().getStringExtra("TrainerId");

            // Falls back to the bundled user icon when the image extra is missing or equals the
            // static-media base URL with no file part; any other value is loaded with a
            // placeholder.
            if (getIntent().getStringExtra("Image") == null || getIntent().getStringExtra("Image").equalsIgnoreCase("https://www.static-media.example/static/")) {
                UiHelper.loadImageResource(this, userImage, R.drawable.ic_user_color);
            } else {
                UiHelper.loadImageWithPlaceholder(this, userImage, getIntent().getStringExtra("Image"));
            }
            if (getIntent().getStringExtra("Name") != null) {
                trainerNameView.setText(getIntent().getStringExtra("Name"));
            }

            // Logged-out users never see the about section; the same login check also hides the
            // add-rating button and, later, the membership card.
            if (!AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn, false)) {
                UiHelper.hideViews(aboutLayout);
            }

            // Disabling the bar is what blocks touch, so the trainer's average is display-only
            // here; users rate through the separate addRatingBar.
            trainerRating.setEnabled(false);
            trainerRating.setIsIndicator(false);
            addRatingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleAddRating();
                }
            });

            // The add-rating card starts hidden; toggleAddRating shows it and hides it again.
            UiHelper.hideViews(addRatingCard);
            if (!AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn, false)) {
                UiHelper.hideViews(addRatingButton);
            }

            offerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set before the request is sent so that the result event,
                    // whichever way it arrives, is routed to the offer branch.
                    offerRequestPending = true;
                    new FitnessCenterService(TrainerProfileActivity.this).claimTrainerOffer(trainerId, offerId);
                }
            });

            communityProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TrainerProfileActivity.this, CommunityProfileActivity.class);
                    // trainerUserId comes from the loaded profile, so before that load finishes
                    // this extra is an empty string.
                    intent.putExtra("profileUserId", trainerUserId);
                    intent.putExtra("profileUserType", "Trainer");
                    startActivity(intent);
                }
            });

        } catch (Exception ex) {
            // Errors are only logged, leaving the screen as far as it got.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from memberships, testimonials or the community
        // profile shows fresh data.
        loadTrainerProfile();
    }

    /**
     * Sends the stored user id, or "0" when none is stored, together with trainerId; the progress
     * dialog shown here is closed by the profile success handler or the error handler.
     */
    public final void loadTrainerProfile() {
        UiHelper.showProgress(this, "Please wait...", true);
        FitnessCenterService service = new FitnessCenterService(this);
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        FitnessCenterService.api.getTrainer(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, trainerId).enqueue(new TrainerProfileCallback(service));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog left open by a request still in flight when the screen is
        // destroyed.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(TrainerProfileDO trainerProfileDO) {
        UiHelper.dismissProgress(this);
        try {
            // A blank or whitespace-only picture URL shows the bundled user icon instead of
            // loading.
            if (!trainerProfileDO.getTrainerProfilePic().trim().equalsIgnoreCase("")) {
                UiHelper.loadImageWithPlaceholder(this, userImage, trainerProfileDO.getTrainerProfilePic());
            } else {
                userImage.setImageResource(R.drawable.ic_user_color);
            }

            UiHelper.loadImage(this, certifiedImage, trainerProfileDO.getCertified());
            trainerNameView.setText(trainerProfileDO.getTrainerName());
            // The line is hidden only when age and gender are both empty. Age "28" with gender
            // "Male" gives "28 Yrs Male"; age "0" with gender "" passes the check, skips both
            // appends, and leaves the view shown with empty text.
            if (trainerProfileDO.getTrainerAge().equalsIgnoreCase("") && trainerProfileDO.getTrainerGender().equalsIgnoreCase("")) {
                UiHelper.hideViews(ageGenderView);
            } else {
                ageGenderView.setText("");
                if (!trainerProfileDO.getTrainerAge().equalsIgnoreCase("") && !trainerProfileDO.getTrainerAge().equalsIgnoreCase("0")) {
                    ageGenderView.append(trainerProfileDO.getTrainerAge().trim() + " Yrs ");
                }
                if (!trainerProfileDO.getTrainerGender().equalsIgnoreCase(""))
                    ageGenderView.append(trainerProfileDO.getTrainerGender());
            }

            goalView.setText(trainerProfileDO.getTrainerMsg());
            AppLog.logError("Data " + trainerProfileDO.getTrainerExp());
            // An empty or "0" experience shows "--"; otherwise the value and units are joined by a
            // space, for example "5" and "Years" give "5 Years".
            if (trainerProfileDO.getTrainerExp().equals("") || trainerProfileDO.getTrainerExp().equals("0")) {
                experienceView.setText("--");
            } else {
                experienceView.setText(trainerProfileDO.getTrainerExp() + " " + trainerProfileDO.getTrainerExpUnits());
            }

            if (trainerProfileDO.getTrainerSpecialisation() != null && !trainerProfileDO.getTrainerSpecialisation().equalsIgnoreCase("")) {
                specsView.setText(trainerProfileDO.getTrainerSpecialisation());
            } else {
                specsView.setText("--");
            }

            // The text is set first and then checked after trimming, so a null timing or one made
            // only of spaces hides the value, its label and its divider together.
            timingsView.setText(trainerProfileDO.getTrainertiming());
            if (trainerProfileDO.getTrainertiming() == null || timingsView.getText().toString().trim().equals("")) {
                UiHelper.hideViews(timingsView, timingsLabel, timingsDivider);
            }

            // Certificates and awards share one adapter; the screen width in pixels is passed in
            // so each card can be sized from it.
            if (trainerProfileDO.getTrainerCerts() != null && trainerProfileDO.getTrainerCerts().size() > 0) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;

                UiHelper.showViews(certLabel, certsRecycler, certsDivider);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so items scroll sideways in one
                // row.
                certsRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
                TrainerCertAdapter adapter = new TrainerCertAdapter(trainerProfileDO.getTrainerCerts(), this, screenWidth);
                certsRecycler.setAdapter(adapter);
            } else {
                UiHelper.hideViews(certLabel, certsRecycler, certsDivider);
            }

            if (trainerProfileDO.getTrainerAwards() != null && trainerProfileDO.getTrainerAwards().size() > 0) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;

                UiHelper.showViews(awardLabel, awardsRecycler, awardsDivider);
                awardsRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
                TrainerCertAdapter adapter = new TrainerCertAdapter(trainerProfileDO.getTrainerAwards(), this, screenWidth);
                awardsRecycler.setAdapter(adapter);
            } else {
                UiHelper.hideViews(awardLabel, awardsRecycler, awardsDivider);
            }

            // A null email or phone shows "-"; the click listeners receive the activity rather
            // than the text.
            emailView.setText(trainerProfileDO.getTrainerEmail() != null ? trainerProfileDO.getTrainerEmail().trim() : "-");
            phoneView.setText(trainerProfileDO.getTrainerPhoneNo() != null ? trainerProfileDO.getTrainerPhoneNo().trim() : "-");
            phoneView.setOnClickListener(new TrainerPhoneClickListener(this));
            emailView.setOnClickListener(new EmailClickListener(this));

            // The membership card shows only when isTorreRexAvailable is exactly "1". Both
            // branches prefer the server's torreRexMsg as the label and fall back to a fixed
            // sentence when it is null or empty.
            if (trainerProfileDO.getIsTorreRexAvailable().equals("1")) {

                if (trainerProfileDO.getIsSubscribed() != null && trainerProfileDO.getIsSubscribed().equals("1")) {
                    membershipLabel.setText(trainerProfileDO.getTorreRexMsg() != null && !trainerProfileDO.getTorreRexMsg().equalsIgnoreCase("") ? trainerProfileDO.getTorreRexMsg() : "You have already subscribed to this trainer’s personal training plan");
                    browseMembershipsButton.setText("View PT Info");
                } else {
                    membershipLabel.setText(trainerProfileDO.getTorreRexMsg() != null && !trainerProfileDO.getTorreRexMsg().equalsIgnoreCase("") ? trainerProfileDO.getTorreRexMsg() : "Browse Personal Training Memberships");
                    browseMembershipsButton.setText("BROWSE");
                }

            } else {
                UiHelper.hideViews(buyMembershipCard);
            }
            // Runs after the branch above, so a logged-out user never sees the card even when the
            // trainer offers a plan.
            if (!AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn, false)) {
                UiHelper.hideViews(buyMembershipCard);
            }

            // The rating string is parsed as a float; a value such as "4.5" fills four and a half
            // stars, and a non-numeric value throws and ends the handler here.
            trainerRating.setRating(Float.parseFloat(trainerProfileDO.getTrainerRatings()));
            if (trainerProfileDO.getTrainerRatingsCount().equals("0")) {
                UiHelper.hideViews(ratingInfoText);
            } else {
                UiHelper.showViews(ratingInfoText);
                // Picks singular or plural: count "1" gives "1 Customer has rated this trainer",
                // and "12" gives "12 Customers have rated this trainer".
                String msgScope = trainerProfileDO.getTrainerRatingsCount().equals("1") ? " has" : "s have";
                ratingInfoText.setText(trainerProfileDO.getTrainerRatingsCount() + " Customer" + msgScope + " rated this trainer");
            }

            if (trainerProfileDO.getOffer() != null) {
                // The offer id is kept even when the card stays hidden. The card needs both a
                // title and a description, and inside it the claim button shows only when the
                // offer supplies button text.
                offerId = trainerProfileDO.getOffer().getId();
                if (TextUtils.isEmpty(trainerProfileDO.getOffer().getTitle()) || TextUtils.isEmpty(trainerProfileDO.getOffer().getDescription())) {
                    UiHelper.hideViews(offerCard);
                } else {
                    UiHelper.showViews(offerCard);
                    offerTitleView.setText(trainerProfileDO.getOffer().getTitle());
                    offerDescriptionView.setText(trainerProfileDO.getOffer().getDescription());
                    if (TextUtils.isEmpty(trainerProfileDO.getOffer().getButtonTxt())) {
                        UiHelper.hideViews(offerButton);
                    } else {
                        UiHelper.showViews(offerButton);
                        offerButton.setText(trainerProfileDO.getOffer().getButtonTxt());
                    }
                }

            } else {
                UiHelper.hideViews(offerCard);
            }

            // divider2 is hidden in both branches; only the testimonials button and its divider
            // follow the showTransformations flag ("1" shows them).
            if (trainerProfileDO.getShowTransformations() != null && trainerProfileDO.getShowTransformations().equals("1")) {
                UiHelper.showViews(testimonialsButton, testimonialsDivider);
                UiHelper.hideViews(divider2);
            } else {
                UiHelper.hideViews(testimonialsButton, testimonialsDivider);
                UiHelper.hideViews(divider2);
            }

            // The community profile link shows only while the app-wide isCommunityAllowed flag is
            // set.
            if(AppApplication.isCommunityAllowed){
                UiHelper.showViews(communityProfileButton, communityProfileDivider);
            }else{
                UiHelper.hideViews(communityProfileButton, communityProfileDivider);
            }

            // Set last, so it is updated only when every section above loaded without an
            // exception.
            trainerUserId = trainerProfileDO.getTrainerUserId();


        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(TrainerProfileActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            if(ratingSubmitPending){
                ratingSubmitPending = false;
                UiHelper.showSnackbar(mainContainer, "Failed to submit rating", 0);
            }else if(offerRequestPending) {
                offerRequestPending = false;
                UiHelper.showSnackbar(mainContainer, "Something went wrong!", 0);
            }else{
                UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadTrainerProfile();
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the screen is stopped
        // do not reach it; the reload in onResume covers the profile.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onSuccessEvent(BatchListDO batchListDO) {
        UiHelper.dismissProgress(this);

        // the gender is read and compared, but no batch is filtered by it
        String selectedGender = AppPreferences.getInstance().getString(AppPreferences.userGender, "");
        if (!selectedGender.equalsIgnoreCase("male")) {
            selectedGender.equalsIgnoreCase("female");
        }
        if (batchListDO.getBatchList() != null && batchListDO.getBatchList().size() > 0) {
            ArrayList<BatchList> batches = new ArrayList<>();

            for (int j = 0; j < batchListDO.getBatchList().size(); j++) {
                if ((batchListDO.getBatchList().get(j).getCapacity() != null) && (!batchListDO.getBatchList().get(j).getCapacity().equalsIgnoreCase("")) &&
                        (batchListDO.getBatchList().get(j).getTotalEnrolled() != null) && (!batchListDO.getBatchList().get(j).getTotalEnrolled().equalsIgnoreCase(""))) {
                    // Both values are parsed as integers, so a non-numeric capacity or count
                    // throws out of this handler.
                    if (Integer.parseInt(batchListDO.getBatchList().get(j).getTotalEnrolled()) < Integer.parseInt(batchListDO.getBatchList().get(j).getCapacity())) {

                        String genderTpe = batchListDO.getBatchList().get(j).getGenderType();
                        if (!genderTpe.equalsIgnoreCase("men")) {
                            genderTpe.equalsIgnoreCase("women");
                        }
                        batches.add(batchListDO.getBatchList().get(j));

                    }

                }


            }
            if (batches.size() > 0) { // at least one batch has a free slot
                // The fragment receives its list through static fields set before it is shown; a
                // selection there comes back through onBatchSelected into openMemberships with
                // that batch id.
                BatchSlotFragment.batches = batches;
                BatchSlotFragment.showDetails = false;
                BatchSlotFragment batchSlotFragment = new BatchSlotFragment();
                batchSlotFragment.show(getSupportFragmentManager(), "");
                return;
            }

        }
        // Reached when the list is null or empty, or when no batch has a free slot, so the
        // memberships screen opens with an empty batch id.
        openMemberships("");
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        if (offerRequestPending) {
            offerRequestPending = false;
            if (baseResponseDO.getStatus().equals("success")) {
                UiHelper.hideViews(offerCard);
                UiHelper.showConfirmDialog(this, baseResponseDO.getMessage(), "Alert", "OK", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadTrainerProfile();
                    }
                });
            } else {
                UiHelper.showSnackbar(mainContainer, "Something went wrong!", 0);
            }

        }

        if(ratingSubmitPending){
            ratingSubmitPending = false;
            UiHelper.dismissProgress(this);
            loadTrainerProfile();
        }
    }

    /**
     * Only sets fonts on labels and values; it changes no visibility.
     */
    public final void initViewVisibility() {
        UiHelper.applyBoldFont(this, trainerNameView, ageGenderView, goalView, experienceView, specsView, certLabel);
        UiHelper.applyBoldFont(this, awardLabel, timingsLabel, aboutLabel, testimonialsButton, browseMembershipsButton);
        UiHelper.applyBoldFont(this, addRatingButton);
        UiHelper.applyBoldFont(this, offerTitleView, offerButton, communityProfileButton);

        UiHelper.applyRegularFont(this, experienceLabel, specsLabel, timingsView, emailLabel, emailView);
        UiHelper.applyRegularFont(this, phoneView, phoneLabel, membershipLabel);
        UiHelper.applyRegularFont(this, ratingInfoText, offerDescriptionView);
    }

    /**
     * batchId is empty when no batch had a free slot, or holds the picker's choice.
     */
    public final void openMemberships(String batchId) {
        Intent intent = new Intent(TrainerProfileActivity.this, FCMembershipsActivity.class);
        intent.putExtra("trainerId", trainerId);
        intent.putExtra("batchId", batchId);
        startActivity(intent);
    }

    /**
     * Does nothing for logged-out users. Opening the card resets the new rating to zero and sets
     * fresh dismiss and submit listeners each time, while closing it only hides it.
     */
    public void toggleAddRating() {
        if (AppPreferences.getInstance().getBoolean(AppPreferences.isUserLoggedIn, false)) {
            if (addRatingCard.getVisibility() == View.VISIBLE) {
                UiHelper.hideViews(addRatingCard);
            } else {
                UiHelper.showViews(addRatingCard);
                // Asks the card's parent to treat the card as holding focus, which a scrolling
                // parent can use to bring it into view.
                addRatingCard.getParent().requestChildFocus(addRatingCard, testimonialsButton);
                addRatingBar.setRating(0.0f);
                dismissRatingButton.setOnClickListener(new ViewHideClickListener(TrainerProfileActivity.this));
                submitRatingButton.setOnClickListener(new RatingSubmitClickListener(TrainerProfileActivity.this));
            }
        }
    }

    @Override
    public void onBatchSelected(String batchId) {
        openMemberships(batchId);
    }

    /**
     * Inner adapter shared by the certificate and award rows. itemWidth holds the full screen
     * width in pixels, and each item's width is worked out from it when bound.
     */
    public class TrainerCertAdapter extends RecyclerView.Adapter {
        public List<TrainerCertDO> certificates;
        public Context context;
        public int itemWidth;

        public TrainerCertAdapter(List<TrainerCertDO> certs, Context context, int screenWidth) {
            this.certificates = certs;
            this.context = context;
            this.itemWidth = screenWidth;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = StringBuilderUtil.inflate(viewGroup, R.layout.trainer_award_cert_list_raw, viewGroup, false);
            return new CertViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            CertViewHolder certViewHolder = (CertViewHolder) viewHolder;

            try {
                // With more than one item each card is narrowed by 13 percent of the width using
                // integer division, so the next card peeks in. For example, 1080 px gives 1080 -
                // 13 * 10 = 950 px with 16 px margins. With a single item the layout params are
                // left as inflated.
                int width = (certificates.size() > 1) ? (itemWidth - (13 * (itemWidth / 100))) : itemWidth;
                if (certificates.size() > 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(16, 16, 16, 16);
                    certViewHolder.containerLayout.setLayoutParams(layoutParams);
                }
                UiHelper.loadImage(context, certViewHolder.imageView, certificates.get(i).getImage());
                // The title is set only when non-empty; a null title throws and is caught below,
                // skipping the tag and click listener for that item.
                if (!certificates.get(i).getTitle().equals("")) {
                    certViewHolder.titleView.setText(certificates.get(i).getTitle());
                }
                // The item's position is stored as the container's tag, and the zoom listener is
                // built from this adapter.
                certViewHolder.containerLayout.setTag(i);
                certViewHolder.containerLayout.setOnClickListener(new TrainerZoomClickListener(TrainerCertAdapter.this));
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Both callers check that the list is non-null and non-empty before creating the
            // adapter.
            return certificates.size();
        }

        /**
         * Declared inside the adapter, so the font call can use the adapter's context.
         */
        public class CertViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout containerLayout;
            public ImageView imageView;
            public TextView titleView;

            public CertViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                imageView = itemView.findViewById(R.id.image);
                containerLayout = itemView.findViewById(R.id.container);
                UiHelper.applyRegularFont(context, titleView);
            }
        }
    }
}
