/*
 * Binds a list of body parts into selectable cards and keeps the current selection in two lists,
 * one of ids and one of names. Each bound card gets a BodyPartClickListener, which toggles the
 * item in both lists and reports the joined selection through OnSelectionChangeListener. Binding
 * reads the same id list to draw the ticked or unticked icon, so a recycled row shows its own
 * item's state. Cards also show male and female check-in counts and a total line whose wording
 * depends on string resources; some app modes hide both.
 */
package app.workout.setlog.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class BodyPartAdapter extends RecyclerView.Adapter<BodyPartAdapter.BodyPartViewHolder> {

    /**
     * Held by reference, not copied. Both getItemCount and the click listener index into it by
     * adapter position.
     */
    public List<BodyPartDO> items;
    /**
     * selectedIds and selectedNames are changed together: each toggle adds or removes one entry in
     * each, found by value. They are reported joined with commas in list order.
     */
    public List<String> selectedIds = new ArrayList<>();
    public List<String> selectedNames = new ArrayList<>();
    public Context context;
    /**
     * Called on every toggle with no null check, so it must be non-null.
     */
    public OnSelectionChangeListener listener;

    public BodyPartAdapter(List<BodyPartDO> planDays, Context context, OnSelectionChangeListener listener){
        this.items = planDays;
        this.context = context;
        this.listener = listener;
    }

    /*Inner class to hold a reference to each item of RecyclerView */
    public class BodyPartViewHolder extends RecyclerView.ViewHolder {

        public TextView dayNameLabel;
        public RelativeLayout dayCard;
        public ImageView disclosureIcon;
        public RelativeLayout trafficLayout;
        public TextView malePercentView;
        public TextView femalePercentView;
        public ImageView maleIcon, femaleIcon;
        public TextView totalInfoView;

        /**
         * Looks up the row views once per holder and applies the regular font. It uses the
         * adapter's context, so a holder can only be built through an adapter instance.
         */
        public BodyPartViewHolder(View v){
            super(v);

            dayCard = v.findViewById(R.id.dayCard);
            dayNameLabel = (TextView)itemView.findViewById(R.id.workoutDayNameLabel);
            disclosureIcon = (ImageView) itemView.findViewById(R.id.disclosureIndicator);

            trafficLayout = (RelativeLayout)itemView.findViewById(R.id.currentTrafficLayout);
            malePercentView = (TextView)itemView.findViewById(R.id.malePercent);
            femalePercentView = (TextView)itemView.findViewById(R.id.femalePercent);
            maleIcon = (ImageView)itemView.findViewById(R.id.maleIcon);
            femaleIcon = (ImageView)itemView.findViewById(R.id.femaleIcon);

            totalInfoView = (TextView) itemView.findViewById(R.id.totalInfo);

            UiHelper.applyRegularFont(context, dayNameLabel, null, malePercentView, femalePercentView, totalInfoView);

        }
    }

    @Override
    public BodyPartAdapter.BodyPartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.body_part_wo_list_item, parent, false);
        BodyPartViewHolder pvh = new BodyPartAdapter.BodyPartViewHolder(view);
        return pvh;
    }

    @Override
    public void onBindViewHolder(BodyPartAdapter.BodyPartViewHolder holder, final int position) {
        try {


            BodyPartDO bodyPartDO = this.items.get(position);

            holder.dayNameLabel.setText(bodyPartDO.getBodyPartName());
            // BodyPartClickListener reads this tag back to find the item. It must be set on every
            // bind because holders are recycled across positions.
            holder.dayCard.setTag(position);



            // The icon state comes from selectedIds, not from the view, so a recycled row shows a
            // tick only when its own id is selected.
            if (selectedIds.contains(bodyPartDO.getBodyPartId())){
                holder.disclosureIcon.setImageResource(R.drawable.checkin_success);
                ImageViewCompat.setImageTintList(holder.disclosureIcon, ColorStateList.valueOf(ContextCompat.getColor(BodyPartAdapter.this.context,
                        R.color.colorPrimary)));
            }
            else{
                holder.disclosureIcon.setImageResource(R.drawable.circle_outline);
                ImageViewCompat.setImageTintList(holder.disclosureIcon, ColorStateList.valueOf(ContextCompat.getColor(BodyPartAdapter.this.context, R.color.lightBgGray)));
            }

            // A new listener is made on each bind and replaces the one left on a recycled card.
            holder.dayCard.setOnClickListener(new BodyPartClickListener(this, holder));

            // check in presentation
            UiHelper.showViews(holder.trafficLayout, holder.totalInfoView);
            holder.malePercentView.setText(bodyPartDO.getMaleCheckins());
            holder.femalePercentView.setText(bodyPartDO.getFemaleCheckins());

            // Both counts are strings parsed as integers, so "3" and "2" give 5. A null or
            // non-numeric count throws; the catch below logs it, and the total line and the mode
            // hiding are skipped for this row.
            int totalCheckins = Integer.parseInt(bodyPartDO.getMaleCheckins()) + Integer.parseInt(bodyPartDO.getFemaleCheckins());

            // A total of zero hides the line. A positive total picks its wording by checking the
            // yoga flag first, then the physiotherapy flag, then falling back to workout.
            if(totalCheckins > 0) {
                // if yoga, then the texts are different
                if(this.context.getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1")) {
                    // For example, 5 check-ins on an item named Chest read "Total 5 are doing
                    // Chest yoga".
                    holder.totalInfoView.setText("Total " + totalCheckins + " are doing " + bodyPartDO.getBodyPartName() + " yoga");
                    UiHelper.showViews(holder.totalInfoView);
                }
                else if(this.context.getResources().getString(R.string.IS_PHYSIO_THERAPHY).equalsIgnoreCase("1")) {
                    holder.totalInfoView.setText("Total " + totalCheckins + " are doing " + bodyPartDO.getBodyPartName() + " exercise");
                    UiHelper.showViews(holder.totalInfoView);
                }
                else {
                    holder.totalInfoView.setText("Total " + totalCheckins + " are doing " + bodyPartDO.getBodyPartName() + " workout");
                    UiHelper.showViews(holder.totalInfoView);
                }
            }
            else
                UiHelper.hideViews(holder.totalInfoView);

            // In these app modes the traffic block and total line are hidden after being filled,
            // which overrides the visibility set above.
            if(AppApplication.isCustomBrandApp || AppApplication.isOnlineTrainingApp) {
                UiHelper.hideViews(holder.trafficLayout, holder.totalInfoView);
            }
        }
        catch (Exception exp) {
            // Any failure while binding is only logged, so the row can stay partly bound.
            AppLog.logError(exp.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null, or this throws.
        return this.items.size();
    }

    /**
     * Receives the comma-joined ids and names, for example "3,7" and "Chest,Back". Deselecting the
     * last item gives two empty strings.
     */
    public interface OnSelectionChangeListener
    {
        void onSelectionChanged(String selectedIds, String selectedNames);
    }

}
