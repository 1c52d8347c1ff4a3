/*
 * Handles the reply to addClientMeasurement. A "success" status posts the returned data as a
 * ClientAddMeasurementDO event, and any other status is reported with the shared context's class
 * name. Exceptions get a plain error report, and network failures are only logged through
 * ErrorLogger.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.ClientAddMeasurementDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientAddMeasurementCallback implements Callback<BaseResponseDO> {

    public ClientAddMeasurementCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(ClientAddMeasurementDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), ProfileRepository.context.getClass().getName());
            }
        } catch (Exception e) {
            // Also reached when the body is null, since the status check throws.
            UiHelper.reportError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable e) {
        ErrorLogger.logError(ProfileRepository.context, e.getLocalizedMessage());
    }
}
