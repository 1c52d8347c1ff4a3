/*
 * Shows booked batch slots in a RecyclerView, one row per BatchList entry. Each bind either fills
 * or hides every label from the model, so a recycled row keeps no text from an earlier batch. The
 * delete icon appears only for batches marked deletable; it carries its row position as a tag and
 * gets a BatchLeaveClickListener. That listener opens a confirmation dialog, and its
 * BatchLeaveDialogListener reports the choice through this adapter's listener field. Both listener
 * classes read the adapter's public fields directly.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.ItemActionListener;
import app.util.UiHelper;

public class BatchSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept as given, not copied. The click listener looks up the tagged bind-time position in this
     * list, so changing the list without notifying the adapter can make that position point at
     * another batch or past the end.
     */
    public List<BatchList> batches;
    public ItemActionListener listener;

    public BatchSlotAdapter(Context context, List<BatchList> batches, ItemActionListener listener) {
        this.context = context;
        this.batches = batches;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return batches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_book_batch_slots_raw, parent, false);
        return new BatchSlotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BatchSlotViewHolder batchSlotViewHolder = (BatchSlotViewHolder) holder;

        // Any exception while binding is only logged. The bind then stops, and the remaining views
        // keep whatever state the holder had from its previous item.
        try {
            BatchList batch = batches.get(position);

            // Null and empty strings are treated alike: the label is hidden rather than left
            // blank.
            if (batch.getBatchName() != null && !batch.getBatchName().equalsIgnoreCase("")) {
                UiHelper.showViews(batchSlotViewHolder.batchNameLabel);
                batchSlotViewHolder.batchNameLabel.setText(batch.getBatchName());
            } else {
                UiHelper.hideViews(batchSlotViewHolder.batchNameLabel);
            }

            // Time has three cases. With start "09:00" and end "10:00" it shows "Time : 09:00 to
            // 10:00". With only one of them it shows that one alone, for example "Time : 09:00".
            // With neither, the label is hidden.
            if (batch.getStartTime() != null && !batch.getStartTime().equalsIgnoreCase("") &&
                    batch.getEndTime() != null && !batch.getEndTime().equalsIgnoreCase("")) {
                UiHelper.showViews(batchSlotViewHolder.batchTimeLabel);
                batchSlotViewHolder.batchTimeLabel.setText("Time : " + batch.getStartTime() + " to " + batch.getEndTime());
            } else  if (batch.getStartTime() != null && !batch.getStartTime().equalsIgnoreCase("")) {
                UiHelper.showViews(batchSlotViewHolder.batchTimeLabel);
                batchSlotViewHolder.batchTimeLabel.setText("Time : " + batch.getStartTime());
            } else  if (batch.getEndTime() != null && !batch.getEndTime().equalsIgnoreCase("")) {
                UiHelper.showViews(batchSlotViewHolder.batchTimeLabel);
                batchSlotViewHolder.batchTimeLabel.setText("Time : " + batch.getEndTime());
            } else {
                UiHelper.hideViews(batchSlotViewHolder.batchTimeLabel);
            }

            if (batch.getServiceName() != null && !batch.getServiceName().equalsIgnoreCase("")) {
                UiHelper.showViews(batchSlotViewHolder.serviceNameLabel);
                batchSlotViewHolder.serviceNameLabel.setText(batch.getServiceName());
            } else {
                UiHelper.hideViews(batchSlotViewHolder.serviceNameLabel);
            }

            if (batch.getDaysSelected() != null && !batch.getDaysSelected().equalsIgnoreCase("")) {
                UiHelper.showViews(batchSlotViewHolder.daysLabel);
                batchSlotViewHolder.daysLabel.setText("Days: " + batch.getDaysSelected());
            } else {
                UiHelper.hideViews(batchSlotViewHolder.daysLabel);
            }

            // Trainer names are joined with " , ", and null or empty names are skipped: names "A",
            // "", "B" give "Conducted by: A , B". If no name remains, the label is hidden even
            // though the list was non-empty.
            if (batch.getConductedBy() != null && (batch.getConductedBy().size() > 0)) {
                StringBuilder text = new StringBuilder();
                for (int a = 0; a < batch.getConductedBy().size(); a++) {
                    if (batch.getConductedBy().get(a).getTrainerName() != null && !batch.getConductedBy().get(a).getTrainerName().equalsIgnoreCase("")) {
                        if (text.length() > 0) {
                            text.append(" , ").append(batch.getConductedBy().get(a).getTrainerName());
                        } else {
                            text.append(batch.getConductedBy().get(a).getTrainerName());
                        }
                    }
                }

                if (text.length() > 0) {
                    UiHelper.showViews(batchSlotViewHolder.conductedByLabel);
                    batchSlotViewHolder.conductedByLabel.setText("Conducted by: " + text.toString());
                } else {
                    UiHelper.hideViews(batchSlotViewHolder.conductedByLabel);
                }
            } else {
                UiHelper.hideViews(batchSlotViewHolder.conductedByLabel);
            }

            if (batch.getRoomName() != null && !batch.getRoomName().equalsIgnoreCase("")) {
                UiHelper.showViews(batchSlotViewHolder.roomNameLabel);
                batchSlotViewHolder.roomNameLabel.setText("Room Name: " + batch.getRoomName());
            } else {
                UiHelper.hideViews(batchSlotViewHolder.roomNameLabel);
            }

            // Only a canDelete value of "1" shows the delete icon; null or any other value hides
            // it. The tag and click listener below are set either way.
            if (batch.getCanDelete() != null && (batch.getCanDelete()).equalsIgnoreCase("1")) {
               UiHelper.showViews(batchSlotViewHolder.deleteImage);
            } else {
                UiHelper.hideViews(batchSlotViewHolder.deleteImage);
            }

            // The tag holds the bind-time position that BatchLeaveClickListener reads back. A new
            // listener is created on every bind and replaces the one from the holder's previous
            // item.
            batchSlotViewHolder.deleteImage.setTag(position);
            batchSlotViewHolder.deleteImage.setOnClickListener(new BatchLeaveClickListener(this, batch));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Inner class, so the adapter's context can be used to apply fonts once per created holder
     * instead of on every bind.
     */
    public class BatchSlotViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView batchNameLabel, batchTimeLabel, serviceNameLabel, daysLabel, conductedByLabel, roomNameLabel;
        public ImageView deleteImage;

        public BatchSlotViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            batchNameLabel = itemView.findViewById(R.id.lblBatchName);
            batchTimeLabel = itemView.findViewById(R.id.lblBatchTime);
            serviceNameLabel = itemView.findViewById(R.id.lblServiceName);
            daysLabel = itemView.findViewById(R.id.lblDaysSelected);
            conductedByLabel = itemView.findViewById(R.id.lblConductedBy);
            roomNameLabel = itemView.findViewById(R.id.lblRoomName);
            deleteImage = itemView.findViewById(R.id.imgDelete);

            UiHelper.applySemiBoldFont(context, batchNameLabel);
            UiHelper.applyRegularFont(context, batchTimeLabel, serviceNameLabel, daysLabel, conductedByLabel, roomNameLabel);
        }
    }
}
