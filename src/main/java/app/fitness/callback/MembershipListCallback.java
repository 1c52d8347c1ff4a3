/*
 * Handles the membership-list reply and also talks back to the service's listener. On "success"
 * the data is posted as a MembershipListDO event, then converted to a typed MembershipListDO and
 * handed to the listener. On a non-success status, an exception or a network failure, the listener
 * is first told to show plan selection for "membership-plans/", and only then is the error
 * reported. The listener is cast to HomeFragment, so it must be one or the cast throws.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.dashboard.callbacks.HomeFragment;
import app.util.AppLog;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipListCallback implements Callback<BaseResponseDO> {

    /**
     * Kept so replies can reach owner.listener, which is read at response time and may be null.
     */
    public final FitnessCenterService owner;

    public MembershipListCallback(FitnessCenterService owner) {
        this.owner=owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        if(owner.listener!=null)
            ((HomeFragment) owner.listener).showPlanSelection("membership-plans/");
        UiHelper.reportStringError(t.getLocalizedMessage(),
                context.getClass().getName(),context,true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("FcMembership " + response.body().getData());
            if (response.body().getStatus().equals("success")) {

                UiHelper.postEvent(MembershipListDO.class,response.body().getData());

                // Round-trip the untyped payload through JSON to get a typed object
                Gson gson = new Gson();
                String json = gson.toJson(response.body().getData());
                MembershipListDO mData = gson.fromJson(json, MembershipListDO.class);

                // A null listener skips this step; the event above has already been posted either
                // way.
                if(owner.listener!=null)
                    ((HomeFragment) owner.listener).onFCMembershipListReceived(mData);

            } else{
                if(owner.listener!=null)
                    ((HomeFragment) owner.listener).showPlanSelection("membership-plans/");
                UiHelper.reportResponseErrorWithNav(response.body(),
                        context.getClass().getName(),context,true);
            }
        } catch (Exception e) {
            if(owner.listener!=null)
                ((HomeFragment) owner.listener).showPlanSelection("membership-plans/");
            UiHelper.reportStringError(e.getLocalizedMessage(),
                    context.getClass().getName(),context,true);
        }
    }

}
