/*
 * Shows customer subscriptions in a RecyclerView. Each row shows the trainer's picture and name,
 * the plan name, a validity range and a payment status. Every field is filled or hidden per bind
 * from the model's strings. The row container stores its position as a tag and gets a
 * SubscriptionClickListener, which reads that tag and the public subscriptions list to open the
 * details screen.
 */
package app.torrerex.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.torreRex.PTCustomerSubscriptions;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.UiHelper;

public class SubscriptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Public because SubscriptionClickListener reads context and subscriptions directly from the
     * adapter.
     */
    public Context context;
    public List<PTCustomerSubscriptions> subscriptions;

    public SubscriptionListAdapter(Context context, List<PTCustomerSubscriptions> subscriptions) {
        this.context = context;
        this.subscriptions = subscriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ptsubscription_list_raw, parent, false);
        return new SubscriptionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;
        PTCustomerSubscriptions model = subscriptions.get(position);

        // The picture shows only when its URL is non-null and not blank, and when the trimmed URL
        // does not match the fixed literal here, ignoring case. The trimmed value is what gets
        // loaded.
        if(model.getTrainerProfilePic() !=null && !model.getTrainerProfilePic().trim().equalsIgnoreCase("")
                && !model.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.appserver.example/static/") ){

            UiHelper.loadImageWithPlaceholder(context,viewHolder.trainerImage,model.getTrainerProfilePic().trim());
            viewHolder.trainerImage.setVisibility(View.VISIBLE);

        }else{

            UiHelper.hideViews(viewHolder.trainerImage);
        }

        if(model.getTrainerName()!=null && !model.getTrainerName().trim().equalsIgnoreCase("")){

            // The name is checked trimmed but shown as given, so the name "Sam" displays as
            // "Trainer - Sam".
            viewHolder.trainerNameText.setText(new StringBuilder("Trainer - ").append(model.getTrainerName()).toString());
            viewHolder.trainerNameText.setVisibility(View.VISIBLE);

        }else{

            UiHelper.hideViews(viewHolder.trainerNameText);
        }

        if(model.getMembershipPlanName()!=null && !model.getMembershipPlanName().trim().equalsIgnoreCase("")){

            viewHolder.planNameText.setText(model.getMembershipPlanName());
            viewHolder.planNameText.setVisibility(View.VISIBLE);

        }else{

            UiHelper.hideViews(viewHolder.planNameText);
        }

        // Both dates must be present, and if either is null or blank the whole line is hidden.
        // Start A and end B give the fixed prefix followed by "A to B".
        if(model.getEndDate()!=null && !model.getEndDate().trim().equalsIgnoreCase("")
                && model.getStartDate()!=null && !model.getStartDate().trim().equalsIgnoreCase("")){

            viewHolder.validityDateText.setText(new StringBuilder("PT Subscription vaild from ")
                    .append(model.getStartDate()).append(" to ").append(model.getEndDate()).toString());
            viewHolder.validityDateText.setVisibility(View.VISIBLE);
        }else{

            UiHelper.hideViews(viewHolder.validityDateText);
        }

        // A null status is switched on as an empty string. An unlisted
        // status keeps whatever text and colour the recycled view last had. The short code, the
        // capitalised word and the upper-case word all map to the same label and colour.
        boolean statusSet = true;
        // String switch cases match exactly, so "PI", "Paid" and "PAID" map to Paid while "paid"
        // or " PAID" fall to default.
        switch (model.getPaymentStatus() == null ? "" : model.getPaymentStatus()){

            case "PI":
            case "Paid":
            case "PAID":
                viewHolder.paymentStatusText.setText("Paid");
                viewHolder.paymentStatusText.setBackgroundColor(context.getResources().getColor(R.color.appGreen));
                break;
            case "FL":
            case "Failed":
            case "FAILED":
                viewHolder.paymentStatusText.setText("Failed");
                viewHolder.paymentStatusText.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));
                break;
            case "CN":
            case "Cancelled":
            case "CANCELLED":
                viewHolder.paymentStatusText.setText("Cancelled");
                viewHolder.paymentStatusText.setBackgroundColor(context.getResources().getColor(R.color.paymentFailed));
                break;
            case "PD":
            case "Pending":
            case "PENDING":
                viewHolder.paymentStatusText.setText("Pending");
                viewHolder.paymentStatusText.setBackgroundColor(context.getResources().getColor(R.color.graphHighColor));
                break;
            default:
                statusSet = false;
                break;


        }

        // This runs after the switch, so with a non-blank display status its text replaces the
        // switch's label while the colour stays. It checks and shows getDisplayPaymentStatus. A
        // blank display payment status hides the view only when the switch set no label.
        viewHolder.paymentStatusText.setVisibility(View.VISIBLE);
        // For example, status "PI" with display status "Settled" shows "Settled" on green. Status
        // "XX" with no display status hides the view.
        if(model.getDisplayPaymentStatus()!=null && !model.getDisplayPaymentStatus().trim().equalsIgnoreCase("")){

            viewHolder.paymentStatusText.setText(model.getDisplayPaymentStatus());

        }else if(!statusSet){

            UiHelper.hideViews(viewHolder.paymentStatusText);
        }

        // The tag carries the position that SubscriptionClickListener unboxes. A new listener is
        // attached on every bind.
        viewHolder.container.setTag(position);
        viewHolder.container.setOnClickListener(new SubscriptionClickListener(this));

    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    /**
     * An inner class, so it can use the adapter's context for fonts. Fonts are set once, when the
     * holder is created.
     */
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView trainerNameText;
        public ImageView trainerImage;
        public TextView planNameText;
        public TextView validityDateText;
        public TextView paymentStatusText;
        public ImageView viewIcon;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.mainContainer);
            trainerNameText = itemView.findViewById(R.id.txtTrainerName);
            trainerImage = itemView.findViewById(R.id.trainerProfileImg);
            planNameText = itemView.findViewById(R.id.txtPlanName);
            validityDateText = itemView.findViewById(R.id.txtValidityDate);
            paymentStatusText = itemView.findViewById(R.id.txtPaymentStatus);
            viewIcon = itemView.findViewById(R.id.viewImg);

            UiHelper.applySemiBoldFont(context, planNameText,paymentStatusText);
            UiHelper.applyRegularFont(context, trainerNameText);
            UiHelper.applyLightFont(context, validityDateText);

        }

    }

}
