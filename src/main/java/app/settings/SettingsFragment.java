package app.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.ydl.nutrivibes.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.fitness.callback.FitnessCenterService;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends Fragment {
    public TextView termsText;
    public TextView resetAppButton;
    public TextView copyrightLabel;
    public TextView profileInfoText;
    public TextView goalText;
    public TextView userNameText;
    public TextView headerText;
    public RecyclerView settingsList;
    public ImageView userImage;
    public RelativeLayout profileCard;
    /**
     * Holds the profile picture URL read from userDpUrl. onResume compares the stored value
     * against it to reload the image only on change.
     */
    public String trainerId="";
    public SettingsAdapter adapter;
    public List<String> menuItems = new ArrayList<>();
    public FCInfoDO fitnessCenter;
    public List<String> phoneNumbers = new ArrayList<>();
    /**
     * updateContactInfo refills this same list object in place rather than replacing it, and it is
     * the list given to SettingsAdapter.
     */
    public List<String> emailAddresses = new ArrayList<>();
    public SettingsListener listener;

    /**
     * Builds a new list and a new adapter on each call, so it must run after onCreateView has
     * found settingsList. Item order is display order. Two later blocks can replace the whole
     * list.
     */
    public final void setupMenu(){

        menuItems = new ArrayList<>();
        if (AppApplication.isUniversalApp) {
            // The IS_YOGA string resource chooses instructor or trainer wording for the first
            // item.
            if(getContext().getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1"))
            menuItems.add("View My Instructor");
            else
                menuItems.add("View My Trainer");
        }

        menuItems.add("Notifications");
        menuItems.add("My Subscriptions");
        menuItems.add("Medical History");
        if (!AppApplication.isUniversalApp) {
            menuItems.add("About Us");
        }
        menuItems.add("Contact Us");
        if (!AppApplication.isOnlineTrainingApp) {
            menuItems.add("Rules");
            menuItems.add("Notices");
        }
        // Change Password appears only for the two member-id login types. A null login type would
        // throw here.
        if (FitnessCenterConfig.getInstance().getFcLoginType().equals("MEMBER_ID_LOGIN")|| FitnessCenterConfig.getInstance().getFcLoginType().equals("SLIDER_MEMBER_ID_LOGIN")) {
            menuItems.add("Change Password");
        }
        menuItems.add("Feedback or Complaints");
        menuItems.add("Logout");

        // Replaces everything added above with a shorter fixed menu.
        if (AppApplication.isAlternateMenuApp){
            menuItems.clear();

            menuItems.add("Notifications");
            menuItems.add("My Subscriptions");
            menuItems.add("Contact");
            menuItems.add("Write Us");
            menuItems.add("About Us");
            menuItems.add("Logout");
        }

        // Checked after the alternate menu, so this list wins when both conditions hold.
        if (getContext().getPackageName().equalsIgnoreCase("com.ydl.ydlacademyapp")) {
            menuItems.clear();

            menuItems.add("My Courses");
            menuItems.add("Notifications");
            menuItems.add("My Subscriptions");
            menuItems.add("Contact Us");
            menuItems.add("Feedback or Complaints");
            menuItems.add("Logout");
        }



        // listener comes from onAttach, so this must run while the fragment is attached.
        adapter = new SettingsAdapter(menuItems, getActivity(), listener, emailAddresses);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppApplication.appContext);
        settingsList.setLayoutManager(mLayoutManager);
        settingsList.setItemAnimator(new DefaultItemAnimator());
        settingsList.setAdapter(adapter);
        settingsList.setNestedScrollingEnabled(false);

        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        resetAppButton = (TextView) view.findViewById(R.id.btnResetApp);
        termsText = (TextView) view.findViewById(R.id.btnTerms);
        copyrightLabel = (TextView) view.findViewById(R.id.copyRightLabel);
        profileInfoText = (TextView) view.findViewById(R.id.txtProfileInfo);
        goalText = (TextView) view.findViewById(R.id.txtGoal);
        settingsList = (RecyclerView) view.findViewById(R.id.settingsTable);
        profileCard = (RelativeLayout) view.findViewById(R.id.profileCard);
        userNameText = (TextView) view.findViewById(R.id.txtUserName);
        userImage = (ImageView) view.findViewById(R.id.userImage);
        headerText = (TextView) view.findViewById(R.id.txtHeader);

        userNameText.setText(AppPreferences.getInstance().getString(AppPreferences.userName, ""));
         // An empty URL skips the image load and leaves the view's default content.
         trainerId = AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "");
        String status = AppPreferences.getInstance().getString(AppPreferences.userStatus, "");
        if (!trainerId.equals(""))
            UiHelper.loadImageWithPlaceholder(getContext(), userImage, trainerId);
        goalText.setText(status);


        // Hides the terms link when the PrivacyPolicy string resource is empty.
        if (getString(R.string.PrivacyPolicy).equals("")) {
            UiHelper.hideViews(termsText);
        }
        profileCard.setOnClickListener(new ProfileClickListener(this));
        setupMenu();
        UiHelper.applyBoldFont(getActivity(), headerText);
        UiHelper.applyRegularFont(getActivity(), profileInfoText);
        UiHelper.applyMediumFont(getActivity(), copyrightLabel, termsText);
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(),0);

            String version = info.versionName;

            copyrightLabel.setText(copyrightLabel.getText().toString() + " \n Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        termsText.setOnClickListener(new TermsClickListener(this));


        // With no cached info, a fetch starts and the answer arrives later through onSuccessEvent
        // or errorResponse. Otherwise the contact lists are filled right away.
        if (AppApplication.fcInfo == null) {
            new FitnessCenterService(getActivity()).getFitnessCenterInfo(true);
        } else {
            fitnessCenter = AppApplication.fcInfo;
            updateContactInfo();
        }

        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress indicator still showing when the fragment goes away.
        UiHelper.dismissProgress(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the picture only when the stored URL differs from the last one read.
        if(!trainerId.equals( AppPreferences.getInstance().getString(AppPreferences.userDpUrl, ""))){
            trainerId = AppPreferences.getInstance().getString(AppPreferences.userDpUrl, "");
            UiHelper.loadImageWithPlaceholder(getContext(), userImage, trainerId);

        }
        // Rebuilding here makes the menu reflect the flags and login type current at each resume.
        setupMenu();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Balances the register in onStart. While stopped, posted events do not reach this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets both lists to the single email and mobile of fitnessCenter. fitnessCenter must be set
     * first, or this throws.
     */
    public final void updateContactInfo() {
        emailAddresses.clear();
        phoneNumbers.clear();
        emailAddresses.add(fitnessCenter.getFitnessCenterEmail());
        phoneNumbers.add(fitnessCenter.getFitnessCenterMobile());
    }


    @Subscribe
    public void errorResponse(ErrorResponse error) {
        UiHelper.dismissProgress(getActivity());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must implement SettingsListener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof SettingsListener) {
            listener = (SettingsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, a setupMenu call would hand the adapter a null listener.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus register requires at least one @Subscribe method, which this class has.
        // Registering twice throws, so this is paired with onStop.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSuccessEvent(FCInfoDO fcInfo) {
        UiHelper.dismissProgress(getActivity());
        fitnessCenter = fcInfo;
        updateContactInfo();

    }



    /**
     * Has no methods. onAttach only checks that the host context implements it.
     */
    public interface SettingsListener {

    }
}
