/*
 * Shows testimonials from one trainer's clients as a list, or an empty-state text when none come
 * back. onCreate binds the views, reads an optional trainer id from the intent and starts the
 * request through loadTestimonials. Results reach the two @Subscribe methods through the default
 * EventBus, which is registered in onStart. A success hides the progress dialog and fills the
 * RecyclerView. An error aimed at this screen offers a retry that runs the same request again.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClientDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import app.fitness.adapters.PromoAdapter;
import app.fitness.callback.ClientTransformationCallback;
import app.fitness.callback.FitnessCenterService;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientTestimonials extends AppCompatActivity {

    public FitnessCenterService presenter;
    public TextView emptyText, navBarTitle;
    public RecyclerView recyclerView;
    public RelativeLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    /**
     * Empty unless the launching intent carries a "trainerId" extra, and sent unchanged with each
     * request.
     */
    public String trainerId = "";


    /**
     * Sends the request asynchronously with the stored user id, falling back to "0" when none is
     * saved. The progress dialog it shows is dismissed by the event handlers or by onDestroy.
     * Calling it again, as the retry does, sends a fresh request and shows a new dialog.
     */
    public final void loadTestimonials(){
        UiHelper.showProgress(this, "Please wait...", true);
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        FitnessCenterService.api.getClientTestimonials(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId, trainerId, "CUSTOMER_APP")
                .enqueue(new ClientTransformationCallback(presenter));
    }

    /**
     * Static entry used by the snackbar's retry listener, which passes the activity in as
     * ClientTestimonials.this.
     */
    public static void retryLoad(ClientTestimonials activity){
        activity.loadTestimonials();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_testimonials);
        // If any step below throws, the rest of the setup is skipped and only the exception
        // message is logged.
        try {
            presenter = new FitnessCenterService(this);
            mainContainer = findViewById(R.id.mainContainer);
            emptyText = findViewById(R.id.emptyText);
            recyclerView = findViewById(R.id.recyclerView);
            navBarTitle = findViewById(R.id.navBarTitle);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);

            if (getIntent().getStringExtra("trainerId")!=null){
                trainerId = getIntent().getStringExtra("trainerId");
            }

            loadTestimonials();

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onStart.
        EventBus.getDefault().unregister(this);
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(List<FCClientDO > clients){
        UiHelper.dismissProgress(this);
        List<FCClientDO> data = new ArrayList<>();
        // The layout manager and adapter are set only when there is at least one client; an empty
        // list hides the RecyclerView and shows emptyText instead.
        if (clients.size()>0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new PromoAdapter(this, clients, false, 0));
            UiHelper.hideViews(emptyText);
            UiHelper.showViews(recyclerView);
        } else {
            UiHelper.hideViews(recyclerView);
            UiHelper.showViews(emptyText);
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Errors carry the name of the class that made the request, so errors from other screens'
        // requests are ignored here.
        if (response.getClassName().equals(ClientTestimonials.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retryLoad(ClientTestimonials.this);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration runs from the first onStart until onDestroy, so replies that arrive while
        // the screen is stopped are still handled.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }
}
