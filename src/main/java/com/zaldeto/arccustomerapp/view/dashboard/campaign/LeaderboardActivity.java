/*
 * Shows either a campaign's paged leaderboard or its winner list, chosen by the screenType extra
 * read in onCreate along with campaignId. Requests go through CampaignService with this activity
 * as its listener, and results come back through onLeaderboard, onCampaignWinner or
 * onRequestFailed. Those handlers fill a three-slot podium from the first three entries. In
 * leaderboard mode they also append every entry to the shared clients list that backs the
 * RecyclerView. Scrolling the NestedScrollView to its bottom raises page and fetches more until
 * totalCount is reached, pull-to-refresh resets to page 1, and tapping a filled podium slot opens
 * that member's community profile.
 */
package com.zaldeto.arccustomerapp.view.dashboard.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import app.campaign.callbacks.CampaignLeaderboardCallback;
import app.campaign.callbacks.CampaignService;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;
import app.util.UiHelper;

import campaign.recycler.adapters.LeaderboardAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the CampaignService.CampaignListener callbacks, only onLeaderboard, onCampaignWinner and
 * onRequestFailed do any work here; the rest are empty because this screen never makes those
 * requests.
 */
public class LeaderboardActivity extends AppCompatActivity implements View.OnClickListener,
                        SwipeRefreshLayout.OnRefreshListener, CampaignService.CampaignListener{  // implementing the SwipeRefreshLayout.OnRefreshListener interface

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;

    /**
     * Both start empty and are replaced by intent extras in onCreate. screenType then picks the
     * mode: "leaderboard" in any case means leaderboard, and any other value takes the winner path
     * in onCreate. Retry and refresh act only on the exact words "leaderboard" or "winner".
     */
    public String campaignId = "", screenType = "";

    /**
     * Each podium slot has a container, an image, a rank label, a name text and a points text. The
     * name text doubles as the marker that onClick checks: it is blank when the slot holds no
     * entry.
     */
    public TextView titleLabel, rankLabel;
    public LinearLayout topLinear;
    public LinearLayout secondLinear;
    public ImageView secondImg;
    public TextView secondLabel, secondNameText, secondPointText;
    public LinearLayout firstLinear;
    public ImageView firstImg;
    public TextView firstLabel, firstNameText, firstPointText;
    public LinearLayout thirdLinear;
    public ImageView thirdImg;
    public TextView thirdLabel, thirdNameText, thirdPointText;
    public RecyclerView leaderboardList;
    public TextView noDataLabel;
    public SpinKitView loadMoreSpinner;

    /**
     * Created only in leaderboard mode; the scroll listener reads it to decide whether the last
     * rows are on screen.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Reused for every profile launch from a podium tap; a new Intent is built each time before it
     * is started.
     */
    public Intent launchIntent;

    public LeaderboardAdapter adapter;
    /**
     * Every leaderboard entry received so far, across all pages and in server order. The adapter
     * holds this same list, so appending to it and calling notifyDataSetChanged updates the rows.
     * On page 1, indices 0 to 2 match the podium slots, which onClick relies on.
     */
    public List<CommunityClientListDO.AllClient> clients = new ArrayList<>();

    /**
     * One-based page number. Page 1 uses the blocking progress dialog and replaces the list and
     * podium; higher pages show loadMoreSpinner and only append.
     */
    public int page = 1;
    /**
     * The server's total number of leaderboard entries, parsed in onLeaderboard. Paging stops once
     * clients holds this many. For example, with 10 entries per page and a total of 25, pages 2
     * and 3 are fetched, and after page 3 the size of 25 is no longer below the total.
     */
    private int totalCount = 0;
    /**
     * Kept so onClick can read the winners' user ids and types after the podium has been drawn.
     */
    public CampaignWinnerDO winnerData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings. It is set
        // only when the application-wide switch is on, and before any content is shown.
        if (AppApplication.isScreenshotRestricted)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_leaderboard);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            refreshLayout = findViewById(R.id.refreshLayout);
            scrollView = findViewById(R.id.scrollView);
            titleLabel = findViewById(R.id.titleLbl);
            rankLabel = findViewById(R.id.txtRank);
            topLinear = findViewById(R.id.topLinear);
            secondLinear = findViewById(R.id.secondLinear);
            secondImg = findViewById(R.id.secondImg);
            secondLabel = findViewById(R.id.lblSecond);
            secondNameText = findViewById(R.id.secondNameTxt);
            secondPointText = findViewById(R.id.secondPointTxt);
            firstLinear = findViewById(R.id.firstLinear);
            firstImg = findViewById(R.id.firstImg);
            firstLabel = findViewById(R.id.lblFirst);
            firstNameText = findViewById(R.id.firstNameTxt);
            firstPointText = findViewById(R.id.firstPointTxt);
            thirdLinear = findViewById(R.id.thirdLinear);
            thirdImg = findViewById(R.id.thirdImg);
            thirdLabel = findViewById(R.id.lblThird);
            thirdNameText = findViewById(R.id.thirdNameTxt);
            thirdPointText = findViewById(R.id.thirdPointTxt);
            leaderboardList = findViewById(R.id.leaderboardRV);
            noDataLabel = findViewById(R.id.noDataLbl);
            loadMoreSpinner = findViewById(R.id.loadMoreData);

            backButton.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            firstLinear.setOnClickListener(this);
            secondLinear.setOnClickListener(this);
            thirdLinear.setOnClickListener(this);

            // Pull-to-refresh stays off until the first response or failure. Each handler turns it
            // back on, so a refresh cannot start while the first load is still running.
            refreshLayout.setEnabled(false);

            // Applies the fonts, so it must run after every findViewById above.
            bindViews();

            campaignId = getIntent().getStringExtra("campaignId");
            getIntent().getStringExtra("campaignName");
            screenType = getIntent().getStringExtra("screenType"); // Input => leaderboard/winner

            // Everything stays hidden until data arrives; each result handler then shows only the
            // views that apply to its outcome.
            UiHelper.hideViews(titleLabel, rankLabel, topLinear,
                    leaderboardList, noDataLabel, loadMoreSpinner);

            // Leaderboard mode keeps the title from the layout, while every other value relabels
            // the title as "Winner" and requests the winner list instead.
            if (screenType.equalsIgnoreCase("leaderboard")) {
                loadLeaderboard();
            } else {
                titleLabel.setText("Winner");
                loadWinner();
            }


            // Only leaderboard mode gets an adapter, layout manager and paging listener. In winner
            // mode the adapter stays null, and no winner-mode path touches it.
            if (screenType.equalsIgnoreCase("leaderboard")){
                adapter = new LeaderboardAdapter(this, clients);
                leaderboardList.setAdapter(adapter);

                layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                leaderboardList.setLayoutManager(layoutManager);
                leaderboardList.setHasFixedSize(true);

                // With nested scrolling off, the outer NestedScrollView does all the scrolling.
                // That is why the end of the list is detected on the scroll view rather than on
                // the RecyclerView.
                leaderboardList.setNestedScrollingEnabled(false);

                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The bottom is reached when scrollY is at least the last child's height
                        // minus the viewport height. For example, with content 3000 px tall in an
                        // 1800 px viewport, the check passes at scrollY of 1200 or more, and only
                        // while scrolling down (scrollY greater than oldScrollY).
                        View v1 = v.getChildAt(v.getChildCount() - 1);
                        if(v1 != null) {
                            if ((scrollY >= (v1.getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                                // The names are kept as declared: the first value is the number of
                                // rows currently attached, and the third is the position of the
                                // first visible row.
                                int firstVisibleItemCount = layoutManager.getChildCount();
                                int totalItemCount = layoutManager.getItemCount();
                                int lastVisibleItemCount = layoutManager.findFirstVisibleItemPosition();

                                // No more pages are requested once every entry the server reported
                                // is in clients.
                                if (clients.size() < totalCount) {
                                    // Fetches more when the attached rows plus the first visible
                                    // position reach the item count. For example, with 20 items,
                                    // 20 attached rows and the first visible row at position 0,
                                    // the sum 20 + 0 is at least 20, so page 2 is fetched.
                                    if ((firstVisibleItemCount + lastVisibleItemCount) >= totalItemCount) {
                                        // Incremented before the request, so onLeaderboard sees a
                                        // page above 1, appends the entries and leaves the podium
                                        // as it is.
                                        page++;
                                        loadLeaderboard();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e){
            // Any exception during setup is only logged, and the screen keeps whatever was set up
            // before the exception was thrown.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds a CampaignService whose listener is this activity and hands it to a
     * CampaignLeaderboardCallback, so the response returns to this activity's listener methods.
     * The request carries the stored user id, campaignId and the current page.
     */
    public final void loadLeaderboard(){
        CampaignService campaignService = new CampaignService(this);
        campaignService.listener = this;
        if (page == 1) UiHelper.showWaitProgress(LeaderboardActivity.this);
        else UiHelper.showViews(loadMoreSpinner);
        // Falls back to "0" when no user id has been stored.
        String userId = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        CampaignService.campaignInterface.campaignLeaderBoard(AppConstants.currentUrl, "application/x-www-form-urlencoded",
                userId, campaignId, page).enqueue(new CampaignLeaderboardCallback(campaignService));
    }

    /**
     * Always uses the full-screen progress dialog, since winners are not paged; the result arrives
     * in onCampaignWinner or onRequestFailed.
     */
    public final void loadWinner(){
        UiHelper.showWaitProgress(LeaderboardActivity.this);

        CampaignService campaignService = new CampaignService(this);
        campaignService.listener = this;
        campaignService.requestCampaignWinner(campaignId);
    }

    /**
     * Clears the progress dialog, the spinner and the refresh state outside the try block, so they
     * are reset even if reading the response throws. Then it sets the rank, the empty state, the
     * podium (page 1 only) and the appended rows.
     */
    @Override
    public void onLeaderboard(CampaginLeaderboardDO cldo) {
        UiHelper.dismissProgress(LeaderboardActivity.this);
        UiHelper.hideViews(loadMoreSpinner);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        try{
            UiHelper.showViews(titleLabel);
            // The rank label appears only when the server sends a non-empty self rank; otherwise
            // it stays hidden.
            if (cldo.getSelfRank() != null && !cldo.getSelfRank().equalsIgnoreCase("")) {
                UiHelper.showViews(rankLabel);
                if (cldo.getSelfRank() != null && !cldo.getSelfRank().equalsIgnoreCase(""))
                    rankLabel.setText("Your Rank is " + cldo.getSelfRank());
                else rankLabel.setText("Your Rank is --");
            } else UiHelper.hideViews(rankLabel);


            // The "No leaders found" state is used only on page 1. An empty later page falls
            // through to the else branch, which re-reads totalCount and appends nothing.
            if (cldo.getLeaderboard().size() == 0 && page == 1){
                UiHelper.hideViews(leaderboardList, topLinear);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No leaders found.");
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(leaderboardList, topLinear);
                // totalCount arrives as a string. A value that is not numeric throws here, and the
                // catch below logs it, so nothing from this response is appended.
                totalCount = Integer.parseInt(cldo.getTotalCount());
                // On page 1 the list is cleared first, so a refresh or a retry replaces the rows
                // rather than duplicating them. The podium is filled only from the first three
                // entries of page 1.
                if (page == 1) {
                    clients.clear();
                    int clientSize = cldo.getLeaderboard().size();
                    // Each slot follows the same rule. If the list has that index and the entry is
                    // not null, the slot shows the picture URL or the default user icon, the name
                    // or a blank, and the points followed by " Coins" or "0 Coin". Otherwise its
                    // label and image are hidden and both texts are blanked. For example, two
                    // entries fill slots one and two and hide slot three.
                    if (clientSize >= 1) {
                        if (cldo.getLeaderboard().get(0) != null) {
                            if (cldo.getLeaderboard().get(0).getClientProfilePic() != null &&
                                    !cldo.getLeaderboard().get(0).getClientProfilePic().equalsIgnoreCase(""))
                                UiHelper.loadImageWithPlaceholder(LeaderboardActivity.this, firstImg,
                                        cldo.getLeaderboard().get(0).getClientProfilePic());
                            else UiHelper.loadImageResource(LeaderboardActivity.this, firstImg,
                                    R.drawable.ic_user_color);

                            if (cldo.getLeaderboard().get(0).getClientName() != null &&
                                    !cldo.getLeaderboard().get(0).getClientName().equalsIgnoreCase(""))
                                firstNameText.setText(cldo.getLeaderboard().get(0).getClientName());
                            else firstNameText.setText("");

                            if (cldo.getLeaderboard().get(0).getMemberPoint() != null &&
                                    !cldo.getLeaderboard().get(0).getMemberPoint().equalsIgnoreCase(""))
                                firstPointText.setText(cldo.getLeaderboard().get(0).getMemberPoint() + " Coins");
                            else firstPointText.setText("0 Coin");
                        } else {
                            UiHelper.hideViews(firstLabel, firstImg);
                            firstNameText.setText("");
                            firstPointText.setText("");
                        }
                    } else {
                        UiHelper.hideViews(firstLabel, firstImg);
                        firstNameText.setText("");
                        firstPointText.setText("");
                    }

                    if (clientSize >= 2) {
                        if (cldo.getLeaderboard().get(1) != null) {
                            if (cldo.getLeaderboard().get(1).getClientProfilePic() != null &&
                                    !cldo.getLeaderboard().get(1).getClientProfilePic().equalsIgnoreCase(""))
                                UiHelper.loadImageWithPlaceholder(LeaderboardActivity.this, secondImg,
                                        cldo.getLeaderboard().get(1).getClientProfilePic());
                            else UiHelper.loadImageResource(LeaderboardActivity.this, secondImg,
                                    R.drawable.ic_user_color);

                            if (cldo.getLeaderboard().get(1).getClientName() != null &&
                                    !cldo.getLeaderboard().get(1).getClientName().equalsIgnoreCase(""))
                                secondNameText.setText(cldo.getLeaderboard().get(1).getClientName());
                            else secondNameText.setText("");

                            if (cldo.getLeaderboard().get(1).getMemberPoint() != null &&
                                    !cldo.getLeaderboard().get(1).getMemberPoint().equalsIgnoreCase(""))
                                secondPointText.setText(cldo.getLeaderboard().get(1).getMemberPoint() + " Coins");
                            else secondPointText.setText("0 Coin");
                        } else {
                            UiHelper.hideViews(secondLabel, secondImg);
                            secondNameText.setText("");
                            secondPointText.setText("");
                        }
                    } else {
                        UiHelper.hideViews(secondLabel, secondImg);
                        secondNameText.setText("");
                        secondPointText.setText("");
                    }

                    if (clientSize >= 3) {
                        if (cldo.getLeaderboard().get(2) != null) {
                            if (cldo.getLeaderboard().get(2).getClientProfilePic() != null &&
                                    !cldo.getLeaderboard().get(2).getClientProfilePic().equalsIgnoreCase(""))
                                UiHelper.loadImageWithPlaceholder(LeaderboardActivity.this, thirdImg,
                                        cldo.getLeaderboard().get(2).getClientProfilePic());
                            else UiHelper.loadImageResource(LeaderboardActivity.this, thirdImg,
                                    R.drawable.ic_user_color);

                            if (cldo.getLeaderboard().get(2).getClientName() != null &&
                                    !cldo.getLeaderboard().get(2).getClientName().equalsIgnoreCase(""))
                                thirdNameText.setText(cldo.getLeaderboard().get(2).getClientName());
                            else thirdNameText.setText("");

                            if (cldo.getLeaderboard().get(2).getMemberPoint() != null &&
                                    !cldo.getLeaderboard().get(2).getMemberPoint().equalsIgnoreCase(""))
                                thirdPointText.setText(cldo.getLeaderboard().get(2).getMemberPoint() + " Coins");
                            else thirdPointText.setText("0 Coin");
                        } else {
                            UiHelper.hideViews(thirdLabel, thirdImg);
                            thirdPointText.setText("");
                            thirdNameText.setText("");
                        }
                    } else {
                        UiHelper.hideViews(thirdLabel, thirdImg);
                        thirdPointText.setText("");
                        thirdNameText.setText("");
                    }
                }

                // Every entry, the top three included, is appended to the rows, so the podium
                // members also appear in the list below it.
                clients.addAll(cldo.getLeaderboard());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Uses the same three-slot podium rules as onLeaderboard, but reads from the winner list and
     * never pages. The list and rank label are hidden in this mode. The response is stored in
     * winnerData before the views are filled, because onClick later reads ids from it.
     */
    @Override
    public void onCampaignWinner(CampaignWinnerDO winnerData) {
        UiHelper.dismissProgress(LeaderboardActivity.this);
        UiHelper.hideViews(loadMoreSpinner);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        try{
            this.winnerData = winnerData;
            UiHelper.hideViews(leaderboardList, rankLabel);
            UiHelper.showViews(titleLabel);
            if (this.winnerData.getWinnerList().size() > 0) {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(topLinear);

                int winnerSize = this.winnerData.getWinnerList().size();

                if (winnerSize >= 1) {
                    if (this.winnerData.getWinnerList().get(0) != null) {
                        if (this.winnerData.getWinnerList().get(0).getClientProfilePic() != null &&
                                !this.winnerData.getWinnerList().get(0).getClientProfilePic().equalsIgnoreCase(""))
                            UiHelper.loadImageWithPlaceholder(LeaderboardActivity.this, firstImg, this.winnerData.getWinnerList().get(0).getClientProfilePic());
                        else UiHelper.loadImageResource(LeaderboardActivity.this, firstImg, R.drawable.ic_user_color);

                        if (this.winnerData.getWinnerList().get(0).getClientName() != null && !this.winnerData.getWinnerList().get(0).getClientName().equalsIgnoreCase(""))
                            firstNameText.setText(this.winnerData.getWinnerList().get(0).getClientName());
                        else firstNameText.setText("");

                        if (this.winnerData.getWinnerList().get(0).getMemberPoint() != null && !this.winnerData.getWinnerList().get(0).getMemberPoint().equalsIgnoreCase(""))
                            firstPointText.setText(this.winnerData.getWinnerList().get(0).getMemberPoint() + " Coins");
                        else firstPointText.setText("0 Coin");
                    } else {
                        UiHelper.hideViews(firstLabel, firstImg);
                        firstNameText.setText("");
                        firstPointText.setText("");
                    }
                } else {
                    UiHelper.hideViews(firstLabel, firstImg);
                    firstNameText.setText("");
                    firstPointText.setText("");
                }

                if (winnerSize >= 2) {
                    if (this.winnerData.getWinnerList().get(1) != null) {
                        if (this.winnerData.getWinnerList().get(1).getClientProfilePic() != null &&
                        !this.winnerData.getWinnerList().get(1).getClientProfilePic().equalsIgnoreCase(""))
                            UiHelper.loadImageWithPlaceholder(LeaderboardActivity.this, secondImg, this.winnerData.getWinnerList().get(1).getClientProfilePic());
                        else UiHelper.loadImageResource(LeaderboardActivity.this, secondImg, R.drawable.ic_user_color);

                        if (this.winnerData.getWinnerList().get(1).getClientName() != null && !this.winnerData.getWinnerList().get(1).getClientName().equalsIgnoreCase(""))
                            secondNameText.setText(this.winnerData.getWinnerList().get(1).getClientName());
                        else secondNameText.setText("");

                        if (this.winnerData.getWinnerList().get(1).getMemberPoint() != null && !this.winnerData.getWinnerList().get(1).getMemberPoint().equalsIgnoreCase(""))
                            secondPointText.setText(this.winnerData.getWinnerList().get(1).getMemberPoint() + " Coins");
                        else secondPointText.setText("0 Coin");
                    } else {
                        UiHelper.hideViews(secondLabel, secondImg);
                        secondNameText.setText("");
                        secondPointText.setText("");
                    }
                } else {
                    UiHelper.hideViews(secondLabel, secondImg);
                    secondNameText.setText("");
                    secondPointText.setText("");
                }

                if (winnerSize >= 3) {
                    if (this.winnerData.getWinnerList().get(2) != null) {
                        if (this.winnerData.getWinnerList().get(2).getClientProfilePic() != null &&
                        !this.winnerData.getWinnerList().get(2).getClientProfilePic().equalsIgnoreCase(""))
                            UiHelper.loadImageWithPlaceholder(LeaderboardActivity.this, thirdImg, this.winnerData.getWinnerList().get(2).getClientProfilePic());
                        else UiHelper.loadImageResource(LeaderboardActivity.this, thirdImg, R.drawable.ic_user_color);

                        if (this.winnerData.getWinnerList().get(2).getClientName() != null && !this.winnerData.getWinnerList().get(2).getClientName().equalsIgnoreCase(""))
                            thirdNameText.setText(this.winnerData.getWinnerList().get(2).getClientName());
                        else thirdNameText.setText("");

                        if (this.winnerData.getWinnerList().get(2).getMemberPoint() != null && !this.winnerData.getWinnerList().get(2).getMemberPoint().equalsIgnoreCase(""))
                            thirdPointText.setText(this.winnerData.getWinnerList().get(2).getMemberPoint() + " Coins");
                        else thirdPointText.setText("0 Coin");
                    } else {
                        UiHelper.hideViews(thirdLabel, thirdImg);
                        thirdPointText.setText("");
                        thirdNameText.setText("");
                    }
                } else {
                    UiHelper.hideViews(thirdLabel, thirdImg);
                    thirdPointText.setText("");
                    thirdNameText.setText("");
                }
            } else {
                // An empty winner list hides the podium and shows the "No winner found" text
                // instead.
                UiHelper.hideViews(topLinear);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No winner found");
            }
        } catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The four empty callbacks below (and onClaimProduct further down) exist only to satisfy
     * CampaignService.CampaignListener; this screen never requests that data.
     */
    @Override
    public void onEarnedPointStatus(CampaignCustomerEarnedPointStatusDO ccepsdo) {

    }

    @Override
    public void onCustomerPoints(CampaignCustomerPointsDO ccpdo) {

    }

    @Override
    public void onCampaignDetails(CampaignDetailsDO cddo) {

    }

    @Override
    public void onProductDetails(ProductDetailsDO pddo) {

    }

    /**
     * Resets the progress dialog and re-enables refresh, then offers RETRY. The retry repeats the
     * request for the current mode at the current page, so a failed page 3 is requested again as
     * page 3.
     */
    @Override
    public void onRequestFailed(String error) {
        UiHelper.showViews(titleLabel);
        UiHelper.dismissProgress(LeaderboardActivity.this);
        refreshLayout.setEnabled(true);
        UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data",
                0, "RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (screenType.equalsIgnoreCase("leaderboard"))
                            loadLeaderboard();
                        else if (screenType.equalsIgnoreCase("winner"))
                            loadWinner();
                    }
                });
    }

    @Override
    public void onClaimProduct(BaseResponseDO brdo) {

    }

    /**
     * Leaderboard mode goes back to page 1, empties the rows and blanks the three names, so podium
     * taps are ignored until new data arrives. Winner mode simply reloads, and onCampaignWinner
     * overwrites the podium.
     */
    @Override
    public void onRefresh(){
        refreshLayout.setRefreshing(true);
        if (screenType.equalsIgnoreCase("leaderboard")) {
            page = 1;
            clients.clear();
            firstNameText.setText("");
            secondNameText.setText("");
            thirdNameText.setText("");
            adapter.notifyDataSetChanged();
            loadLeaderboard();
        } else if (screenType.equalsIgnoreCase("winner")){
            loadWinner();
        }
    }

    /**
     * Back closes the screen. A tap on a podium slot opens CommunityProfileActivity with the
     * profileUserId and profileUserType extras of that slot's entry, taken from clients or from
     * winnerData depending on the mode. A blank name means the slot is empty, so the tap is
     * ignored. Entries without a name also show a blank name and cannot be opened.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:{
                finish();
            }
            break;

            case R.id.firstLinear:{
                if (!firstNameText.getText().toString().equalsIgnoreCase("")) {
                    launchIntent = new Intent(LeaderboardActivity.this, CommunityProfileActivity.class);
                    if (screenType.equalsIgnoreCase("leaderboard")) {
                        // Index 0 of clients lines up with the first slot because the podium is
                        // filled from page 1, whose entries are the first ones appended after the
                        // list is cleared.
                        launchIntent.putExtra("profileUserId", clients.get(0).getClientUserId());
                        launchIntent.putExtra("profileUserType", clients.get(0).getUserType());
                    } else if (screenType.equalsIgnoreCase("winner")) {
                        launchIntent.putExtra("profileUserId", winnerData.getWinnerList().get(0).getClientUserId());
                        launchIntent.putExtra("profileUserType", winnerData.getWinnerList().get(0).getUserType());
                    }
                    startActivity(launchIntent);
                }
            }
            break;

            case R.id.secondLinear:{
                if (!secondNameText.getText().toString().equalsIgnoreCase("")) {
                    launchIntent = new Intent(LeaderboardActivity.this, CommunityProfileActivity.class);
                    if (screenType.equalsIgnoreCase("leaderboard")) {
                        launchIntent.putExtra("profileUserId", clients.get(1).getClientUserId());
                        launchIntent.putExtra("profileUserType", clients.get(1).getUserType());
                    } else if (screenType.equalsIgnoreCase("winner")) {
                        launchIntent.putExtra("profileUserId", winnerData.getWinnerList().get(1).getClientUserId());
                        launchIntent.putExtra("profileUserType", winnerData.getWinnerList().get(1).getUserType());
                    }
                    startActivity(launchIntent);
                }
            }
            break;

            case R.id.thirdLinear:{
                if (!thirdNameText.getText().toString().equalsIgnoreCase("")) {
                    launchIntent = new Intent(LeaderboardActivity.this, CommunityProfileActivity.class);
                    if (screenType.equalsIgnoreCase("leaderboard")) {
                        launchIntent.putExtra("profileUserId", clients.get(2).getClientUserId());
                        launchIntent.putExtra("profileUserType", clients.get(2).getUserType());
                    } else if (screenType.equalsIgnoreCase("winner")) {
                        launchIntent.putExtra("profileUserId", winnerData.getWinnerList().get(2).getClientUserId());
                        launchIntent.putExtra("profileUserType", winnerData.getWinnerList().get(2).getUserType());
                    }
                    startActivity(launchIntent);
                }
            }
            break;
        }
    }

    /**
     * Closes any progress dialog still showing, so it does not outlive the screen.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        UiHelper.dismissProgress(LeaderboardActivity.this);
    }

    /**
     * Delivered through the default EventBus only between onStart and onStop. The progress dialog
     * and the refresh state are reset for every error event, but the RETRY snackbar appears only
     * when the error names this activity's class.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        UiHelper.showViews(titleLabel);
        UiHelper.dismissProgress(LeaderboardActivity.this);
        refreshLayout.setEnabled(true);
        if (errorResponse.getClassName().equals(LeaderboardActivity.class.getName())) {
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data",
                    0, "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (screenType.equalsIgnoreCase("leaderboard"))
                                loadLeaderboard();
                            else if (screenType.equalsIgnoreCase("winner"))
                                loadWinner();
                        }
                    });
        }
    }

    /**
     * Registration here pairs with the unregister in onStop, so error events posted while the
     * screen is not visible are not delivered to it.
     */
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

    /**
     * Applies the bold, semi-bold and light typefaces to the titles, labels and point texts; the
     * views must already have been found.
     */
    public final void bindViews(){
        UiHelper.applyBoldFont(this, titleLabel, rankLabel, firstNameText, secondNameText, thirdNameText);
        UiHelper.applySemiBoldFont(this, firstLabel, secondLabel, thirdLabel);
        UiHelper.applyLightFont(this, firstPointText, secondPointText, thirdPointText);
    }
}
