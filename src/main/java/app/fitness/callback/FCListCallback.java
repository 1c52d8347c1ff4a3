/*
 * Handles a reply holding a list of FCListDO and posts it through postArrayEvent, using the type
 * from FCListTypeToken, when the status is "success". Errors are reported under api.className from
 * the kept service rather than under the shared static context.
 */
package app.fitness.callback;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCListCallback implements Callback<BaseResponseDO> {
    public final FitnessCenterService api;

    public FCListCallback(FitnessCenterService api) {
        this.api = api;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged at error level before the status check and again on success. A
            // null body fails at this first log and is reported in the catch.
            AppLog.logError("Resp: - " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppLog.logError("Resp 2Error: - " + response.body().toString());
                UiHelper.postArrayEvent(new FCListTypeToken(this).getType(), response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), api.className);

            }

        } catch (Exception e) {
            UiHelper.reportApiError(e.getLocalizedMessage(), api.className);
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportApiError(t.getLocalizedMessage(), api.className);
    }

}
