/*
 * Lets the user review and submit a medical history made of selectable pointers and free-text
 * notes. onCreate requests the pointers through MedicalHistoryCallback, and the MedicalHistoryDO
 * event passes them to populateHistory. populateHistory prefills the notes and seeds
 * selectedPointerIds from pointers already marked as selected, and adapter callbacks keep that
 * value current. Submit sends the ids and notes, and the BaseResponseDO event shows the server's
 * message in a dialog whose Ok closes the screen. Events are handled only between onStart and
 * onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.MedicalHistoryDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.StringBuilderUtil;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.dashboard.listeners.measurement.MedicalHistoryAdapter;
import app.network.callback.BaseResponseCallback;
import app.network.callback.MedicalHistoryCallback;
import app.network.callback.ProfileRepository;

public class MedicalHistoryActivity extends AppCompatActivity {

    public RecyclerView pointerRecycler;
    public TextView submitButton, navBarTitle, hintLabel;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public EditText notesInput;
    public ImageView titleImage;
    /**
     * Comma-joined ids of the checked pointers, or "" when none are checked.
     */
    public String selectedPointerIds="";
    public RelativeLayout mainContainer;

    public MedicalHistoryActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE is set before the layout is inflated and blocks screenshots of this screen
        // when the restriction is on.
        if(AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_medical_history);

        try{
            mainContainer=findViewById(R.id.mainContainer);
            submitButton=findViewById(R.id.btnSubmit);
            pointerRecycler=findViewById(R.id.recyclerView);
            navBarTitle=findViewById(R.id.navBarTitle);
            titleImage=findViewById(R.id.titleImg);
            navBarLayout=findViewById(R.id.navBarLayout);
            backButton=findViewById(R.id.backBtn);
            notesInput=findViewById(R.id.inputField);
            hintLabel=findViewById(R.id.hintLabel);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MedicalHistoryActivity.this.finish();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submitting needs at least one checked pointer or non-empty notes. Notes are
                    // not trimmed, so notes made only of spaces count as filled.
                    if(selectedPointerIds.equals("") && notesInput.getText().toString().equals("")){
                        UiHelper.showSnackbar(mainContainer, "Please select any points which are suitable for your medical history", 0);
                        return;
                    }

                    UiHelper.showWaitProgress(MedicalHistoryActivity.this);

                    ProfileRepository presenter = new ProfileRepository(MedicalHistoryActivity.this);
                    String notes = StringBuilderUtil.textOf(notesInput);
                    String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
                    // The user id falls back to "0". The request sends the current comma-joined
                    // ids together with the notes.
                    ProfileRepository.profileApi.submitMedicalHistroy(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, selectedPointerIds, notes)
                            .enqueue(new BaseResponseCallback(presenter));
                }
            });

            UiHelper.showWaitProgress(this);
            ProfileRepository  presenter = new ProfileRepository(this);
            String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
            ProfileRepository.profileApi.getMedicalHistoryPointers(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId)
                    .enqueue(new MedicalHistoryCallback(presenter));

        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    public final void populateHistory(MedicalHistoryDO dataObject){
        // Notes are prefilled only when they are non-null and non-empty, since matches("") is true
        // only for an empty string.
        if(dataObject.getNotes()!=null && !dataObject.getNotes().matches(""))
            notesInput.setText(dataObject.getNotes());
        ArrayList<String> preselectedIds=new ArrayList<>();
        // Pointers whose selected flag is "1" are collected. For example, if ids 3, 7 and 9 are
        // listed and only 3 and 9 are flagged "1", selectedPointerIds becomes "3,9".
        for(int i=0; i<dataObject.getMedicalHistoryPointers().size(); i++){
            if(dataObject.getMedicalHistoryPointers().get(i).getIsSelected().equals("1"))
                preselectedIds.add(dataObject.getMedicalHistoryPointers().get(i).getId());
        }

        selectedPointerIds= TextUtils.join(",", preselectedIds);

        // Each toggle in the adapter hands back the joined ids, which replace selectedPointerIds.
        MedicalHistoryAdapter pointerAdapter = new MedicalHistoryAdapter(this, dataObject.getMedicalHistoryPointers(), preselectedIds, new MedicalHistoryAdapter.MedicalHistoryListener() {
            @Override
            public void onSelectionChange(String selectedIds) {
                selectedPointerIds = selectedIds;
            }
        });

        // The adapter starts with the same preselected ids, so the checked rows match
        // selectedPointerIds before any toggle.
        pointerRecycler.setAdapter(pointerAdapter);
        pointerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pointerRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onError(ErrorResponse e) {
        // Only errors posted for this screen close the progress dialog.
        if(e.getClassName().equals(MedicalHistoryActivity.class.getName())) {
            UiHelper.dismissProgress(this);
        }
    }

    @Subscribe
    public void onSuccsessEvent(MedicalHistoryDO dataObject){
        UiHelper.dismissProgress(this);
        try {
            populateHistory(dataObject);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onSuccsess(BaseResponseDO dataObject){
        // Any BaseResponseDO event is treated as the submit result. The server message appears
        // with a single Ok button, and Ok finishes the activity.
        UiHelper.dismissProgress(this);

        try {
            UiHelper.showOptionsConfirmDialog(
                    this,
                    dataObject.getMessage(),
                    "Alert",
                    "Ok",
                    "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    },
                    false,
                    false);

        }  catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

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

}
