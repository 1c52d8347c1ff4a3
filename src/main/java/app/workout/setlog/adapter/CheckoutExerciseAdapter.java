/*
 * Shows a list of exercises, each row with a name and a best-set line that appear only when their
 * text is non-empty. Each row opens an exercise screen through ExerciseOpenClickListener. The row
 * position is stored as the container's tag, which the listener reads to find the item. The
 * listener writes the Intent it builds into this adapter's intent field before starting it.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.workout.CheckoutExerciseDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class CheckoutExerciseAdapter extends RecyclerView.Adapter<CheckoutExerciseAdapter.CheckoutExerciseViewHolder> {

    /**
     * Held by reference and indexed by adapter position, both in binding and in
     * ExerciseOpenClickListener.
     */
    public List<CheckoutExerciseDO> exercises;
    public Context context;
    /**
     * Null until the first row tap. Afterwards it holds the Intent that ExerciseOpenClickListener
     * last started.
     */
    public Intent intent;

    public CheckoutExerciseAdapter(Context context, List<CheckoutExerciseDO> exercises){
        this.context = context;
        this.exercises = exercises;
    }

    /*Inner class to hold a reference to each item of RecyclerView */
    public class CheckoutExerciseViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView nameView;
        public TextView bestSetView;

        public CheckoutExerciseViewHolder(View v){
            super(v);
            container = (LinearLayout) v.findViewById(R.id.container);
            nameView = (TextView) v.findViewById(R.id.txtExerciseName);
            bestSetView = (TextView) v.findViewById(R.id.txtTotalSet);

            // font
            UiHelper.applyRegularFont(context, nameView, bestSetView);
        }
    }

    @Override
    public CheckoutExerciseAdapter.CheckoutExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's. attachToRoot is false because
        // RecyclerView attaches the row.
        View v = LayoutInflater.from(this.context).inflate(R.layout.checkout_exercise_list_raw, parent, false);
        CheckoutExerciseAdapter.CheckoutExerciseViewHolder pvh = new CheckoutExerciseAdapter.CheckoutExerciseViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(CheckoutExerciseAdapter.CheckoutExerciseViewHolder holder, final int position) {
        try {

            CheckoutExerciseDO item = this.exercises.get(position);

            // hide views
            UiHelper.hideViews(holder.nameView, holder.bestSetView);

            // Both views were hidden just above and are shown here only for non-null, non-empty
            // text. This way a recycled row never keeps text from an earlier item.
            if(item.getExerciseName() != null && !item.getExerciseName().equalsIgnoreCase("")) {
                UiHelper.showViews(holder.nameView);
                holder.nameView.setText(item.getExerciseName());
            }

            if(item.getBestSet() != null && !item.getBestSet().equalsIgnoreCase("")) {
                UiHelper.showViews(holder.bestSetView);
                holder.bestSetView.setText(item.getBestSet());
            }

            // The tag must be reset on every bind because holders are reused at new positions.
            holder.container.setTag(position);
            holder.container.setOnClickListener(new ExerciseOpenClickListener(this));
        }
        catch (Exception exp) {
            // Any failure while binding is only logged, so the row can stay partly filled.
            AppLog.logError(exp.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return this.exercises.size();
    }
}
