/*
 * Handles the terms reply. A "success" status posts its data as a TermsDO event, and any other
 * status is sent to the response-error reporter. An exception while reading the body is shown as
 * an exception message, while a network failure is only logged with the shared context.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.util.UiHelper;
import app.common.ErrorLogger;
import com.zaldeto.arccustomerapp.model.fitnesscenter.terms.TermsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public class TermsCallback implements Callback<BaseResponseDO> {


    public TermsCallback(FitnessCenterService fitnessCenterService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.logException(context,t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(TermsDO.class,response.body().getData());
            } else{
                UiHelper.reportResponseError(response.body(), context.getClass().getName());
            }
        } catch (Exception e) {
            UiHelper.showExceptionMessage(e.getLocalizedMessage());
        }
    }
}
