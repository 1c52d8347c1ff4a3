/*
 * Posts the entire BaseResponseDO as an event when its status is "success", so subscribers get the
 * status and data together. Other statuses go to the response-error reporter. Reading errors
 * become an exception message and network failures are only logged, the same flow as
 * GenericResponseCallback.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.util.UiHelper;
import app.common.ErrorLogger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public class PlainResponseCallback implements Callback<BaseResponseDO> {


    public PlainResponseCallback(FitnessCenterService fitnessCenterService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.logException(context,t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class,response.body());
            } else{
                UiHelper.reportResponseError(response.body(), context.getClass().getName());
            }
        } catch (Exception e) {
            UiHelper.showExceptionMessage(e.getLocalizedMessage());
        }
    }
}
