/*
 * RecyclerView adapter that shows each exercise with its body part and an add button. Each bind
 * tags the button with the row position and attaches an ExerciseItemClickListener. That listener
 * reads exercises and addListener from this adapter, ignores rows whose isAdded flag is "1" and
 * otherwise reports the position. The button shows a green check for added rows and a black plus
 * for the rest.
 */
package app.workout.addexercise;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.common.StringBuilderUtil;
import app.util.Logger;
import app.util.UiHelper;

public class ExerciseListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ExerciseAddListener addListener;
    /**
     * Held by reference; ExerciseItemClickListener indexes into this same list with the tagged
     * position.
     */
    public List<ExercisesListDO.ExerciseList> exercises;

    public ExerciseListAdapter(Context context, List<ExercisesListDO.ExerciseList> items, ExerciseAddListener listener) {
        this.exercises = items;
        addListener = listener;
        this.context = context;
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView addButton;
        public TextView nameView, descriptionView;

        public ExerciseViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            addButton = itemView.findViewById(R.id.btnAdd);
            descriptionView = itemView.findViewById(R.id.txtDesc);
            nameView = itemView.findViewById(R.id.txtName);

            // Fonts use the adapter's context and are applied once per holder, not on every bind.
            UiHelper.applyRegularFont(context, nameView);
            UiHelper.applyDescriptionStyle(context, descriptionView);
        }
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = StringBuilderUtil.inflate(parent, R.layout.search_exercise_list_item, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExerciseViewHolder viewHolder = (ExerciseViewHolder) holder;
        // Bind errors are logged, and the row keeps whatever a reused holder showed before.
        try {
            ExercisesListDO.ExerciseList exercise = exercises.get(position);
            viewHolder.nameView.setText(exercise.getCustomerWorkoutExercise());
            viewHolder.descriptionView.setText(exercise.getCustomerWorkoutExerciseBodyPart());

            // The tag is the position at bind time, which is what the click listener reads back.
            viewHolder.addButton.setTag(position);
            viewHolder.addButton.setOnClickListener(new ExerciseItemClickListener(this));
            // Both branches set the image and the tint because holders are reused; setting only
            // one would let a recycled row keep the previous exercise's look.
            if (exercise.getIsAdded() != null && exercise.getIsAdded().equalsIgnoreCase("1")) {
                viewHolder.addButton.setImageResource(R.drawable.checkin_success);
                viewHolder.addButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
            }
            else {
                viewHolder.addButton.setImageResource(R.drawable.plus_white);
                viewHolder.addButton.setColorFilter(ContextCompat.getColor(context, R.color.black));
            }
        }
        catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public interface ExerciseAddListener {
        void onItemAddClicked(int index);
    }
}
