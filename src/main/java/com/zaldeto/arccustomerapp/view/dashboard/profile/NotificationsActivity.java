/*
 * Shows the signed-in user's notifications in a vertical list after requesting them from the
 * profile API. onCreate wires the views, shows a progress dialog and the new-count subtitle, then
 * queues the request with a NotificationsCallback built on the ProfileRepository. Results come
 * back through the two EventBus subscribers: a list fills the adapter or, if empty, shows the
 * empty state, and a matching ErrorResponse shows the empty state. Registration runs from onStart
 * to onDestroy.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.zaldeto.arccustomerapp.model.profile.NotificationsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import app.dashboard.listeners.measurement.NotificationsAdapter;
import app.network.callback.NotificationsCallback;
import app.network.callback.ProfileRepository;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationsActivity extends AppCompatActivity {

    public TextView navBarTitle, emptyText, subTitleText;
    public RelativeLayout mainContainer;
    public ImageButton backButton;

    public ProfileRepository presenter;
    public List<NotificationsDO> notifications;
    public RecyclerView recyclerView;
    public LinearLayout navBarLayout;
    public ImageView titleImage;
    /**
     * Taken from the "newCount" intent extra (0 if absent) and handed to the adapter; reset to 0
     * once a second list arrives.
     */
    public int newCount=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isScreenshotRestricted) {
            // Block screenshots and screen recording of this screen
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_notifications);

        subTitleText = findViewById(R.id.subTitleTxt);
        emptyText = findViewById(R.id.emptyText);
        presenter = new ProfileRepository(this);
        navBarTitle = findViewById(R.id.navBarTitle);
        mainContainer = findViewById(R.id.mainContainer);
        recyclerView = findViewById(R.id.recyclerView);
        navBarLayout = findViewById(R.id.navBarLayout);
        backButton = findViewById(R.id.backBtn);
        titleImage = findViewById(R.id.titleImg);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationsActivity.this.finish();
            }
        });


        UiHelper.showProgress(this, "Please wait...", true);
        UiHelper.applyBoldFont(this, navBarTitle);
        UiHelper.hideTextViews(this, emptyText, subTitleText);

        newCount = getIntent().getIntExtra("newCount", 0);
        if (newCount > 0) {
            UiHelper.showView(subTitleText);
            // A count of 1 gives "1 new notification", while 3 gives "3 new notifications".
            subTitleText.setText("" + newCount + " new notification" + (newCount > 1 ? "s" : ""));
        } else {
            UiHelper.hideView(subTitleText);
        }
        // Falls back to "0" when no user id has been stored.
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        ProfileRepository.profileApi.getNotifications(AppConstants.currentUrl, "application/x-www-form-urlencoded", userId)
                .enqueue(new NotificationsCallback(presenter));
    }

    @Subscribe
    public void onDataRecieved(List<NotificationsDO> response) {
        UiHelper.dismissProgress(this);
        try {
            // A non-null list means an earlier delivery was already shown, so the new-count
            // subtitle is dropped and the next adapter receives 0 instead of the original count.
            if (notifications != null) {
                UiHelper.hideView(subTitleText);
                newCount = 0;
            }
            // A null response throws on size(), which is caught and logged; the method then
            // returns with the progress dismissed and the views left unchanged.
            try {
                notifications = response;
                if(response.size() > 0)
                    Logger.logError(notifications.get(0).getTitle());

            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
                return;
            }

            // The list is made visible first; showEmptyState below swaps it back out when the
            // response is empty.
            UiHelper.showView(recyclerView);
            UiHelper.hideView(emptyText);

            if (notifications.size() > 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));
                // The list scrolls on its own rather than passing scroll events to a parent.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(new NotificationsAdapter(this, notifications, newCount));
            } else {
                showEmptyState();
            }
        } catch (Exception e) {
            // Any other failure while binding the list ends in the empty state instead of a crash.
            showEmptyState();
        }

    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // EventBus hands each ErrorResponse to every registered subscriber of that type, so only
        // errors tagged with this activity's class name are handled here.
        if (errorResponse.getClassName().equals(NotificationsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            showEmptyState();

        }
    }

    /**
     * Hides the list and shows the empty-state message; used for empty results, binding failures
     * and matching errors.
     */
    public final void showEmptyState() {
        UiHelper.hideView(recyclerView);
        UiHelper.showView(emptyText);
        emptyText.setText("No Notifications found");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Results arrive through EventBus; the screen stays registered until destroyed so a reply
        // landing while it is in the background is still delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart. The isRegistered check there stops a repeated
        // onStart from registering twice, which EventBus rejects.
        EventBus.getDefault().unregister(this);

    }
}
