/*
 * Shows a personal-training screen whose content depends on whether the user has an active plan,
 * loading it through HomeService and receiving results on EventBus between onStart and onStop. The
 * TorreRexDO handler either renders the no-plan view (category filter menu, promotions carousel,
 * trainer grid) through showInactiveView, or renders the plan view through showActiveSubscription
 * and then requests the session log, which the RequestSessionListDO handler fills. The screenMode
 * field, reset on resume and refresh, decides whether a TorreRexDO response does a full render or
 * only refreshes the counters and removes one handled request. A single onClick routes taps to
 * other screens, mostly with data from the first subscription.
 */
package app.carousel.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.torreRex.TorreRexDO;
import com.zaldeto.arccustomerapp.model.torreRex.RequestSessionListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.zaldeto.arccustomerapp.view.dashboard.torreRex.PtSubscriptionSessionListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.rd.PageIndicatorView;
import com.ydl.nutrivibes.R;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.AppLog;
import app.util.UiHelper;
import app.home.remote.HomeService;
import app.dashboard.adapter.LiveTrainerAdapter;
import app.workout.setlog.adapter.PromotionalAdapter;
import app.torrerex.lists.RequestListAdapter;
import app.torrerex.lists.SubscriptionListAdapter;

/**
 * Acts as its own click and pull-to-refresh listener, so every view registered in onCreateView and
 * the SwipeRefreshLayout call back into this one instance; the host must implement
 * OnFragmentInteractionListener or onAttach throws.
 */
public class TorreRexFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
	public LinearLayout mainContainer;
	public SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Latest response; it stays null until the first TorreRexDO event, which is how loadDetails
	 * tells a first load from a reload, and onClick reads the first subscription from it.
	 */
	public TorreRexDO torreRexData;
	/**
	 * Chooses the branch in onSuccessEvent(TorreRexDO): "ptSessionRequest", compared trimmed and
	 * ignoring case, refreshes only counters and the session log, and any other value runs the
	 * full render.
	 */
	public String screenMode = "";
	
	public LinearLayout headerLayout;
	public TextView headerText;
	public LinearLayout noPtSubscriptionLayout;
	/**
	 * Sent with every loadDetails call; categoryFilterId holds the id picked from the category
	 * context menu, and an empty value shows the not-applied filter icon.
	 */
	public String categoryFilterId = "", sortOrder = "";
	
	public RelativeLayout sponsoredFeedLayout;
	public RecyclerView promotionsRecycler;
	public PageIndicatorView pageIndicator;
	public TextView trainerLabel;
	public RecyclerView trainersRecycler;
	public TextView noTrainerText, reviewsLabel;
	public RecyclerView reviewsRecycler, subscriptionRecycler;
	public TextView myPtPlanLabel;
	public LinearLayout ptSubscriptionLayout;
	public TextView trainerHeaderText;
	public ImageView trainerProfilePic, liveStatusIcon;
	public TextView trainerNameText, subscriptionText;
	public LinearLayout planDetailLayout;
	public TextView planDetailsLabel, viewPlanLabel, planNameText, paymentStatusText;
	public View planDetailDivider, divider, divider1, divider2, divider3, divider4, divider5;
	public TextView sessionSummaryLabel, totalSessionText, totalSessionLabel;
	public LinearLayout sessionsLayout, totalSessionLayout;
	public LinearLayout sessionRecordedLayout, pendingSessionLayout, noShowLayout;
	public TextView sessionRecordedText, sessionRecordedLabel, pendingSessionText, pendingSessionLabel, noShowText, noShowLabel;
	public CardView qrCodeCard;
	public LinearLayout ptQrCodeLayout;
	public TextView ptQrCodeText, qrMessageText;
	public LinearLayout quickActionLayout;
	public LinearLayout myWorkoutLayout;
	public TextView myWorkoutLabel;
	public LinearLayout myDietPlanLayout;
	public TextView myDietPlanLabel;
	public LinearLayout bodyMeasurementLayout;
	public TextView bodyMeasurementLabel;
	public TextView sessionLogLabel, noSessionLogLabel;
	public RecyclerView sessionLogRecycler;
	
	/**
	 * Parallel to categories: index i holds the title of categories.get(i), because both come from
	 * torreRexData.getCategories() in the same order, and onContextItemSelected relies on that to
	 * turn a title back into an id.
	 */
	public List<String> categoryTitles = new ArrayList<>();
	public ImageView filterButton;
	public RelativeLayout filterLayout;
	public EditText searchEditText;
	public List<SubscriptionCategoryDO> categories;
	/**
	 * Trimmed id of the single subscription, set only in the single-subscription branch of
	 * showActiveSubscription and sent with the no-show and recorded session lists.
	 */
	public String subscriptionId;
	/**
	 * Matched, ignoring case, against sessionRequests in the counter-only branch of
	 * onSuccessEvent(TorreRexDO) to drop that request from the log.
	 */
	public String removedSessionId = "";
	public TextView filterInfoText, filterSortInfoLabel;
	public RequestListAdapter sessionRequestAdapter;
	/**
	 * One list instance shared with sessionRequestAdapter; it is cleared, refilled and edited in
	 * place, so changes show once the adapter is notified.
	 */
	public ArrayList<RequestSessionListDO.PTRequest> sessionRequests = new ArrayList<>();
	public Intent launchIntent;
	public int scrollCount = 0;
	public Runnable autoScrollRunnable;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment;
	 * auto-scroll posts and their removal in onStop must go through this same instance for
	 * removeCallbacks to find them.
	 */
	public Handler mainHandler = new Handler();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_personal_training, container, false);
		
		mainContainer = view.findViewById(R.id.mainContainer);
		swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
		
		headerLayout = view.findViewById(R.id.linearHeader);
		headerText = view.findViewById(R.id.txtHeader);
		
		noPtSubscriptionLayout = view.findViewById(R.id.linearNoPTSubscription);
		
		sponsoredFeedLayout = view.findViewById(R.id.horizontalSponsoredFeedLayout);
		promotionsRecycler = view.findViewById(R.id.horizontalRV);
		pageIndicator = view.findViewById(R.id.pageIndicator);
		trainerLabel = view.findViewById(R.id.txtTrainer);
		trainersRecycler = view.findViewById(R.id.trainersRV);
		noTrainerText = view.findViewById(R.id.txtNoFound);
		reviewsLabel = view.findViewById(R.id.txtReviews);
		reviewsRecycler = view.findViewById(R.id.reviewsRV);
		subscriptionRecycler = view.findViewById(R.id.subscriptionRV);
		myPtPlanLabel = view.findViewById(R.id.lblMyPtPlan);
		ptSubscriptionLayout = view.findViewById(R.id.linearPTSubscription);
		trainerHeaderText = view.findViewById(R.id.txtTrainerHeader);
		trainerProfilePic = view.findViewById(R.id.imgTrainerProfilePic);
		liveStatusIcon = view.findViewById(R.id.liveStatus);
		trainerNameText = view.findViewById(R.id.txtTrainerName);
		subscriptionText = view.findViewById(R.id.txtSubscription);
		planDetailLayout = view.findViewById(R.id.planDetailLinear);
		planDetailsLabel = view.findViewById(R.id.lblPlanDetails);
		viewPlanLabel = view.findViewById(R.id.lblViewPlan);
		planNameText = view.findViewById(R.id.txtPlanName);
		paymentStatusText = view.findViewById(R.id.txtPaymentStatus);
		planDetailDivider = view.findViewById(R.id.planDetailDiv);
		sessionSummaryLabel = view.findViewById(R.id.lblSessionSummary);
		sessionsLayout = view.findViewById(R.id.linearSessions);
		totalSessionLayout = view.findViewById(R.id.linearTotalSession);
		totalSessionText = view.findViewById(R.id.txtTotalSession);
		totalSessionLabel = view.findViewById(R.id.lblTotalSession);
		divider1 = view.findViewById(R.id.div1);
		sessionRecordedLayout = view.findViewById(R.id.linearSessionRecorded);
		sessionRecordedText = view.findViewById(R.id.txtSessionRecorded);
		sessionRecordedLabel = view.findViewById(R.id.lblSessionRecorded);
		divider2 = view.findViewById(R.id.div2);
		pendingSessionLayout = view.findViewById(R.id.linearPendingSession);
		pendingSessionText = view.findViewById(R.id.txtPendingSession);
		pendingSessionLabel = view.findViewById(R.id.lblPendingSession);
		divider5 = view.findViewById(R.id.div5);
		noShowLayout = view.findViewById(R.id.linearNoShow);
		noShowText = view.findViewById(R.id.txtNoShow);
		noShowLabel = view.findViewById(R.id.lblNoShow);
		qrCodeCard = view.findViewById(R.id.qrCodeCV);
		ptQrCodeLayout = view.findViewById(R.id.linearPTQRCode);
		ptQrCodeText = view.findViewById(R.id.txtPTQRCode);
		qrMessageText = view.findViewById(R.id.txtQRMsg);
		quickActionLayout = view.findViewById(R.id.linearQuickAction);
		myWorkoutLayout = view.findViewById(R.id.linearMyWorkout);
		myWorkoutLabel = view.findViewById(R.id.lblMyWorkout);
		divider3 = view.findViewById(R.id.div3);
		myDietPlanLayout = view.findViewById(R.id.linearMyDietPlan);
		myDietPlanLabel = view.findViewById(R.id.lblMyDietPlan);
		divider4 = view.findViewById(R.id.div4);
		bodyMeasurementLayout = view.findViewById(R.id.linearBodyMeasurement);
		bodyMeasurementLabel = view.findViewById(R.id.lblBodyMeasurement);
		divider = view.findViewById(R.id.div);
		sessionLogLabel = view.findViewById(R.id.lblSessionLog);
		sessionLogRecycler = view.findViewById(R.id.sessionLogRV);
		noSessionLogLabel = view.findViewById(R.id.lblNoSessionLog);
		filterLayout = view.findViewById(R.id.filterLayout);
		filterButton = view.findViewById(R.id.filterBtn);
		filterSortInfoLabel = view.findViewById(R.id.filterSortInfoL);
		filterInfoText = view.findViewById(R.id.filterInfoTxt);
		searchEditText = view.findViewById(R.id.etSearch);
		
		/*Font*/
		UiHelper.applyBoldFont(getActivity(),
				headerText, trainerLabel, reviewsLabel, myPtPlanLabel, sessionSummaryLabel, sessionLogLabel,
				planDetailsLabel);
		
		UiHelper.applyBoldFont(getActivity(),
				trainerHeaderText, totalSessionText, sessionRecordedText, pendingSessionText, noShowText,
				ptQrCodeText);
		
		UiHelper.applySemiBoldFont(getActivity(),
				trainerNameText, paymentStatusText, planNameText);
		
		UiHelper.applyRegularFont(getActivity(),
				myWorkoutLabel, myDietPlanLabel, bodyMeasurementLabel,
				totalSessionLabel, sessionRecordedLabel, pendingSessionLabel, noShowLabel, qrMessageText,
				viewPlanLabel, filterInfoText, filterSortInfoLabel);
		
		UiHelper.applyFont(getActivity(),
		                   subscriptionText
		);
		
		// Pull-to-refresh stays off until the first success or error event enables it, so the user
		// cannot pull before any response has arrived.
		swipeRefreshLayout.setEnabled(false);
		swipeRefreshLayout.setOnRefreshListener(this);
		
		trainerProfilePic.setOnClickListener(this);
		trainerNameText.setOnClickListener(this);
		subscriptionText.setOnClickListener(this);
		planDetailLayout.setOnClickListener(this);
		paymentStatusText.setOnClickListener(this);
		bodyMeasurementLayout.setOnClickListener(this);
		myWorkoutLayout.setOnClickListener(this);
		myDietPlanLayout.setOnClickListener(this);
		qrCodeCard.setOnClickListener(this);
		sessionRecordedLayout.setOnClickListener(this);
		noShowLayout.setOnClickListener(this);
		
		// These sections start hidden; the success handlers decide which of them to show once data
		// arrives.
		UiHelper.hideViews(noPtSubscriptionLayout, subscriptionRecycler, myPtPlanLabel, ptSubscriptionLayout,
		                   divider);
		
		searchEditText.addTextChangedListener(new QueryTextWatcher(this));
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reset on every resume so the next TorreRexDO event takes the full-render branch,
		// even if a request action had switched the mode.
		screenMode = "ptDetails";
		// onStart has already registered with EventBus by the time this runs, so events produced
		// by this request find their subscriber.
		loadDetails();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Pairs with the register call in onStart so no handler touches views of a stopped
		// fragment, and the pending promotion auto-scroll is cancelled so it does not run while
		// stopped.
		EventBus.getDefault().unregister(this);
		if(autoScrollRunnable != null) {
			mainHandler.removeCallbacks(autoScrollRunnable);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes a wait dialog that may still be open if the fragment goes away before a response
		// or error arrives.
		UiHelper.dismissProgress(getActivity());
	}
	
	public final void loadDetails() {
		// Only block the screen on the first load
		if(torreRexData == null) {
			UiHelper.showWaitProgress(getActivity());
		}
		// The class name passed here is the value onErrorEvent compares
		// ErrorResponse.getClassName() against.
		new HomeService(getActivity(), TorreRexFragment.class.getName()).loadTorreRex(categoryFilterId,
		                                                                                             sortOrder);
	}
	
	@Override
	public void onRefresh() {
		// The spinner stands in for the wait dialog once torreRexData is set; after a failed first
		// load torreRexData is still null, so loadDetails shows the dialog too.
		swipeRefreshLayout.setRefreshing(true);
		screenMode = "ptDetails";
		loadDetails();
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Only checks the host's type; failing at attach time surfaces a wrong host at once
		// instead of later.
		if(context instanceof OnFragmentInteractionListener) {
			OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}
	
	@Override
	public void onClick(View v) {
		// The trainer and plan cases read the first subscription, so they assume a full load has
		// already filled torreRexData with at least one subscription.
		switch(v.getId()) {
			case R.id.txtTrainerName:
			case R.id.imgTrainerProfilePic: {
				launchIntent = new Intent(getActivity(), TrainerProfileActivity.class);
				launchIntent.putExtra("TrainerId",
				                      torreRexData.getPTCustomerSubscriptions().get(0).getTrainerId());
				launchIntent.putExtra("Image",
				                      torreRexData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic());
				launchIntent.putExtra("Name",
				                      torreRexData.getPTCustomerSubscriptions().get(0).getTrainerName());
				startActivity(launchIntent);
				break;
			}
			case R.id.txtSubscription: {
				launchIntent = new Intent(getContext(), UserSubscriptionsActivity.class);
				launchIntent.putExtra("from", "Settings");
				startActivity(launchIntent);
				break;
			}
			case R.id.linearBodyMeasurement: {
				launchIntent = new Intent(getActivity(), MeasurementsListActivity.class);
				launchIntent.putExtra("screen", "torreRexFragment");
				startActivity(launchIntent);
				break;
			}
			// Taps are ignored while the counter reads "0", which is also what
			// showActiveSubscription writes for a blank count, so no list screen opens for a zero
			// count.
			case R.id.linearNoShow:
				if(!noShowText.getText().toString().trim().equalsIgnoreCase("0")) {
					launchIntent = new Intent(getContext(), PtSubscriptionSessionListActivity.class);
					launchIntent.putExtra("sessionType", "NO_SHOW");
					// subscriptionId comes from the single-subscription branch of
					// showActiveSubscription.
					launchIntent.putExtra("subscriptionId", subscriptionId);
					startActivity(launchIntent);
				}
				break;
			case R.id.linearSessionRecorded:
				if(!sessionRecordedText.getText().toString().trim().equalsIgnoreCase("0")) {
					launchIntent = new Intent(getContext(), PtSubscriptionSessionListActivity.class);
					launchIntent.putExtra("sessionType", "RECORDED");
					launchIntent.putExtra("subscriptionId", subscriptionId);
					startActivity(launchIntent);
				}
				break;
			case R.id.linearMyDietPlan: {
				launchIntent = new Intent(getActivity(), DietDaysActivity.class);
				launchIntent.putExtra("screen", "torreRex");
				startActivity(launchIntent);
				break;
			}
			case R.id.linearMyWorkout: {
				launchIntent = new Intent(getActivity(), WorkoutDaysActivity.class);
				// Passes whatever AppApplication.currentCheckInId holds as the check-in id, and asks
				// the workout screen to load silently.
				launchIntent.putExtra("checkInID", AppApplication.currentCheckInId);
				launchIntent.putExtra("makeSilentCall", true);
				launchIntent.putExtra("screenType", "torreRex");
				startActivity(launchIntent);
				break;
			}
			case R.id.qrCodeCV: {
				launchIntent = new Intent(getContext(), ZoomImageActivity.class);
				// The image address is fixed here rather than read from torreRexData.
				launchIntent.putExtra("url",
				                      "https://www.dev.fitness-app.example/static/fitness_center/qr_code/CheckIn_32.png");
				startActivity(launchIntent);
				break;
			}
			case R.id.txtPaymentStatus:
			case R.id.planDetailLinear:
				// Opens the summary for the first subscription, the same one the trainer case
				// reads.
				launchIntent = new Intent(getContext(), SubscriptionSummaryActivity.class);
				launchIntent.putExtra("subscriptionId",
				                      torreRexData.getPTCustomerSubscriptions().get(0).getSubscriptionId());
				startActivity(launchIntent);
				break;
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Item ids are list positions, but onContextItemSelected finds the item by its title
		// instead.
		menu.setHeaderTitle("Select Service");
		for(int i = 0; i < categoryTitles.size(); i++) {
			menu.add(Menu.NONE, i, Menu.NONE, categoryTitles.get(i));
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		String title = (String) item.getTitle();
		// indexOf returns the first match, so if two categories share a title the first one's id
		// is used; -1 means the title is not in the current list and the item is reported as not
		// handled. Example: titles ["Yoga", "Boxing"] and tapping "Boxing" gives position 1.
		int position = Arrays.asList(categoryTitles.toArray()).indexOf(title);
		if(position == -1) {
			return false;
		}
		
		String id = categories.get(position).getId();
		// Picking the category already in effect keeps the filter and skips the reload.
		if(categoryFilterId.equals(id)) {
			return true;
		}
		
		categoryFilterId = id;
		// An empty id hides the filter text; any other id shows it with the chosen title, e.g.
		// "Showing only Boxing Trainers".
		if(id.equals("")) {
			UiHelper.hideViews(filterInfoText);
		} else {
			UiHelper.showViews(filterInfoText);
			filterInfoText.setText("Showing only " + title + " Trainers");
		}
		
		if(categoryFilterId != null && !categoryFilterId.equalsIgnoreCase("")) {
			filterButton.setImageResource(R.drawable.filter_applied);
		} else {
			filterButton.setImageResource(R.drawable.filter_not_applied);
		}
		
		// Reloads with the new categoryFilterId; screenMode is left unchanged, so the response
		// takes whichever branch it already selects.
		loadDetails();
		
		return true;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// EventBus picks the handler by the event's parameter type, so TorreRexDO,
		// RequestSessionListDO and ErrorResponse each reach their own method, and only while the
		// fragment is started.
		EventBus.getDefault().register(this);
	}
	
	@Subscribe
	public void onSuccessEvent(TorreRexDO torreRexData) {
		// Spinner, pull-to-refresh and dialog are settled before any rendering, so they are
		// cleared even if rendering throws.
		swipeRefreshLayout.setRefreshing(false);
		swipeRefreshLayout.setEnabled(true);
		UiHelper.dismissProgress(getActivity());
		
		try {
			// Stored before branching so onClick and later renders see the newest response.
			this.torreRexData = torreRexData;
			
			// Counter-only path: fills the four counters straight from the first subscription,
			// without the blank-to-"0" defaults the full render applies.
			if(screenMode.trim().equalsIgnoreCase("ptSessionRequest")) {
				totalSessionText.setText(
						torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions());
				sessionRecordedText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getClientShow());
				pendingSessionText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions());
				noShowText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow());
				
				this.torreRexData.getPTCustomerSubscriptions().get(0).setTotalPTSessions(
						torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions());
				
				this.torreRexData.getPTCustomerSubscriptions().get(0).setClientShow(
						torreRexData.getPTCustomerSubscriptions().get(0).getClientShow());
				
				this.torreRexData.getPTCustomerSubscriptions().get(0).setPendingSessions(
						torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions());
				
				this.torreRexData.getPTCustomerSubscriptions().get(0).setClientNoShow(
						torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow());
				
				// Drop the request that was just handled from the list
				for(int i = 0; i < this.sessionRequests.size(); i++) {
					// Only the first request whose id equals removedSessionId, ignoring case, is
					// removed: with ids [a, b, c] and removedSessionId "B", b goes and the loop
					// stops; if no id matches the list is unchanged.
					if(this.sessionRequests.get(i).getSessionId().equalsIgnoreCase(removedSessionId)) {
						this.sessionRequests.remove(i);
						break;
					}
				}
				
				// Relies on sessionRequestAdapter having been built by the RequestSessionListDO
				// handler over this same list; any exception here is caught and logged below.
				sessionRequestAdapter.notifyDataSetChanged();
				if(this.sessionRequests.size() > 0) {
					UiHelper.hideViews(noSessionLogLabel);
					UiHelper.showViews(sessionLogRecycler);
				} else {
					UiHelper.hideViews(sessionLogRecycler);
					UiHelper.showViews(noSessionLogLabel);
					
					noSessionLogLabel.setText("No session requests found.");
				}
			} else {
				// "0" leads to showInactiveView and "1" to showActiveSubscription plus the session
				// load; any other value leaves the screen as it was.
				if(this.torreRexData.getIsPTActive().trim().equalsIgnoreCase("0")) {
					showInactiveView();
				} else if(this.torreRexData.getIsPTActive().trim().equalsIgnoreCase("1")) {
					showActiveSubscription();
					
					// Always requests the log for the first subscription, even when the list
					// branch of showActiveSubscription was taken;
					// onSuccessEvent(RequestSessionListDO) fills the session log.
					new HomeService(getActivity(), getClass().getName()).loadPtSessions(
							this.torreRexData.getPTCustomerSubscriptions().get(0).getSubscriptionId());
				}
			}
		} catch(Exception e) {
			AppLog.logError(e.getLocalizedMessage());
		}
	}
	
	/**
	 * Shows each section only when its list is non-null and non-empty; a failure in the outer try
	 * is logged and stops the rest of the render.
	 */
	public final void showInactiveView() {
		try {
			UiHelper.showViews(noPtSubscriptionLayout, searchEditText);
			
			UiHelper.hideViews(sponsoredFeedLayout, trainerLabel, trainersRecycler, noTrainerText, reviewsLabel,
			                   reviewsRecycler, ptSubscriptionLayout);
			
			// Icon follows categoryFilterId the same way onContextItemSelected sets it.
			if(categoryFilterId != null && !categoryFilterId.equalsIgnoreCase("")) {
				filterButton.setImageResource(R.drawable.filter_applied);
			} else {
				filterButton.setImageResource(R.drawable.filter_not_applied);
			}
			
			// The inner try keeps a failure while building the filter from stopping promotions and
			// trainers from rendering.
			try {
				if(torreRexData.getCategories() != null &&
						torreRexData.getCategories().size() > 0) {
					categories = torreRexData.getCategories();
					
					UiHelper.showViews(filterLayout);
					
					// Rebuilt on every render so titles line up by index with the newly assigned
					// categories.
					categoryTitles = new ArrayList<>();
					for(int i = 0; i < torreRexData.getCategories().size(); i++) {
						categoryTitles.add(torreRexData.getCategories().get(i).getTitle());
					}
					// registerForContextMenu makes onCreateContextMenu build the menu for this
					// button; the click listener is built with this fragment.
					registerForContextMenu(filterButton);
					filterButton.setOnClickListener(new ContextMenuClickListener(this));
				} else {
					UiHelper.hideViews(filterLayout);
				}
			} catch(Exception e) {
				AppLog.logError(e.getLocalizedMessage());
			}
			
			if(torreRexData.getPromotions() != null &&
					torreRexData.getPromotions().size() > 0) {
				UiHelper.showViews(sponsoredFeedLayout);
				
				if(torreRexData.getPromotions() != null &&
						torreRexData.getPromotions().size() > 0) {
					UiHelper.showViews(sponsoredFeedLayout);
					
					promotionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
					
					PromotionalAdapter promoAdapter = new PromotionalAdapter(getActivity(),
					                                                         torreRexData.getPromotions());
					promotionsRecycler.setAdapter(promoAdapter);
					
					// Paging, indicator and auto-scroll are set up only for more than one
					// promotion; with exactly one the indicator is hidden.
					if(torreRexData.getPromotions().size() > 1) {
						UiHelper.showViews(pageIndicator);
						
						promotionsRecycler.setItemAnimator(new DefaultItemAnimator());
						
						PagerSnapHelper snapHelper = new PagerSnapHelper();
						// attachToRecyclerView throws if the RecyclerView already has an
						// OnFlingListener, and this method runs on every reload, so the previous
						// snap helper's listener is cleared first.
						promotionsRecycler.setOnFlingListener(null);
						snapHelper.attachToRecyclerView(promotionsRecycler);
						
						pageIndicator.setCount(promoAdapter.getItemCount());
						promotionsRecycler.addOnScrollListener(new PageScrollListener(this));
						
						// Restart the auto-scroll of the promotions
						if(autoScrollRunnable != null) {
							mainHandler.removeCallbacks(autoScrollRunnable);
						}
						
						// Removing any pending post and reusing one runnable instance leaves a
						// single queued run after each render, the first one 3000 ms later.
						if(autoScrollRunnable == null) {
							autoScrollRunnable = new AutoScrollRunnable(this);
						}
						mainHandler.postDelayed(autoScrollRunnable, 3000);
					} else {
						UiHelper.hideViews(pageIndicator);
					}
				} else {
					UiHelper.hideViews(sponsoredFeedLayout);
				}
			} else {
				UiHelper.hideViews(sponsoredFeedLayout);
			}
			
			if(torreRexData.getTrainersList() != null &&
					torreRexData.getTrainersList().size() > 0) {
				
				UiHelper.showViews(trainerLabel, trainersRecycler);
				
				// Three columns; nested scrolling is off so the grid scrolls with the surrounding
				// layout instead of on its own.
				RecyclerView.LayoutManager trainerManager = new GridLayoutManager(getActivity(), 3);
				trainersRecycler.setLayoutManager(trainerManager);
				trainersRecycler.setNestedScrollingEnabled(false);
				LiveTrainerAdapter trainersAdapter = new LiveTrainerAdapter(getActivity(),
				                                                                             torreRexData.getTrainersList());
				trainersRecycler.setAdapter(trainersAdapter);
			} else {
				// trainerLabel stays hidden from the call above, so only the not-found text shows.
				UiHelper.hideViews(trainersRecycler);
				UiHelper.showViews(noTrainerText);
				
				noTrainerText.setText("No Trainer Found");
			}
		} catch(Exception e) {
			AppLog.logError(e.getLocalizedMessage());
		}
	}
	
	/**
	 * More than one subscription is shown as a list; otherwise the first subscription fills the
	 * detail card, and an empty list makes get(0) throw into the caller's catch.
	 */
	public final void showActiveSubscription() {
		if(torreRexData.getPTCustomerSubscriptions().size() > 1) {
			UiHelper.hideViews(noPtSubscriptionLayout, sponsoredFeedLayout, trainerLabel, trainersRecycler,
			                   noTrainerText, reviewsLabel, reviewsRecycler, ptSubscriptionLayout);
			UiHelper.hideViews(qrCodeCard, quickActionLayout);
			UiHelper.showViews(myPtPlanLabel, subscriptionRecycler);
			
			// The list branch leaves subscriptionId and the counters unchanged.
			SubscriptionListAdapter subscriptionAdapter = new SubscriptionListAdapter(getActivity(),
			                                                                          torreRexData.getPTCustomerSubscriptions());
			subscriptionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
			subscriptionRecycler.setHasFixedSize(true);
			subscriptionRecycler.setAdapter(subscriptionAdapter);
		} else {
			UiHelper.hideViews(noPtSubscriptionLayout, sponsoredFeedLayout, trainerLabel, trainersRecycler,
			                   noTrainerText, reviewsLabel, reviewsRecycler, subscriptionRecycler,
			                   myPtPlanLabel, liveStatusIcon, sessionLogLabel, sessionLogRecycler);
			
			UiHelper.hideViews(qrCodeCard, quickActionLayout);
			UiHelper.showViews(ptSubscriptionLayout);
			
			subscriptionId = torreRexData.getPTCustomerSubscriptions().get(0).getSubscriptionId().trim();
			
			// A blank picture value falls back to the default user icon.
			if(torreRexData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic().
					trim() != null &&
					!torreRexData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic().trim().
							equalsIgnoreCase("")) {
				
				UiHelper.loadImageWithPlaceholder(getActivity(), trainerProfilePic,
				                                           torreRexData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic().trim());
			} else {
				trainerProfilePic.setImageResource(R.drawable.ic_user_color);
			}
			
			// A blank name leaves trainerNameText with its previous text.
			if(torreRexData.getPTCustomerSubscriptions().get(0).getTrainerName().trim() != null &&
					!torreRexData.getPTCustomerSubscriptions().get(0).getTrainerName().trim().
							equalsIgnoreCase("")) {
				trainerNameText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getTrainerName().trim());
			}
			
			// Builds a black label and appends a space plus the end date in red; setText replaces
			// the old text first, so re-renders do not stack dates, and a blank date leaves the
			// previous text.
			if(torreRexData.getPTCustomerSubscriptions().get(0).getEndDate().trim() != null &&
					!torreRexData.getPTCustomerSubscriptions().get(0).getEndDate().trim().equalsIgnoreCase("")) {
				SpannableString validTillText = new SpannableString("PT Subscription vaild till");
				validTillText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, validTillText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				subscriptionText.setText(validTillText);
				
				SpannableString endDateText = new SpannableString(
						new StringBuilder(" ").
								append(torreRexData.getPTCustomerSubscriptions().get(0).getEndDate().
										trim()).
								toString());
				endDateText.setSpan(new ForegroundColorSpan(Color.RED), 0, endDateText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				subscriptionText.append(endDateText);
			}
			
			if(torreRexData.getPTCustomerSubscriptions().get(0).getMembershipPlanName().trim() != null &&
					!torreRexData.getPTCustomerSubscriptions().get(0).getMembershipPlanName().trim().
							equalsIgnoreCase("")) {
				planNameText.setText(
						torreRexData.getPTCustomerSubscriptions().get(0).getMembershipPlanName().trim());
			} else {
				planNameText.setText("");
			}
			
			if(torreRexData.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus().trim() != null &&
					!torreRexData.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus().trim()
							.equalsIgnoreCase("")) {
				// Each code and its spelled-out forms map to one of four labels, e.g. "FL",
				// "FAILED" and "Failed" all become "Failed"; matching is case-sensitive, so a
				// value such as "paid" keeps its raw text.
				String key = torreRexData.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus();
				
				// Map the raw payment status codes to a display label
				switch(key) {
					case "PI":
						key = "Paid";
						break;
					case "Paid":
						key = "Paid";
						break;
					case "PAID":
						key = "Paid";
						break;
					case "FL":
						key = "Failed";
						break;
					case "FAILED":
						key = "Failed";
						break;
					case "Failed":
						key = "Failed";
						break;
					case "CN":
						key = "Cancelled";
						break;
					case "CANCELLED":
						key = "Cancelled";
						break;
					case "Cancelled":
						key = "Cancelled";
						break;
					case "PD":
						key = "Pending";
						break;
					case "Pending":
						key = "Pending";
						break;
					case "PENDING":
						key = "Pending";
						break;
				}
				
				// Sets label and background per label, e.g. "PD" becomes "Pending" on
				// graphHighColor; an unrecognized value reaches default and keeps the view's
				// previous text and color.
				switch(key) {
					case "Paid":
						paymentStatusText.setText(key);
						paymentStatusText.setBackgroundColor(
								getResources().getColor(R.color.appGreen));
						break;
					case "Failed":
						paymentStatusText.setText(key);
						paymentStatusText.setBackgroundColor(
								getResources().getColor(R.color.paymentFailed));
						break;
					case "Cancelled":
						paymentStatusText.setText("Cancelled");
						paymentStatusText.setBackgroundColor(
								getResources().getColor(R.color.paymentFailed));
						break;
					case "Pending":
						paymentStatusText.setText(key);
						paymentStatusText.setBackgroundColor(
								getResources().getColor(R.color.graphHighColor));
						break;
					default:
						break;
				}
			} else {
				paymentStatusText.setText("");
			}
			
			// The plan row shows only when both plan name and payment text are non-empty, so an
			// unrecognized status code makes visibility depend on the earlier text.
			if(planNameText.getText().toString().trim().equalsIgnoreCase("") ||
					paymentStatusText.getText().toString().trim().equalsIgnoreCase("")) {
				UiHelper.hideViews(planDetailLayout, planDetailDivider);
			} else {
				UiHelper.showViews(planDetailLayout, planDetailDivider);
			}
			
			// Blank counters become "0", which onClick treats as nothing to open.
			if(torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions().trim() != null &&
					!torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions().trim().
							equalsIgnoreCase("")) {
				totalSessionText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions().trim());
			} else {
				totalSessionText.setText("0");
			}
			
			if(torreRexData.getPTCustomerSubscriptions().get(0).getClientShow().trim() != null &&
					!torreRexData.getPTCustomerSubscriptions().get(0).getClientShow().trim().
							equalsIgnoreCase("")) {
				sessionRecordedText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getClientShow().trim());
			} else {
				sessionRecordedText.setText("0");
			}
			
			if(torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions().trim() != null &&
					!torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions().trim().
							equalsIgnoreCase("")) {
				pendingSessionText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions().trim());
			} else {
				pendingSessionText.setText("0");
			}
			
			if(torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow().trim() != null &&
					!torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow().trim().
							equalsIgnoreCase("")) {
				noShowText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow().trim());
			} else {
				noShowText.setText("0");
			}
		}
	}
	
	@Subscribe
	public void onErrorEvent(ErrorResponse errorResponse) {
		// Only errors tagged with this fragment's class name are handled; others leave the spinner
		// and dialog as they are.
		if(errorResponse.getClassName().equals(TorreRexFragment.class.getName())) {
			swipeRefreshLayout.setRefreshing(false);
			swipeRefreshLayout.setEnabled(true);
			UiHelper.dismissProgress(getActivity());
			
			// The RETRY action is handled by an ActionClickListener built with this fragment.
			UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY",
			                                new ActionClickListener(this));
		}
	}
	
	@Subscribe
	public void onSuccessEvent(RequestSessionListDO sessionRequestList) {
		swipeRefreshLayout.setRefreshing(false);
		swipeRefreshLayout.setEnabled(true);
		UiHelper.dismissProgress(getActivity());
		
		try {
			// Label and divider start hidden, and the single-subscription render hides the label
			// again; this response brings them back.
			UiHelper.showViews(sessionLogLabel, divider);
			
			// Cleared before the size check so an empty response also clears earlier entries.
			sessionRequests.clear();
			if(sessionRequestList.getPTRequests().size() > 0) {
				UiHelper.hideViews(noSessionLogLabel);
				UiHelper.showViews(sessionLogRecycler);
				
				sessionRequests.clear();
				
				for(int i = 0; i < sessionRequestList.getPTRequests().size(); i++) {
					sessionRequests.add(sessionRequestList.getPTRequests().get(i));
				}
				
				// The adapter gets the shared list and a SessionRequestListener built with this
				// fragment.
				sessionRequestAdapter = new RequestListAdapter(getActivity(),
				                                                                sessionRequests, new SessionRequestListener(this));
				sessionLogRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
				sessionLogRecycler.setHasFixedSize(true);
				sessionLogRecycler.setNestedScrollingEnabled(false);
				sessionLogRecycler.setAdapter(sessionRequestAdapter);
			} else {
				UiHelper.hideViews(sessionLogRecycler);
				UiHelper.showViews(noSessionLogLabel);
				
				noSessionLogLabel.setText("No session requests found.");
			}
		} catch(Exception e) {
			AppLog.logError(e.getLocalizedMessage());
		}
	}
	
	/**
	 * Empty contract the host activity must implement; onAttach checks it but calls nothing on it.
	 */
	public interface OnFragmentInteractionListener {
	}
}
