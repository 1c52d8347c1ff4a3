/*
 * Lists a client's logged measurements in a RecyclerView, showing each row's value in one label
 * next to a delete icon. The type string picks the format: "weight" appends " KG", "bmi" shows the
 * raw value, and any other type leaves the label untouched. The delete icon carries its row
 * position as a tag and opens a confirmation through WeightDeleteClickListener. The adapter's
 * listener field then receives the measurement ID from DeleteDialogListener.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.CustomerWeightListDO;
import com.ydl.nutrivibes.R;

import java.util.ArrayList;

import app.util.AppLog;
import app.util.ItemActionListener;
import app.util.UiHelper;

public class WeightListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept as given. DeleteDialogListener looks up the tagged position in this list, so the list
     * must not change between bind and confirmation without the adapter being notified.
     */
    public ArrayList<CustomerWeightListDO.ClientMeasurement> items;
    public String type;
    public ItemActionListener listener;

    public WeightListAdapter(Context context, ArrayList<CustomerWeightListDO.ClientMeasurement> items, String type, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.weight_list_item, parent, false);
        return new WeightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeightViewHolder weightViewHolder = (WeightViewHolder) holder;
        try {
            // Compared without case, so "Weight" also matches. A value of "72.5" makes the label
            // read "72.5 KG".
            if(type.equalsIgnoreCase("weight")) {
                if (items.get(position).getWeightKG() != null && !items.get(position).getWeightKG().equalsIgnoreCase("")) {
                    weightViewHolder.weightLabel.setText(items.get(position).getWeightKG() + " KG");
                }
            }else if(type.equalsIgnoreCase("bmi")) {
                // As in the weight branch, null or empty values leave the recycled label unchanged.
                if (items.get(position).getWeightKG() != null && !items.get(position).getWeightKG().equalsIgnoreCase("")) {
                    weightViewHolder.weightLabel.setText(items.get(position).getWeightKG());
                }
            }
            // The delete icon is tagged with the bind-time position, which DeleteDialogListener
            // reads after the user confirms.
            weightViewHolder.deleteImage.setTag(position);
            weightViewHolder.deleteImage.setOnClickListener(new WeightDeleteClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Inner class, so the bold font can be applied with the adapter's context once per created
     * holder.
     */
    public class WeightViewHolder extends RecyclerView.ViewHolder{
        public TextView weightLabel,dateLabel;
        public ImageView deleteImage;

        public WeightViewHolder(View itemView) {
            super(itemView);

            weightLabel = itemView.findViewById(R.id.weightL);
            dateLabel = itemView.findViewById(R.id.logDateL);
            deleteImage = itemView.findViewById(R.id.imgDelete);

            UiHelper.applyBoldFont(context,weightLabel);
        }
    }
}
