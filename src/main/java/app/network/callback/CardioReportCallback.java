/*
 * Delivers a cardio report requested by ProfileRepository.loadCardioReport. On "success" the data
 * is posted under the WorkoutReportDO type, the same event type WorkoutReportCallback uses, so
 * subscribers cannot tell the two reports apart by class. Other statuses, exceptions and transport
 * failures go to UiHelper's error reporting with the shared context.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardioReportCallback implements Callback<BaseResponseDO> {

    public CardioReportCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This guards only the log line; a missing body still throws at the status check below
            // and ends in the catch branch.
            if (response != null) {
                AppLog.logWtf(response.body().toString());
            }
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(WorkoutReportDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable e) {
        UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
    }
}
