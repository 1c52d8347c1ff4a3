/*
 * Handles a tap on a category card, using the row index stored in the card's tag. If the owning
 * adapter has no selection listener, it builds an Intent from the category's fields and the
 * adapter's check-in id and starts a details, exercises or workout screen. If it has one, it shows
 * a wait indicator and asks WorkoutManager to load the category's details, passing the handler
 * class name that receives the result.
 */
package app.workout.setlog.adapter;

import android.content.Intent;
import android.view.View;

import app.util.UiHelper;
import app.workout.api.WorkoutManager;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.TrackWOActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final SubscriptionCategoryAdapter owner;

    public CategoryClickListener(SubscriptionCategoryAdapter result) {
        this.owner = result;
    }

    @Override
    public void onClick(View view) {
        // The adapter stores the bound position as an Integer tag, which is unboxed here, so the
        // tag must be set before any click arrives.
        int position = (int) view.getTag();

        SubscriptionCategoryAdapter.CategorySelectionListener result = owner.selectionListener;
        SubscriptionCategoryDO category = owner.categories.get(position);
        Intent intent;

        if (result == null) {
            String id = "categoryId";
            // Only the exact string "0" takes this branch. Inside it, a null or empty body-part id
            // opens the details screen, and any other value opens the exercise list along with
            // those ids.
            if (category.getIsWorkout().equals("0")) {
                if (owner.categories.get(position).getBodyPartId() == null || owner.categories.get(position).getBodyPartId().equals("")) {
                    intent = new Intent(owner.context, OtherFitnessDetailsActivity.class);
                    intent.putExtra(id, owner.categories.get(position).getId());
                    intent.putExtra("name", owner.categories.get(position).getTitle());
                    intent.putExtra("image", owner.categories.get(position).getImage());
                    intent.putExtra("checkInID", owner.checkInId);
                } else {
                    intent = new Intent(owner.context, ExercisesActivity.class);
                    intent.putExtra(id, owner.categories.get(position).getId());
                    intent.putExtra("title", owner.categories.get(position).getTitle());
                    intent.putExtra("checkInID", owner.checkInId);
                    intent.putExtra("ids", owner.categories.get(position).getBodyPartId());
                }
            } else {
                // Workout categories send only the category id, with no title or check-in id.
                intent = new Intent(owner.context, WorkoutActivity.class);
                intent.putExtra(id, owner.categories.get(position).getId());
            }
            owner.context.startActivity(intent);
        } else {
            category.getTitle();

            String id = owner.categories.get(position).getId();

            // The cast assumes the listener is a CategorySelectionHandler, and any other
            // implementation throws ClassCastException here.
            TrackWOActivity.CategorySelectionHandler result1 = (TrackWOActivity.CategorySelectionHandler) result;
            UiHelper.showWaitProgress(result1.activity);
            // The check-in id here comes from the handler activity's own launch intent, not from
            // the adapter's checkInId.
            new WorkoutManager(result1.activity, TrackWOActivity.CategorySelectionHandler.class.getName()).loadOFDetails(id, result1.activity.getIntent().getStringExtra("checkInID"));
        }
    }
}
