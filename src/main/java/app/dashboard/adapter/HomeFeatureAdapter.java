/*
 * Binds a list of feature labels to dashboard tiles in a RecyclerView, giving each tile an icon
 * chosen from its label and a spinner when a matching name is in the flagged list.
 * onBindViewHolder first turns the label into a numeric code with one switch. A second switch
 * keyed on that code then picks the icon and the spinner rule. Each bound tile gets a fresh
 * HomeFeatureClickListener, which reads the tile's label back at click time and uses this
 * adapter's context and launchIntent field to start the matching screen. The features list is read
 * on every count and bind, so changes to it show only once the RecyclerView rebinds.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;

public class HomeFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and read string and color resources, and by HomeFeatureClickListener as
     * the context that builds and starts each chosen screen.
     */
    public Context context;
    /**
     * Never assigned in this class; HomeFeatureClickListener writes the intent it builds here and
     * then starts it, so it holds the intent from the latest click that built one.
     */
    public Intent launchIntent;
    /**
     * Labels in display order: the list size is the item count, and each label sets the tile's
     * icon, text and click target. The list passed in is stored as is.
     */
    public List<String> features;
    /**
     * Labels that turn on a tile's spinner; null is allowed, and every check below treats it as
     * nothing flagged. contains matches whole strings, case-sensitively, and several codes test a
     * group name rather than the tile's own label.
     */
    public List<String> flaggedFeatures;

    public HomeFeatureAdapter(Context context, List<String> features, List<String> flaggedFeatures) {
        super();
        this.context = context;
        this.features = features;
        this.flaggedFeatures = flaggedFeatures;
    }

    /**
     * Every view type gets the same row layout, so the type argument is ignored. attachToRoot is
     * false because the RecyclerView adds the row itself, while parent still supplies the layout
     * params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.home_feature_list, parent, false);
        return new FeatureViewHolder(v);
    }

    /**
     * Binding runs again whenever a holder is reused for another position, so every view state
     * must be set or reset here. The icon and label are set in every branch, and the spinner is
     * hidden first and only shown again by a matching flag.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates FeatureViewHolder.
        FeatureViewHolder fHolder = (FeatureViewHolder) holder;
        // Hiding first keeps a reused holder from carrying the spinner of the row it showed
        // before.
        UiHelper.hideViews(fHolder.spinner);

        // The tint depends on a string resource equal to "1" ignoring case, so it is fixed for the
        // build and applies to every tile alike. SRC_IN recolors the icon's opaque pixels with
        // quick_action_bg.
        if (context.getResources().getString(R.string.QUICK_ACTION_BG_PRIMARY_COLOR).equalsIgnoreCase("1")) {
            fHolder.icon.setColorFilter(ContextCompat.getColor(context, R.color.quick_action_bg), PorterDuff.Mode.SRC_IN);
        }

        // The position parameter is reused below as the label's code, so its value is saved in
        // index first and every later list read uses index; -1 is the starting code.
        int index = i;
        String feature = features.get(i);
        i = -1;
        // The codes here are local to this adapter and differ from those in
        // HomeFeatureClickListener. A label missing here keeps code -1: its tile shows its own
        // label with no icon. It still
        // gets a click listener.
        switch (feature) {
            case "Check-In Reports":
                i = 0;
                break;
            case "Weight Training Analysis":
                i = 1;
                break;
            case "Workout Analysis":
                i = 2;
                break;
            case "Exercise Analysis":
                i = 3;
                break;
            case "Running Analysis":
                i = 4;
                break;
            case "Cardio Analysis":
                i = 5;
                break;
            case "Personal Records":
                i = 6;
                break;
            case "Exercise Volume Graphs":
                i = 7;
                break;
            case "Exercise Volume Analysis":
                i = 8;
                break;
            case "Body Measurement":
                i = 9;
                break;
            case "Measurement":
                i = 10;
                break;
            case "Workout Plan":
                i = 11;
                break;
            case "My Exercise Plan":
                i = 12;
                break;
            case "My Running Program":
                i = 13;
                break;
            case "Exercise Library":
                i = 14;
                break;
            case "Yoga Plan":
                i = 15;
                break;
            case "Yoga Classes":
                i = 16;
                break;
            case "Classes":
                i = 17;
                break;
            case "Diet Plan":
                i = 18;
                break;
            case "Meal Plan":
                i = 19;
                break;
            case "Meal Planning":
                i = 20;
                break;
            case "Weekly Diet Analysis":
                i = 21;
                break;
            case "Subscription":
                i = 22;
                break;
            case "Subscriptions":
                i = 23;
                break;
            case "My Plans":
                i = 24;
                break;
            case "Offers":
                i = 25;
                break;
            case "Fitness Goals":
                i = 26;
                break;
            case "Log Weight":
                i = 27;
                break;
            case "Goals":
                i = 28;
                break;
            case "Fitness Tools":
                i = 29;
                break;
            case "Tools":
                i = 30;
                break;
            case "My Timeline":
                i = 31;
                break;
            case "Form":
                i = 32;
                break;
            case "Recipes":
                i = 33;
                break;
            case "Vegan Recipes":
                i = 34;
                break;
            case "Courses":
                i = 35;
                break;
            case "Programs":
                i = 36;
                break;
            case "Timetable":
                i = 37;
                break;
            case "Facebook":
                i = 38;
                break;
            case "Instagram":
                i = 39;
                break;
            case "Website":
                i = 40;
                break;
            case "Linkedin":
                i = 41;
                break;
        }
        // Maps each code to an icon and spinner rule, and related codes share one branch. For
        // example, "Running Analysis" gives 4 and so gets the workout analysis icon together with
        // codes 1 to 3.
        switch( i ) {
            case 0:
                fHolder.icon.setImageResource(R.drawable.workout_report);
                fHolder.label.setText(features.get(index));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // Codes 1 to 4 show the spinner when any of these three analysis names is flagged;
                // "Running Analysis" is not one of the names tested.
                if (flaggedFeatures != null && (flaggedFeatures.contains("Weight Training Analysis") || flaggedFeatures.contains("Workout Analysis") ||
                        flaggedFeatures.contains("Exercise Analysis")))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_workout_analysis_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 5:
                if (flaggedFeatures != null && flaggedFeatures.contains("Cardio Analysis"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_cardio_analysis_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 6:
                if (flaggedFeatures != null && flaggedFeatures.contains("Personal Record"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_exercise_graph_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 7:
            case 8:
                if (flaggedFeatures != null && flaggedFeatures.contains("Exercise Graphs"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_exercise_graph_icon);
                fHolder.label.setText(features.get(index));
                break;
            // Code 9 has no break, so it also runs code 10's check and icon: a "Body Measurement"
            // tile shows the spinner when either "Body Measurement" or "Measurements" is flagged.
            case 9:
                if (flaggedFeatures != null && flaggedFeatures.contains("Body Measurement"))
                    UiHelper.showViews(fHolder.spinner);
            case 10:
                if (flaggedFeatures != null && flaggedFeatures.contains("Measurements"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_measurement_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                if (flaggedFeatures != null && flaggedFeatures.contains("Workout Plan"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_workout_plan_icon);
                fHolder.label.setText(features.get(index));
                break;
            // Yoga and class tiles test the same "Workout Plan" flag as codes 11 to 14 but get
            // their own yoga icon.
            case 15:
            case 16:
            case 17:
                if (flaggedFeatures != null && flaggedFeatures.contains("Workout Plan"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_yoga_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 18:
            case 19:
            case 20:
                if (flaggedFeatures != null && flaggedFeatures.contains("Diet Plan"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_diet_plan_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 21:
                if (flaggedFeatures != null && flaggedFeatures.contains("Weekly Diet Analysis"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_diet_plan_analysis_icon);
                fHolder.label.setText(features.get(index));
                break;
            // Code 22 has no break and falls through into 23 and 24, so a "Subscription" tile
            // shows the spinner when "Subscription" or "Subscriptions" is flagged and uses the
            // subscriptions icon.
            case 22:
                if (flaggedFeatures != null && flaggedFeatures.contains("Subscription"))
                    UiHelper.showViews(fHolder.spinner);
            case 23:
            case 24:
                if (flaggedFeatures != null && flaggedFeatures.contains("Subscriptions"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_subscriptions_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 25:
                if (flaggedFeatures != null && flaggedFeatures.contains("Offers"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_offers_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 26:
                if (flaggedFeatures != null && flaggedFeatures.contains("Fitness Goals"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.fitness_goals);
                fHolder.label.setText(features.get(index));
                break;
            case 27:
                if (flaggedFeatures != null && flaggedFeatures.contains("Log Weight"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_log_weight_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 28:
                if (flaggedFeatures != null && flaggedFeatures.contains("Goals"))
                    UiHelper.showViews(fHolder.spinner);
                UiHelper.loadImageResource(context, fHolder.icon, R.drawable.goals);
                fHolder.icon.setImageResource(R.drawable.new_log_weight_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 29:
            case 30:
                if (flaggedFeatures != null && flaggedFeatures.contains("Fitness Tools"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_fitness_tools_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 31:
                if (flaggedFeatures != null && flaggedFeatures.contains("My Timeline"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_my_timeline_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 32:
                if (flaggedFeatures != null && flaggedFeatures.contains("My Timeline"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.timeline_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 33:
            case 34:
                if (flaggedFeatures != null && flaggedFeatures.contains("Recipes"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_recipe_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 35:
            case 36:
                if (flaggedFeatures != null && flaggedFeatures.contains("Courses"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_courses_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 37:
                if (flaggedFeatures != null && flaggedFeatures.contains("Timetable"))
                    UiHelper.showViews(fHolder.spinner);
                fHolder.icon.setImageResource(R.drawable.new_timetable_icon);
                fHolder.label.setText(features.get(index));
                break;
            // The four social link tiles test no flag, so their spinner always stays hidden.
            case 38:
                fHolder.icon.setImageResource(R.drawable.new_facebook_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 39:
                fHolder.icon.setImageResource(R.drawable.new_instagram_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 40:
                fHolder.icon.setImageResource(R.drawable.new_website_icon);
                fHolder.label.setText(features.get(index));
                break;
            case 41:
                fHolder.icon.setImageResource(R.drawable.new_linkedin_icon);
                fHolder.label.setText(features.get(index));
                break;
            // Clearing the drawable matters for reused holders: without it, an unknown label would
            // keep the icon from the previous row.
            default:
                fHolder.icon.setImageDrawable(null);
                fHolder.label.setText(features.get(index));
        }

        // A new listener replaces the old one on every bind. It keeps the holder, not the
        // position, and reads the label when tapped, so a click follows what the tile currently
        // shows.
        fHolder.container.setOnClickListener(new HomeFeatureClickListener(this, fHolder));
    }

    /**
     * Each label is one tile, so the count is the list size.
     */
    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * Looks up the row's views once when the row is created, so each bind only sets their
     * contents.
     */
    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView label;
        public SpinKitView spinner;

        public FeatureViewHolder(View view) {
            super(view);
            // The casts assume the layout declares these ids with these widget types; a mismatch
            // throws ClassCastException when a row is created.
            this.container = (LinearLayout) view.findViewById(R.id.mainContainer);
            this.icon = (ImageView) view.findViewById(R.id.featureImg);
            this.spinner = (SpinKitView) view.findViewById(R.id.notificationFeatureImg);
            this.label = (TextView) view.findViewById(R.id.featureLbl);
        }
    }
}
