/*
 * Handles the subscription-summary reply. On a "success" status its data is posted as a
 * SubscriptionSummaryDO event; otherwise the body goes to the response-error reporter. Both
 * network failures and exceptions while reading the body go to ErrorLogger with the shared
 * context.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.util.AppLog;
import app.util.UiHelper;
import app.common.ErrorLogger;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionSummaryDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionSummaryCallback implements Callback<BaseResponseDO> {

    public SubscriptionSummaryCallback(FitnessCenterService fitnessCenterService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.logException(context,t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Calls toString on the body before checking the status, so a null body throws here
            // and reaches ErrorLogger through the catch.
            AppLog.logError("Subscription Summary "+response.body().toString());
            if(response.body().getStatus().equals("success")) {
                UiHelper.postEvent(SubscriptionSummaryDO.class,response.body().getData());
            } else{
                UiHelper.reportResponseError(response.body(),context.getClass().getName());
            }
        } catch (Exception e) {
            ErrorLogger.logException(context,e.getLocalizedMessage());
        }
    }
}
