/*
 * Handles the offer reply. A "success" status posts its data as an OfferDO event, and any other
 * status is passed to the response-error reporter. An exception while reading the body becomes an
 * exception message, and a network failure is only logged with the shared context.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.util.UiHelper;
import app.common.ErrorLogger;
import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public class OfferCallback implements Callback<BaseResponseDO> {


    public OfferCallback(FitnessCenterService fitnessCenterService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.logException(context,t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This is an exact, case-sensitive match; a null status throws and is caught below.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(OfferDO.class, response.body().getData());
            } else {

                UiHelper.reportResponseError(response.body(), context.getClass().getName());
            }
        } catch (Exception e){
            UiHelper.showExceptionMessage(e.getLocalizedMessage());
        }
    }
}
