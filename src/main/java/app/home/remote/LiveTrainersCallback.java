/*
 * Handles the live-trainer reply enqueued by HomeService.loadLiveTrainers. On "success" the data
 * is posted through UiHelper.postArrayEvent with the List<LiveTrainerDO> type from
 * LiveTrainerListToken. Otherwise the reply, failure or exception is reported through UiHelper
 * with the service tag and the application context, unlike the callbacks that only log.
 */
package app.home.remote;

import app.util.UiHelper;
import app.util.AppLog;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTrainersCallback implements Callback<BaseResponseDO> {
    public final HomeService service;

    public LiveTrainersCallback(HomeService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), service.tag, AppApplication.appContext, true);
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // The TypeToken subclass keeps the generic element type, which a plain List.class
                // would lose to erasure.
                UiHelper.postArrayEvent(new LiveTrainerListToken(this).getType(),response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), service.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), service.tag, AppApplication.appContext, true);
        }
    }
}
