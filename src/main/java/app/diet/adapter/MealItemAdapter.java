/*
 * Binds one meal's items to rows showing the item name and quantity, with log, delete and
 * alternate controls. Each control gets the row index as its tag. Its listener looks up items and
 * calls the shared DietPlanActions callback with mealId and mealIndex, so the caller can find both
 * meal and item. The adapter works in two modes. Without afterAction it shows normal logging
 * controls. With afterAction it hides log and delete, turns the alternate link into a "Click here
 * to log" action, and the listeners then call afterAction after acting.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.diet.dialog.AlternateDismissListener;
import app.util.AppLog;
import app.util.DietPlanActions;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

public class MealItemAdapter extends RecyclerView.Adapter<MealItemAdapter.MealItemViewHolder> {

    /**
     * Has no methods; MealItemAlternateClickListener casts it to MealItemCallback before use.
     */
    public interface MealItemListener {

    }

    public Context context;
    public ArrayList<CustomerDietPlanDO.DietPlanDO.MealItem> items;
    public DietPlanActions callback;
    public MealItemListener listener;
    public String mealId;
    /**
     * Position of the owning meal in the outer plan list, echoed back in every callback.
     */
    public int mealIndex;
    /**
     * Null when the six-argument constructor is used; being non-null is what switches binding and
     * the listeners into the second mode.
     */
    public AlternateDismissListener afterAction;

    public MealItemAdapter(Context context1, ArrayList<CustomerDietPlanDO.DietPlanDO.MealItem> items1, String m, DietPlanActions c, int mealIndex1, MealItemListener l) {
        context = context1;
        items = items1;
        mealId = m;
        callback = c;
        mealIndex = mealIndex1;
        listener = l;
    }

    public MealItemAdapter(Context context1, ArrayList<CustomerDietPlanDO.DietPlanDO.MealItem> items1, String m, DietPlanActions c, int mealIndex1, MealItemListener l, AlternateDismissListener a) {
        context = context1;
        items = items1;
        mealId = m;
        callback = c;
        mealIndex = mealIndex1;
        listener = l;
        afterAction = a;
    }

    @NonNull
    @Override
    public MealItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the adapter's stored context rather than the parent's context.
        View itemView = LayoutInflater.from(context).inflate(R.layout.diet_meal_plan_list_item, viewGroup, false);
        return new MealItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MealItemViewHolder viewHolder, int i) {
        try {
            CustomerDietPlanDO.DietPlanDO.MealItem item = items.get(i);
            // For name "Oats", quantity "2" and units "cup", the text is "Oats" then a line break
            // and "Quantity: 2 cup".
            String desc = item.getItemName() + "\nQuantity: " + item.getQuantity() + " " + item.getQuantityUnits();
            viewHolder.description.setText(desc);
            // A null or empty record id counts as not logged: the log icon is tinted gray and the
            // delete icon hidden. Otherwise the log icon turns green and delete is shown.
            if (item.getRecordId() == null || item.getRecordId().equalsIgnoreCase("")) {
                UiHelper.hideViews(viewHolder.delete);
                viewHolder.log.setColorFilter(ContextCompat.getColor(context, R.color.gray));
            } else {
                viewHolder.log.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
                UiHelper.showViews(viewHolder.delete);
            }


            viewHolder.log.setTag(i);
            viewHolder.log.setOnClickListener(new MealItemLogClickListener(this));

            viewHolder.delete.setTag(i);
            viewHolder.delete.setOnClickListener(new MealItemUnlogClickListener(this));

            viewHolder.description.setTag(i);
            viewHolder.description.setOnClickListener(new MealItemNameClickListener(this));

            // Without afterAction, the alternate link appears only when the item has at least one
            // alternate food.
            if (item.getAlternateFoods() != null && item.getAlternateFoods().size() > 0) {
                UiHelper.showViews(viewHolder.alternate);
            } else {
                UiHelper.hideViews(viewHolder.alternate);
            }

            // In the second mode this overrides the visibility set above: the alternate link is
            // always shown and relabelled, even for items with no alternates.
            if (afterAction != null) {
                UiHelper.hideViews(viewHolder.log, viewHolder.delete);
                viewHolder.alternate.setText("Click here to log");
                UiHelper.showViews(viewHolder.alternate);
            }

            // Set in both modes; the listener decides at click time which action to take.
            viewHolder.alternate.setTag(i);
            viewHolder.alternate.setOnClickListener(new MealItemAlternateClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class so the font helpers can use the adapter's context.
     */
    public class MealItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView description, alternate;
        public ImageView log, delete;

        public MealItemViewHolder(@NonNull View itemView) {
            super(itemView);
            container = (LinearLayout)itemView.findViewById(R.id.container);
            description = (TextView)itemView.findViewById(R.id.txtDescription);
            log = (ImageView)itemView.findViewById(R.id.logImg);
            delete = (ImageView)itemView.findViewById(R.id.logDeleteImg);
            alternate = (TextView)itemView.findViewById(R.id.btnAlternateFoods);

            UiHelper.applyRegularFont(context, description);
            UiHelper.applySemiBoldFont(context, alternate);
        }
    }
}
