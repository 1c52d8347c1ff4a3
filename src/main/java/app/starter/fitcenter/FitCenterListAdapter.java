/*
 * Rows are bound from fitnessCenters by position, and the row's tag carries that position to the
 * click listener, which hands the entry to selectCenter. selectCenter finishes every write to
 * FitnessCenterConfig, preferences and AppApplication before it starts the next activity, so that
 * activity already sees the new center. The new task replaces the whole back stack, so no screen
 * of the previous center survives.
 */
package app.starter.fitcenter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCListDO;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.FitnessCenterConfig;
import app.util.UiHelper;

/**
 * Lists the fitness centers of a multi-center build. Tapping one makes it the current center: its
 * payload becomes the API key, and its name, logo and locality are stored. A signed-in member who
 * is changing center (goToHome) goes back to home; otherwise the app restarts from the splash
 * screen, which loads the new center's info and continues to sign-in.
 */
public class FitCenterListAdapter extends RecyclerView.Adapter<FitCenterListAdapter.FitCenterViewHolder> {
    /**
     * The activity loads logos and applies fonts, and it is also the starting point of the
     * restart.
     */
    public Activity activity;
    public List<FCListDO> fitnessCenters;
    public boolean goToHome;

    public FitCenterListAdapter(Activity activity, List<FCListDO> fitnessCenters, boolean goToHome) {
        this.activity = activity;
        this.fitnessCenters = fitnessCenters;
        this.goToHome = goToHome;
    }

    @NonNull
    @Override
    public FitCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fc_list_item, parent, false);
        return new FitCenterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FitCenterViewHolder holder, int position) {
        FCListDO fitnessCenter = fitnessCenters.get(position);
        holder.nameText.setText(fitnessCenter.getTitle());
        // A null or blank locality hides the text view. Because rows are recycled, the show branch
        // is needed to undo an earlier hide.
        if (fitnessCenter.getFitnessLocality() != null && !fitnessCenter.getFitnessLocality().trim().equalsIgnoreCase("")) {
            holder.localityText.setText(fitnessCenter.getFitnessLocality());
            UiHelper.showViews(holder.localityText);
        } else {
            UiHelper.hideViews(holder.localityText);
        }
        if (fitnessCenter.getFitnessCenterLogo() != null && !fitnessCenter.getFitnessCenterLogo().trim().equalsIgnoreCase("")) {
            UiHelper.loadImage(activity, holder.logoImage, fitnessCenter.getFitnessCenterLogo());
        } else {
            // Setting the fallback icon also replaces a logo left over from a recycled row.
            holder.logoImage.setImageResource(R.drawable.ic_user_color);
        }
        // The tag holds the position at bind time and is read back on tap, so the list must not
        // change between bind and tap without a rebind.
        holder.container.setTag(position);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on setTag having stored an Integer just above.
                selectCenter(fitnessCenters.get((int) v.getTag()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return fitnessCenters == null ? 0 : fitnessCenters.size();
    }

    public final void selectCenter(FCListDO fitnessCenter) {
        FitnessCenterConfig config = FitnessCenterConfig.getInstance();
        config.setApiKey(fitnessCenter.getPayload());
        config.setFcName(fitnessCenter.getTitle());
        // A null logo is stored as an empty string rather than null; the locality below gets the
        // same treatment.
        config.setFcImage(fitnessCenter.getFitnessCenterLogo() == null ? "" : fitnessCenter.getFitnessCenterLogo());
        // The branch has no setter: the preference and its cache field are written here.
        String branch = fitnessCenter.getFitnessLocality() == null ? "" : fitnessCenter.getFitnessLocality();
        // config.fcBranch is the preference key; the same value also goes to AppConstants.mobile,
        // so both hold the new branch.
        AppPreferences.getInstance().putString(config.fcBranch, branch);
        AppConstants.mobile = branch;
        // The previous center's info no longer applies. An empty latitude makes the splash
        // screen fetch the new center's info before it moves on.
        AppApplication.fcInfo = null;
        AppApplication.introSliders = null;
        // Longitude is blanked together with latitude, so neither keeps the previous center's
        // value.
        config.setFcLat("");
        config.setFcLng("");

        Intent intent;
        // goToHome is fixed at construction: true goes straight to home, false goes through the
        // splash screen.
        if (goToHome) {
            intent = new Intent(activity, AppHomePageActitvity.class);
        } else {
            intent = new Intent(activity, SplashScreen.class);
        }
        // NEW_TASK together with CLEAR_TASK discards every existing activity, so Back cannot
        // return to screens of the previous center.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public class FitCenterViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView logoImage;
        public TextView nameText, localityText;

        public FitCenterViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fcLayout);
            logoImage = itemView.findViewById(R.id.fcLogoImg);
            nameText = itemView.findViewById(R.id.fcNameTxt);
            localityText = itemView.findViewById(R.id.fcLocalityTxt);
            // Fonts are applied once per holder, when it is created, not on every bind.
            UiHelper.applyBoldFont(activity, nameText);
            UiHelper.applyRegularFont(activity, localityText);
        }
    }
}
