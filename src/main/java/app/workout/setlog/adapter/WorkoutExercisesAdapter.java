/*
 * Displays a workout's exercises in a RecyclerView, one row per WorkoutDO, and rows flagged as
 * headers also show a round title and set count. All rows use one layout and ExerciseViewHolder.
 * onBindViewHolder fills each row from the workouts list: showDetails gates the sets, reps, weight
 * and time block, and showVideos gates the image area. Tap handlers are built with this adapter,
 * read its workouts and context fields, and find the row through each view's position tag.
 * launchAutoPlay starts the auto-play screen for a given row.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class WorkoutExercisesAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount and every bind read this list directly, so a change to it needs the usual
     * RecyclerView notify call before rows update.
     */
    public List<WorkoutDO> workouts;
    /**
     * Only the size is read here: zero or one round enables the sets summary line.
     */
    public List<ExercisesDO.RoundInfo> rounds;
    public Context context;
    /**
     * Sent to the auto-play screen as the checkInId extra.
     */
    public String checkInId;
    public ExerciseActionListener listener;
    /**
     * showVideos gates the exercise image area. showDetails gates the details block and the
     * summary line, and together with app-wide flags the more-options button.
     */
    public boolean showVideos, showDetails = false;
    public Intent intent;

    /**
     * The list and listener references are stored as given; show sets showVideos and details sets
     * showDetails.
     */
    public WorkoutExercisesAdapter(Context context, List<WorkoutDO> workouts, String id,
                                   boolean show, boolean details, boolean e,
                                   List<ExercisesDO.RoundInfo> roundInfo,
                                   ExerciseActionListener listener) {
        this.workouts = workouts;
        this.checkInId = id;
        this.context = context;
        showVideos = show;
        showDetails = details;
        rounds = roundInfo;
        this.listener = listener;
    }

    /**
     * All rows share one layout, so viewType is not consulted.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.vertical_exercise_list_item, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Header rows are entries in workouts too, so the count includes them.
        return workouts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // This cast holds because onCreateViewHolder only ever creates ExerciseViewHolder.
        final ExerciseViewHolder viewHolder = (ExerciseViewHolder) holder;
        // Any exception while binding is logged and swallowed. The row then keeps whatever was set
        // before the failure instead of crashing the list.
        try {

            WorkoutDO workout = workouts.get(position);
            // roundLayout is shown for a header row and hidden for any other row.
            if (workout.isHeader()) {
                // A null or blank round unit falls back to a generic title. Either way, "Set" is
                // used only when the trimmed count is exactly "1", so "3" gives "3 Sets". A null
                // set count throws and lands in the catch below.
                if (workout.getCustomerRoundUnit() == null
                        || workout.getCustomerRoundUnit().trim().equalsIgnoreCase("")) {
                    viewHolder.roundTitle.setText("Regular/Uncategorized Exercises");
                    if (!workout.getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        viewHolder.roundSetTitle.setText(workout.getCustomerWorkoutExerciseSets().trim() + " Sets");
                    } else {
                        viewHolder.roundSetTitle.setText(workout.getCustomerWorkoutExerciseSets().trim() + " Set");
                    }
                } else {
                    viewHolder.roundTitle.setText(workout.getCustomerRoundUnit());
                    if (!workout.getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        viewHolder.roundSetTitle.setText(workout.getCustomerWorkoutExerciseSets().trim() + " Sets");
                    } else {
                        viewHolder.roundSetTitle.setText(workout.getCustomerWorkoutExerciseSets().trim() + " Set");
                    }
                }
                viewHolder.roundLayout.setVisibility(View.VISIBLE);

            } else {
                viewHolder.roundLayout.setVisibility(View.GONE);
            }

            // The row index goes into the tag so listeners built with only the adapter can find
            // the row from the clicked view, as OpenWorkoutDetailsClickListener does.
            viewHolder.titleLayout.setTag(position);
            viewHolder.titleText.setText(workouts.get(position)
                    .getCustomerWorkoutExercise());
            viewHolder.titleLayout
                    .setOnClickListener(new OpenExerciseClickListener(this));

            // BUTTON - MORE OPTIONS
            viewHolder.moreOptionsButton.setTag(position);
            // The button shows only when details are on, AppApplication does not hide workout
            // options, and plan creation is allowed.
            if (showDetails && !AppApplication.hideWorkoutOptions
                    && AppApplication.canCreateWorkoutPlan) {
                UiHelper.showViews(viewHolder.moreOptionsButton);
            } else {
                UiHelper.hideViews(viewHolder.moreOptionsButton);
            }
            viewHolder.moreOptionsButton
                    .setOnClickListener(new ExerciseMenuClickListener(this, viewHolder));

            // ==================================================================================
            // EXERCISE DETAILS
            // ==================================================================================
            if (showDetails) {
                UiHelper.showViews(viewHolder.setDetailsLayout);
                // The sets value is shown as raw text, and the summary line below copies it from
                // this view.
                viewHolder.workoutSets.setText(workout
                        .getCustomerWorkoutExerciseSets());

                // WORKOUT REPS
                if (workout.getCustomerWorkoutExerciseReps() != null
                        && workout.getCustomerWorkoutExerciseMaxReps() != null) {
                    if (!workout.getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("")
                            && !workout.getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                        if (!workout.getCustomerWorkoutExerciseReps()
                                .trim()
                                .equals(workout
                                        .getCustomerWorkoutExerciseMaxReps()
                                        .trim())) {
                            viewHolder.workoutReps.setText(workout
                                    .getCustomerWorkoutExerciseReps()
                                    + " to "
                                    + workout.getCustomerWorkoutExerciseMaxReps()
                                    .trim());
                        } else if (!workout.getCustomerWorkoutExerciseReps()
                                .trim()
                                .equals(workout
                                        .getCustomerWorkoutExerciseMaxReps()
                                        .trim())) {
                            viewHolder.workoutReps.setText("--");
                        } else {
                            viewHolder.workoutReps.setText(workout
                                    .getCustomerWorkoutExerciseReps());
                        }
                    } else {
                        if (!workout.getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("")) {
                            viewHolder.workoutReps.setText(workout
                                    .getCustomerWorkoutExerciseReps().trim());
                        } else if (!workout.getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                            viewHolder.workoutReps.setText(workout
                                    .getCustomerWorkoutExerciseMaxReps().trim());
                        } else {
                            viewHolder.workoutReps.setText("--");
                        }
                    }
                } else {
                    viewHolder.workoutReps.setText("--");
                }

                // WEIGHT
                if (workout.getCustomerMinWeight() != null
                        && workout.getCustomerMaxWeight() != null && workout.getCustomerWeightUnit() != null) {
                    if (!workout.getCustomerMinWeight().trim().equalsIgnoreCase("") && !workout.getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                        if (!workout.getCustomerMinWeight().trim()
                                .equals(workout.getCustomerMaxWeight().trim())) {
                            viewHolder.workoutWeight.setText(workout
                                    .getCustomerMinWeight()
                                    + " to "
                                    + workout.getCustomerMaxWeight().trim()
                                    + " "
                                    + workout.getCustomerWeightUnit());
                        } else if (!workout.getCustomerMinWeight().trim()
                                .equals(workout.getCustomerMaxWeight().trim())) {
                            viewHolder.workoutWeight.setText("--");
                        } else {
                            viewHolder.workoutWeight.setText(workout
                                    .getCustomerMinWeight()
                                    + " "
                                    + workout.getCustomerWeightUnit());
                        }
                    } else {
                        if (!workout.getCustomerMinWeight().trim().equalsIgnoreCase("")) {
                            viewHolder.workoutWeight.setText(workout.getCustomerMinWeight().trim()
                                    + " "
                                    + workout.getCustomerWeightUnit());
                        } else if (!workout.getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                            viewHolder.workoutWeight.setText(workout.getCustomerMaxWeight().trim()
                                    + " "
                                    + workout.getCustomerWeightUnit());
                        } else {
                            viewHolder.workoutWeight.setText("--");
                        }
                    }
                } else {
                    viewHolder.workoutWeight.setText("--");
                }

                // TIME
                viewHolder.workoutTime.setText(workout
                        .getCustomerWorkoutExerciseTime());
            } else {
                UiHelper.hideViews(viewHolder.setDetailsLayout);
            }

            // ROUND DETAILS

            viewHolder.roundDetails.setText("");
            // With at most one round and a non-blank sets text, the summary is built from
            // workoutSets, so "3" gives "3 Sets".
            if (rounds.size() <= 1
                    && !viewHolder.workoutSets.getText().toString().trim()
                    .equalsIgnoreCase("")) {
                // ONE ROUND
                if (viewHolder.roundDetails.getText().toString().trim().equalsIgnoreCase("")) {
                    viewHolder.roundDetails.append(viewHolder.workoutSets.getText().toString() + " Sets");
                } else {
                    viewHolder.roundDetails.append(Html.fromHtml("&nbsp;-- " + viewHolder.workoutSets.getText().toString() + " Sets"));
                }
            }

            // Hidden when details are off or the line is still blank.
            if (!showDetails || viewHolder.roundDetails.getText().toString().trim().equalsIgnoreCase("")) {
                viewHolder.roundDetails.setVisibility(View.GONE);
            }

            // ==================================================================================
            // EXERCISE IMAGE
            // ==================================================================================
            if (showVideos) {
                UiHelper.showViews(viewHolder.imageLayout);

                // SHOW PLAY IMAGE
                if (workout.getInAppVideoUrl() != null
                        && !workout.getInAppVideoUrl().equals("")) {
                    UiHelper.showViews(viewHolder.playImage);
                } else {
                    UiHelper.hideViews(viewHolder.playImage);
                }

                // SHOW EXERCISE IMAGE
                if (workout.getExerciseImage() != null
                        && !workout.getExerciseImage().equals("")) {
                    UiHelper.loadImage(context, viewHolder.exerciseImage,
                            workout.getExerciseImage());
                } else if (workout.getExerciseGif() != null
                        && !workout.getExerciseGif().equals("")) {
                    if (workout.getExerciseGif()
                            .substring(workout.getExerciseGif().lastIndexOf("."))
                            .equalsIgnoreCase(".jpg")
                            || workout.getExerciseGif()
                            .substring(workout.getExerciseGif().lastIndexOf("."))
                            .equalsIgnoreCase(".jpeg")
                            || workout.getExerciseGif()
                            .substring(workout.getExerciseGif().lastIndexOf("."))
                            .equalsIgnoreCase(".png")) {
                        UiHelper.loadImage(context, viewHolder.exerciseImage,
                                workout.getExerciseGif());
                    } else {
                        UiHelper.hideViews(viewHolder.playImage);
                        UiHelper.loadRoundedImage(context, viewHolder.exerciseImage,
                                workout.getExerciseGif());
                    }
                } else {
                    UiHelper.hideViews(viewHolder.imageLayout);
                }

                // SHOW VIDEO THUMBNAIL
                if (workout.getExerciseImage() == null
                        && workout.getExerciseGif() != null
                        && viewHolder.playImage.getVisibility() == View.VISIBLE
                        && workout.getVideoThumbnail() != null && !workout.getVideoThumbnail().equals("")) {
                    UiHelper.loadImage(context, viewHolder.exerciseImage,
                            workout.getVideoThumbnail());
                }
            } else {
                UiHelper.hideViews(viewHolder.imageLayout);
            }

            // OPEN WORKOUT DETAILS
            viewHolder.imageLayout.setTag(position);
            // The tag and listener are set even when the image area is hidden.
            viewHolder.imageLayout
                    .setOnClickListener(new OpenWorkoutDetailsClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Starts AutoPlayExerciseScreenActivity for the row at item, with auto-play passed as false.
     * The whole WorkoutDO goes in as an extra, which putExtra accepts only for a Serializable or
     * Parcelable type.
     */
    public final void launchAutoPlay(int item) {
        WorkoutDO temp = workouts.get(item);
        Intent intent = new Intent(context, AutoPlayExerciseScreenActivity.class);
        intent.putExtra("exerciseData", temp);
        intent.putExtra("checkInId", checkInId);
        intent.putExtra("canAutoPlay", false);
        intent.putExtra("setType", temp.getSetType());
        this.context.startActivity(intent);

    }

    // ONCLICK INTERFACE
    public interface ExerciseActionListener {
        /**
         * Callbacks keyed by row position; an implementation arrives through the constructor and
         * is kept in the listener field.
         */
        void onItemClicked(int position);

        void onItemDeleted(int item);
    }

    /**
     * This is a non-static inner class so its constructor can read the adapter's context for font
     * setup, which means it needs an enclosing adapter instance.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, workoutTime, workoutReps, workoutWeight,
                workoutSets, roundTitle, roundSetTitle, roundDetails;
        public TextView weightLabel, setsLabel, timeLabel, repsLabel;
        public ImageView moreOptionsButton, exerciseImage, playImage;
        public RelativeLayout imageLayout, titleLayout, roundLayout;
        public LinearLayout setDetailsLayout, setsLayout, repsLayout,
                timeLayout, repsWeightLayout;

        public ExerciseViewHolder(View view) {
            super(view);
            setDetailsLayout = (LinearLayout) view
                    .findViewById(R.id.setDetailsLayout);
            timeLayout = (LinearLayout) view.findViewById(R.id.timeLayout);
            workoutTime = (TextView) view.findViewById(R.id.workoutTime);
            timeLabel = (TextView) view.findViewById(R.id.timeLabel);

            repsLayout = (LinearLayout) view.findViewById(R.id.repsLayout);
            workoutReps = (TextView) view.findViewById(R.id.workoutreps);
            repsLabel = (TextView) view.findViewById(R.id.repsLabel);

            repsWeightLayout = (LinearLayout) view.findViewById(R.id.repsWeight);
            weightLabel = (TextView) view.findViewById(R.id.weightLabel);
            workoutWeight = (TextView) view.findViewById(R.id.workoutWeight);

            setsLayout = (LinearLayout) view.findViewById(R.id.setsLayout);
            workoutSets = (TextView) view.findViewById(R.id.workoutSets);
            setsLabel = (TextView) view.findViewById(R.id.setsLabel);

            titleText = (TextView) view
                    .findViewById(R.id.titleTxt);

            roundLayout = (RelativeLayout) view.findViewById(R.id.relativeRound);
            roundTitle = (TextView) view
                    .findViewById(R.id.titleRound);
            roundSetTitle = (TextView) view
                    .findViewById(R.id.titleRoundSet);
            roundDetails = (TextView) view
                    .findViewById(R.id.titleRoundDetails);

            titleLayout = (RelativeLayout) view.findViewById(R.id.titleLay);
            moreOptionsButton = (ImageView) view
                    .findViewById(R.id.btnMoreOptions);

            imageLayout = (RelativeLayout) view.findViewById(R.id.imageLay);
            exerciseImage = (ImageView) view.findViewById(R.id.exerciseImg);
            playImage = (ImageView) view.findViewById(R.id.playImg);

            // The image area starts hidden. Binding shows it when showVideos is on and hides it
            // again if no image or gif is available.
            UiHelper.hideViews(imageLayout);

            // Fonts are set once per holder rather than on each bind, since RecyclerView reuses
            // holders across rows.
            UiHelper.applyRegularFont(WorkoutExercisesAdapter.this.context,
                    titleText);
            UiHelper.applyRegularFont(WorkoutExercisesAdapter.this.context,
                    repsLabel, timeLabel, setsLabel, weightLabel);
            UiHelper.applySemiBoldFont(WorkoutExercisesAdapter.this.context,
                    workoutSets, workoutTime, workoutReps, workoutWeight);
            UiHelper.applyBoldFont(WorkoutExercisesAdapter.this.context, roundTitle, roundSetTitle);
            UiHelper.applySecondaryFont(WorkoutExercisesAdapter.this.context, roundDetails);
        }
    }
}
