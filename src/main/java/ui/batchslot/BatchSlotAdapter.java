/*
 * Binds one list row per batch for the slot sheet: the name with a gender note, the time range,
 * the booking or remaining-slot status, and optionally the days and service. Each bind stores the
 * row's position as the container's tag and attaches a BatchClickListener, which reads the batch
 * back from this adapter's batches list through that tag. The list therefore has to stay in step
 * with what was last bound. Every optional line has its visibility set on each bind, because rows
 * are recycled and would otherwise keep the previous state.
 */
package ui.batchslot;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class BatchSlotAdapter extends RecyclerView.Adapter<BatchSlotAdapter.BatchViewHolder> {

    /**
     * Used both for inflating rows and for applying fonts inside the view holder.
     */
    public Context context;
    public final BatchSlotFragment fragment;
    /**
     * Indexed by position both here and by the click listener, which uses the tag value.
     */
    public List<BatchList> batches;
    /**
     * When false, the days and service lines are hidden on every row.
     */
    public boolean showDetails;

    public class BatchViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameText;
        public TextView timeText;
        public TextView slotsText;
        public TextView daysText;
        public TextView serviceText;

        public BatchViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(R.id.container);
            this.nameText = (TextView) itemView.findViewById(R.id.lblBatchName);
            this.timeText = (TextView) itemView.findViewById(R.id.lblBatchTime);
            this.daysText = (TextView) itemView.findViewById(R.id.lblBatchDays);
            this.serviceText = (TextView) itemView.findViewById(R.id.lblService);
            this.slotsText = (TextView) itemView.findViewById(R.id.lblRemainingSlot);
            // Fonts are set once when the holder is created, not on each bind, and they stay in
            // place across recycling.
            UiHelper.applySemiBoldFont(context, nameText);
            UiHelper.applyRegularFont(context, timeText, slotsText);
        }
    }

    public BatchSlotAdapter(BatchSlotFragment fragment, Context ctx, List bList, boolean showDetails) {
        this.fragment = fragment;
        this.context = ctx;
        this.batches = bList;
        this.showDetails = showDetails;
    }

    @Override
    public BatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_batch_slots_raw, parent, false);
        return new BatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BatchViewHolder viewHolder, int position) {

        // Any failure while binding is logged and the rest of the row is left as is, so a recycled
        // row can keep the previous batch's text.
        try {
            // A new listener is made on every bind. It carries no position itself and relies on
            // this tag.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new BatchClickListener(BatchSlotAdapter.this));

            BatchList batch = batches.get(position);
            SpannableStringBuilder str = new SpannableStringBuilder();

            if (batch.getBatchName() != null && !batch.getBatchName().equalsIgnoreCase("")) {
                str.append(batch.getBatchName());
                // The bold span covers only the name just appended. For example, with name "Yoga"
                // the span runs from 0 to 4.
                str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                        str.length() - batch.getBatchName().length(), str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (batch.getGenderType() != null && !batch.getGenderType().equalsIgnoreCase("")) {
                // An unknown gender value leaves the text empty, so nothing is shown for it.
                String genderText = "";
                if (batch.getGenderType().equalsIgnoreCase("unisex")) {
                    genderText = " (Unisex)";
                } else if (batch.getGenderType().equalsIgnoreCase("men")) {
                    genderText = " (Only for Men)";
                } else if (batch.getGenderType().equalsIgnoreCase("women")) {
                    genderText = " (Only for Women)";
                }
                if (genderText.length() > 0) {
                    // For example, "Yoga" with gender "women" becomes "Yoga (Only for Women)",
                    // with only the first four characters bold.
                    str.append(genderText);
                    str.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL),
                            str.length() - genderText.length(), str.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // The name line is hidden only when there is neither a name nor a recognised gender.
            if (str.length() > 0) {
                UiHelper.showView(viewHolder.nameText);
                viewHolder.nameText.setText(str);
            } else {
                UiHelper.hideView(viewHolder.nameText);
            }

            // With both times set, the line reads "Time : A to B". With only one of them, that one
            // is shown alone. With neither, the line is hidden.
            if (batch.getStartTime() != null && !batch.getStartTime().equalsIgnoreCase("")
                    && batch.getEndTime() != null && !batch.getEndTime().equalsIgnoreCase("")) {
                UiHelper.showView(viewHolder.timeText);
                viewHolder.timeText.setText("Time : " + batch.getStartTime() + " to " + batch.getEndTime());
            } else if (batch.getStartTime() != null && !batch.getStartTime().equalsIgnoreCase("")) {
                UiHelper.showView(viewHolder.timeText);
                viewHolder.timeText.setText("Time : " + batch.getStartTime());
            } else if (batch.getEndTime() != null && !batch.getEndTime().equalsIgnoreCase("")) {
                UiHelper.showView(viewHolder.timeText);
                viewHolder.timeText.setText("Time : " + batch.getEndTime());
            } else {
                UiHelper.hideView(viewHolder.timeText);
            }

            // The booked check comes first, so a batch flagged both booked and full shows the
            // joined message.
            if (batch.getBatchBooked() != null && batch.getBatchBooked().equalsIgnoreCase("1")) {
                UiHelper.showView(viewHolder.slotsText);
                viewHolder.slotsText.setText("You have already joined this batch/slot");
                viewHolder.slotsText.setTextColor(Color.parseColor("#42A5F5"));
            } else if (batch.getBatchFull() != null && batch.getBatchFull().equalsIgnoreCase("1")) {
                UiHelper.showView(viewHolder.slotsText);
                viewHolder.slotsText.setText("This batch/slot is full");
                viewHolder.slotsText.setTextColor(Color.parseColor("#e53935"));
            } else {
                // Capacity "20" and enrolled "15" give "5 slots remaining". A null or non-numeric
                // value throws here, and the catch below leaves this row's slot, days and service
                // lines as they were.
                int slots = Integer.parseInt(batch.getCapacity()) - Integer.parseInt(batch.getTotalEnrolled());
                // A remaining count of zero or less hides the line instead of showing a count.
                if (slots <= 0) {
                    UiHelper.hideView(viewHolder.slotsText);
                } else {
                    UiHelper.showView(viewHolder.slotsText);
                    viewHolder.slotsText.setText("" + slots + " slots remaining");
                    viewHolder.slotsText.setTextColor(Color.parseColor("#000000"));
                }
            }

            if (showDetails) {
                if (batch.getDaysSelected() != null && !batch.getDaysSelected().equalsIgnoreCase("")) {
                    UiHelper.showView(viewHolder.daysText);
                    viewHolder.daysText.setText("Days: " + batch.getDaysSelected());
                } else {
                    UiHelper.hideView(viewHolder.daysText);
                }

                if (batch.getServiceName() != null && !batch.getServiceName().equalsIgnoreCase("")) {
                    UiHelper.showView(viewHolder.serviceText);
                    viewHolder.serviceText.setText(batch.getServiceName());
                } else {
                    UiHelper.hideView(viewHolder.serviceText);
                }
            } else {
                UiHelper.hideViews(viewHolder.daysText, viewHolder.serviceText);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because the fragment passes its static list through as is.
        return batches.size();
    }
}
