/*
 * Handles a medical-history reply. A "success" status posts the data as a MedicalHistoryDO event,
 * and other statuses are reported with the shared context's class name. Exceptions get a plain
 * error report, and transport failures are only logged through ErrorLogger, with no user-facing
 * navigation.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.MedicalHistoryDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalHistoryCallback implements Callback<BaseResponseDO> {

    public MedicalHistoryCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and ends in the plain error report.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(MedicalHistoryDO.class, response.body().getData());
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
