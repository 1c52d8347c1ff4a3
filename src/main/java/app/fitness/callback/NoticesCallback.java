/*
 * Handles a reply listing notices and posts List<FCNoticesDO>, using NoticesTypeToken, on
 * "success". A failed status is reported against the static context's class name. An exception
 * inside onResponse goes to UiHelper.reportError with the message alone, while a transport failure
 * goes to ErrorLogger with the static context.
 */
package app.fitness.callback;

import app.common.ErrorLogger;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticesCallback implements Callback<BaseResponseDO> {
    public NoticesCallback(FitnessCenterService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postArrayEvent(new NoticesTypeToken(this).getType(), response.body().getData());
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
