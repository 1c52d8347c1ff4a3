/*
 * Handles a payment-status reply and posts its data as PaymentStatusDO when the status is
 * "success". A failed status is reported against the static FitnessCenterService.context's class
 * name. Exceptions and transport failures are sent to ErrorLogger with that same shared context.
 */
package app.fitness.callback;

import app.common.ErrorLogger;
import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentStatusCallback implements Callback<BaseResponseDO> {

    public PaymentStatusCallback(FitnessCenterService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // toString is called on getData() before posting. A success reply with null data
                // therefore throws here, no event is posted, and the catch reports it instead.
                AppLog.logError("Jordan: " + response.body().getData().toString());
                UiHelper.postEvent(PaymentStatusDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), FitnessCenterService.context.getClass().getName());

            }

        } catch (Exception e) {
            ErrorLogger.report(FitnessCenterService.context, e.getLocalizedMessage());
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.report(FitnessCenterService.context, t.getLocalizedMessage());
    }

}
