/*
 * Shows the signed-in member's followers, following and pending requests in three tabs, with a
 * bottom sheet of gym clients for finding new friends. Tab switches, searches, scrolling to the
 * end, pull to refresh and row buttons each set the shared apiMode, page and keyword fields and
 * then call loadClients, which starts a CommunityService request. Results arrive later as EventBus
 * events. List responses append rows to friends or gymClients, a FriendRequestDO updates the row
 * remembered in clickedPosition, and an ErrorResponse offers a retry of the current mode. Because
 * apiMode, searchKeyword and clickedPosition are shared by both lists, each entry point resets the
 * fields it needs before calling loadClients.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.community.callback.CommunityService;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.ItemActionListener;
import app.util.UiHelper;
import app.community.comments.ClientListAdapter;
import app.community.comments.ClientListAdapter2;
import app.common.StringBuilderUtil;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.FriendRequestDO;
import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.nutrivibes.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Acts as the click listener for the back button, the find-friend row and the sheet's cancel
 * image, and as the swipe layout's refresh listener.
 */
public class FriendListActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Mode string routed by loadClients. It is either a list mode ("followersList",
     * "followingList", "requestList", "gymFriendList") or a row action text such as "Follow" or
     * "Accept". Response handlers also read it to choose the empty-list text and to decide whether
     * to expand the sheet, and the retry action reuses it.
     */
    public String apiMode = "";
    public CoordinatorLayout mainContainer;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView navBarTitle;
    public RelativeLayout findFriendLayout;

    public TabLayout tabLayout;
    public EditText memberSearchEditText;
    public RecyclerView friendListRecyclerView;
    public TextView noDataText;
    public SpinKitView loadMoreFriendsLoader;
    public ClientListAdapter friendAdapter;
    /**
     * Rows of whichever tab is showing. Tab switches, searches, refreshes and page-1 loads clear
     * it, and each CommunityClientListDO event appends to it.
     */
    public ArrayList<CommunityClientListDO.AllClient> friends;
    public LinearLayoutManager friendLayoutManager;
    /**
     * One page counter per list, each starting at 1. Scrolling to the end increments only the
     * current list's counter, and any reset sets it back to 1.
     */
    public int followersPage = 1, followingPage = 1, requestsPage = 1, gymPage = 1;
    /**
     * currentTab holds the selected tab's trimmed text, such as "Followers" or "Requests (3)" once
     * a count is shown, so the requests tab is matched with contains. searchKeyword is written by
     * both search fields.
     */
    public String currentTab, searchKeyword = "", selectedUserId = "";
    /**
     * The two totals come from the last non-empty response of each list and bound paging.
     * rowActionType and clickedPosition come from the last row button pressed.
     */
    public int friendTotalCount, gymTotalCount, rowActionType = 0, clickedPosition;

    public LinearLayout bottomSheetContainer;
    public NestedScrollView bottomScrollView;
    public TextView bottomSheetTitle;
    public ImageView bottomSheetCancelImage;
    public TextInputLayout clientSearchInputLayout;
    public EditText clientSearchEditText;
    public RecyclerView clientListRecyclerView;
    public TextView noClientLabel;
    public SpinKitView loadMoreLoader;
    public ClientListAdapter2 gymAdapter;
    public LinearLayoutManager gymLayoutManager;
    public ArrayList<GymClientListDO.AllClient> gymClients;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set by a gym row action so the next FriendRequestDO updates gymClients instead of friends.
     * Every success event clears it.
     */
    public boolean isGymListSelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);

        try {
            /* Defining the xml ids */
            mainContainer = findViewById(R.id.mainContainer);
            refreshLayout = findViewById(R.id.refreshLayout);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(R.id.scrollView);
            navBarTitle = findViewById(R.id.navBarTitle);
            findFriendLayout = findViewById(R.id.relativeFindFriend);
            tabLayout = findViewById(R.id.tabLayout);
            memberSearchEditText = findViewById(R.id.searchMemberEt);
            friendListRecyclerView = findViewById(R.id.friendListRV);
            noDataText = findViewById(R.id.noDataTxt);
            loadMoreFriendsLoader = findViewById(R.id.loadMoreFriends);
            refreshLayout.setOnRefreshListener(this);

            /* Set onClick */
            backButton.setOnClickListener(this);
            findFriendLayout.setOnClickListener(this);
            // Pull to refresh stays disabled until the first friend-list response or an error
            // re-enables it.
            refreshLayout.setEnabled(false);

            /* Set the tabs */
            tabLayout.addTab(tabLayout.newTab().setText("Followers"));
            tabLayout.addTab(tabLayout.newTab().setText("Following"));
            tabLayout.addTab(tabLayout.newTab().setText("Requests"));

            /* Get intent data */
            apiMode = getIntent().getStringExtra("apiMode");

            /* Friend list adapter */
            ItemActionListener clientListListener = new ItemActionListener() {
                @Override
                public void onRowAction(View batchTypeImage, int position, String text, int rowCount) {
                    // The row's action text becomes apiMode, which sends loadClients into an
                    // action branch; for example "Follow" leads to sendRequest for this row's
                    // user. clickedPosition is kept so the FriendRequestDO reply can update this
                    // same row.
                    clickedPosition = position;
                    apiMode = text;
                    rowActionType = rowCount;
                    selectedUserId = friends.get(position).getClientUserId();
                    loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                }

                @Override
                public void onRowText(View salesClientListView, String userId, String text) {
                }
            };

            /* Set array list and adapter to recycler view */
            friends = new ArrayList<>();
            friendAdapter = new ClientListAdapter(this, friends, clientListListener);
            friendListRecyclerView.setAdapter(friendAdapter);
            // 1 is the vertical orientation constant, not reversed. Nested scrolling is off so the
            // outer NestedScrollView does the scrolling, and its listener below drives paging.
            friendLayoutManager = new LinearLayoutManager(this, 1, false);
            friendListRecyclerView.setLayoutManager(friendLayoutManager);
            friendListRecyclerView.setNestedScrollingEnabled(false);
            friendListRecyclerView.setHasFixedSize(true);

            /* Set on scroll listener on scroll view */
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Paging is checked only when the helper finds a last child, and only on
                    // downward scrolls whose offset reaches the helper's end height minus the
                    // view's measured height. For example, 2000 − 800 means scrollY must be at
                    // least 1200.
                    if (StringBuilderUtil.getChildFromEnd(scrollView, -1) != null) {
                        if (scrollY >= (StringBuilderUtil.getChildHeightFromEnd(scrollView, -1) - scrollView.getMeasuredHeight()) && scrollY > oldScrollY) {
                            int visibleItemCount = friendLayoutManager.getChildCount();
                            int totalItemCount = friendLayoutManager.getItemCount();
                            int pastVisibleItems = friendLayoutManager.findFirstVisibleItemPosition();
                            // Loads more while fewer rows are held than the server total. With a
                            // total of 25, 20 or 24 loaded rows fetch another page, and 25 rows
                            // stop paging.
                            if (totalItemCount < friendTotalCount) {
                                // The sum reaches the loaded count once the last loaded row is
                                // laid out. For example, 5 children starting at position 15 with
                                // 20 rows loaded gives 20 ≥ 20, so the next page loads.
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    // Maps the tab text to its list mode and advances only that
                                    // tab's counter. contains is used because the requests tab may
                                    // read "Requests (n)".
                                    apiMode = currentTab;
                                    if (apiMode.equalsIgnoreCase("Following")) {
                                        apiMode = "followingList";
                                        ++followingPage;
                                    } else if (apiMode.equalsIgnoreCase("Followers")) {
                                        apiMode = "followersList";
                                        ++followersPage;
                                    } else if (apiMode.contains("Requests")) {
                                        apiMode = "requestList";
                                        ++requestsPage;
                                    }
                                    loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                                }
                            }
                        }
                    }
                }
            });

            /* Load the followers list by default */
            currentTab = "Followers";
            // The screen opens on the followers tab, loading page 1 with an empty keyword.
            apiMode = "followersList";
            loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);

            /* Tab layout selected listener */
            TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each branch empties the rows, resets its own counter to 1, clears the search
                    // field, records the tab text and loads page 1. The requests branch uses
                    // contains because its text may carry a count.
                    if (tab.getText().toString().trim().equalsIgnoreCase("Followers")) {
                        friends.clear();
                        friendAdapter.notifyDataSetChanged();
                        followersPage = 1;
                        memberSearchEditText.setText("");
                        searchKeyword = StringBuilderUtil.getText(memberSearchEditText);
                        currentTab = tab.getText().toString().trim();
                        apiMode = "followersList";
                        loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                    } else if (tab.getText().toString().trim().equalsIgnoreCase("Following")) {
                        friends.clear();
                        friendAdapter.notifyDataSetChanged();
                        followingPage = 1;
                        memberSearchEditText.setText("");
                        searchKeyword = StringBuilderUtil.getText(memberSearchEditText);
                        currentTab = tab.getText().toString().trim();
                        apiMode = "followingList";
                        loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                    } else if (tab.getText().toString().trim().contains("Requests")) {
                        friends.clear();
                        friendAdapter.notifyDataSetChanged();
                        requestsPage = 1;
                        memberSearchEditText.setText("");
                        searchKeyword = StringBuilderUtil.getText(memberSearchEditText);
                        currentTab = tab.getText().toString().trim();
                        apiMode = "requestList";
                        loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            // addOnTabSelectedListener adds the listener only if it is not already in the list, so tab
            // changes are not handled twice.
            tabLayout.addOnTabSelectedListener(tabSelectedListener);

            /* Accessing search field of friend api */
            memberSearchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // One typed character does nothing, two or more start a fresh page-1 search,
                    // and an empty field reloads the unfiltered list. For example, "a" is ignored,
                    // "an" searches "an", and deleting back to "" reloads everything.
                    if (charSequence.length() >= 2) {
                        friends.clear();
                        friendAdapter.notifyDataSetChanged();
                        searchKeyword = String.valueOf(charSequence);
                        apiMode = currentTab;
                        if (apiMode.equalsIgnoreCase("Following")) {
                            apiMode = "followingList";
                            followingPage = 1;
                        } else if (apiMode.equalsIgnoreCase("Followers")) {
                            apiMode = "followersList";
                            followersPage = 1;
                        } else if (apiMode.contains("Requests")) {
                            apiMode = "requestList";
                            requestsPage = 1;
                        }
                        loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                    } else if (charSequence.length() == 0) {
                        friends.clear();
                        friendAdapter.notifyDataSetChanged();
                        searchKeyword = String.valueOf(charSequence);
                        apiMode = currentTab;
                        if (apiMode.equalsIgnoreCase("Following")) {
                            apiMode = "followingList";
                            followingPage = 1;
                        } else if (apiMode.equalsIgnoreCase("Followers")) {
                            apiMode = "followersList";
                            followersPage = 1;
                        } else if (apiMode.contains("Requests")) {
                            apiMode = "requestList";
                            requestsPage = 1;
                        }
                        loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            /* Defining the ids */
            bottomSheetContainer = findViewById(R.id.bottomSheetContainer);
            bottomScrollView = findViewById(R.id.bottomScrolling);
            bottomSheetTitle = findViewById(R.id.bottomSheetTitleTxt);
            bottomSheetCancelImage = findViewById(R.id.bottomSheetCancelImg);
            clientSearchInputLayout = findViewById(R.id.inputSearchClientTil);
            clientSearchEditText = findViewById(R.id.searchClientEt);
            clientListRecyclerView = findViewById(R.id.clientListsRV);
            noClientLabel = findViewById(R.id.noClientLbl);
            loadMoreLoader = findViewById(R.id.loadMoreLoader);
            // BottomSheetBehavior.from throws IllegalArgumentException unless the container is a
            // CoordinatorLayout child with a bottom-sheet behavior, and the catch below would then
            // skip the remaining setup.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);

            /* Set on clicks */
            bottomSheetCancelImage.setOnClickListener(this);

            /* Accessing search field of Client List api */
            clientSearchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Follows the same length rule as the member search: one character returns
                    // early. Otherwise it writes the shared searchKeyword and restarts the gym
                    // list at page 1.
                    if (charSequence.length() >= 2) {
                        gymClients.clear();
                        gymAdapter.notifyDataSetChanged();
                    } else if (charSequence.length() == 0) {
                        gymClients.clear();
                        gymAdapter.notifyDataSetChanged();
                    } else {
                        return;
                    }
                    searchKeyword = String.valueOf(charSequence);
                    gymPage = 1;
                    apiMode = "gymFriendList";
                    loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            /* Gym client list adapter */
            ItemActionListener gymClientListener = new ItemActionListener() {
                @Override
                public void onRowAction(View batchTypeImage, int position, String text, int rowCount) {
                    clickedPosition = position;
                    apiMode = text;
                    rowActionType = rowCount;
                    // Same as the friend row action, but it also flags the gym list so the
                    // FriendRequestDO reply updates gymClients at this position.
                    selectedUserId = gymClients.get(position).getClientUserId();
                    isGymListSelected = true;
                    loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                }

                @Override
                public void onRowText(View salesClientListView, String userId, String text) {
                }
            };

            /* Set array list and adapter to recycler view */
            gymClients = new ArrayList<>();
            gymAdapter = new ClientListAdapter2(this, gymClients, gymClientListener, "0");
            clientListRecyclerView.setAdapter(gymAdapter);
            gymLayoutManager = new LinearLayoutManager(this, 1, false);
            clientListRecyclerView.setLayoutManager(gymLayoutManager);
            clientListRecyclerView.setNestedScrollingEnabled(false);
            clientListRecyclerView.setHasFixedSize(true);

            /* Set on scroll listener on scroll view */
            bottomScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (StringBuilderUtil.getChildFromEnd(scrollView, -1) != null) {
                        if (scrollY >= (StringBuilderUtil.getChildHeightFromEnd(scrollView, -1) - scrollView.getMeasuredHeight()) && scrollY > oldScrollY) {
                            int visibleItemCount = gymLayoutManager.getChildCount();
                            int totalItemCount = gymLayoutManager.getItemCount();
                            int pastVisibleItems = gymLayoutManager.findFirstVisibleItemPosition();
                            // Pages while fewer rows are held than gymTotalCount, driven by
                            // gymPage.
                            if (totalItemCount < gymTotalCount) {
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    // The mode is fixed to "gymFriendList" here because apiMode
                                    // may still hold a tab's list mode or a row action.
                                    apiMode = "gymFriendList";
                                    ++gymPage;
                                    loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                                }
                            }
                        }
                    }
                }
            });

            // Only the title is given the bold font.
            UiHelper.applyBoldFont(this, new View[]{navBarTitle});
        } catch (Exception e) {
            // Any exception during setup is logged, and every step after the failing line is
            // skipped.
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            // Opens the finder by loading the first gym page with no keyword and clearing the
            // sheet's search field. The sheet itself expands only when a non-empty result arrives.
            case R.id.relativeFindFriend:
                gymClients.clear();
                gymAdapter.notifyDataSetChanged();
                searchKeyword = "";
                gymPage = 1;
                apiMode = "gymFriendList";
                loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                clientSearchEditText.setText("");
                break;
            case R.id.bottomSheetCancelImg:
                // Collapsing is the only way this screen closes the sheet, apart from the back
                // key.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names, and every caller passes the current
     * field values. The method runs two separate chains: action and gym modes first, then the
     * three friend-list modes. Any given mode string matches at most one branch in total.
     */
    public final void loadClients(String callFrom, int gymPage, String searchKeyword, int rowActionType, String selectedUserId, int followingPage, int followerPage, int requestPage) {
        CommunityService communityService = new CommunityService(this);

        /* Cancel api call */
        if (CommunityService.friendsCall != null) {
            CommunityService.friendsCall.cancel();
            CommunityService.friendsCall = null;
        } else if (CommunityService.followersCall != null) {
            CommunityService.followersCall.cancel();
            CommunityService.followersCall = null;
        } else if (CommunityService.followingCall != null) {
            CommunityService.followingCall.cancel();
            CommunityService.followingCall = null;
        } else if (CommunityService.requestsCall != null) {
            CommunityService.requestsCall.cancel();
            CommunityService.requestsCall = null;
        }

        // Page 1 shows the blocking progress and empties the gym list. Later pages show only the
        // inline loader below the list.
        if (callFrom.equalsIgnoreCase("gymFriendList")) {
            if (gymPage == 1) {
                UiHelper.showWaitProgress(this);
                gymClients.clear();
                gymAdapter.notifyDataSetChanged();
            } else {
                loadMoreLoader.setVisibility(View.VISIBLE);
            }
            communityService.loadFriends(gymPage, searchKeyword, "0");
        } else if (callFrom.equalsIgnoreCase("Follow") || callFrom.equalsIgnoreCase("requestCancel") || callFrom.equalsIgnoreCase("Follow Back")) {
            /* Follow, follow back or cancel sent request api call */
            communityService.sendRequest(selectedUserId);
        } else if (callFrom.equalsIgnoreCase("Accept") || callFrom.equalsIgnoreCase("receivedCancel")) {
            /* Accept Request & received cancel api call */
            communityService.loadReceivedRequests(selectedUserId, rowActionType);
        } else if (callFrom.equalsIgnoreCase("Following")) {
            communityService.unfriend(selectedUserId);
        }

        // Action modes match none of these branches, so a row action sends only its own request
        // and leaves the list as it is.
        if (callFrom.equalsIgnoreCase("followingList")) {
            UiHelper.showViews(loadMoreFriendsLoader);

            /* Following list api call */
            if (followingPage == 1) {
                friends.clear();
                friendAdapter.notifyDataSetChanged();
            }
            // The signed-in user's id is read from preferences, with "0" passed as the fallback.
            communityService.loadFollowing(AppPreferences.getInstance().getString(AppPreferences.userId, "0"), followingPage, searchKeyword);
        } else if (callFrom.equalsIgnoreCase("followersList")) {
            UiHelper.showViews(loadMoreFriendsLoader);

            /* Followers list api call */
            if (followerPage == 1) {
                friends.clear();
                friendAdapter.notifyDataSetChanged();
            }
            communityService.loadFollowers(AppPreferences.getInstance().getString(AppPreferences.userId, "0"), followerPage, searchKeyword);
        } else if (callFrom.equalsIgnoreCase("requestList")) {
            UiHelper.showViews(loadMoreFriendsLoader);

            /* Request list api call */
            if (requestPage == 1) {
                friends.clear();
                friendAdapter.notifyDataSetChanged();
            }
            communityService.loadRequests(requestPage, searchKeyword);
        }
    }

    @Override
    public void onRefresh() {
        // Resets all three friend-list counters and both search fields, then reloads the current
        // tab from page 1. gymPage is left as it is.
        UiHelper.hideViews(loadMoreLoader, loadMoreFriendsLoader);
        refreshLayout.setRefreshing(true);
        friends.clear();
        friendAdapter.notifyDataSetChanged();
        followersPage = 1;
        followingPage = 1;
        requestsPage = 1;
        clientSearchEditText.setText("");
        memberSearchEditText.setText("");
        searchKeyword = "";
        // Maps the tab text to its list mode, using contains for a requests tab that may show a
        // count.
        if (currentTab.equalsIgnoreCase("Followers")) {
            apiMode = "followersList";
        } else if (currentTab.equalsIgnoreCase("Following")) {
            apiMode = "followingList";
        } else if (currentTab.contains("Requests")) {
            apiMode = "requestList";
        }
        loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(CommunityClientListDO communityClientListDO) {
        UiHelper.dismissProgress(FriendListActivity.this);
        UiHelper.hideViews(loadMoreFriendsLoader);

        try {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            isGymListSelected = false;

            // The third tab, index 2, is the requests tab. A count of "3" gives "Requests (3)",
            // while null, blank or "0" gives plain "Requests".
            if (communityClientListDO.getMemberRequestCount() != null && !communityClientListDO.getMemberRequestCount().trim().equalsIgnoreCase("") && !communityClientListDO.getMemberRequestCount().trim().equalsIgnoreCase("0"))
                tabLayout.getTabAt(2).setText("Requests (" + communityClientListDO.getMemberRequestCount().trim() + ")");
            else
                tabLayout.getTabAt(2).setText("Requests");

            /* List view */
            if (communityClientListDO.getAllClients().size() == 0) {
                // An empty page shows the message when any of the four counters equals 1. The text
                // follows apiMode, so a mode other than the three list modes leaves the previous
                // text in place.
                if (gymPage == 1 || followersPage == 1 || followingPage == 1 || requestsPage == 1) {
                    UiHelper.showViews(noDataText);
                    if (apiMode.equalsIgnoreCase("followingList"))
                        noDataText.setText("No Following found.");
                    else if (apiMode.equalsIgnoreCase("followersList"))
                        noDataText.setText("No Followers found.");
                    else if (apiMode.equalsIgnoreCase("requestList"))
                        noDataText.setText("No Requests found.");
                    UiHelper.hideViews(friendListRecyclerView, clientSearchEditText);
                }
            } else {
                UiHelper.hideViews(noDataText);
                UiHelper.showViews(friendListRecyclerView);
                // The total is parsed before any rows are added. A non-numeric total throws
                // NumberFormatException, which the catch logs, and this page's rows are not
                // appended.
                friendTotalCount = Integer.parseInt(communityClientListDO.getTotalClients());
                for (int i = 0; i < communityClientListDO.getAllClients().size(); i++) {
                    // Rows are appended rather than replaced, so later pages extend the list.
                    // Page-1 loads clear the list beforehand in loadClients.
                    friends.add(communityClientListDO.getAllClients().get(i));
                }
                friendAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(FriendRequestDO friendRequestDO) {
        // Updates the mutual status of the row at clickedPosition in the list chosen by
        // isGymListSelected. If that list has shrunk since the click, get throws and the catch
        // logs it.
        try {
            if (isGymListSelected) {
                gymClients.get(clickedPosition).setMutualStatus(friendRequestDO.getMutualStatus());
                gymAdapter.notifyDataSetChanged();
            } else {
                friends.get(clickedPosition).setMutualStatus(friendRequestDO.getMutualStatus());
                friendAdapter.notifyDataSetChanged();
            }
            isGymListSelected = false;
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(GymClientListDO gymClientListDO) {
        // Handles gym-client pages in the bottom sheet, closing the progress and the sheet's
        // inline loader first.
        UiHelper.dismissProgress(FriendListActivity.this);
        UiHelper.hideViews(loadMoreLoader);

        try {
            isGymListSelected = false;
            bottomSheetTitle.setText("Find Friends");

            /* List view */
            if (gymClientListDO.getAllClients().size() == 0) {
                // The empty message appears only on the first gym page; an empty later page leaves
                // the rows shown.
                if (gymPage == 1) {
                    UiHelper.showViews(noClientLabel);
                    noClientLabel.setText("No result found.");
                    UiHelper.hideViews(clientListRecyclerView);
                }
            } else {
                UiHelper.hideViews(noClientLabel);
                UiHelper.showViews(clientListRecyclerView, clientSearchInputLayout, clientSearchEditText);
                // As with friends, a non-numeric total is caught before any rows are appended.
                gymTotalCount = Integer.parseInt(gymClientListDO.getTotalClients());
                for (int i = 0; i < gymClientListDO.getAllClients().size(); i++)
                    gymClients.add(gymClientListDO.getAllClients().get(i));
                gymAdapter.notifyDataSetChanged();
                // The sheet expands only if apiMode is still "gymFriendList" when the response
                // arrives. The callback attached here has empty bodies.
                if (apiMode.equalsIgnoreCase("gymFriendList")) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onStateChanged(View bottomSheet, int newState) {

                        }

                        @Override
                        public void onSlide(View bottomSheet, float slideOffset) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors posted for other screens are ignored by comparing the class name the error
        // carries.
        if (errorResponse.getClassName().equals(FriendListActivity.class.getName())) {
            UiHelper.dismissProgress(FriendListActivity.this);
            refreshLayout.setEnabled(true);
            // RETRY reruns loadClients with the field values current when it is tapped, not those
            // of the failed call.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadClients(apiMode, gymPage, searchKeyword, rowActionType, selectedUserId, followingPage, followersPage, requestsPage);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered from onStart until onPause unregisters this screen.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means responses that arrive while the screen is paused are not
        // delivered to it.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if a subscriber registers twice, so registration is checked first. After
        // onStart registers, the first resume finds the screen already registered.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress still showing, such as one started by a first-page gym load that has
        // not returned.
        UiHelper.dismissProgress(FriendListActivity.this);
    }

    @Override
    public void onBackPressed() {
        try {
            // Back first collapses an expanded sheet, and only otherwise leaves the screen.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else
                super.onBackPressed();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

}
