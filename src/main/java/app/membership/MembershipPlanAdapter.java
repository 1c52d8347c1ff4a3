/*
 * Shows membership plans as RecyclerView rows with name, category, tenure and price. The price
 * cells choose between the plain price and a discount. A real discount becomes the new price, with
 * the plan price shown as the old price. When showOldPrice is true, both price views are hidden
 * after that choice. Fonts are applied once per holder, using the application context.
 */
package app.membership;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.ydl.nutrivibes.R;

import java.util.List;

import app.util.AppLog;
import app.util.UiHelper;

public class MembershipPlanAdapter extends RecyclerView.Adapter {
    /**
     * When true, onBindViewHolder hides both price texts after filling them.
     */
    public boolean showOldPrice=false;

    /**
     * Throws on size or get if null, since the constructor stores whatever list is passed.
     */
    public List<MembershipPlanDO> plans;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so this adapter needs no context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gym_membership_item, parent, false);
        MembershipPlanViewHolder membershipPlanViewHolder = new MembershipPlanViewHolder(view);
        return membershipPlanViewHolder;
    }


    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MembershipPlanViewHolder membershipPlanViewHolder = (MembershipPlanViewHolder) holder;
        try {
            MembershipPlanDO membershipPlan = plans.get(position);
            membershipPlanViewHolder.titleText.setText(membershipPlan.getPlanName());
            membershipPlanViewHolder.typeText.setText(membershipPlan.getCategory());
            // Concatenates planPeriodUnits, a space, then planPeriodLength, in that order.
            membershipPlanViewHolder.tenureText.setText(membershipPlan.getPlanPeriodUnits() + " " + membershipPlan.getPlanPeriodLength());


            String discountPrice= plans.get(position).getDiscountPrice();

            // An empty, "0" or "None" discount counts as no discount. For example, discount "0"
            // with price "1500" shows "Rs. 1500" and hides the old price. Discount "1200" shows
            // "Rs. 1200" and shows "Rs. 1500" as the old price. A null discount throws and is
            // caught below, leaving the row partly bound.
            if(discountPrice.equals("")||discountPrice.equals("0")||discountPrice.equals("None")){

                membershipPlanViewHolder.newPriceText.setText("Rs. " + plans.get(position).getPlanPrice());
                membershipPlanViewHolder.oldPriceText.setVisibility(View.GONE);
            }else{

                membershipPlanViewHolder.newPriceText.setText("Rs. " + discountPrice);
                membershipPlanViewHolder.oldPriceText.setVisibility(View.VISIBLE);
                membershipPlanViewHolder.oldPriceText.setText("Rs. " + plans.get(position).getPlanPrice());
            }

            // This runs after the price branch, so it overrides the visibility set there for both
            // views.
            if(showOldPrice){
                UiHelper.hideViews(membershipPlanViewHolder.oldPriceText,membershipPlanViewHolder.newPriceText);
            }


        } catch (Exception ex) {

            // Exceptions are only logged, so a bad plan leaves whatever text was set before the
            // failure.
            AppLog.logError(ex.getLocalizedMessage());
        }


    }

    public class MembershipPlanViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, typeText, tenureText, newPriceText, oldPriceText;

        public MembershipPlanViewHolder(@NonNull View itemView) {
            super(itemView);
            tenureText = (TextView) itemView.findViewById(R.id.txtTenure);
            titleText = (TextView) itemView.findViewById(R.id.txtMembershipTitle);
            typeText = (TextView) itemView.findViewById(R.id.txtMembershipType);
            newPriceText = (TextView) itemView.findViewById(R.id.txtNewPrice);
            oldPriceText = (TextView) itemView.findViewById(R.id.txtOldPrice);

            // Uses the application-wide context for fonts, so holders do not depend on the
            // inflating view's context.
            UiHelper.applyBoldFont(AppApplication.appContext, tenureText, titleText, typeText,newPriceText, oldPriceText);
        }
    }

    public MembershipPlanAdapter(List<MembershipPlanDO> plans,boolean showOldPrice) {
        this.plans = plans;
        this.showOldPrice = showOldPrice;
    }
}
