/*
 * Handles replies that need visible confirmation. On a "success" status it shows a long success
 * toast, then posts the whole BaseResponseDO as an event. Other statuses go to the response-error
 * reporter, and network failures and exceptions while reading the body are logged through
 * ErrorLogger.
 */
package app.fitness.callback;

import static app.fitness.callback.FitnessCenterService.context;

import android.widget.Toast;

import app.util.AppLog;
import app.util.UiHelper;
import app.common.ErrorLogger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToastResponseCallback implements Callback<BaseResponseDO> {


    public ToastResponseCallback(FitnessCenterService fitnessCenterService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.logException(context, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The toast text is response.message(), the HTTP status message from Retrofit, not
                // a field of the body.
                UiHelper.showSuccessToast(context,response.message(), Toast.LENGTH_LONG);
                UiHelper.postEvent(BaseResponseDO.class,response.body());
            } else {
                UiHelper.reportResponseError(response.body(), context.getClass().getName());
            }
        } catch (Exception e) {
            AppLog.logDebug("In catch block error");
            AppLog.logDebug(response.toString());
            ErrorLogger.logException(context, e.getLocalizedMessage());
        }
    }
}
