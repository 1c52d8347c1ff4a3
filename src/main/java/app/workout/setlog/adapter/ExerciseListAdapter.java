/*
 * Binds a list of exercises to cards that show title, type, body part, an optional gif or image
 * and, when enabled, sets, reps and time. Each card and its log button carry the row index as a
 * tag. Per-bind click listeners read that tag back to open the details screen or the log screen
 * with this adapter's list and check-in id. Layout width and visibility of parts are driven by the
 * flags and width given at construction.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.common.StringBuilderUtil;

public class ExerciseListAdapter extends RecyclerView.Adapter {
    public List<WorkoutDO> exercises;
    public Context context;
    /**
     * Parent width in pixels; zero keeps the card's own layout size, and any other value sizes the
     * card at about 80 percent of it.
     */
    public int itemWidth;
    public boolean showSets;
    public boolean showGif;
    /**
     * Text placed on each row's log button, overwritten by whichever constructor is used.
     */
    public String defaultTitle = "Log Exercise";
    /**
     * Forwarded as the checkInID extra by the log button; null when the shorter constructor is
     * used.
     */
    public String checkInId;

    /**
     * Inner class so it can reach the adapter's context when applying fonts; fonts are set once
     * per holder, not on each bind.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public ImageView workoutImage;
        public TextView workoutTypeText;
        public TextView workoutMuscleText;
        public TextView workoutTitleText;
        public TextView goToLogButton;
        public TextView repsLabel;
        public TextView setsLabel;
        public TextView timeLabel;
        public TextView workoutSetsText;
        public TextView workoutRepsText;
        public TextView workoutTimeText;
        public LinearLayout setDetailsLayout;
        public LinearLayout repsLayout;
        public LinearLayout setsLayout;
        public LinearLayout timeLayout;
        public CardView card;

        public ExerciseViewHolder(View view) {
            super(view);
            this.card = view.findViewById(R.id.cardView);
            this.goToLogButton = view.findViewById(R.id.goToLog);
            this.setDetailsLayout = view.findViewById(R.id.setDetailsLayout);
            this.timeLayout = view.findViewById(R.id.timeLayout);
            this.workoutTimeText = view.findViewById(R.id.workoutTime);
            this.timeLabel = view.findViewById(R.id.timeLabel);
            this.repsLayout = view.findViewById(R.id.repsLayout);
            this.workoutRepsText = view.findViewById(R.id.workoutreps);
            this.repsLabel = view.findViewById(R.id.repsLabel);
            this.setsLayout = view.findViewById(R.id.setsLayout);
            this.workoutSetsText = view.findViewById(R.id.workoutSets);
            this.setsLabel = view.findViewById(R.id.setsLabel);
            this.workoutMuscleText = view.findViewById(R.id.workoutMuscle);
            this.workoutTypeText = view.findViewById(R.id.workoutType);
            this.workoutTitleText = view.findViewById(R.id.workoutTitle);
            this.workoutImage = view.findViewById(R.id.woImg);
            UiHelper.applyBoldFont(ExerciseListAdapter.this.context, this.workoutTitleText);
            UiHelper.applyRegularFont(ExerciseListAdapter.this.context, this.workoutTypeText, this.workoutMuscleText, this.goToLogButton, this.workoutSetsText, this.workoutTimeText, this.workoutRepsText);
        }
    }

    public ExerciseListAdapter(Context context, List<WorkoutDO> exercises, int itemWidth, boolean showSets, boolean showGif, String defaultTitle, String checkInId) {
        this.exercises = exercises;
        this.context = context;
        this.itemWidth = itemWidth;
        this.showGif = showGif;
        this.showSets = showSets;
        this.defaultTitle = defaultTitle;
        this.checkInId = checkInId;
    }

    /**
     * Leaves checkInId null, so log taps from this adapter start the log screen without a
     * checkInID extra.
     */
    public ExerciseListAdapter(Context context, List<WorkoutDO> exercises, int itemWidth, boolean showSets, boolean showGif, String defaultTitle) {
        this.exercises = exercises;
        this.context = context;
        this.itemWidth = itemWidth;
        this.showGif = showGif;
        this.showSets = showSets;
        this.defaultTitle = defaultTitle;
    }

    @Override
    public int getItemCount() {
        return this.exercises.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ExerciseViewHolder holder = (ExerciseViewHolder) viewHolder;
        try {
            if (AppApplication.isCheckedIn) {
                UiHelper.showViews(holder.goToLogButton);
            } else {
                UiHelper.hideViews(holder.goToLogButton);
            }
            if (this.showGif) {
                UiHelper.showViews(holder.goToLogButton);
            } else {
                UiHelper.hideViews(holder.goToLogButton);
            }
            // Hidden first so a recycled row that showed an image stays hidden when this exercise
            // has neither gif nor image; the branches below show it again.
            UiHelper.hideViews(holder.workoutImage);
            WorkoutDO workoutDO = this.exercises.get(i);
            // Integer division floors the percentage: itemWidth 1080 gives 1080/100 = 10, times 20
            // is 200, so the card is 880 wide. Widths under 100 subtract nothing.
            int width = this.itemWidth - ((this.itemWidth / 100) * 20);
            if (this.itemWidth != 0) {
                // -2 is WRAP_CONTENT for height; the 16-pixel margins apply on every side.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, -2);
                layoutParams.setMargins(16, 16, 16, 16);
                holder.card.setLayoutParams(layoutParams);
            }
            // The sets, reps and time texts are only written when shown, so hidden rows may keep
            // values from a previous binding.
            if (this.showSets) {
                UiHelper.showViews(holder.setDetailsLayout);
                holder.workoutSetsText.setText(workoutDO.getCustomerWorkoutExerciseSets());
                holder.workoutRepsText.setText(workoutDO.getCustomerWorkoutExerciseReps());
                holder.workoutTimeText.setText(workoutDO.getCustomerWorkoutExerciseTime());
            } else {
                UiHelper.hideViews(holder.setDetailsLayout);
            }
            holder.workoutTitleText.setText(workoutDO.getCustomerWorkoutExercise());
            holder.workoutTypeText.setText(workoutDO.getCustomerWorkoutExerciseType());
            holder.workoutMuscleText.setText(workoutDO.getCustomerWorkoutExerciseBodyPart());
            // Boxed position tags are what both click listeners unbox to find the exercise in this
            // list.
            holder.card.setTag(Integer.valueOf(i));
            holder.card.setOnClickListener(new WorkoutDetailsClickListener(this));
            // A gif is preferred over a static image. A null gif or image counts as missing.
            if (workoutDO.getExerciseGif() != null && !workoutDO.getExerciseGif().equals("")) {
                UiHelper.showViews(holder.workoutImage);
                UiHelper.loadRoundedImage(this.context, holder.workoutImage, workoutDO.getExerciseGif());
            } else if (workoutDO.getExerciseImage() != null && !workoutDO.getExerciseImage().equals("")) {
                UiHelper.showViews(holder.workoutImage);
                UiHelper.loadImage(this.context, holder.workoutImage, workoutDO.getExerciseImage());
            }
            // A fresh listener object is created on every bind; each holds only this adapter and
            // reads the position from the tag.
            holder.goToLogButton.setTag(Integer.valueOf(i));
            holder.goToLogButton.setText(this.defaultTitle);
            holder.goToLogButton.setOnClickListener(new LogWorkoutClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the same exercise_list_item layout.
        return new ExerciseViewHolder(StringBuilderUtil.inflate(viewGroup, R.layout.exercise_list_item, viewGroup, false));
    }
}
