/*
 * Shows session requests in a RecyclerView, each row with a title, a description, a request time
 * and accept and cancel views. Each bind attaches a new AcceptRequestListener and
 * CancelRequestListener that hold this adapter and the row position. Those listeners read the
 * public requests and actionListener fields when tapped, so those fields are state shared with
 * them. Accept reports at once. Cancel first asks for confirmation and then reports "REJECT".
 */
package app.torrerex.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.torreRex.RequestSessionListDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.ItemActionListener;
import app.util.UiHelper;

public class RequestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Public because the click listeners reach the context, list and action listener directly
     * through these fields.
     */
    public Context context;
    public List<RequestSessionListDO.PTRequest> requests;
    public ItemActionListener actionListener;

    public RequestListAdapter(Context context, List<RequestSessionListDO.PTRequest> requests, ItemActionListener actionListener) {
        this.context = context;
        this.requests = requests;
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent for layout params but not attached, because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ptsession_request_log_list_raw, parent, false);
        return new RequestViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates RequestViewHolder instances.
        RequestViewHolder viewHolder = (RequestViewHolder) holder;
        RequestSessionListDO.PTRequest model = requests.get(position);

        // Each text field hides when its value is null or blank, and is shown again when it has a
        // value, so recycled rows do not keep fields hidden.
        if(model.getTitle()!=null && !model.getTitle().trim().equalsIgnoreCase("")){

            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(model.getTitle());

        }else{
            UiHelper.hideViews(viewHolder.titleText);
        }

        if(model.getDescription()!=null && !model.getDescription().trim().equalsIgnoreCase("")){

            viewHolder.descriptionText.setVisibility(View.VISIBLE);
            viewHolder.descriptionText.setText(model.getDescription());

        }else{
            UiHelper.hideViews(viewHolder.descriptionText);
        }

        if(model.getRequestTime()!=null && !model.getRequestTime().trim().equalsIgnoreCase("")){

            viewHolder.timeText.setVisibility(View.VISIBLE);
            viewHolder.timeText.setText(model.getRequestTime());

        }else{

            UiHelper.hideViews(viewHolder.timeText);
        }

        // New listeners are set on every bind, replacing those of the row's previous binding, so a
        // recycled row reports its current position.
        viewHolder.acceptButton.setOnClickListener(new AcceptRequestListener(this, position));
        viewHolder.cancelButton.setOnClickListener(new CancelRequestListener(this, position));

    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * An inner class, so the constructor can use the adapter's context to apply fonts.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView titleText;
        public TextView descriptionText;
        public TextView timeText;
        public TextView cancelButton;
        public TextView acceptButton;

        public RequestViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.mainContainer);
            titleText = itemView.findViewById(R.id.txtTitle);
            descriptionText = itemView.findViewById(R.id.txtDescription);
            timeText = itemView.findViewById(R.id.txtTime);
            cancelButton = itemView.findViewById(R.id.txtCancel);
            acceptButton = itemView.findViewById(R.id.txtAccept);

            // Fonts are applied once, when the holder is created, and not on each bind.
            UiHelper.applyBoldFont(context, titleText);
            UiHelper.applyRegularFont(context, descriptionText);
            UiHelper.applySemiBoldFont(context, acceptButton,cancelButton);
            UiHelper.applyLightFont(context, timeText);

        }

    }

}
