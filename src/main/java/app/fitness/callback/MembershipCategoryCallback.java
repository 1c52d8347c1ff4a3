/*
 * Handles the membership-category reply, whose data is a list rather than a single object. On
 * "success" it builds a Gson TypeToken for List<SubscriptionCategoryDO> and posts the data with
 * that generic type. Every error path reports with the flag set to true.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.util.AppLog;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipCategoryCallback implements Callback<BaseResponseDO> {

    public MembershipCategoryCallback(FitnessCenterService fitnessCenterService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(),
                context.getClass().getName(),context,true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Membership Category " + response.body().getData());
            if(response.body().getStatus().equals("success") ) {
                // A TypeToken subclass keeps the element type that erasure would drop, so the
                // array event is typed as a list of SubscriptionCategoryDO rather than a raw List.
                Type mType = new SubscriptionCategoryListType(this).getType();
                UiHelper.postArrayEvent(mType,response.body().getData());
            } else{
                UiHelper.reportResponseErrorWithNav(response.body(),
                        context.getClass().getName(),context,true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(),
                    context.getClass().getName(),context,true);
        }
    }
}
