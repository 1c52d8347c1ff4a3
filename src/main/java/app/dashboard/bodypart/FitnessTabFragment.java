/*
 * Fetches and renders the fitness tab. onResume registers with EventBus, shows the loader and
 * requests the fitness home page data; the answer comes back as an event to onSuccess, which
 * renders through showFitnessTab, or to onError, which shows the error layout. A separate
 * SponsoredFeedDO event fills the blog list through showBlogs. The sponsored feed carousel shares
 * handler, autoScrollRunnable and currentPosition with AutoScrollRunnable, which advances it every
 * 3000 ms, and with SnapScrollListener, which follows manual swipes. onPause unregisters, stops
 * the scroll chain and pauses the visible video.
 */
package app.dashboard.bodypart;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.workout.FitnessTabDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;
import app.dashboard.adapter.BlogAdapter;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.util.UiHelper;
import app.workout.api.FitnessTabCallback;
import app.workout.api.WorkoutManager;
import app.workout.setlog.adapter.SubscriptionCategoryAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FitnessTabFragment extends Fragment {
    /**
     * Runs the carousel's delayed posts. AutoScrollRunnable reposts itself through this same
     * handler, so removeCallbacks here stops the whole chain.
     */
    public Handler handler = new Handler();
    /**
     * Created on first use and then reused, so the same instance can be removed from the handler
     * before a new post.
     */
    public Runnable autoScrollRunnable;
    /**
     * Index of the sponsored feed page shown. AutoScrollRunnable and SnapScrollListener write it,
     * and onPause reads it to find the playing video.
     */
    public int currentPosition = 0;
    public TextView checkInTitleTxt;
    public TextView checkedInTxt;
    public LinearLayout blogsLayout;
    public NestedScrollView scrollView;
    public NestedScrollView pagerScrollView;
    public PageIndicatorView pageIndicator;
    public View errorLayout;
    public View loaderLayout;
    public RelativeLayout containerLayout;
    public RecyclerView activitiesRecycler;
    public RecyclerView blogsRecycler;
    public RecyclerView sponsoredFeedRecycler;
    public RelativeLayout sponsoredFeedLayout;
    public TextView blogTitleTxt;
    public TextView lastWODateTxt;
    public TextView lastWONameTxt;
    public TextView lastSessionTxt;
    public TextView screenTitleTxt;
    public TextView activitiesTitleTxt;
    public TextView helpText;
    public TextView lastWOLabel;
    public CardView myWOPlanLayout;
    public TextView myWOPlanLabel;
    public CardView lastWOLayout;

    public final void showFitnessTab(FitnessTabDO fitnessTabDO) {
        UiHelper.hideViews(new View[]{this.errorLayout, this.loaderLayout});
        UiHelper.showViews(new View[]{this.scrollView});
        // A null or empty sponsored feed list hides the carousel and its layout and sets no
        // adapter on it.
        if (fitnessTabDO.getSponsoredFeeds() == null || fitnessTabDO.getSponsoredFeeds().size() <= 0) {
            UiHelper.hideViews(new View[]{this.sponsoredFeedRecycler, this.sponsoredFeedLayout});
        } else {
            UiHelper.showViews(new View[]{this.sponsoredFeedRecycler, this.sponsoredFeedLayout});
            this.sponsoredFeedRecycler.setNestedScrollingEnabled(false);
            BlogAdapter blogAdapter = new BlogAdapter(getContext(), fitnessTabDO.getSponsoredFeeds(), true, 0, false, new FeedPageCallback(this));
            this.sponsoredFeedRecycler.setAdapter(blogAdapter);
            // Snapping, the page indicator and auto-scroll are set up only for two or more items;
            // a single item is shown without them.
            if (fitnessTabDO.getSponsoredFeeds().size() > 1) {
                this.sponsoredFeedRecycler.setItemAnimator(new DefaultItemAnimator());
                // A PagerSnapHelper refuses to attach while the RecyclerView already has a fling
                // listener, so any existing one is cleared first.
                this.sponsoredFeedRecycler.setOnFlingListener(null);
                new PagerSnapHelper().attachToRecyclerView(this.sponsoredFeedRecycler);
                this.pageIndicator.setCount(blogAdapter.getItemCount());
                this.sponsoredFeedRecycler.addOnScrollListener(new SnapScrollListener(this));
                // Each reload reaches this point again. Removing the pending post first keeps two
                // scroll chains from running at once, which would advance the carousel twice per
                // period.
                if (this.autoScrollRunnable != null) {
                    this.handler.removeCallbacks(this.autoScrollRunnable);
                }
                if (this.autoScrollRunnable == null) {
                    this.autoScrollRunnable = new AutoScrollRunnable(this);
                }
                this.handler.postDelayed(this.autoScrollRunnable, 3000);
            }
        }
        // The card is hidden only when both the workout name and the session are empty. A
        // non-empty session alone still shows the card, with the name line hidden. A null value
        // throws here; onSuccess catches and logs it, leaving the later sections unset.
        if (fitnessTabDO.getLastWOName().equals("") && fitnessTabDO.getLastSession().equals("")) {
            UiHelper.hideViews(new View[]{this.lastWOLayout});
        } else {
            UiHelper.showViews(new View[]{this.lastWOLayout});
            if (!fitnessTabDO.getLastWOName().equals("")) {
                UiHelper.showViews(new View[]{this.lastWONameTxt});
                this.lastWONameTxt.setText(fitnessTabDO.getLastWOName());
            } else {
                UiHelper.hideViews(new View[]{this.lastWONameTxt});
            }
            this.lastSessionTxt.setText(fitnessTabDO.getLastSession());
            this.lastWODateTxt.setText(fitnessTabDO.getLastWOdate());
        }
        // Only a non-empty check-in id updates the global check-in flags; a null or empty id
        // leaves whatever earlier state they hold.
        if (!(fitnessTabDO.getCheckInId() == null || fitnessTabDO.getCheckInId().equals(""))) {
            AppApplication.isCheckedIn = true;
            AppApplication.currentCheckInId = fitnessTabDO.getCheckInId();
        }
        this.activitiesRecycler.setNestedScrollingEnabled(false);
        this.activitiesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        // The check-in id is passed on to the activity adapter as well, null included.
        this.activitiesRecycler.setAdapter(new SubscriptionCategoryAdapter(fitnessTabDO.getActivities(), getActivity(), false, 0, fitnessTabDO.getCheckInId()));
        if (fitnessTabDO.getActivities().size() > 0) {
            UiHelper.showViews(new View[]{this.activitiesTitleTxt});
        } else {
            UiHelper.hideViews(new View[]{this.activitiesTitleTxt});
        }
        // Reads the global flag rather than this response, so a check-in recorded earlier keeps
        // the workout plan card visible. When not checked in, the screen title is shown instead.
        if (AppApplication.isCheckedIn) {
            UiHelper.showViews(new View[]{this.myWOPlanLayout});
        } else {
            UiHelper.hideViews(new View[]{this.myWOPlanLayout});
            UiHelper.showViews(new View[]{this.screenTitleTxt});
        }
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Every ErrorResponse on the bus reaches this subscriber. Only those tagged with this
        // class's name, which onResume passes to WorkoutManager, belong to this screen's request.
        if (errorResponse.getClassName().equals(FitnessTabFragment.class.getName())) {
            UiHelper.showViews(new View[]{this.errorLayout});
            UiHelper.hideViews(new View[]{this.loaderLayout});
            UiHelper.showSnackbar(this.containerLayout, "Failed to connect with server!", 0);
        }
    }

    public void onPause() {
        super.onPause();
        // After unregistering, a response that arrives while paused is dropped; onResume registers
        // again and issues a fresh request.
        EventBus.getDefault().unregister(this);
        // onResume reloads the tab, which posts the auto-scroll again.
        if (this.autoScrollRunnable != null) {
            this.handler.removeCallbacks(this.autoScrollRunnable);
        }
        try {
            // Pauses the video in the page at currentPosition. Several cases end in the catch,
            // which only logs at debug level: no adapter yet, no laid-out view at that position,
            // or a view without the player.
            if (this.sponsoredFeedRecycler.getAdapter().getItemCount() > 0) {
                PlayerView playerView = (PlayerView) this.sponsoredFeedRecycler.getLayoutManager().findViewByPosition(this.currentPosition).findViewById(R.id.videoView);
                if (playerView.getPlayer() != null) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e2) {
            AppLog.logDebug(e2.getLocalizedMessage());
        }
    }

    public void onResume() {
        super.onResume();
        // Registered before the request is enqueued, so the asynchronous response event finds this
        // subscriber.
        EventBus.getDefault().register(this);
        // The loader stays visible until onSuccess or onError swaps it for the content or the
        // error layout.
        UiHelper.showViews(new View[]{this.loaderLayout});
        UiHelper.hideViews(new View[]{this.errorLayout, this.scrollView});
        WorkoutManager workoutManager = new WorkoutManager(getActivity(), FitnessTabFragment.class.getName());
        // With no stored user id, the request sends "0".
        WorkoutManager.api.getFitnessHomePageData(AppConstants.currentUrl, "application/x-www-form-urlencoded", AppPreferences.getInstance().getString(AppPreferences.userId, "0")).enqueue(new FitnessTabCallback(workoutManager));
        // Sets the workout plan card from the global check-in flag right away; showFitnessTab
        // applies the same rule again once data arrives.
        if (AppApplication.isCheckedIn) {
            UiHelper.showViews(new View[]{this.myWOPlanLayout});
            return;
        }
        UiHelper.hideViews(new View[]{this.myWOPlanLayout});
        UiHelper.showViews(new View[]{this.screenTitleTxt});
    }

    @Subscribe
    public void onSuccess(FitnessTabDO fitnessTabDO) {
        // Any exception from rendering, such as a null field in the response, is logged at debug
        // level; the loader is already hidden by then.
        try {
            UiHelper.hideViews(new View[]{this.loaderLayout});
            showFitnessTab(fitnessTabDO);
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    public final void showBlogs(List<BlogsDO> blogsDOList) {
        // An empty list hides the blog section; onSuccessEvent only calls this with at least one
        // item.
        if (blogsDOList.size() > 0) {
            this.blogsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            this.blogsRecycler.setAdapter(new BlogAdapter(getActivity(), blogsDOList, false, 0));
            this.blogsRecycler.setNestedScrollingEnabled(false);
            UiHelper.showViews(new View[]{this.blogsRecycler, this.blogTitleTxt});
            return;
        }
        UiHelper.hideViews(new View[]{this.blogsRecycler, this.blogTitleTxt});
    }

    public FitnessTabFragment() {
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the empty marker interface; otherwise attaching fails
        // with a RuntimeException naming the context.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Binds the view fields that every later method reads; the fragment lifecycle runs this
        // before onResume starts the first load.
        View inflate = layoutInflater.inflate(R.layout.fragment_fitness_tab, viewGroup, false);
        this.checkInTitleTxt = (TextView) inflate.findViewById(R.id.checkInTitleTxt);
        this.checkedInTxt = (TextView) inflate.findViewById(R.id.checkedInTxt);
        AppLog.logDebug("Fitness Tab Fragment Called");
        this.myWOPlanLayout = (CardView) inflate.findViewById(R.id.myWOPlanLayout);
        this.myWOPlanLabel = (TextView) inflate.findViewById(R.id.myWOPlanLabel);
        this.sponsoredFeedLayout = (RelativeLayout) inflate.findViewById(R.id.horizontalSponsoredFeedLayout);
        this.pageIndicator = (PageIndicatorView) inflate.findViewById(R.id.pageIndicator);
        // Bound to the same view id as scrollView below.
        this.pagerScrollView = (NestedScrollView) inflate.findViewById(R.id.scrollview);
        this.lastWOLayout = (CardView) inflate.findViewById(R.id.lastWOLayout);
        this.lastWODateTxt = (TextView) inflate.findViewById(R.id.lastWODate);
        this.lastWONameTxt = (TextView) inflate.findViewById(R.id.lastWOName);
        this.lastSessionTxt = (TextView) inflate.findViewById(R.id.lastWOSession);
        this.lastWOLabel = (TextView) inflate.findViewById(R.id.lastWOL);
        this.containerLayout = (RelativeLayout) inflate.findViewById(R.id.container);
        this.blogsLayout = (LinearLayout) inflate.findViewById(R.id.blogsLayout);
        this.blogsRecycler = (RecyclerView) inflate.findViewById(R.id.blogsRV);
        this.blogTitleTxt = (TextView) inflate.findViewById(R.id.blogTitle);
        this.activitiesRecycler = (RecyclerView) inflate.findViewById(R.id.activitiesRV);
        this.helpText = (TextView) inflate.findViewById(R.id.helpText);
        this.activitiesTitleTxt = (TextView) inflate.findViewById(R.id.title);
        this.sponsoredFeedRecycler = (RecyclerView) inflate.findViewById(R.id.sponsoredFeedRV);
        this.screenTitleTxt = (TextView) inflate.findViewById(R.id.screenTitle);
        this.errorLayout = inflate.findViewById(R.id.errorLayout);
        this.loaderLayout = inflate.findViewById(R.id.loaderLayout);
        this.scrollView = (NestedScrollView) inflate.findViewById(R.id.scrollview);
        UiHelper.applyBoldFont(getActivity(), this.screenTitleTxt, this.activitiesTitleTxt, this.blogTitleTxt, this.checkInTitleTxt);
        UiHelper.applyRegularFont(getActivity(), this.helpText);
        UiHelper.applySemiBoldFont(getActivity(), this.checkedInTxt);
        // The last workout card opens the recorded workouts list, and the workout plan card opens
        // the workout days screen.
        this.lastWOLayout.setOnClickListener(new TotalCheckInsClickListener(this));
        this.myWOPlanLayout.setOnClickListener(new WorkoutDaysClickListener2(this));
        this.activitiesTitleTxt.setText("Select Your Activity");
        this.checkInTitleTxt.setText("Welcome to " + AppConstants.gender);
        this.helpText.setText("");
        return inflate;
    }

    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sponsoredFeedDO) {
        try {
            // Sponsored feed events are shared across screens, and only those named FitnessTab are
            // shown here. An empty feed leaves the blog section as it is. Failures such as a null
            // screen name or feed are logged at error level.
            if (sponsoredFeedDO.getScreenName().equals("FitnessTab")) {
                try {
                    List<BlogsDO> sponsoredFeed = sponsoredFeedDO.getSponsoredFeed();
                    if (sponsoredFeed.size() > 0) {
                        BlogsDO blogsDO = sponsoredFeed.get(0);
                        this.blogTitleTxt.setText(sponsoredFeedDO.getFeedTitle());
                        showBlogs(sponsoredFeed);
                    }
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
            }
        } catch (Exception e2) {
            AppLog.logError(e2.getLocalizedMessage());
        }
    }

    public void onDetach() {
        super.onDetach();
    }

    /**
     * Marker with no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {
    }
}
