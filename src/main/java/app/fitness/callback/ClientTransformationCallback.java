/*
 * Handles a reply that carries a list. On "success" the body's data is posted through
 * UiHelper.postArrayEvent with the List<FCClientDO> type from FCClientTypeToken. A failed status
 * is reported against the static context's class name. An exception inside onResponse goes to
 * UiHelper.reportError with no screen name, and a transport failure goes to ErrorLogger.
 */
package app.fitness.callback;

import app.common.ErrorLogger;
import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientTransformationCallback implements Callback<BaseResponseDO> {

    public ClientTransformationCallback(FitnessCenterService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Client Transformation " + response.body().getData());
            if (response.body().getStatus().equals("success")) {

                UiHelper.postArrayEvent(new FCClientTypeToken(this).getType(), response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), FitnessCenterService.context.getClass().getName());

            }

        } catch (Exception e) {
            UiHelper.reportError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.report(FitnessCenterService.context, t.getLocalizedMessage());
    }
}
