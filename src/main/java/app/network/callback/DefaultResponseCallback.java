/*
 * Follows the same flow as BaseResponseCallback. A "success" status posts the whole body as a
 * BaseResponseDO event, other statuses are reported with the shared context's class name,
 * exceptions get a plain report, and transport failures are only logged.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DefaultResponseCallback implements Callback<BaseResponseDO> {

    public DefaultResponseCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // Posts the body itself, not getData(), so subscribers receive the full response
                // object.
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            } else {
                UiHelper.reportResponseError(response.body(), ProfileRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            UiHelper.reportError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable e) {
        ErrorLogger.logError(ProfileRepository.context, e.getLocalizedMessage());
    }
}
