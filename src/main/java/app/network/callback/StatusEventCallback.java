/*
 * Handles a reply that only signals success. A "success" status posts the plain string "OK" on the
 * shared event bus. Any other status is reported through UiHelper. Exceptions and transport
 * failures are logged through ErrorLogger against ProfileRepository.context.
 */
package app.network.callback;

import app.util.UiHelper;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.event.EventBusHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusEventCallback implements Callback<BaseResponseDO> {

    /**
     * Nothing is stored; all error handling uses the static ProfileRepository.context.
     */
    public StatusEventCallback(ProfileRepository host) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The string "OK" is posted on its own, with none of the response data.
                EventBusHolder.getBus().post("OK");
            } else {
                UiHelper.reportResponseError(response.body(), ProfileRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            // A null body ends up here, and only the message is logged.
            ErrorLogger.log(ProfileRepository.context, e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.log(ProfileRepository.context, t.getLocalizedMessage());
    }
}
