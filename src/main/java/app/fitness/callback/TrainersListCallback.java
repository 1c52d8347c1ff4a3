/*
 * Handles the trainers-list reply. On a "success" status its data is posted as a TrainersListDO
 * event; otherwise the body goes to the response-error reporter. An exception while reading
 * becomes an exception message, and a network failure is only logged.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.util.AppLog;
import app.util.UiHelper;
import app.common.ErrorLogger;
import com.zaldeto.arccustomerapp.model.fitnesscenter.TrainersListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainersListCallback implements Callback<BaseResponseDO> {


    public TrainersListCallback(FitnessCenterService fitnessCenterService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.logException(context,t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged before the status check, so a null body throws here and ends in
            // the catch's exception message.
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(TrainersListDO.class,response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), context.getClass().getName());
            }
        } catch (Exception e) {
            UiHelper.showExceptionMessage(e.getLocalizedMessage());
        }
    }
}
