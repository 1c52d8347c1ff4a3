/*
 * Turns a generic status reply into either a bus event carrying the whole body or an error report
 * tagged with the shared context's class name. Transport failures are only logged through
 * ErrorLogger, with no navigation.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {

    public BaseResponseCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            } else {
                // The tag comes from the static context stored by the most recently built
                // ProfileRepository.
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
