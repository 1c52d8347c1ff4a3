/*
 * Shows the workout screen. Each time the fragment resumes it shows a loader, requests the user's
 * body-part workout data, and rebuilds the screen when that data arrives through EventBus.
 * workOutsReceived stores the data in workoutData, showBodyParts fills the body-part list, and
 * updateView sets titles, cards and button text from the check-in flag and the data's flags. The
 * public fields are shared with the listener classes in this package, which read the current
 * selection, workoutData and the start button's text, and launch ExercisesActivity through
 * startExercises. EventBus registration lasts from onResume to onPause, so results are only
 * applied while the fragment is resumed.
 */
package app.dashboard.bodypart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.setlog.adapter.BodyPartAdapter;
import app.util.AppConstants;
import app.util.AppLog;
import app.util.AppPreferences;
import app.workout.api.BaseWorkoutCallback;
import app.workout.api.WorkoutManager;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static app.util.UiHelper.applyBoldFont;
import static app.util.UiHelper.applyLightFont;
import static app.util.UiHelper.applyRegularFont;
import static app.util.UiHelper.hideViews;
import static app.util.UiHelper.loadImage;
import static app.util.UiHelper.showSnackbar;
import static app.util.UiHelper.showViews;

public class BodyPartWiseWorkoutFragment extends Fragment {

    public RecyclerView bodyPartListView;
    /**
     * Its text also acts as a mode flag: the listeners compare it with lbl_workout_start, and
     * updateView sets that text only while the user is checked in.
     */
    public Button startButton;
    /**
     * Read from the arguments in onCreateView and passed on unchanged to ExercisesActivity and
     * WorkoutDaysActivity; it stays null if the argument is absent.
     */
    public String categoryId;
    public TextView chooseWOInfo, chooseWOTitle, cardTitle;
    public RecyclerView otherFitnessRecycler;
    /**
     * Current body-part selection, written by BodyPartSelectionListener; empty strings mean
     * nothing is selected, which is also the state the constructor sets.
     */
    public String selectedIds, selectedTitle;

    public RelativeLayout lastWOCard;
    public RecyclerView bodyPartRecycler;
    public CardView todayWOCard, lastWOLayout;
    public View divider, planDivider1, planDivider2;
    public LinearLayout bodyPartListLayout;
    public TextView lastWO, lastWOTitle, todayWO, todayWOTitle, lastWOLabel;
    /**
     * Latest server response; null until the first workOutsReceived, and the listeners that read
     * it expect it to be set by then.
     */
    public BaseWorkoutDO workoutData;
    public View loaderLayout, errorLayout;
    public RelativeLayout mainContainer, workoutsLayout;
    public TextView clickToStartText;
    public LinearLayout startLayout;
    public TextView lastWODetailsButton;
    public CardView viewPlanCard;
    public TextView lastSession;
    public ImageView workoutImage, cardImage;
    public TextView lastWODate, lastWOName;
    public TextView screenTitle, sectionTitle, otherFitnessInfo, startInfo, postCheckinTitle, otherFitnessLabel, orLabel;
    public LinearLayout otherFitnessLayout;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public BodyPartWiseWorkoutFragment() {
        selectedIds = "";
        selectedTitle = "";
    }

    /**
     * Launches ExercisesActivity with the given ids and title plus the check-in id and categoryId,
     * so workoutData must be non-null here. isTodayWO is sent under the key bodyPartWiseFlow and
     * silentCall under makeSilentCall.
     */
    public static void startExercises(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment, boolean silentCall, String ids, String title, boolean isTodayWO) {
        Intent intent = new Intent(bodyPartWiseWorkoutFragment.getActivity(), ExercisesActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("makeSilentCall", silentCall);
        intent.putExtra("checkInID", bodyPartWiseWorkoutFragment.workoutData.getCheckInId());
        intent.putExtra("title", title);
        intent.putExtra("categoryId", bodyPartWiseWorkoutFragment.categoryId);
        intent.putExtra("bodyPartWiseFlow", isTodayWO);
        bodyPartWiseWorkoutFragment.startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other context makes
        // attach fail with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up every view once and keeps it in the public fields, so updateView and the
        // listener classes can reach them later.
        View rootView = inflater.inflate(R.layout.fragment_body_part_wise_wo, container, false);
        this.startLayout = rootView.findViewById(R.id.btnStartWOLayout);
        this.startInfo = rootView.findViewById(R.id.btnStartWOInfo);
        this.cardImage = rootView.findViewById(R.id.image);
        this.planDivider2 = rootView.findViewById(R.id.divWOPlan2);
        this.planDivider1 = rootView.findViewById(R.id.divWOPlan1);
        this.cardTitle = rootView.findViewById(R.id.title);
        this.workoutImage = rootView.findViewById(R.id.image);
        this.lastSession = rootView.findViewById(R.id.lastWOSession);
        this.divider = rootView.findViewById(R.id.woDivider);
        this.otherFitnessInfo = rootView.findViewById(R.id.OFListInfo);
        this.orLabel = rootView.findViewById(R.id.woORLabel);
        this.bodyPartListLayout = rootView.findViewById(R.id.bodyPartListLayout);
        this.viewPlanCard = rootView.findViewById(R.id.btnViewWOPlan);
        this.sectionTitle = rootView.findViewById(R.id.woSectionL);
        this.otherFitnessLayout = rootView.findViewById(R.id.otherFitnessListLayout);
        this.otherFitnessRecycler = rootView.findViewById(R.id.otherFitnessRV);
        this.otherFitnessLabel = rootView.findViewById(R.id.OFListLabel);
        this.lastWOLayout = rootView.findViewById(R.id.lastWOLayout);
        this.lastWODate = rootView.findViewById(R.id.lastWODate);
        this.lastWOName = rootView.findViewById(R.id.lastWOName);
        this.lastWOLabel = rootView.findViewById(R.id.lastWOL);
        this.mainContainer = rootView.findViewById(R.id.mainContainer);
        this.errorLayout = rootView.findViewById(R.id.errorLayout);
        this.loaderLayout = rootView.findViewById(R.id.loaderLayout);
        this.workoutsLayout = rootView.findViewById(R.id.workoutsLayout);
        this.bodyPartListView = rootView.findViewById(R.id.bodyPartList);
        this.lastWO = rootView.findViewById(R.id.lastWO);
        this.clickToStartText = rootView.findViewById(R.id.txtClickToStartWO);
        this.startButton = rootView.findViewById(R.id.btnStartWO);
        this.chooseWOInfo = rootView.findViewById(R.id.chooseWOInfo);
        this.chooseWOTitle = rootView.findViewById(R.id.chooseWOTitle);
        this.todayWOCard = rootView.findViewById(R.id.todayWOCard);
        this.lastWOCard = rootView.findViewById(R.id.lastWOCard);
        this.lastWOTitle = rootView.findViewById(R.id.lastWOTitle);
        this.todayWO = rootView.findViewById(R.id.todayWO);
        this.todayWOTitle = rootView.findViewById(R.id.todayWOTitle);
        this.lastWODetailsButton = rootView.findViewById(R.id.btnLastWODetails);
        this.postCheckinTitle = rootView.findViewById(R.id.postCheckinTitle);
        this.screenTitle = rootView.findViewById(R.id.screenTitle);
        this.bodyPartRecycler = rootView.findViewById(R.id.bodyPartList);

        // The back button in this layout is always hidden on this screen.
        ImageView backButton = rootView.findViewById(R.id.backBtn);
        hideViews(backButton);

        // getArguments() returns null when no bundle was supplied, so the fragment must be created
        // with arguments; categoryId keeps its previous value when the key is missing.
        if (getArguments().getString("categoryId") != null) {
            this.categoryId = getArguments().getString("categoryId");
        }

        new ArrayList();

        // Each listener holds this fragment and reads its public fields at click time, so it sees
        // whatever selection and data are current then.
        this.todayWOCard.setOnClickListener(new WorkoutPlanClickListener(this));
        this.lastWODetailsButton.setOnClickListener(new LastWorkoutClickListener(this));
        hideViews(this.postCheckinTitle);
        this.startButton.setOnClickListener(new StartWorkoutClickListener(this));

        applyLightFont(getActivity(), this.chooseWOInfo, this.orLabel, this.lastWODate);
        applyBoldFont(getActivity(), this.screenTitle, this.postCheckinTitle, this.chooseWOTitle, this.todayWOTitle,
                this.todayWO, this.lastWOTitle, this.lastWO, this.startButton, this.sectionTitle, this.viewPlanCard,
                this.lastWOName, this.lastSession, this.cardTitle);
        applyRegularFont(getActivity(), this.lastWODetailsButton, this.clickToStartText, this.lastWOLabel, this.otherFitnessInfo, this.startInfo);

        // Greeting built from the stored user name, with an empty name as fallback, so it shows
        // just "Hi, " when none is saved.
        this.screenTitle.setText(new StringBuilder("Hi, ").append(AppPreferences.getInstance().getString(AppPreferences.userName, "")).toString());
        this.lastWOLayout.setOnClickListener(new RecordedWorkoutsClickListener(this));
        return rootView;
    }

    public void onDetach() {
        super.onDetach();
    }

    /**
     * EventBus calls this for a posted BaseWorkoutDO while the fragment is registered. The loader
     * is hidden first, and any exception while building the views is only logged, leaving the
     * screen as far as it got.
     */
    @Subscribe
    public void workOutsReceived(BaseWorkoutDO workoutData) {
        try {
            hideViews(this.loaderLayout);
            this.workoutData = workoutData;
            showBodyParts();
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    /**
     * Only errors whose class name equals this fragment's, which is the name fetchWorkouts gives
     * WorkoutManager, are handled; any other error is ignored.
     */
    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(BodyPartWiseWorkoutFragment.class.getName())) {
            showViews(this.errorLayout);
            hideViews(this.loaderLayout);
            showSnackbar(this.mainContainer, "Failed to connect with server!", 0);
        }
    }

    /**
     * Shows the loader and hides the content and start controls, then queues the body-part request
     * asynchronously. The screen changes again only when workOutsReceived or onError is delivered.
     */
    public final void fetchWorkouts() {
        String title = getResources().getString(R.string.lbl_workout);
        String message = getResources().getString(R.string.lbl_fetching_workout);
        showViews(this.loaderLayout);
        hideViews(this.startButton, this.startInfo, this.errorLayout, this.postCheckinTitle, this.screenTitle, this.workoutsLayout);
        WorkoutManager workoutManager = new WorkoutManager(getActivity(), BodyPartWiseWorkoutFragment.class.getName());
        // The user id falls back to "0" when none is stored.
        WorkoutManager.api.getBodyParts(AppConstants.currentUrl, "application/x-www-form-urlencoded", AppPreferences.getInstance().getString(AppPreferences.userId, "0")).enqueue(new BaseWorkoutCallback(workoutManager));
    }

    /**
     * Builds a new adapter from workoutData on every call, so the list reflects the latest
     * response, then hands over to updateView for the rest of the screen.
     */
    public final void showBodyParts() {
        hideViews(this.errorLayout, this.loaderLayout);
        showViews(this.workoutsLayout, this.screenTitle);
        BodyPartAdapter bodyPartAdapter = new BodyPartAdapter(this.workoutData.getBodyParts(), getActivity(), new BodyPartSelectionListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.appContext);
        this.bodyPartRecycler.setLayoutManager(layoutManager);
        this.bodyPartRecycler.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not scroll by itself and the enclosing layout
        // scrolls it.
        this.bodyPartRecycler.setNestedScrollingEnabled(false);
        this.bodyPartRecycler.setAdapter(bodyPartAdapter);
        bodyPartAdapter.notifyDataSetChanged();
        updateView();
    }

    /**
     * Needs workoutData to be set. The steps run in order and later ones override earlier ones, so
     * where a view is shown and then hidden further down, the later call decides.
     */
    public final void updateView() {
        if (AppApplication.isCheckedIn) {
            showViews(this.postCheckinTitle);
            this.postCheckinTitle.setText("TRACK & RECORD YOUR WORKOUTS");
            hideViews(this.screenTitle);
        } else {
            hideViews(this.postCheckinTitle);
            showViews(this.screenTitle);
        }

        // The last-workout block is hidden only when both name and session are empty. If either is
        // set the block is shown, and an empty name only hides the name line.
        if (this.workoutData.getLastWOName().equals("") && this.workoutData.getLastSession().equals("")) {
            hideViews(this.lastWOLayout);
        } else {
            showViews(this.lastWOLayout);
            // A null or empty other-fitness list selects the word "workout"; a list with any entry
            // selects "session".
            if (this.workoutData.getOtherFitnessCat() == null || this.workoutData.getOtherFitnessCat().size() <= 0) {
                this.lastWOLabel.setText("Your last workout was");
            } else {
                this.lastWOLabel.setText("Your last session was");
            }

            if (!this.workoutData.getLastWOName().equals("")) {
                showViews(this.lastWOName);
                this.lastWOName.setText(this.workoutData.getLastWOName());
            } else {
                hideViews(this.lastWOName);
            }

            this.lastSession.setText(this.workoutData.getLastSession());
            this.lastWODate.setText(this.workoutData.getLastWOdate());
        }

        showViews(this.bodyPartListLayout);
        showViews(this.workoutsLayout, this.sectionTitle);
        // "0" means the data is not personalised: the plan card is hidden and the today card gets
        // generic texts. Otherwise the today card is hidden and the plan card shows the workout
        // image.
        if (this.workoutData.getIsPersonalized().equals("0")) {
            hideViews(this.viewPlanCard);
            this.todayWOTitle.setText(getResources().getString(R.string.lbl_really_cool_workout));
            this.clickToStartText.setText(getResources().getString(R.string.lbl_tap_own_workout_plan));
            hideViews(this.todayWO);
            showViews(this.todayWOCard);
            hideViews(this.todayWOCard);
        } else {
            hideViews(this.todayWOCard);
            showViews(this.viewPlanCard);
            loadImage(getActivity(), this.workoutImage, this.workoutData.getWoImage());
        }

        // Only the checked-in branch gives the start button the lbl_workout_start text.
        // StartWorkoutClickListener, ChangeWorkoutDialogListener and WorkoutDaysClickListener read
        // that text as their silent-call flag. For example, when not checked in the button reads
        // lbl_browse_workout and the flag is false.
        if (AppApplication.isCheckedIn) {
            showViews(this.orLabel);
            this.startButton.setText(getResources().getString(R.string.lbl_workout_start));
            this.startInfo.setText("Selected bodyparts will be automatically recorded");
            showViews(this.startInfo);
            this.chooseWOTitle.setText("Tell us what's on your mind today");
            this.chooseWOInfo.setText("* Select body part you want to train today. \n   Also see what other people are  doing in the gym now.");
        } else {
            hideViews(this.orLabel);
            this.startButton.setText(getResources().getString(R.string.lbl_browse_workout));
            this.startInfo.setText("");
            hideViews(this.startInfo);
            this.chooseWOTitle.setText(getResources().getString(R.string.lbl_select_bodyparts_workout));
            this.chooseWOInfo.setText("* Also see what other people are  doing in the gym now.");
        }

        // Bound again on every update; it reads the button text at click time, so it follows the
        // latest check-in state.
        this.viewPlanCard.setOnClickListener(new WorkoutDaysClickListener(this));
        // "0" hides the personalised-plan controls, overriding the branches above.
        if (this.workoutData.getShowPersonalizeCard().equals("0")) {
            hideViews(this.todayWOCard, this.viewPlanCard, this.orLabel, this.sectionTitle);
        }

        // Runs every time, so the other-fitness list and the section title end up hidden whatever
        // was shown above.
        hideViews(this.otherFitnessLayout, this.sectionTitle);
        // Under the package name compared here, the greeting and the choose-workout info are
        // hidden as well.
        if (getContext().getPackageName().equalsIgnoreCase("com.ydl.ydlacademyapp")) {
            hideViews(this.screenTitle, this.chooseWOInfo);
        }
    }

    /**
     * Registering before fetchWorkouts puts the subscriber in place before the request goes out;
     * every resume triggers a fresh request.
     */
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        fetchWorkouts();
    }

    /**
     * Events posted while the fragment is paused are not delivered to it, so a response arriving
     * then is not applied until the next resume fetches again.
     */
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * When the fragment becomes visible, it refreshes the views from any data it already holds. It
     * then fetches again unless data exists and isSplashShown is false. For example, with no data
     * yet, or with data and isSplashShown true, a new request goes out and the flag is reset to
     * false.
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (this.workoutData != null) {
                updateView();
            }

            if ((this.workoutData == null || !AppApplication.isSplashShown) && this.workoutData != null) {
                return;
            }

            fetchWorkouts();
            AppApplication.isSplashShown = false;
        }
    }

    /**
     * Marker interface with no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {
    }
}
