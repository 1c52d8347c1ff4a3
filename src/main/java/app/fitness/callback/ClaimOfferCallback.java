/*
 * Handles the offer-claim reply. On a "success" status its data is posted as an FCClaimOfferDO
 * event; otherwise the body goes to the response-error reporter. Network failures and exceptions
 * while reading the body are both sent to ErrorLogger with the shared context, so neither path
 * shows a message to the user here.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.util.AppLog;
import app.util.UiHelper;
import app.common.ErrorLogger;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClaimOfferDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public class ClaimOfferCallback implements Callback<BaseResponseDO> {

    public ClaimOfferCallback(FitnessCenterService fitnessCenterService) {

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.logException(context,t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(FCClaimOfferDO.class,response.body().getData());
            } else{
                UiHelper.reportResponseError(response.body(), context.getClass().getName());
            }
        } catch (Exception e) {
            AppLog.logDebug("In catch block error");
            // The raw Retrofit response is logged because the body could not be read, for example
            // when it is null.
            AppLog.logDebug(response.toString());
            ErrorLogger.logException(context,e.getLocalizedMessage());
        }

    }
}
