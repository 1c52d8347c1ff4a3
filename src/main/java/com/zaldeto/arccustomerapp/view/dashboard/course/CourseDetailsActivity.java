/*
 * Shows one course's details fetched from the server and lets the user claim or buy it. onCreate
 * binds the views, hides them all, reads courseId from the launching Intent and calls
 * loadCourseDetails. That request's callback reaches onCourseDetails, which stores the result and
 * shows each section only when its field has content. The buy button sends a purchase request
 * whose reply arrives in onBuyCourse, which opens PaymentActivity or goes straight to
 * LessonsActivity. The payment result returns through onActivityResult, which shows a success or
 * failure dialog; courseId, price and courseDetails carry state between these steps.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.payment.PaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;
import app.course.callback.BuyCourseCallback;
import app.course.callback.CourseDetailsCallback;
import app.course.callback.CourseService;

public class CourseDetailsActivity extends AppCompatActivity implements
        View.OnClickListener, CourseService.CourseListener {

    /**
     * Request code passed to startActivityForResult for PaymentActivity; onActivityResult compares
     * the returned result code against this same value (777), so the payment screen must return it
     * as its result code for the dialog to appear.
     */
    public static int REQUEST_CODE_PAYMENT = 777;
    public RelativeLayout mainContainer;
    public LinearLayout backButtonLayout;
    public ImageButton backButton;
    public Button buyButton;
    public NestedScrollView scrollView;
    public ImageView courseImage;
    public TextView courseNameText, createdByText, customerCountText, durationLabel, durationText, levelLabel, levelText;
    public TextView validityLabel, descriptionLabel, descriptionText, termsMessageLabel, termsText;
    public LinearLayout levelDurationLayout, priceLayout, offerLayout;
    public LinearLayout priceValidityLayout;
    public TextView paidFreeLabel, discountedPriceText, originalPriceText, offerLabel, offerText;
    public LinearLayout ratingLayout;
    public TextView ratingLabel, viewPdfLabel, categoryLabel, categoryText;
    public RatingBar ratingBar;
    /**
     * price is filled only for paid courses in onCourseDetails and forwarded to PaymentActivity;
     * it stays empty for free courses. courseId stays empty if the Intent carries none, and is
     * then still sent in every request.
     */
    public String price = "", courseId = "";
    /**
     * Last details received from the server; null until onCourseDetails runs, and read later when
     * the PDF link is tapped.
     */
    public CourseDetailsDO courseDetails;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnBuyCourse:
                // The wait dialog stays up until onBuyCourse dismisses it.
                UiHelper.showWaitProgress(this);
                // A fresh service is built per request and this activity is set as its listener,
                // so BuyCourseCallback delivers its reply to onBuyCourse. The user id falls back
                // to "0" when none is stored in preferences.
                CourseService courseService = new CourseService(this);
                courseService.listener = this;
                CourseService.courseApi.buyCourse(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                        AppPreferences.getInstance().getString(AppPreferences.userId, "0"), courseId)
                        .enqueue(new BuyCourseCallback(courseService));
                break;
            case R.id.lblViewPdf:
                Intent intent = new Intent(this, ArcWebViewActivity.class);
                // Opens the course PDF in the in-app web view; the link is only made visible once
                // details with a non-empty PDF URL have loaded.
                intent.putExtra("url", courseDetails.getPdfUrl());
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts the details request; the reply reaches onCourseDetails through CourseDetailsCallback
     * and the listener set here, and that method also dismisses the wait dialog shown first.
     */
    public final void loadCourseDetails() {
        UiHelper.showWaitProgress(this);
        CourseService courseService = new CourseService(this);
        courseService.listener = this;
        CourseService.courseApi.courseDetails(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                AppPreferences.getInstance().getString(AppPreferences.userId, "0"), courseId, "")
                .enqueue(new CourseDetailsCallback(courseService));
    }

    /**
     * Required by CourseService.CourseListener; lesson results are not used on this screen.
     */
    @Override
    public void onLessonsLoaded(CourseLessionsDO courseLession) {

    }

    /**
     * Required by the listener interface; course list results are not used here.
     */
    @Override
    public void onCourseListLoaded(CourseListDO courseList) {

    }

    @Override
    public void onBuyCourse(BuyCourseDO buyCourse) {
        UiHelper.dismissProgress(this);
        // A missing gateway flag or "1" means payment is needed, so PaymentActivity is launched
        // for a result with the gateway key, transaction id and the price chosen in
        // onCourseDetails. Any other value, for example "0", means no payment step: the user goes
        // straight to the lessons and this screen closes.
        if (buyCourse.getPaymentGateway() == null || buyCourse.getPaymentGateway().equalsIgnoreCase("1")) {
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("gatewayKey", buyCourse.getGatewayKey());
            intent.putExtra("price", price);
            intent.putExtra("transactionId", buyCourse.getTransactionId());
            intent.putExtra("courseId", courseId);
            startActivityForResult(intent, REQUEST_CODE_PAYMENT);
        } else {
            Intent intent = new Intent(this, LessonsActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Required by the listener interface; payment status is handled through onActivityResult
     * instead.
     */
    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatus) {

    }

    @Override
    public void onCourseDetails(CourseDetailsDO courseDetails) {
        UiHelper.dismissProgress(this);
        // Every view starts hidden from onCreate, so each block below shows its view only when the
        // matching field is non-empty. Any exception stops the remaining blocks and is only
        // logged, leaving later sections hidden.
        try {
            this.courseDetails = courseDetails;
            if (courseDetails.getCourseImage() != null && !courseDetails.getCourseImage().equalsIgnoreCase("")) {
                UiHelper.showViews(courseImage);
                UiHelper.loadImageDirect(CourseDetailsActivity.this, courseImage, courseDetails.getCourseImage(), true);
            } else {
                UiHelper.hideViews(courseImage);
            }

            if (courseDetails.getCourseName() != null && !courseDetails.getCourseName().equalsIgnoreCase("")) {
                UiHelper.showViews(courseNameText);
                courseNameText.setText(courseDetails.getCourseName());
            } else {
                UiHelper.hideViews(courseNameText);
            }

            // The line is shown if either the author or the date exists. It is cleared first so
            // appends never stack on text from an earlier call. With both present it reads
            // "Created by A on B"; with only the date, the empty text selects "Created on B".
            if ((courseDetails.getCreatedBy() != null && !courseDetails.getCreatedBy().equalsIgnoreCase(""))
                    || (courseDetails.getCreatedOn() != null && !courseDetails.getCreatedOn().equalsIgnoreCase(""))) {
                UiHelper.showViews(createdByText);
                createdByText.setText("");
                if (courseDetails.getCreatedBy() != null && !courseDetails.getCreatedBy().equalsIgnoreCase("")) {
                    createdByText.append("Created by " + courseDetails.getCreatedBy());
                }
                if (courseDetails.getCreatedOn() != null && !courseDetails.getCreatedOn().equalsIgnoreCase("")) {
                    createdByText.append(createdByText.getText().toString().equalsIgnoreCase("") ? "Created on " + courseDetails.getCreatedOn() : " on " + courseDetails.getCreatedOn());
                }
            } else {
                UiHelper.hideViews(createdByText);
            }

            // A count of "0" is treated like a missing count and hides the line instead of showing
            // "0 enrolled".
            if (courseDetails.getCustomerCount() != null && !courseDetails.getCustomerCount().equalsIgnoreCase("") && !courseDetails.getCustomerCount().equalsIgnoreCase("0")) {
                UiHelper.showViews(customerCountText);
                customerCountText.setText(courseDetails.getCustomerCount() + " enrolled");
            } else {
                UiHelper.hideViews(customerCountText);
            }

            //Level, duration and Category
            UiHelper.showViews(levelDurationLayout);
            // Duration needs both the number and its unit, for example "6" and "weeks" giving "6
            // weeks"; if either is missing, the "--" placeholder is shown. Level and category
            // follow the same placeholder rule.
            if (courseDetails.getDuration() != null && !courseDetails.getDuration().equalsIgnoreCase("") && courseDetails.getDurationUnit() != null && !courseDetails.getDurationUnit().equalsIgnoreCase(""))
                durationText.setText(courseDetails.getDuration() + " " + courseDetails.getDurationUnit());
            else durationText.setText("--");

            if (courseDetails.getCourseLevel() != null && !courseDetails.getCourseLevel().equalsIgnoreCase(""))
                levelText.setText(courseDetails.getCourseLevel());
            else levelText.setText("--");

            if (courseDetails.getCourseCategory() != null && !courseDetails.getCourseCategory().equalsIgnoreCase(""))
                categoryText.setText(courseDetails.getCourseCategory());
            else categoryText.setText("--");

            // Course type "FRE" shows a free badge with no price. "PAD" shows a price instead. Any
            // other type leaves both the badge and the price hidden here, although the validity
            // block below may still show priceValidityLayout.
            if (courseDetails.getCourseType() != null && courseDetails.getCourseType().equalsIgnoreCase("FRE")) {
                UiHelper.showViews(priceValidityLayout);
                UiHelper.showViews(paidFreeLabel);
                paidFreeLabel.setText("Free Course");
                paidFreeLabel.setBackgroundResource(R.drawable.rounded_corners);
                paidFreeLabel.setPadding(20, 20, 20, 20);
                // The cast relies on rounded_corners inflating to a GradientDrawable, so its fill
                // colour can be changed in code.
                GradientDrawable bgShape = (GradientDrawable) paidFreeLabel.getBackground();
                bgShape.setColor(Color.parseColor("#42A5F5"));
                paidFreeLabel.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (courseDetails.getCourseType() != null && courseDetails.getCourseType().equalsIgnoreCase("PAD")) {
                UiHelper.showViews(priceValidityLayout);
                UiHelper.hideViews(paidFreeLabel);

                // Price source in priority order: an explicit buy price, then the discounted
                // amount together with the original amount, then the plain amount. Example: buy
                // price empty, discounted "499", amount "999" shows "Rs. 499" with "Rs. 999" as
                // the original and sets price to "499". If all are empty, the price row is hidden
                // and price keeps its previous value.
                if (courseDetails.getBuyCoursePrice() != null && !courseDetails.getBuyCoursePrice().equalsIgnoreCase("")) {
                    UiHelper.showViews(priceLayout, discountedPriceText);
                    UiHelper.hideViews(originalPriceText);
                    discountedPriceText.setText("Rs. " + courseDetails.getBuyCoursePrice());
                    price = courseDetails.getBuyCoursePrice();
                } else if (courseDetails.getCourseDiscountedAmt() != null && !courseDetails.getCourseDiscountedAmt().equalsIgnoreCase("")
                        && courseDetails.getCourseAmount() != null && !courseDetails.getCourseAmount().equalsIgnoreCase("")) {
                    UiHelper.showViews(priceLayout, discountedPriceText, originalPriceText);
                    discountedPriceText.setText("Rs. " + courseDetails.getCourseDiscountedAmt());
                    originalPriceText.setText("Rs. " + courseDetails.getCourseAmount());
                    price = courseDetails.getCourseDiscountedAmt();
                } else if (courseDetails.getCourseAmount() != null && !courseDetails.getCourseAmount().equalsIgnoreCase("")) {
                    UiHelper.showViews(priceLayout, discountedPriceText);
                    UiHelper.hideViews(originalPriceText);
                    discountedPriceText.setText("Rs. " + courseDetails.getCourseAmount());
                    price = courseDetails.getCourseAmount();
                } else {
                    UiHelper.hideViews(priceLayout);
                }
            }

            // When buyCourse is "1", validity comes from the purchase validity field: an empty but
            // non-null value reads as lifetime, a date reads "Valid till" that date, and null
            // hides the label. Otherwise the course's own validity is used.
            if (courseDetails.getBuyCourse() != null && courseDetails.getBuyCourse().equalsIgnoreCase("1")) {
                if (courseDetails.getBuyCourseValidity() != null && courseDetails.getBuyCourseValidity().equalsIgnoreCase("")) {
                    UiHelper.showViews(priceValidityLayout, validityLabel);
                    validityLabel.setText("Lifetime Validity");
                    validityLabel.setTextColor(Color.parseColor("#007AFF"));
                } else if (courseDetails.getBuyCourseValidity() != null && !courseDetails.getBuyCourseValidity().equalsIgnoreCase("")) {
                    UiHelper.showViews(priceValidityLayout, validityLabel);
                    validityLabel.setText("Valid till " + courseDetails.getBuyCourseValidity());
                    validityLabel.setTextColor(Color.parseColor("#007AFF"));
                } else {
                    UiHelper.hideViews(validityLabel);
                }
            } else {
                if (courseDetails.getValidity() != null && !courseDetails.getValidity().equalsIgnoreCase("")) {
                    UiHelper.showViews(priceValidityLayout, validityLabel);
                    // A case-insensitive "Lifetime" becomes "Lifetime Validity"; any other
                    // non-empty text, for example a date, is shown after "Valid till".
                    if (courseDetails.getValidity() != null && !courseDetails.getValidity().equalsIgnoreCase("") && courseDetails.getValidity().equalsIgnoreCase("Lifetime")) {
                        validityLabel.setText("Lifetime Validity");
                    } else if (courseDetails.getValidity() != null && !courseDetails.getValidity().equalsIgnoreCase(""))
                        validityLabel.setText("Valid till " + courseDetails.getValidity());
                    else UiHelper.hideViews(validityLabel);
                } else {
                    UiHelper.hideViews(validityLabel);
                }
            }

            if (courseDetails.getCourseDescription() != null && !courseDetails.getCourseDescription().equalsIgnoreCase("")) {
                UiHelper.showViews(descriptionLabel, descriptionText);
                descriptionText.setText(courseDetails.getCourseDescription());
            } else {
                UiHelper.hideViews(descriptionLabel, descriptionText);
            }

            // The link text is the URL itself; tapping it opens that URL through onClick.
            if (courseDetails.getPdfUrl() != null && !courseDetails.getPdfUrl().equalsIgnoreCase("")) {
                UiHelper.showViews(viewPdfLabel);
                viewPdfLabel.setText(courseDetails.getPdfUrl());
            } else {
                UiHelper.hideViews(viewPdfLabel);
            }

            // When buyCourse is "1", the buy button stays hidden. Otherwise its label depends on
            // the type: "Claim Course" for free and "Buy Now" for paid. An unknown type hides it,
            // because there is no flow to offer for that type.
            if (courseDetails.getBuyCourse() != null && courseDetails.getBuyCourse().equalsIgnoreCase("1")) {
                UiHelper.hideViews(buyButton);
            } else {
                UiHelper.showViews(buyButton);
                if (courseDetails.getCourseType() != null && courseDetails.getCourseType().equalsIgnoreCase("FRE")) {
                    buyButton.setText("Claim Course");
                } else if (courseDetails.getCourseType() != null && courseDetails.getCourseType().equalsIgnoreCase("PAD")) {
                    buyButton.setText("Buy Now");
                } else {
                    UiHelper.hideViews(buyButton);
                }
            }

            if (courseDetails.getTermsCondition() != null && !courseDetails.getTermsCondition().equalsIgnoreCase("")) {
                UiHelper.showViews(termsMessageLabel, termsText);
                // The terms are HTML. From API 24 the flag-taking fromHtml overload is used with
                // compact mode; older devices only have the single-argument version. Leading and
                // trailing whitespace is trimmed first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    termsText.setText(Html.fromHtml(courseDetails.getTermsCondition().trim(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    termsText.setText(Html.fromHtml(courseDetails.getTermsCondition().trim()));
                }
            } else {
                UiHelper.hideViews(termsMessageLabel, termsText);
            }

            if (courseDetails.getRating() != null && !courseDetails.getRating().equalsIgnoreCase("")) {
                UiHelper.showViews(ratingLayout);
                // The rating arrives as text; a value that is not a number throws here. The catch
                // below then logs the error and skips the offer block, so the offer stays hidden.
                ratingBar.setRating(Float.parseFloat(courseDetails.getRating()));
            } else {
                UiHelper.hideViews(ratingLayout);
            }

            if (courseDetails.getOffer() != null && !courseDetails.getOffer().equalsIgnoreCase("")) {
                UiHelper.showViews(offerLayout);
                offerText.setText(courseDetails.getOffer());
            } else {
                UiHelper.hideViews(offerLayout);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned result code equal to REQUEST_CODE_PAYMENT shows a dialog. A missing
        // status extra defaults to 0 and takes the failure branch; only status 1 counts as
        // success.
        if (resultCode == REQUEST_CODE_PAYMENT) {
            int status = data.getIntExtra("status", 0);
            int imageID;
            String dialogHeader, dialogDesc, btnText;
            View.OnClickListener onButtonClickOne, onButtonClickTwo, onTextClickListener;
            DialogInterface.OnDismissListener dismissListener;
            if (status == 1) {
                imageID = R.drawable.payment_success;
                dialogHeader = "THANK YOU!!!";
                dialogDesc = "Your transaction was successful.";
                btnText = "DONE";
                // On success, the main button dismisses the shared dialog held by UiHelper, opens
                // the lessons for this course and closes this screen, so Back does not return to
                // the buy page.
                onButtonClickOne = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelper.dialog.dismiss();
                        Intent intent = new Intent(CourseDetailsActivity.this, LessonsActivity.class);
                        intent.putExtra("courseId", courseId);
                        startActivity(intent);
                        finish();
                    }
                };
                onButtonClickTwo = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelper.dialog.dismiss();
                    }
                };
                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                };
                // The dialog's text link also goes to the lessons but does not dismiss the dialog
                // first, unlike the main button.
                onTextClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CourseDetailsActivity.this, LessonsActivity.class);
                        intent.putExtra("courseId", courseId);
                        startActivity(intent);
                        finish();
                    }
                };
            } else {
                imageID = R.drawable.payment_error;
                dialogHeader = "OOPS!!!";
                dialogDesc = "Your transaction failed.";
                btnText = "RETRY";
                // On failure, both buttons only dismiss the dialog, leaving the user on this
                // screen where the buy button can start a new purchase request.
                onButtonClickOne = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelper.dialog.dismiss();
                    }
                };
                onButtonClickTwo = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelper.dialog.dismiss();
                    }
                };
                dismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                };
                onTextClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                };

            }
            // Every listener and label is assigned in both branches above, so each one is set
            // before the dialog is built; status is passed so the dialog can adjust its layout to
            // the outcome.
            UiHelper.showPaymentDialog(CourseDetailsActivity.this, imageID,
                    dialogHeader, dialogDesc, btnText,
                    onButtonClickOne, onButtonClickTwo, dismissListener, status, onTextClickListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE stops screenshots and screen recording of this window while the app-wide
        // restriction is on; it is set before setContentView so it applies from the first frame.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_course_details);
        try {
            ////// Initialize view
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backButtonLayout = (LinearLayout) findViewById(R.id.backBtnLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            buyButton = (Button) findViewById(R.id.btnBuyCourse);
            // The scroll view id comes from the fully qualified R class, which is the same R
            // imported at the top.
            scrollView = (NestedScrollView) findViewById(com.ydl.nutrivibes.R.id.scrollView);
            courseImage = (ImageView) findViewById(R.id.courseImg);
            courseNameText = (TextView) findViewById(R.id.txtCourseName);
            createdByText = (TextView) findViewById(R.id.txtCreatedBy);
            customerCountText = (TextView) findViewById(R.id.txtCustomerNo);
            levelDurationLayout = (LinearLayout) findViewById(R.id.levelDurationLayout);
            durationText = (TextView) findViewById(R.id.txtDuration);
            durationLabel = (TextView) findViewById(R.id.lblDuration);
            levelText = (TextView) findViewById(R.id.txtLevel);
            levelLabel = (TextView) findViewById(R.id.lblLevel);
            categoryText = (TextView) findViewById(R.id.txtCategory);
            categoryLabel = (TextView) findViewById(R.id.lblCategory);
            ratingLayout = (LinearLayout) findViewById(R.id.ratingLayout);
            ratingLabel = (TextView) findViewById(R.id.lblRating);
            ratingBar = (RatingBar) findViewById(R.id.rating);
            priceValidityLayout = (LinearLayout) findViewById(R.id.priceValidityLayout);
            paidFreeLabel = (TextView) findViewById(R.id.txtPaidFree);
            validityLabel = (TextView) findViewById(R.id.txtValidity);
            priceLayout = (LinearLayout) findViewById(R.id.priceLayout);
            discountedPriceText = (TextView) findViewById(R.id.txtDiscountedPrice);
            originalPriceText = (TextView) findViewById(R.id.txtOriginalPrice);
            offerLayout = (LinearLayout) findViewById(R.id.offerLayout);
            offerLabel = (TextView) findViewById(R.id.lblOffer);
            offerText = (TextView) findViewById(R.id.txtOffer);
            descriptionLabel = (TextView) findViewById(R.id.lblDescription);
            descriptionText = (TextView) findViewById(R.id.txtDescription);
            viewPdfLabel = (TextView) findViewById(R.id.lblViewPdf);
            termsMessageLabel = (TextView) findViewById(R.id.lblTermMsg);
            termsText = (TextView) findViewById(R.id.txtTerms);

            ///// Listeners
            backButton.setOnClickListener(this);
            buyButton.setOnClickListener(this);
            // The PDF label is clickable and routes through onClick, but stays hidden until
            // details with a PDF URL load.
            viewPdfLabel.setOnClickListener(this);

            // Fonts are applied before the views are hidden; hiding does not affect typeface, so
            // the styling is ready when onCourseDetails shows them.
            setupViewVisibility();

            ///// Visibility
            UiHelper.hideViews(buyButton, courseImage, courseNameText, createdByText, customerCountText,
                    levelDurationLayout, ratingLayout, priceValidityLayout, paidFreeLabel, validityLabel,
                    priceLayout, discountedPriceText, originalPriceText, offerLayout, descriptionLabel,
                    descriptionText, viewPdfLabel, termsMessageLabel, termsText);

            // Only a non-null, non-empty extra replaces the default empty courseId. The request is
            // sent either way.
            if ((getIntent().getStringExtra("courseId") != null) && !(getIntent().getStringExtra("courseId").equalsIgnoreCase(""))) {
                courseId = getIntent().getStringExtra("courseId");
            }
            loadCourseDetails();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    // Applies the font weights to the screen's views
    public final void setupViewVisibility() {
        UiHelper.applyBoldFont(this, buyButton, courseNameText);
        UiHelper.applyRegularFont(this, durationText, levelText, paidFreeLabel, validityLabel, discountedPriceText,
                originalPriceText, offerText, descriptionText, categoryText);
        UiHelper.applySemiBoldFont(this, offerLabel, descriptionLabel, ratingLabel, paidFreeLabel, termsMessageLabel);
        UiHelper.applyLightFont(this, createdByText, customerCountText, durationLabel, levelLabel, categoryLabel, termsText);
    }
}
