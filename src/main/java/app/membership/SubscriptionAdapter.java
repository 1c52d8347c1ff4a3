/*
 * Binds a list of fitness-center subscriptions to RecyclerView cards, all using one cell layout.
 * Each bind fills the plan, category, tenure, price, date, trainer and session views, hiding
 * optional parts when their data is blank, then maps the payment status code to a label and color.
 * The row position is stored as a tag on the card, the payment label and the trainer area, and
 * each gets a new click listener built with this adapter. The holder is an inner class so it can
 * use the adapter's context for fonts, and every binding error is caught and logged.
 */
package app.membership;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;
import app.common.StringBuilderUtil;

public class SubscriptionAdapter extends RecyclerView.Adapter<app.membership.SubscriptionAdapter.SubscriptionViewHolder> {
    public Context context;
    public Intent intent;
    /**
     * Stored by reference as passed in, not copied. getItemCount and binding read it directly, so
     * it must be non-null.
     */
    public List<FCCustomerSubscriptionDO> subscriptions;

    public SubscriptionAdapter(List<FCCustomerSubscriptionDO> subscriptions, Context context, int type) {
        this.subscriptions = subscriptions;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at call time.
        return this.subscriptions.size();
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder viewHolder, int position) {
        SubscriptionViewHolder subscriptionViewHolder = viewHolder;
        // Any exception, such as a null payment status, is logged and stops binding for that row.
        // The remaining views and click listeners stay as the recycled holder had them.
        try {
            FCCustomerSubscriptionDO fccsdo = this.subscriptions.get(position);
            subscriptionViewHolder.planName.setText(fccsdo.getMembershipPlanName());
            subscriptionViewHolder.category.setText(fccsdo.getCategory());
            // The unit comes first, then the period, separated by one space.
            subscriptionViewHolder.tenure.setText(fccsdo.getPlanPeriodUnit() + " " + fccsdo.getPlanPeriod());
            // Hidden when the display payment status is null or "Pending", ignoring case and
            // surrounding spaces. Otherwise the label shows getDisplayStatus, a different field
            // from the one tested.
            if (fccsdo.getDisplayPaymentStatus() == null || fccsdo.getDisplayPaymentStatus().trim().equalsIgnoreCase("Pending")) {
                UiHelper.hideViews(subscriptionViewHolder.planStatus);
            } else {
                UiHelper.showViews(subscriptionViewHolder.planStatus);
                subscriptionViewHolder.planStatus.setText(fccsdo.getDisplayStatus());
            }
            // The total price is appended as returned, with no number formatting.
            subscriptionViewHolder.price.setText("Rs. " + fccsdo.getTotalPrice());
            // A date counts as missing when it is null or blank after trimming. Both present gives
            // two lines, only start or only end gives that one line, and neither gives empty text,
            // which also clears a value left by a recycled holder.
            if (fccsdo.getStartDate() == null || fccsdo.getStartDate().trim().equalsIgnoreCase("") || fccsdo.getEndDate() == null || fccsdo.getEndDate().trim().equalsIgnoreCase("")) {
                if (fccsdo.getStartDate() == null || fccsdo.getStartDate().trim().equalsIgnoreCase("")) {
                    if (!(fccsdo.getEndDate() == null || fccsdo.getEndDate().trim().equalsIgnoreCase(""))) {
                        subscriptionViewHolder.expiryDate.setText("End Date - " + fccsdo.getEndDate());
                    } else {
                        subscriptionViewHolder.expiryDate.setText("");
                    }
                } else {
                    subscriptionViewHolder.expiryDate.setText("Start Date - " + fccsdo.getStartDate());
                }
            } else {
                subscriptionViewHolder.expiryDate.setText("Start Date - " + fccsdo.getStartDate() + "\nEnd Date - " + fccsdo.getEndDate());
            }
            // The trainer area appears only when both the id and the name are non-blank; the name
            // is shown trimmed.
            if (fccsdo.getTrainerId() != null && !fccsdo.getTrainerId().trim().equalsIgnoreCase("") && fccsdo.getTrainerName() != null && !fccsdo.getTrainerName().trim().equalsIgnoreCase("")) {
                UiHelper.showViews(subscriptionViewHolder.trainerInfo);
                subscriptionViewHolder.trainerName.setText(fccsdo.getTrainerName().trim());
                // A null picture, or one equal to the fixed URL constant, hides the image view.
                // Otherwise the view is shown and loaded with a placeholder through UiHelper.
                if (fccsdo.getTrainerProfilePic() == null || fccsdo.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.cdn-server.example/static/")) {
                    UiHelper.hideViews(subscriptionViewHolder.trainerPic);
                } else {
                    UiHelper.showViews(subscriptionViewHolder.trainerPic);
                    UiHelper.loadImageWithPlaceholder(this.context, subscriptionViewHolder.trainerPic, fccsdo.getTrainerProfilePic());
                }
            } else {
                UiHelper.hideViews(subscriptionViewHolder.trainerInfo);
            }
            // No session label for null, blank or "0". A value of "4" shows as "4 Session", never
            // pluralised.
            if (fccsdo.getNoOfSession() == null || fccsdo.getNoOfSession().trim().equalsIgnoreCase("") || fccsdo.getNoOfSession().trim().equalsIgnoreCase("0")) {
                UiHelper.hideViews(subscriptionViewHolder.noSession);
            } else {
                UiHelper.showViews(subscriptionViewHolder.noSession);
                subscriptionViewHolder.noSession.setText(fccsdo.getNoOfSession() + " Session");
            }
            // Must be non-null: hashCode on null throws, and the catch turns that into a logged
            // error.
            String str = fccsdo.getPaymentStatus();
            // Map the payment status code to a display case; unknown codes match no case.
            int statusCase = -1;
            // The hash test only narrows the candidates and equals makes the final match, so PI
            // maps to 0, FL to 1, CN to 2, PD to 3 and WF to 4.
            int hashCode = str.hashCode();
            if (hashCode != 2155) {
                if (hashCode != 2246) {
                    if (hashCode != 2548) {
                        if (hashCode != 2553) {
                            if (hashCode == 2767) {
                                if (str.equals("WF")) {
                                    statusCase = 4;
                                }
                            }
                        } else if (str.equals("PI")) {
                            statusCase = 0;
                        }
                    } else if (str.equals("PD")) {
                        statusCase = 3;
                    }
                } else if (str.equals("FL")) {
                    statusCase = 1;
                }
            } else if (str.equals("CN")) {
                statusCase = 2;
            }
            // When no case matches, the label text and colors are not set, so a recycled holder
            // keeps the previous row's payment display.
            switch (statusCase) {
                // PI and WF use white for both the text and the status strip; FL and CN share the
                // failed color, and PD uses the pending color.
                case 0:
                    subscriptionViewHolder.paymentStatus.setText("View Payment Details");
                    subscriptionViewHolder.paymentStatus.setTextColor(this.context.getResources().getColor(R.color.white));
                    subscriptionViewHolder.statusColor.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                    break;
                case 1:
                    subscriptionViewHolder.paymentStatus.setText("Payment Failed >");
                    subscriptionViewHolder.paymentStatus.setTextColor(this.context.getResources().getColor(R.color.paymentFailed));
                    subscriptionViewHolder.statusColor.setBackgroundColor(this.context.getResources().getColor(R.color.paymentFailed));
                    break;
                case 2:
                    subscriptionViewHolder.paymentStatus.setText("Payment Cancelled >");
                    subscriptionViewHolder.paymentStatus.setTextColor(this.context.getResources().getColor(R.color.paymentFailed));
                    subscriptionViewHolder.statusColor.setBackgroundColor(this.context.getResources().getColor(R.color.paymentFailed));
                    break;
                case 3:
                    subscriptionViewHolder.paymentStatus.setText("Payment Pending >");
                    subscriptionViewHolder.paymentStatus.setTextColor(this.context.getResources().getColor(R.color.paymentPending));
                    subscriptionViewHolder.statusColor.setBackgroundColor(this.context.getResources().getColor(R.color.paymentPending));
                    break;
                case 4:
                    subscriptionViewHolder.paymentStatus.setText("Payment Write Off");
                    subscriptionViewHolder.paymentStatus.setTextColor(this.context.getResources().getColor(R.color.white));
                    subscriptionViewHolder.statusColor.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                    break;
            }
            // Tags are set again on every bind because holders are reused for other positions. New
            // listener objects are created each time, holding only this adapter.
            subscriptionViewHolder.subscriptionCard.setTag(Integer.valueOf(position));
            subscriptionViewHolder.subscriptionCard.setOnClickListener(new SubscriptionPaymentClickListener(this));
            subscriptionViewHolder.paymentStatus.setTag(Integer.valueOf(position));
            subscriptionViewHolder.paymentStatus.setOnClickListener(new SubscriptionSummaryClickListener(this));
            subscriptionViewHolder.trainerInfo.setTag(Integer.valueOf(position));
            subscriptionViewHolder.trainerInfo.setOnClickListener(new TrainerProfileClickListener(this));
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same cell layout.
        return new SubscriptionViewHolder(StringBuilderUtil.inflate(parent, R.layout.user_subscription_cell_new, parent, false));
    }

    /**
     * Non-static so its constructor can reach SubscriptionAdapter.this.context for fonts.
     */
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public CardView subscriptionCard;
        public TextView category;
        public TextView categoryLabel;
        public TextView expiryDate;
        public TextView noSession;
        public TextView paymentStatus;
        public TextView planName;
        public TextView planStatus;
        public TextView price;
        public View statusColor;
        public TextView tenure;
        public TextView tenureLabel;
        public RelativeLayout trainerInfo;
        public ImageView trainerPic;
        public TextView trainerName;

        /**
         * Looks up every view once per holder. The layout must contain all these ids with matching
         * view types, or the casts fail.
         */
        public SubscriptionViewHolder(View view) {
            super(view);
            this.planName = (TextView) view.findViewById(R.id.txtPlanName);
            this.paymentStatus = (TextView) view.findViewById(R.id.txtPaymentStatus);
            this.price = (TextView) view.findViewById(R.id.txtPrice);
            this.planStatus = (TextView) view.findViewById(R.id.txtPlanStatus);
            this.tenure = (TextView) view.findViewById(R.id.txtTenure);
            this.tenureLabel = (TextView) view.findViewById(R.id.tenureLabel);
            this.category = (TextView) view.findViewById(R.id.txtCategory);
            this.categoryLabel = (TextView) view.findViewById(R.id.categoryLabel);
            this.subscriptionCard = (CardView) view.findViewById(R.id.subscriptionCell);
            this.statusColor = view.findViewById(R.id.statusColorView);
            this.expiryDate = (TextView) view.findViewById(R.id.txtExpiryDate);
            this.trainerInfo = (RelativeLayout) view.findViewById(R.id.trainerInfoLayout);
            this.trainerPic = (ImageView) view.findViewById(R.id.imgTrainerPic);
            this.trainerName = (TextView) view.findViewById(R.id.txtTrainerName);
            this.noSession = (TextView) view.findViewById(R.id.txtNoSession);
            // Fonts are applied once, when the holder is created, not on each bind.
            UiHelper.applyBoldFont(SubscriptionAdapter.this.context, this.planName, this.paymentStatus, this.planStatus);
            UiHelper.applyRegularFont(SubscriptionAdapter.this.context, this.category, this.tenure, this.price, this.expiryDate, this.trainerName);
        }
    }
}
