/*
 * Offers the fitness center's phone number and email address. Tapping the call or mail icon opens
 * a chooser dialog built from the matching list, and picking an entry hands off to the dialer or
 * an email app. populateContacts fills the lists, either from the app-wide cached info or, when
 * that cache is empty, from the FCInfoDO event that follows a fetch started in onCreate. Events
 * reach the activity only while it is registered on the default EventBus, between onStart and
 * onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.util.UiHelper;
import app.fitness.callback.FitnessCenterService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Both lists gain one entry per populateContacts call. showContactOptions turns a list into
     * dialog items in the same order.
     */
    public List<String> phoneNumbers = new ArrayList<>();
    public List<String> emailAddresses = new ArrayList<>();
    /**
     * A local copy of the center info. A success event here sets only this field and does not
     * write the app-wide cache.
     */
    public FCInfoDO fitnessCenterInfo;
    public ImageView mailIcon;
    public ImageView callIcon;
    public TextView headerText;
    public ImageButton backButton;
    public TextView mailButton;
    public TextView callButton;
    public LinearLayout buttonLayout;
    public TextView titleText;
    public TextView navBarTitle;
    public ImageView titleImage;
    public RelativeLayout mainContainer;
    public RecyclerView socialLinksRecycler;


    /**
     * viewId selects both the dialog title and the action: callImg gives "Contact No" and dial
     * intents, and any other id is treated as email. The items are copied into an array so the
     * click handler, which receives only a position, can look up the chosen string. With an empty
     * list the dialog shows just its title.
     */
    public final void showContactOptions(final int viewId, List<String> items) {
        final String itemsArray[] = items.toArray(new String[items.size()]);
        final AlertDialog.Builder itemChooserDialog = new AlertDialog.Builder(this);
        if (viewId == R.id.callImg) {
            itemChooserDialog.setTitle("Contact No");
        } else {
            itemChooserDialog.setTitle("Email");
        }

        itemChooserDialog.setItems(itemsArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (viewId == R.id.callImg) {
                    // ACTION_DIAL opens the dialer with the number filled in. It does not place
                    // the call, so no call permission is needed.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + itemsArray[which]));
                    startActivity(callIntent);
                } else {

                    // A SENDTO intent with a bare mailto: URI limits handlers to email apps. The
                    // chosen address goes in as a one-element array, and the subject carries the
                    // app's name. createChooser shows the picker every time.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{itemsArray[which]});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "From: "
                            + getResources().getString(com.ydl.nutrivibes.R.string.app_name));
                    startActivity(Intent.createChooser(intent, "Send mail"));
                }
            }
        });
        itemChooserDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppApplication.isScreenshotRestricted){
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_contact_us);

        buttonLayout = findViewById(R.id.btnLayout);
        mailButton = findViewById(R.id.btnMail);
        callButton = findViewById(R.id.btnCall);
        titleText = findViewById(com.ydl.nutrivibes.R.id.title);
        titleImage = findViewById(R.id.titleImg);
        mainContainer = findViewById(R.id.mainContainer);
        mailIcon = findViewById(R.id.mailImg);
        callIcon = findViewById(R.id.callImg);
        headerText = findViewById(R.id.txtHeader);
        backButton = findViewById(R.id.backBtn);
        navBarTitle = findViewById(R.id.navBarTitle);
        socialLinksRecycler = findViewById(R.id.socialLinkRv);

        // The social links list from the layout is hidden, because this screen does not fill it.
        UiHelper.hideViews(socialLinksRecycler);
        backButton.setOnClickListener(this);
        mailIcon.setOnClickListener(this);
        callIcon.setOnClickListener(this);


        // With no cached info, a wait dialog covers the fetch and the lists stay empty until
        // onSuccessEvent.
        if (AppApplication.fcInfo == null) {
            UiHelper.showWaitProgress(this);
            FitnessCenterService fitnessCenterService = new FitnessCenterService(this);
            fitnessCenterService.getFitnessCenterInfo(true);
        } else {
            fitnessCenterInfo = AppApplication.fcInfo;
            populateContacts();
        }
        // Fonts are set once, whichever data path ran.
        UiHelper.applyBoldFont(this, titleText, callButton, mailButton);
        UiHelper.applyRegularFont(this, headerText);
    }


    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        switch (viewId) {
            case R.id.callImg:
                showContactOptions(viewId, phoneNumbers);
                break;
            case R.id.mailImg:
                showContactOptions(viewId, emailAddresses);
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // This handler has no class-name filter, so any ErrorResponse posted while the activity is
        // started dismisses its dialog and shows the snackbar.
        UiHelper.dismissProgress(this);
        UiHelper.showSnackbar(mainContainer, "Failed to load data", Snackbar.LENGTH_LONG);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onSuccessEvent(FCInfoDO fitnessCenterInfo) {
        UiHelper.dismissProgress(this);
        this.fitnessCenterInfo = fitnessCenterInfo;
        populateContacts();
    }


    /**
     * Reads fitnessCenterInfo, so it must run after that field is set. Each call appends one email
     * and one number to the lists.
     */
    public final void populateContacts() {
        emailAddresses.add(fitnessCenterInfo.getFitnessCenterEmail());
        phoneNumbers.add(fitnessCenterInfo.getFitnessCenterMobile());
    }

}
