/*
 * Shows the stored user's community notifications as a paged list. loadNotifications sends a
 * request for one page. The reply arrives later through the event bus: onSuccessEvent appends the
 * items, and onErrorEvent offers a retry. Scrolling to the bottom of the NestedScrollView
 * increments page and asks for the next page, while pull-to-refresh clears the list and starts
 * again at page 1. The page number, the item list and the server total notificationCount are
 * shared by these paths, and events are only received between onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityNotificationDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.community.callback.CommunityService;
import app.community.callback.NotificationListCallback;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.community.comments.NotificationListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityNotificationActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public SpinKitView loadMore;
    public LinearLayout mainContainer, navBarLayout;
    public TextView subTitleText, navBarTitle, emptyText;
    public NestedScrollView scrollView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Number of the last page requested. It is incremented before the request is sent, so a retry
     * after an error asks for that same page again.
     */
    public int page = 1;
    /**
     * Total number of notifications reported by the server, updated on every non-empty page. It
     * stays zero until the first one arrives, which blocks paging until then.
     */
    public int notificationCount;
    public ArrayList<CommunityNotificationDO.NotificationList> notifications;
    public NotificationListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Unread count passed in by the launching screen under the "newCount" extra; it feeds the
     * subtitle and the adapter.
     */
    public int newCount = 0;
    public ImageButton backButton;

    public final void loadNotifications(int currentPage) {
        CommunityService service = new CommunityService(CommunityNotificationActivity.this);

        // The first page shows a blocking wait dialog and hides the footer spinner. Later pages
        // show the footer spinner instead, and the scroll listener reads its visibility as the
        // in-flight flag.
        if (currentPage == 1) {
            UiHelper.hideViews(loadMore);
            UiHelper.showWaitProgress(this);
        } else {
            UiHelper.showViews(loadMore);
            UiHelper.dismissProgress(this);
        }
        // Falls back to "0" when no user id is stored.
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");

        // The request runs asynchronously, and its outcome reaches this screen only through the
        // event subscribers below.
        CommunityService.communityApi.communityNotification(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, currentPage).enqueue(new NotificationListCallback(service));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window.
        if (AppApplication.isScreenshotRestricted) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_community_notification);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            refreshLayout = findViewById(R.id.refreshLayout);
            navBarTitle = findViewById(R.id.navBarTitle);
            scrollView = findViewById(R.id.scrollView);
            recyclerView = findViewById(R.id.recyclerView);
            emptyText = findViewById(R.id.emptyText);
            loadMore = findViewById(R.id.loadMore);
            subTitleText = findViewById(R.id.subTitleTxt);
            navBarLayout = findViewById(R.id.navBarLayout);

            backButton.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            // Pull-to-refresh stays off until the first response or error enables it, so a refresh
            // cannot overlap the initial load.
            refreshLayout.setEnabled(false);

            newCount = getIntent().getIntExtra("newCount", 0);

            if (newCount > 0) {
                UiHelper.showViews(subTitleText);
                // For example, 3 gives "3 new notifications" and 1 gives "1 new notification".
                subTitleText.setText("" + newCount + " new notification" + (newCount > 1 ? "s" : ""));
            } else {
                UiHelper.hideViews(subTitleText);
            }

            UiHelper.applyBoldFont(this, navBarTitle);
            loadNotifications(page);

            notifications = new ArrayList<>();
            adapter = new NotificationListAdapter(this, notifications, newCount);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            // paginated list
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // True only when scrolling downward and the view has reached its end: with
                        // content 2000 px tall and a viewport of 800 px, scrollY must be at least
                        // 1200.
                        if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                                scrollY > oldScrollY) {

                            //code to fetch more data for endless scrolling
                            int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.getChildCount();

                            // Asks for more only while fewer items are held than the server total,
                            // no page request is showing its footer spinner, and no refresh is
                            // running. With notificationCount 45 and 20 items held, 20 <= 44
                            // passes.
                            if (totalItemCount <= (notificationCount - 1) && loadMore.getVisibility() != View.VISIBLE
                                    && !refreshLayout.isRefreshing()) {
                                // Adds the first visible position to the number of laid-out
                                // children and compares the sum with the item count held.
                                if (pastVisibleItems + visibleItemCount >= totalItemCount) {
                                    page++;
                                    loadNotifications(page);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure during setup is only logged, which leaves the screen partly wired.
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityNotificationDO notificationDO) {
        try {
            // Clears every loading indicator, whether this reply came from the first load, a later
            // page or a refresh.
            UiHelper.dismissProgress(this);
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            UiHelper.dismissProgress(this);
            UiHelper.hideViews(loadMore);

            // Items already held means this is not the first page since the last refresh, so the
            // new-count subtitle is dropped.
            if (notifications.size() > 0) {
                UiHelper.hideViews(subTitleText);
                newCount = 0;
            }

            if (notificationDO.getNotificationList().size() == 0) {

                // An empty reply for a later page leaves the list as it is; only an empty first
                // page shows the empty message.
                if (page == 1) {
                    UiHelper.hideViews(recyclerView);
                    UiHelper.showViews(emptyText);
                    emptyText.setText("No notification found.");
                }
            } else {
                UiHelper.hideViews(emptyText);
                UiHelper.showViews(recyclerView);
                // A count that is not a number throws here; the catch below logs it and this
                // page's items are not added.
                notificationCount = Integer.parseInt(notificationDO.getNotificationCount());
                Integer.parseInt(notificationDO.getUnreadNotificationCount());

                // Items are appended in server order after those of earlier pages.
                for (int i = 0; i < notificationDO.getNotificationList().size(); i++) {
                    notifications.add(notificationDO.getNotificationList().get(i));
                }

                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onRefresh() {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMore);
        // The list is emptied and page is reset before the new request, so the reply for page 1 is
        // treated as the first page and replaces the list rather than extending it.
        refreshLayout.setRefreshing(true);
        notifications.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadNotifications(page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this class's name are handled; any others are ignored.
        if (error.getClassName().equals(CommunityNotificationActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            refreshLayout.setRefreshing(false);
            UiHelper.hideViews(loadMore);
            refreshLayout.setEnabled(true);

            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries the current page, which for a failed later page is the one that
                    // failed.
                    loadNotifications(page);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only between onStart and onStop, so a reply that arrives while the screen is
        // stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
