/*
 * Handles the reply to a personal-record request by posting getData() through UiHelper.postEvent
 * with PersonalRecordDO.class when the status is "success", and by reporting the body through
 * reportResponseErrorWithNav otherwise. A failed call and any exception thrown while reading the
 * reply are both reported as string errors under the presenter's tag; no presenter listener is
 * involved.
 */
package app.workout.api;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.logs.PersonalRecordDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will be used to parse and validate API response
 */

public class PersonalRecordCallback implements Callback<BaseResponseDO> {
    public final WorkoutManager presenter;

    public PersonalRecordCallback(WorkoutManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            Logger.logDebug("PR:// WORkouts response " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                // The data is handed over as returned, without conversion to PersonalRecordDO in
                // this class.
                UiHelper.postEvent(PersonalRecordDO.class, response.body().getData());

            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }
}
