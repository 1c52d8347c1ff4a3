/*
 * Receives the batch-list reply and turns it into an app event. A body whose status equals
 * "success" has its data posted under BatchListDO. Any other status goes to the response-error
 * reporter, and a network failure is only logged. No state is kept: everything runs through static
 * helpers and FitnessCenterService's static context.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import app.util.AppLog;
import app.util.UiHelper;
import app.common.ErrorLogger;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatchListCallback implements Callback<BaseResponseDO> {


    public BatchListCallback(FitnessCenterService fitnessCenterService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.logException(context,t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or status throws inside this try, so it ends as an exception message.
        try {
            AppLog.logError("Batch List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BatchListDO.class,response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), context.getClass().getName());
            }
        } catch (Exception e) {
            UiHelper.showExceptionMessage(e.getLocalizedMessage());
        }
    }
}
