/*
 * A static toolkit that every screen calls. Most public methods are aliases that end in a few
 * private workers: setVisibility, setTypeface, openProgress/closeProgress, showDialog, postError
 * and showErrorPage, so behaviour changes belong there. Shared state lives in static fields: the
 * payment/error dialog, the home loader, one progress dialog with its owning activity, and two
 * lazily loaded typefaces. Each dialog path first resolves the context to its Activity and refuses
 * to build on a finishing one. Network failures leave as ErrorResponse events on the default
 * EventBus, tagged with the screen's class name. resetAll clears the dialog and the font caches.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ydl.nutrivibes.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.generic.CheckList;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.CampaignDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.CampaignWinnerActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.DailyCoinStatusActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.ProductDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.ClientTestimonials;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TransformationDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.UserProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's UI helper: view visibility, fonts, progress and message dialogs, snackbars and toasts,
 * image loading, EventBus posting, error reporting for the network callbacks, dates and text
 * checks, and the deep-link router. Every member is static.
 */
public final class UiHelper {

    /**
     * Full-screen loader that AppHomePageActitvity builds while the features load; closed by
     * {@link #dismissPaymentDialog()}.
     */
    public static Dialog loaderDialog;

    /**
     * The shared dialog built here (payment result, error page). Screens and FinishClickListener
     * dismiss it through this field.
     */
    public static Dialog dialog;

    /** The one progress dialog that every show/hide progress member drives. */
    private static ProgressDialog progressDialog;
    /**
     * The activity that opened progressDialog, compared by identity. It is set and cleared
     * together with progressDialog, so it is null exactly when no progress dialog is held.
     */
    private static Activity progressOwner;

    /**
     * Filled on the first bold() call and kept across screens until resetAll. It also holds the
     * DEFAULT_BOLD fallback when the resource failed, so a failed load is not retried before a
     * reset.
     */
    private static Typeface boldTypeface;
    /**
     * Same caching as boldTypeface; its fallback is Typeface.DEFAULT.
     */
    private static Typeface lightTypeface;

    /**
     * One shared generator for generateRandomId, seeded once when the class loads.
     */
    private static final Random RANDOM = new Random();

    /** The app's own texts for failures shown to the user. */
    private static final String SERVER_ERROR_TITLE = "Server Error";
    /**
     * Used by showErrorPage only when the server sent no message text.
     */
    private static final String SERVER_ERROR_MESSAGE = "Something went wrong!";
    private static final String PAGE_NOT_FOUND_TITLE = "Alert";
    private static final String PAGE_NOT_FOUND_MESSAGE = "Page not found";
    /**
     * The text of every progress variant that takes no message argument.
     */
    private static final String WAIT_MESSAGE = "Please wait...";

    /**
     * Private so the class is never instantiated; everything is reached statically.
     */
    private UiHelper() {
    }

    // ---------------------------------------------------------------------------------------
    // Visibility
    // ---------------------------------------------------------------------------------------

    /** Hides (GONE) every given view; null views are skipped. */
    public static void hideViews(View... views) {
        // GONE removes the view from layout as well as from sight, so neighbouring views move into
        // its space.
        setVisibility(View.GONE, views);
    }

    /** Shows (VISIBLE) every given view; null views are skipped. */
    public static void showViews(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    /**
     * A single view goes through the same varargs worker, so a null view is skipped here too.
     */
    public static void hideView(View view) {
        setVisibility(View.GONE, view);
    }

    public static void showView(View view) {
        setVisibility(View.VISIBLE, view);
    }

    /**
     * Same behaviour as hideViews; both names lead to setVisibility.
     */
    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    /** Disables the given views, e.g. a button while its request runs. */
    public static void disableViews(View... views) {
        // A varargs call with no arguments gives an empty array, but an explicit null gives a null
        // array, hence this check. Null elements are skipped one by one.
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setEnabled(false);
        }
    }

    /** Raises the given views (buttons) by 4dp so they cast a shadow. */
    public static void elevateViews(View... views) {
        if (views == null) return;
        for (View view : views) {
            // setElevation exists only from API 21, so on older devices the views stay flat. dp
            // turns 4dp into 8px at density 2.0.
            if (view != null && Build.VERSION.SDK_INT >= 21) {
                // The elevation comes from each view's own context, so views from different
                // windows get their own density.
                view.setElevation(dp(view.getContext(), 4));
            }
        }
    }

    /**
     * The context parameter isn't read; the views are hidden with GONE exactly as hideViews does.
     */
    public static void hideTextViews(Context context, View... views) {
        setVisibility(View.GONE, views);
    }

    /** Closes the soft keyboard shown for the window that holds the view. */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        // getSystemService can return null, which the next line checks for.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token comes from the given view, which must sit in the window the
            // keyboard serves. Flags 0 hides it whether it was opened implicitly or explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The only place visibility is written. A null array and null elements are both skipped, so
     * callers may pass views that were never found.
     */
    private static void setVisibility(int visibility, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Fonts: the app ships two faces, res/font/opensans_bold and opensans_light. The bold family
    // (bold, semi-bold, medium, titles, headings, names) gets opensans_bold, the light family
    // (light, hints, times, descriptions, secondary text) opensans_light, and the regular family
    // (regular, body, labels, inputs) the system's normal face.
    // ---------------------------------------------------------------------------------------

    public static void applyBoldFont(Context context, View... views) {
        // bold() loads and caches the face once; later calls ignore the context they are given.
        setTypeface(bold(context), views);
    }

    public static void applyRegularFont(Context context, View... views) {
        // The system face needs no resource, so the regular family needs no context and caches
        // nothing.
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void applySemiBoldFont(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    /** Variant without a context; the views' own context loads the face. */
    public static void applySemiBoldFont(View... views) {
        // Each view passes its own context, but bold() caches after the first load, so only the
        // first non-null view's context is used.
        if (views == null) return;
        for (View view : views) {
            if (view != null) {
                setTypeface(bold(view.getContext()), view);
            }
        }
    }

    public static void applyLightFont(Context context, View... views) {
        // Light faces come from light(), which falls back to Typeface.DEFAULT when the resource
        // can't load.
        setTypeface(light(context), views);
    }

    public static void applyMediumFont(Context context, View... views) {
        // Medium has no face of its own and uses the cached bold face.
        setTypeface(bold(context), views);
    }

    public static void applyFont(Context context, View... views) {
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void applyTitleFont(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    public static void applyHeadingFont(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    public static void applyHeaderFont(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    public static void applyBodyFont(Context context, View... views) {
        // Body, subtitle, label and text-style variants below all set Typeface.DEFAULT, so
        // changing one of them changes none of the others.
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void applySubtitleFont(Context context, View... views) {
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void applyLabelFont(Context context, View... views) {
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void applyLabelStyle(Context context, View... views) {
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void applySecondaryFont(Context context, View... views) {
        // Secondary, alternate and description texts share the light face with the hint and time
        // styles.
        setTypeface(light(context), views);
    }

    public static void applyAlternateFont(Context context, View... views) {
        setTypeface(light(context), views);
    }

    public static void applyDescriptionStyle(Context context, View... views) {
        setTypeface(light(context), views);
    }

    public static void applyTextStyle(Context context, View... views) {
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void applyFonts(Context context, View... views) {
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void applyFontToViews(Context context, View... views) {
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void showSemiBoldFont(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    public static void setBoldFont(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    public static void setSemiBoldFont(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    public static void setMediumFont(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    public static void setRegularFont(Context context, View... views) {
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void styleViews(Context context, View... views) {
        // styleViews, like the name style, gets the bold face.
        setTypeface(bold(context), views);
    }

    public static void styleNameViews(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    public static void styleTimeViews(Context context, View... views) {
        setTypeface(light(context), views);
    }

    public static void styleHintViews(Context context, View... views) {
        setTypeface(light(context), views);
    }

    public static void styleInputViews(Context context, View... views) {
        // Input fields keep the system's regular face.
        setTypeface(Typeface.DEFAULT, views);
    }

    public static void applyBoldFonts(Context context, View... views) {
        setTypeface(bold(context), views);
    }

    /** Sets the face on every TextView (and so Button, EditText) given; other views are skipped. */
    private static void setTypeface(Typeface typeface, View... views) {
        if (views == null) return;
        for (View view : views) {
            // Button and EditText are TextView subclasses, so they get the face too. A null
            // element fails instanceof, so nulls are skipped without a separate check.
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            }
        }
    }

    private static Typeface bold(Context context) {
        // Loaded once per process, or after resetAll; every view afterwards shares the same
        // Typeface object.
        if (boldTypeface == null) {
            // DEFAULT_BOLD keeps a bold weight when the font resource can't be read.
            boldTypeface = loadFont(context, R.font.opensans_bold, Typeface.DEFAULT_BOLD);
        }
        return boldTypeface;
    }

    private static Typeface light(Context context) {
        if (lightTypeface == null) {
            // Light text falls back to the normal system face, not a lighter one.
            lightTypeface = loadFont(context, R.font.opensans_light, Typeface.DEFAULT);
        }
        return lightTypeface;
    }

    /** Loads a font resource; when it can't be read the system face stands in for this call. */
    private static Typeface loadFont(Context context, int fontRes, Typeface fallback) {
        try {
            // ResourcesCompat.getFont can return null or throw when the resource can't be read;
            // both cases end in the fallback.
            Typeface typeface = ResourcesCompat.getFont(context, fontRes);
            if (typeface != null) return typeface;
        } catch (Exception e) {
            // Logs the numeric resource id, since the name isn't available here.
            AppLog.logError("Font " + fontRes + " not loaded: " + e.getLocalizedMessage());
        }
        return fallback;
    }

    // ---------------------------------------------------------------------------------------
    // Progress: one shared progress dialog, owned by the activity that opened it.
    // ---------------------------------------------------------------------------------------

    /** Blocking "Please wait..." progress. */
    public static void showWaitProgress(Context context) {
        // Not cancelable, so back doesn't close it; the screen must call dismissProgress or
        // another close.
        openProgress(context, WAIT_MESSAGE, false);
    }

    /** Closes the progress dialog that this screen opened. */
    public static void dismissProgress(Context context) {
        closeProgress(context);
    }

    public static void showProgress(Context context, String message, boolean cancelable) {
        openProgress(context, message, cancelable);
    }

    public static void showProgress(Context context) {
        openProgress(context, WAIT_MESSAGE, false);
    }

    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        openProgress(context, message, cancelable);
    }

    public static void showProgressDialog(Context context) {
        openProgress(context, WAIT_MESSAGE, false);
    }

    public static void hideProgressDialog(Context context) {
        closeProgress(context);
    }

    /** A bare spinner without text. */
    public static void showLoader(Context context) {
        openProgress(context, null, false);
    }

    public static void hideLoader(Context context) {
        closeProgress(context);
    }

    public static void showLoaderWithMessage(Context context, String message, boolean cancelable) {
        openProgress(context, message, cancelable);
    }

    /**
     * Keeps one progress window for the whole app. A second open from the same activity updates
     * the existing dialog instead of stacking a new window. There is no counting, though, so one
     * close ends it. Example: showProgress(A, "Loading", false) then showProgress(A, "Saving",
     * true) leaves one dialog reading "Saving" that back can cancel, and hideLoader(A) closes it.
     */
    private static void openProgress(Context context, String message, boolean cancelable) {
        Activity activity = findActivity(context);
        // A dialog window needs a live activity.
        if (activity == null || activity.isFinishing()) {
            AppLog.logError("Progress not shown: no running activity for " + context);
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            // Identity comparison: the same activity instance, not just the same screen class.
            if (progressOwner == activity) {
                progressDialog.setMessage(message);
                progressDialog.setCancelable(cancelable);
                return;
            }
            // A null context makes closeProgress skip its ownership check, so another screen's
            // dialog is always closed before this one takes the field.
            closeProgress(null);
        }
        ProgressDialog progress = new ProgressDialog(activity);
        // Indeterminate means a spinner with no percentage. A null message, as from showLoader,
        // gives a bare spinner.
        progress.setIndeterminate(true);
        progress.setMessage(message);
        progress.setCancelable(cancelable);
        // Touching outside never cancels it, even when cancelable is true; only back does.
        progress.setCanceledOnTouchOutside(false);
        // Both fields are written before show(), keeping the rule that owner and dialog change
        // together.
        progressDialog = progress;
        progressOwner = activity;
        progress.show();
    }

    /**
     * Closes the progress dialog when it belongs to the context's activity, when no activity is
     * given, or when its own activity is gone; a dialog of another live screen stays up.
     */
    private static void closeProgress(Context context) {
        // Nothing is held; progressOwner is already null, so there is nothing to reset.
        if (progressDialog == null) return;
        Activity activity = findActivity(context);
        // isDestroyed exists only from API 17, so on older devices only a finishing owner counts
        // as gone.
        boolean ownerGone = progressOwner == null || progressOwner.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && progressOwner.isDestroyed());
        // Skips only when a different, still-running activity asks. Example: A opened the spinner
        // and live screen B calls hideLoader(B), so A's spinner stays. If A is finishing, B's call
        // closes it. A call with the application context resolves to no activity and always
        // closes.
        if (activity != null && activity != progressOwner && !ownerGone) return;
        try {
            // The dismiss is guarded because the dialog may already be closed by cancel or by its
            // window going away.
            if (progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Exception e) {
            // The window may already be gone with its activity.
            AppLog.logError(e.getLocalizedMessage());
        }
        // Cleared even when dismiss threw, so the next open always builds a fresh dialog.
        progressDialog = null;
        progressOwner = null;
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrapper contexts, such as the theme wrapper a view's context may be, until it
        // reaches an Activity. The application's base context is not a ContextWrapper, so the loop
        // ends with null. A null context fails instanceof at once and also gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Dialogs
    // ---------------------------------------------------------------------------------------

    /**
     * Confirm dialog: the positive and negative buttons both report to the listener (which
     * tells them apart by DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE). An empty title or
     * negative text leaves that part out.
     */
    public static void showConfirmDialog(Context context, String message, String title, String positive,
                                         String negative, DialogInterface.OnClickListener listener) {
        // Back and touching outside both cancel it; neither calls the listener.
        showDialog(context, message, title, positive, negative, listener, true, true);
    }

    /** As showConfirmDialog, with whether back cancels it and whether a touch outside does. */
    public static void showOptionsConfirmDialog(Context context, String message, String title, String positive,
                                                String negative, DialogInterface.OnClickListener listener,
                                                boolean cancelable, boolean cancelOnTouchOutside) {
        showDialog(context, message, title, positive, negative, listener, cancelable, cancelOnTouchOutside);
    }

    public static void showOptionsConfirmDialog(Context context, String message, String title, String positive,
                                                String negative, DialogInterface.OnClickListener listener) {
        showDialog(context, message, title, positive, negative, listener, true, true);
    }

    /** Plain alert with one OK button. */
    public static void showAlert(Context context, String message, String title) {
        // The "" negative text drops the second button. With a null listener the OK button only
        // closes the dialog, as AlertDialog buttons close it after any click.
        showDialog(context, message, title, "OK", "", null, true, true);
    }

    public static void showAlert(Context context, String message, String title, String positive, String negative,
                                 DialogInterface.OnClickListener listener, boolean cancelable,
                                 boolean cancelOnTouchOutside) {
        showDialog(context, message, title, positive, negative, listener, cancelable, cancelOnTouchOutside);
    }

    public static void showCancelableConfirmDialog(Context context, String message, String title, String positive,
                                                   String negative, DialogInterface.OnClickListener listener,
                                                   boolean cancelable) {
        // One flag drives both back and touch-outside cancelling.
        showDialog(context, message, title, positive, negative, listener, cancelable, cancelable);
    }

    public static void showCancelableConfirmDialog(Context context, String message, String title, String positive,
                                                   String negative, DialogInterface.OnClickListener listener,
                                                   boolean cancelable, boolean cancelOnTouchOutside) {
        showDialog(context, message, title, positive, negative, listener, cancelable, cancelOnTouchOutside);
    }

    public static void showConfirmAlert(Context context, String message, String title, String positive,
                                        String negative, DialogInterface.OnClickListener listener) {
        showDialog(context, message, title, positive, negative, listener, true, true);
    }

    public static void showConfirmationDialog(Context context, String message, String title, String positive,
                                              String negative, DialogInterface.OnClickListener listener,
                                              boolean cancelable) {
        showDialog(context, message, title, positive, negative, listener, cancelable, cancelable);
    }

    private static void showDialog(Context context, String message, String title, String positive, String negative,
                                   DialogInterface.OnClickListener listener, boolean cancelable,
                                   boolean cancelOnTouchOutside) {
        Activity activity = findActivity(context);
        // The same live-activity guard as openProgress; the call is logged and dropped instead of
        // failing on a dead window.
        if (activity == null || activity.isFinishing()) {
            AppLog.logError("Dialog not shown: no running activity for " + context);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // isEmpty trims, so a title of spaces is treated as missing and the dialog shows no title
        // area.
        if (!isEmpty(title)) builder.setTitle(title);
        builder.setMessage(message);
        // Both buttons get the same listener; the which argument tells BUTTON_POSITIVE from
        // BUTTON_NEGATIVE.
        if (!isEmpty(positive)) builder.setPositiveButton(positive, listener);
        if (!isEmpty(negative)) builder.setNegativeButton(negative, listener);
        builder.setCancelable(cancelable);
        AlertDialog alert = builder.create();
        // Touch-outside applies only when back also cancels. Example: cancelable false with
        // cancelOnTouchOutside true gives false, so a dialog back can't close can't be tapped away
        // either.
        alert.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside);
        alert.show();
    }

    /**
     * Payment result dialog, held in {@link #dialog}: the image, title and description, an action
     * button (first listener), a close icon (second listener) and, for a successful payment
     * (status 1), a "View Details" link (third listener). Any way of closing it calls the dismiss
     * listener.
     */
    public static void showPaymentDialog(Context context, int imageRes, String title, String description,
                                         String buttonText, View.OnClickListener buttonListener,
                                         View.OnClickListener closeListener,
                                         DialogInterface.OnDismissListener dismissListener, int status,
                                         View.OnClickListener detailsListener) {
        // The same guard as showDialog; nothing is built and dialog keeps its old value.
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            AppLog.logError("Payment dialog not shown: no running activity for " + context);
            return;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 20dp side and bottom padding with only 8dp on top, so the close icon sits near the top
        // edge.
        int pad = dp(context, 20);
        root.setPadding(pad, dp(context, 8), pad, pad);
        root.setBackgroundColor(Color.WHITE);

        ImageView close = new ImageView(context);
        // The platform's own close icon; its click goes only to closeListener, which must close
        // the dialog itself if that is wanted.
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription("Close");
        close.setOnClickListener(closeListener);
        // 36dp square, pushed to the end of the row by the gravity below.
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36));
        closeParams.gravity = Gravity.END;
        root.addView(close, closeParams);

        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        image.setAdjustViewBounds(true);
        // A fixed 96dp box; adjustViewBounds keeps the image's proportions inside it.
        root.addView(image, new LinearLayout.LayoutParams(dp(context, 96), dp(context, 96)));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(0, dp(context, 12), 0, dp(context, 4));
        root.addView(titleView, wrapWidth());

        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        descriptionView.setGravity(Gravity.CENTER);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        root.addView(descriptionView, wrapWidth());

        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(buttonListener);
        LinearLayout.LayoutParams buttonParams = wrapWidth();
        buttonParams.topMargin = dp(context, 16);
        root.addView(button, buttonParams);

        TextView details = new TextView(context);
        details.setText("View Details");
        details.setPaintFlags(details.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        details.setGravity(Gravity.CENTER);
        details.setPadding(0, dp(context, 12), 0, 0);
        details.setOnClickListener(detailsListener);
        // Only status 1 shows the link. Any other value uses GONE, so no empty row is left under
        // the button.
        details.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        root.addView(details, wrapWidth());

        // Title and button get the bold face, the texts below the regular one.
        applyBoldFont(context, titleView, button);
        applyRegularFont(context, descriptionView, details);

        Dialog payment = new Dialog(context);
        payment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payment.setContentView(root);
        // Back closes it but a touch outside doesn't; every close, including a listener's own
        // dismiss call, reaches dismissListener.
        payment.setCancelable(true);
        payment.setCanceledOnTouchOutside(false);
        payment.setOnDismissListener(dismissListener);
        // Only one shared dialog is held. An older payment or error dialog is closed first, which
        // also runs that dialog's own dismiss listener, if any.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Stored before show() so screens can dismiss it through the field as soon as it appears.
        dialog = payment;
        payment.show();
    }

    /**
     * Closes the full-screen loader that AppHomePageActitvity keeps in {@link #loaderDialog} once
     * the features answer or fail.
     */
    public static void dismissPaymentDialog() {
        // Null means no loader was built or it was already closed, so repeated calls do nothing.
        if (loaderDialog == null) return;
        try {
            // Dismissing may throw when the loader's window went away with its activity; that is
            // logged and the field is still cleared.
            if (loaderDialog.isShowing()) loaderDialog.dismiss();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        // Cleared so the home screen can install a new loader later without this call closing it
        // twice.
        loaderDialog = null;
    }

    /**
     * Offers the blocked-app dialog when the server says the center is inactive
     * (isCenterActive "0") or the customer is blocked (isCustomerBlocked "1"). It can't be
     * cancelled, and dismissing it ends the app.
     */
    public static void showBlockedAppDialog(Activity activity, CheckList checkList) {
        // Without a check list nothing is decided and no dialog appears.
        if (checkList == null) return;
        // Constant-first equals means a null field counts as "not blocking". Example:
        // isCenterActive "1" and isCustomerBlocked "1" blocks; isCenterActive null and
        // isCustomerBlocked "0" doesn't.
        boolean blocked = "0".equals(checkList.getIsCenterActive()) || "1".equals(checkList.getIsCustomerBlocked());
        if (!blocked || activity == null || activity.isFinishing()) return;
        // A blank or whitespace-only server message falls back to the fixed text.
        String message = isEmpty(checkList.getBlockedMsg())
                ? "Your access to the app has been blocked. Contact your fitness center for more information."
                : checkList.getBlockedMsg();
        // Built on the activity given, not the shared dialog field, so resetAll and the payment
        // dialog never close it.
        AlertDialog blockedDialog = new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("Exit", null)
                .setCancelable(false)
                .create();
        blockedDialog.setCanceledOnTouchOutside(false);
        // Every dismissal, including the one after Exit, goes through this listener.
        blockedDialog.setOnDismissListener(new ExitOnDismissListener());
        blockedDialog.show();
    }

    /**
     * Fills the layout with one dot per page, the selected one highlighted. The dots are
     * ImageViews, so screens can re-highlight them later.
     */
    public static void showPageIndicators(Context context, LinearLayout layout, int count, int selected) {
        if (layout == null) return;
        // Clears old dots so a repeat call redraws instead of appending. Screens can call it again
        // with a new selected index.
        layout.removeAllViews();
        int size = dp(context, 8);
        int margin = dp(context, 3);
        // A count of 0 or less leaves the layout empty. A selected index outside 0..count-1
        // highlights no dot. Example: count 4, selected 2 gives four dots with the third
        // highlighted.
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageDrawable(ContextCompat.getDrawable(context,
                    i == selected ? R.drawable.page_indicator_higlighted : R.drawable.page_indictor_unhigligjted));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // 8dp dots with 3dp on each side, so neighbouring dots sit 6dp apart.
            params.setMargins(margin, 0, margin, 0);
            layout.addView(dot, params);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Messages
    // ---------------------------------------------------------------------------------------

    public static void showSnackbar(View view, String message, int duration) {
        if (view == null) return;
        // duration is a Snackbar length constant or a time in milliseconds.
        Snackbar.make(view, message, duration).show();
    }

    public static void showSnackbar(View view, String message, int duration, String action,
                                    View.OnClickListener listener) {
        showSnackbarWithAction(view, message, duration, action, listener);
    }

    /** Snackbar with an action button such as "RETRY". */
    public static void showSnackbarWithAction(View view, String message, int duration, String action,
                                              View.OnClickListener listener) {
        if (view == null) return;
        // The action text and listener are both required; the listener gets the clicked action
        // view.
        Snackbar.make(view, message, duration).setAction(action, listener).show();
    }

    public static void showActionSnackbar(View view, String message, int duration, String action,
                                          View.OnClickListener listener) {
        showSnackbarWithAction(view, message, duration, action, listener);
    }

    /** Toast drawn on the given background color, with white text. */
    public static void showToast(Context context, String message, int duration, int color) {
        if (context == null) return;
        // A custom TextView replaces the standard toast layout so the colour and shape can be set.
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padH = dp(context, 16);
        int padV = dp(context, 10);
        text.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // A 20dp radius on a single-line text about 40dp tall rounds the ends fully into a pill.
        background.setCornerRadius(dp(context, 20));
        text.setBackground(background);
        Toast toast = new Toast(context);
        // duration must be Toast.LENGTH_SHORT or LENGTH_LONG.
        toast.setDuration(duration);
        toast.setView(text);
        toast.show();
    }

    /** As above, with the color given as a color resource. */
    public static void showToast(Context context, int colorRes, String message, int duration) {
        if (context == null) return;
        // The argument order differs from the other overload: this one takes the colour resource
        // second, and ContextCompat resolves it to an ARGB int for the given context.
        showToast(context, message, duration, ContextCompat.getColor(context, colorRes));
    }

    public static void showSuccessToast(Context context, String message, int duration) {
        if (context == null) return;
        // A standard system toast; no colour is applied, despite the method's name.
        Toast.makeText(context, message, duration).show();
    }

    /** Message on a view: shown as a snackbar; the duration is a Toast length. */
    public static void showSuccessToast(View view, String message, int duration) {
        if (view == null) return;
        // Toast lengths don't fit Snackbar: LENGTH_LONG becomes Snackbar.LENGTH_LONG, and every
        // other value, including LENGTH_SHORT, becomes Snackbar.LENGTH_SHORT.
        Snackbar.make(view, message, duration == Toast.LENGTH_LONG ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT)
                .show();
    }

    public static void showShortSuccessToast(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(Context context, String message) {
        if (context == null) return;
        // Same plain short toast as showShortSuccessToast; nothing marks it as an error.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        if (context == null) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(View view, String message, int duration) {
        showSnackbar(view, message, duration);
    }

    public static void showColoredMessage(Context context, String message, int duration, int color) {
        showToast(context, message, duration, color);
    }

    /** Logs an exception a callback caught and shows its message as a toast. */
    public static void showExceptionMessage(String message) {
        AppLog.logError("Exception: " + message);
        // The application context lets a callback with no screen still show the toast. It is null
        // if the application hasn't set it, and then only the log entry remains.
        Context context = AppApplication.appContext;
        // A blank message is logged but not shown.
        if (context != null && !isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Plays the default notification sound once. */
    public static void playAlertSound(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // getRingtone can return null, for example when no sound is set, so play() is guarded. The
        // sound plays once, not in a loop.
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Images (Glide). The spinner is a CircularProgressDrawable shown while the image loads.
    // ---------------------------------------------------------------------------------------

    public static void loadImage(Context context, ImageView imageView, String url) {
        CircularProgressDrawable spinner = newSpinner(context);
        // The same spinner is the placeholder and is also handed to the listener.
        Glide.with(context).load(url).placeholder(spinner).listener(new ImageLoadListener(spinner)).into(imageView);
    }

    /** Profile-style picture: drawn as a circle, with the spinner until it arrives. */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url) {
        CircularProgressDrawable spinner = newSpinner(context);
        // asBitmap, because the custom target receives a Bitmap to draw, not a Drawable.
        Glide.with(context).asBitmap().load(url).placeholder(spinner)
                .into(new RoundedImageTarget(imageView, spinner, context, imageView));
    }

    /** Animated (GIF) or still image drawn with rounded corners. */
    public static void loadRoundedImage(Context context, ImageView imageView, String url) {
        CircularProgressDrawable spinner = newSpinner(context);
        // RoundedCorners takes pixels, so the 12dp radius is converted first (36px at density
        // 3.0).
        Glide.with(context).load(url).transform(new RoundedCorners(dp(context, 12))).placeholder(spinner)
                .listener(new ImageLoadListener(spinner)).into(imageView);
    }

    public static void loadGif(Context context, ImageView imageView, String url) {
        CircularProgressDrawable spinner = newSpinner(context);
        // asGif restricts the request to GIF data and uses its own listener type instead of
        // ImageLoadListener.
        Glide.with(context).asGif().load(url).placeholder(spinner).listener(new ImageRequestListener(spinner))
                .into(imageView);
    }

    /** Full, untransformed image for a zoomable view. */
    public static void loadZoomableImage(Context context, ImageView imageView, String url) {
        CircularProgressDrawable spinner = newSpinner(context);
        // The placeholder and listener are the same as loadImage; only the transformations are
        // turned off.
        Glide.with(context).load(url).dontTransform().placeholder(spinner).listener(new ImageLoadListener(spinner))
                .into(imageView);
    }

    public static void loadImageResource(Context context, ImageView imageView, int resId) {
        // A local resource loads quickly, so no spinner is set.
        Glide.with(context).load(resId).into(imageView);
    }

    /** Plain load; the flag shows the spinner while loading. */
    public static void loadImageDirect(Context context, ImageView imageView, String url, boolean showSpinner) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        // Without the flag no placeholder or listener is attached at all.
        if (showSpinner) {
            CircularProgressDrawable spinner = newSpinner(context);
            request = request.placeholder(spinner).listener(new ImageLoadListener(spinner));
        }
        request.into(imageView);
    }

    /** Circular picture; the flag shows the spinner in the view until the bitmap is set. */
    public static void loadImageWithFlag(Context context, ImageView imageView, String url, boolean showSpinner) {
        CircularProgressDrawable spinner = newSpinner(context);
        if (showSpinner) {
            // The spinner is put on the view directly, because this path gives Glide no
            // placeholder.
            imageView.setImageDrawable(spinner);
        } else {
            // With the flag off the spinner is stopped but still passed to the target, so nothing
            // animates off-screen.
            spinner.stop();
        }
        // BitmapViewTarget receives the spinner, the context and the view.
        Glide.with(context).asBitmap().load(url).into(new BitmapViewTarget(spinner, context, imageView));
    }

    private static CircularProgressDrawable newSpinner(Context context) {
        CircularProgressDrawable spinner = new CircularProgressDrawable(context);
        // Stroke and radius are raw pixels, not dp, so the spinner looks smaller on denser
        // screens.
        spinner.setStrokeWidth(5f);
        spinner.setCenterRadius(30f);
        // Started here so it already animates when Glide shows it as the placeholder.
        spinner.start();
        return spinner;
    }

    // ---------------------------------------------------------------------------------------
    // EventBus
    // ---------------------------------------------------------------------------------------

    /** Converts the untyped data into {@code type} through a JSON round trip and posts it. */
    public static void postEvent(Class<?> type, Object data) {
        Gson gson = new Gson();
        // EventBus routes by the event's runtime class, so untyped data (such as a map from a
        // generic parse) must become an instance of type first, or subscribers of that type get
        // nothing. Example: a map with a "name" key becomes a type object whose name field holds
        // that value.
        Object event = gson.fromJson(gson.toJson(data), type);
        EventBus.getDefault().post(event);
    }

    /** As postEvent, for generic (list) types given by a TypeToken. */
    public static void postArrayEvent(Type type, Object data) {
        Gson gson = new Gson();
        // A Class can't carry a generic argument such as a list of some model. Gson builds a List
        // from the Type, and subscribers receive it by that list class.
        Object event = gson.fromJson(gson.toJson(data), type);
        EventBus.getDefault().post(event);
    }

    // ---------------------------------------------------------------------------------------
    // Error reporting for the network callbacks. Each failure reaches the screens as an
    // ErrorResponse event tagged with the source (the screen's class name). Where a context and
    // a true flag come with it, the user is also shown the app's error: on a screen, an error
    // dialog whose button leads back (closes the screen); elsewhere a toast.
    // ---------------------------------------------------------------------------------------

    /** A non-success response: logged and posted to the screen named by {@code source}. */
    public static void reportResponseError(BaseResponseDO response, String source) {
        // A null response is allowed: the message is null and both codes become "" in postError.
        String message = response != null ? response.getMessage() : null;
        AppLog.logError(source + ": " + message);
        // The status code is read through getStatus_code, as the response class names it.
        postError(message, response != null ? response.getStatus_code() : null,
                response != null ? response.getStatus() : null, source);
    }

    /** As reportResponseError; with {@code show} the user also gets the error page. */
    public static void reportResponseErrorWithNav(BaseResponseDO response, String source, Context context,
                                                  boolean show) {
        reportResponseError(response, source);
        if (show && context != null) {
            String code = response != null ? response.getStatus_code() : null;
            // Only the exact code "404" gives the page-not-found page. Any other code, including a
            // missing one, gives the server error page with the server's message.
            showErrorPage(context, "404".equals(code) ? ErrorType.PAGE_NOT_FOUND : ErrorType.SERVER_ERROR,
                    response != null ? response.getMessage() : null);
        }
    }

    /**
     * A failure known only by its message (a network failure or an exception while reading the
     * reply): logged and posted; with {@code show} the user also gets the error page.
     */
    public static void reportStringError(String message, String source, Context context, boolean show) {
        AppLog.logError(source + ": " + message);
        // The code is always "" and the status always "error", so screens can tell these failures
        // apart from server responses.
        postError(message, "", "error", source);
        if (show && context != null) {
            showErrorPage(context, ErrorType.SERVER_ERROR, null);
        }
    }

    /** A failure message: logged and posted to the screen named by {@code source}. */
    public static void reportApiError(String message, String source) {
        AppLog.logError(source + ": " + message);
        postError(message, "", "error", source);
    }

    /** Only logged: no screen is told. */
    public static void reportError(String message) {
        // Nothing is posted to the bus and no screen is told.
        AppLog.logError("Error: " + message);
    }

    private static void postError(String message, String statusCode, String status, String source) {
        // Screens switch on the code, so it is never null.
        ErrorResponse error = new ErrorResponse(message, statusCode == null ? "" : statusCode,
                status == null ? "" : status);
        // The source tag lets each screen keep only events carrying its own class name, since
        // every subscriber of ErrorResponse receives every error.
        error.setClassName(source);
        // Posted on the default bus from the calling thread; each subscriber's thread mode decides
        // where it is handled.
        EventBus.getDefault().post(error);
    }

    /**
     * Shows the error page as {@link #dialog}: its button closes the screen through
     * FinishClickListener. Without an activity only a toast is possible. An open shared dialog is
     * left in front.
     */
    private static void showErrorPage(Context context, ErrorType type, String serverMessage) {
        // Page-not-found always uses the fixed texts and ignores the server message. A server
        // error uses the server message unless it is blank.
        String title = type == ErrorType.PAGE_NOT_FOUND ? PAGE_NOT_FOUND_TITLE : SERVER_ERROR_TITLE;
        String message = type == ErrorType.PAGE_NOT_FOUND ? PAGE_NOT_FOUND_MESSAGE
                : (isEmpty(serverMessage) ? SERVER_ERROR_MESSAGE : serverMessage);
        Activity activity = findActivity(context);
        if (activity == null) {
            // Without an activity no dialog window can be built, so the message appears as a toast
            // instead.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // An open shared dialog, such as a payment result or an earlier error page, wins, and this
        // error is dropped. Repeated failures therefore give one page, not a stack.
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) return;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(context, 24);
        // 24dp padding on every side; the page has no close icon, unlike the payment dialog.
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTextColor(Color.BLACK);
        root.addView(titleView, wrapWidth());

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(0, dp(context, 8), 0, dp(context, 16));
        root.addView(messageView, wrapWidth());

        Button back = new Button(context);
        back.setText("Go Back");
        // The listener gets the context the page was built with.
        back.setOnClickListener(new FinishClickListener(context));
        root.addView(back, wrapWidth());

        applyBoldFont(context, titleView, back);
        applyRegularFont(context, messageView);

        Dialog errorDialog = new Dialog(context);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(root);
        // Back closes only the dialog, as no cancel or dismiss listener is set here; only the
        // button leads back. A touch outside does nothing.
        errorDialog.setCancelable(true);
        errorDialog.setCanceledOnTouchOutside(false);
        // The check above means no shared dialog is showing, so an older reference can simply be
        // overwritten.
        dialog = errorDialog;
        errorDialog.show();
    }

    // ---------------------------------------------------------------------------------------
    // Dates and text
    // ---------------------------------------------------------------------------------------

    /** Parses the text with the pattern; null when it doesn't match. */
    public static Date parseDate(String text, String format) {
        if (text == null) return null;
        try {
            // A new formatter on every call, since SimpleDateFormat keeps parsing state.
            // Locale.ENGLISH keeps month and day names readable on any device language. The
            // default lenient parse reads the leading match and ignores trailing text.
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            AppLog.logError("Date \"" + text + "\" does not match " + format);
            return null;
        }
    }

    /** Formats the date with the pattern; "" for no date. */
    public static String formatDate(Date date, String format) {
        if (date == null) return "";
        // English locale for the same reason as parseDate, so month names don't follow the device
        // language.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /**
     * Normalizes a date text to the pattern (e.g. "2020-1-5" to "2020-01-05"); text that doesn't
     * parse is returned as it is.
     */
    public static String reformatDate(String text, String format) {
        Date date = parseDate(text, format);
        // Parsing and formatting with the same pattern pads numbers, so "2020-1-5" with yyyy-MM-dd
        // gives "2020-01-05". A null or unparsable text comes back unchanged.
        return date == null ? text : formatDate(date, format);
    }

    /** Whole days from the first to the second time. */
    public static long daysBetween(Timestamp start, Timestamp end) {
        // toDays truncates toward zero: 36 hours give 1, 23 hours give 0, and an end 36 hours
        // before the start gives -1.
        return TimeUnit.MILLISECONDS.toDays(end.getTime() - start.getTime());
    }

    /** Letters, spaces and apostrophes only; an empty name passes (optional fields). */
    public static boolean isValidName(String name) {
        // \p{L} is any Unicode letter, so "José O'Neil" passes, while digits, hyphens and dots
        // fail. The * also accepts "", but null is rejected.
        return name != null && name.matches("[\\p{L} ']*");
    }

    /** Digits only, at least one. */
    public static boolean isNumeric(String text) {
        // matches needs the whole text, and \d covers only ASCII digits: "42" passes, while "",
        // "-1", "1.5" and " 4" fail.
        return text != null && text.matches("\\d+");
    }

    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/|live/))([A-Za-z0-9_-]{11})");

    /** The 11-character video id of a YouTube link (watch, youtu.be, embed, shorts); "" if none. */
    public static String extractYoutubeId(String url) {
        if (url == null) return "";
        Matcher matcher = YOUTUBE_ID.matcher(url.trim());
        return matcher.find() ? matcher.group(1) : "";
    }

    public static String getYouTubeVideoId(String url) {
        // Same result as extractYoutubeId, including "" for null or unknown links.
        return extractYoutubeId(url);
    }

    // ---------------------------------------------------------------------------------------
    // Other
    // ---------------------------------------------------------------------------------------

    /**
     * The deep-link router for push messages, notifications, promos, blogs and offers: the intent
     * for the screen the link names, or null when the app has no screen for it (links the callers
     * handle themselves, such as COMMUNITY_TAB, WORKOUT_TAB or TRAINER_FREE_TRIAL, also give null).
     * linkId and linkSubId carry the ids the screen needs; userType is the user type of a
     * community profile; webLinkDO holds the page of a WEB link.
     */
    public static Intent getScreenIntent(Context context, String link, String linkId, String linkSubId,
                                         String userType, WebLinkDO webLinkDO) {
        // Null is returned before anything is built, so callers must check for null before
        // starting an activity.
        if (context == null || isEmpty(link)) return null;
        // Null ids become "", so no extra put below is ever null.
        String id = linkId == null ? "" : linkId;
        String subId = linkSubId == null ? "" : linkSubId;
        Intent intent;
        // Trimmed and upper-cased so " web " matches WEB. Locale.ENGLISH avoids locale rules that
        // would turn the i of "profile" into a dotted capital İ.
        switch (link.trim().toUpperCase(Locale.ENGLISH)) {
            case "WEB": {
                // An empty WebLinkDO stands in for a missing one so the getters below can be
                // called; the URL then comes from linkId.
                WebLinkDO page = webLinkDO != null ? webLinkDO : new WebLinkDO();
                // The page's own URL wins; linkId is used only when it is blank, and with both
                // blank there is nothing to open.
                String url = !isEmpty(page.getWebURL()) ? page.getWebURL() : id;
                if (isEmpty(url)) return null;
                // With appendData "1" the user, the item and the key are passed on to the page.
                if ("1".equals(page.getAppendData())) {
                    // A query string is appended starting with "?". Example: a URL of ".../page",
                    // a stored user "42" and blog id "7" give
                    // ".../page?CustomerUserId=42&Id=7&Auth=" followed by the current URL value. A
                    // user that was never saved is sent as "0".
                    url = url.concat("?CustomerUserId=" + AppPreferences.getInstance().getString(AppPreferences.userId, "0")
                            + "&Id=" + page.getBlogId() + "&Auth=" + AppConstants.currentUrl);
                }
                // "1" opens the URL outside the app with ACTION_VIEW. Any other value, including
                // null, opens the in-app web view with the blog body and title as extras.
                if ("1".equals(page.getIsExternalLink())) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                } else {
                    intent = new Intent(context, ArcWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("body", page.getBlogBody());
                    intent.putExtra("title", page.getBlogTitle());
                }
                break;
            }
            case "OTHER_APPS":
                if (isEmpty(id)) return null;
                // linkId is used as the whole URI here, so it must be a complete link the system
                // can resolve.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
                break;
            case "TRANSFORMATION":
                intent = new Intent(context, ClientTestimonials.class);
                // The extra is omitted when there is no id, so the screen sees no trainerId at all
                // rather than "".
                if (!isEmpty(id)) intent.putExtra("trainerId", id);
                break;
            case "TRANSFORMATION_DETAILS":
                intent = new Intent(context, TransformationDetailsActivity.class);
                intent.putExtra("trainerId", id);
                intent.putExtra("transformationId", subId);
                break;
            case "TRAINER_LIST":
            // Both spellings open the same list.
            case "TRAINERS_LIST":
                intent = new Intent(context, TrainersListActivity.class);
                break;
            case "TRAINER_PROFILE":
                intent = new Intent(context, TrainerProfileActivity.class);
                // This extra key starts with a capital T, unlike the "trainerId" keys elsewhere;
                // the receiving screen reads it by exact name.
                intent.putExtra("TrainerId", id);
                intent.putExtra("categoryId", subId);
                break;
            case "MEMBERSHIP":
            // MEMBERSHIP and SUBSCRIPTION open the user's own subscriptions, while SUBSCRIPTIONS,
            // one letter longer, opens the center's memberships.
            case "SUBSCRIPTION":
                intent = new Intent(context, UserSubscriptionsActivity.class);
                break;
            case "SUBSCRIPTIONS":
                intent = new Intent(context, FCMembershipsActivity.class);
                intent.putExtra("categoryId", subId);
                intent.putExtra("trainerId", id);
                break;
            case "SERVICES":
                intent = new Intent(context, SubscriptionCategoryActivity.class);
                break;
            case "WORKOUT_PLAN":
                intent = new Intent(context, WorkoutDaysActivity.class);
                // The check-in id is read at the moment the link is handled, not when the message
                // arrived.
                intent.putExtra("checkInID", AppApplication.currentCheckInId);
                intent.putExtra("makeSilentCall", true);
                break;
            case "PROFILE":
                intent = new Intent(context, UserProfileActivity.class);
                break;
            case "FITNESS_CENTER":
                intent = new Intent(context, FCInfoActivity.class);
                intent.putExtra("showMembershipBtn", true);
                break;
            case "CONTACT":
                intent = new Intent(context, ContactActivity.class);
                break;
            case "COMPLETE_PROFILE":
                intent = new Intent(context, CompleteProfileActivity.class);
                break;
            case "CHECKIN":
                intent = new Intent(context, MyActivitiesActivity.class);
                break;
            case "CAMPAIGN":
                intent = new Intent(context, CampaignDetailsActivity.class);
                intent.putExtra("campaignId", id);
                intent.putExtra("campaignSubId", subId);
                break;
            case "CAMPAIGN_WINNER":
                intent = new Intent(context, CampaignWinnerActivity.class);
                intent.putExtra("campaignId", id);
                break;
            case "DAILY_COIN_STATUS":
                intent = new Intent(context, DailyCoinStatusActivity.class);
                intent.putExtra("campaignId", id);
                break;
            case "PRODUCT":
                intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("productId", id);
                break;
            case "COMMUNITY_PROFILE":
                intent = new Intent(context, CommunityProfileActivity.class);
                intent.putExtra("profileUserId", id);
                // A missing user type is sent as "" like the ids.
                intent.putExtra("profileUserType", userType == null ? "" : userType);
                break;
            case "POST":
                intent = new Intent(context, PostCommentsActivity.class);
                intent.putExtra("postId", id);
                break;
            default:
                // COMMUNITY_TAB, WORKOUT_TAB, CHAT_BOT, TRAINER_FREE_TRIAL and PERSONALIZE are
                // handled by the callers; DIET_PLAN, EXERCISES and SINGLE_EXERCISE have no screen
                // to open on their own.
                AppLog.logDebug("No screen for link " + link);
                return null;
        }
        if (findActivity(context) == null) {
            // Starting an activity from a non-Activity context, such as a service or the
            // application, needs FLAG_ACTIVITY_NEW_TASK. From a screen the intent joins its task
            // unchanged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        // Reads only the active network; a connected link says nothing about whether a server
        // answers.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A fresh id for each notification, so one never replaces another. */
    public static int generateRandomId() {
        // Values run from 0 to Integer.MAX_VALUE - 1, so ids are never negative.
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }

    /** Whether the center's login type is by member id (MEMBER_ID_LOGIN or SLIDER_MEMBER_ID_LOGIN). */
    public static boolean isMemberIdLogin() {
        // Exact, case-sensitive comparison; a null login type gives false.
        String loginType = FitnessCenterConfig.getInstance().getFcLoginType();
        return "MEMBER_ID_LOGIN".equals(loginType) || "SLIDER_MEMBER_ID_LOGIN".equals(loginType);
    }

    /**
     * Resets what this helper holds across screens: closes and forgets the shared {@link #dialog}
     * and drops the cached faces. The progress dialog and the loader stay with their screens.
     */
    public static void resetAll() {
        if (dialog != null) {
            try {
                // Dismissing may throw once the dialog's window is gone with its screen; that is
                // only logged.
                if (dialog.isShowing()) dialog.dismiss();
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
            // Cleared even after a failed dismiss, so showErrorPage's "dialog already showing"
            // check no longer blocks new pages.
            dialog = null;
        }
        // The next bold() or light() call reloads the faces with whatever context it receives.
        boldTypeface = null;
        lightTypeface = null;
    }

    // ---------------------------------------------------------------------------------------
    // Small internals
    // ---------------------------------------------------------------------------------------

    private static boolean isEmpty(String text) {
        // Trims first, so null, "" and "   " all count as empty throughout this class.
        return text == null || text.trim().isEmpty();
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel: 4dp at density 2.625 is 10.5, which becomes 11.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    private static LinearLayout.LayoutParams wrapWidth() {
        // A new object on every call, because LayoutParams belong to one view and callers change
        // them, as showPaymentDialog sets a top margin on the button's params.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
