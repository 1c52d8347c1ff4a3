/*
 * Binds a list of meal plans to rows. Each row shows the meal name and time, a notes link when a
 * note exists, and a nested list of the meal's items. The row's edit image, add link and note link
 * all get the row index as their tag. Their click listeners read that tag back, look up plans, and
 * then call the shared DietPlanActions callback or start an activity. Nested MealItemAdapter
 * instances get the same callback and item listener, plus the meal's index, so item actions can
 * name both meal and item.
 */
package app.diet.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.DietPlanActions;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.ydl.nutrivibes.R;

import java.util.List;

public class DietPlanAdapter extends RecyclerView.Adapter<DietPlanAdapter.DietPlanViewHolder> {

    /**
     * Row order here defines the index stored in every view tag, so the list must not change
     * without the adapter being refreshed.
     */
    public List<CustomerDietPlanDO.DietPlanDO> plans;
    public Context context;
    public String recordDate;
    /**
     * Shared with every nested MealItemAdapter and used by the meal menu and note listeners.
     */
    public DietPlanActions callback;
    /**
     * Only forwarded to nested item adapters; this adapter never calls it.
     */
    public MealItemAdapter.MealItemListener itemListener;

    public DietPlanAdapter(Context context1, List<CustomerDietPlanDO.DietPlanDO> plans1, String r, DietPlanActions callback1, MealItemAdapter.MealItemListener l) {
        plans = plans1;
        context = context1;
        recordDate = r;
        callback = callback1;
        itemListener = l;
    }

    @NonNull
    @Override
    public DietPlanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View dietPlanList = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diet_plan_list_item, viewGroup, false);
        return new DietPlanViewHolder(dietPlanList);
    }

    @Override
    public void onBindViewHolder(@NonNull DietPlanViewHolder viewHolder, int i) {
        // Any exception while binding is caught below and logged, so a bad plan leaves a partly
        // bound row instead of crashing the list.
        try {
            CustomerDietPlanDO.DietPlanDO dietPlan = plans.get(i);
            // Set on every bind because recycled holders may carry state from a previous row.
            viewHolder.timeContainer.setVisibility(View.GONE);
            // Cleared first because the following lines use append; without it a recycled row
            // would keep the old title text.
            viewHolder.title.setText("");
            String mealName = dietPlan.getMealName();
            // Bold styling at 1.3 times the text size over the whole name; a null meal name throws
            // here and is caught below.
            SpannableString word1 = styleText(context, mealName, 0, mealName.length(), R.font.opensans_bold, 1.3f);
            viewHolder.title.append(word1);
            // Leading space separates the time from the name. A null time yields the text " null".
            String time = " " + dietPlan.getMealTime();
            SpannableString word2 = styleText(context, time, 0, time.length(), R.font.opensans_light, 0.0f);
            viewHolder.title.append("  " + word2);
            UiHelper.hideViews(viewHolder.dietTimeView);
            // Both a null note and an empty note hide the notes link.
            if (dietPlan.getNote() == null || dietPlan.getNote().equals("")) {
                UiHelper.hideViews(viewHolder.note);
            } else {
                viewHolder.note.setText("View notes");
                UiHelper.showViews(viewHolder.note);
            }

            // Row index tags let one listener instance per view find its plan in plans.
            viewHolder.editImage.setTag(i);
            viewHolder.editImage.setOnClickListener(new MealMenuClickListener(this, viewHolder));

            viewHolder.addMeal.setTag(i);
            viewHolder.addMeal.setOnClickListener(new MealAddClickListener(this));
            viewHolder.note.setTag(i);
            viewHolder.note.setOnClickListener(new MealNoteClickListener(this));
            // A null item list throws here and the row is logged as an error. An empty list hides
            // the nested RecyclerView.
            if (dietPlan.getMealItems().size() > 0) {
                UiHelper.showViews(viewHolder.itemList);
                viewHolder.itemList.setLayoutManager(new LinearLayoutManager(context));
                // Nested scrolling is off so the inner list scrolls with the outer one instead of
                // on its own.
                viewHolder.itemList.setHasFixedSize(true);
                viewHolder.itemList.setNestedScrollingEnabled(false);
                // Passing the row index i as mealIndex lets item clicks report which meal they
                // belong to.
                MealItemAdapter mia = new MealItemAdapter(context, dietPlan.getMealItems(), dietPlan.getMealId(), callback, i, itemListener);
                viewHolder.itemList.setAdapter(mia);
            } else {
                UiHelper.hideViews(viewHolder.itemList);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Returns a copy of word with a relative size span and a StyleSpan over the range from to to.
     * The StyleSpan carries only the typeface's style flags, such as bold or italic, not the font
     * family itself. With styleAchor 1.3f and the word "Lunch", the 0..5 range draws at 130% of
     * the view's text size. The range must lie within word, or setSpan throws.
     */
    public static SpannableString styleText(Context context, String word, int from, int to, int font, float styleAchor) {

        SpannableString ss2 = new SpannableString(word);
        Typeface font1 = ResourcesCompat.getFont(context, font);
        RelativeSizeSpan style = new RelativeSizeSpan(styleAchor); // set size
        ss2.setSpan(style, from, to, 0);
        // A null return from getFont makes getStyle throw here.
        ss2.setSpan(new StyleSpan(font1.getStyle()), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss2;

    }

    @Override
    public int getItemCount() {
        return plans.size();
    }


    /**
     * Inner class, not static, so the font helpers can use the adapter's context.
     */
    public class DietPlanViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout timeContainer;
        public TextView description;
        public TextView title;
        public ImageView editImage;
        public TextView time, dietTimeView, ampmTxt;
        public TextView addMeal, note;
        public RecyclerView itemList;

        public DietPlanViewHolder(@NonNull View itemView) {
            super(itemView);

            // time, dietTimeView, ampmTxt and description are looked up here, but bind hides
            // dietTimeView and never sets text on the others.
            timeContainer = (LinearLayout)itemView.findViewById(R.id.linearTime);
            description = (TextView)itemView.findViewById(R.id.txtDescription);
            title = (TextView) itemView.findViewById(R.id.txtTitle);
            editImage = (ImageView) itemView.findViewById(R.id.editMealImg);
            time = (TextView)itemView.findViewById(R.id.txtTime);
            dietTimeView = (TextView)itemView.findViewById(R.id.txtDietTime);
            ampmTxt = (TextView)itemView.findViewById(R.id.ampmLabel);
            addMeal = (TextView)itemView.findViewById(R.id.txtAddMeal);
            note = (TextView)itemView.findViewById(R.id.txtAddNote);
            itemList = (RecyclerView) itemView.findViewById(R.id.rvMealItem);

            // Applying Font
            UiHelper.applyRegularFont(context, description);
            UiHelper.applyBoldFont(context, time);
            UiHelper.applyLightFont(context, ampmTxt);
            UiHelper.applySemiBoldFont(context, addMeal, note);


        }
    }

}
