/*
 * Handles the measurement list fetched by loadClientMeasurement. The body is logged, then a
 * "success" status posts its data as a ClientsShowMeasurementDO event, and any other status is
 * reported with the shared context's class name. Exceptions get a plain error report, and
 * transport failures are only logged via ErrorLogger.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.ClientsShowMeasurementDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientMeasurementCallback implements Callback<BaseResponseDO> {

    public ClientMeasurementCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // Because logging comes first, a null body throws here, before the status check, and
            // is handled by the catch.
            AppLog.logError("Data " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(ClientsShowMeasurementDO.class, response.body().getData());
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
