/*
 * Handles the reply to the measurement graph request. On "success", the raw data is posted as a
 * ShowMeasurementGraphDO event through UiHelper. Otherwise the body or the exception message is
 * reported under host.sourceTag.
 */
package app.network.callback;

import app.util.AppLog;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.profile.ShowMeasurementGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowMeasurementGraphCallback implements Callback<BaseResponseDO> {
    /**
     * Only its sourceTag is read, to label errors.
     */
    public final ProfileRepository host;

    public ShowMeasurementGraphCallback(ProfileRepository host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            String TAG = "Data form details";
            AppLog.logDebug(TAG + " " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // The data is posted without conversion, so subscribers receive whatever object
                // the body holds.
                UiHelper.postEvent(ShowMeasurementGraphDO.class, response.body().getData());
            } else {
                // The whole body is passed on for reporting.
                UiHelper.reportResponseError(response.body(), host.sourceTag);
            }
        } catch (Exception e) {
            UiHelper.reportApiError(e.getLocalizedMessage(), host.sourceTag);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Network failures are reported like caught exceptions, using the throwable's localized
        // message.
        UiHelper.reportApiError(t.getLocalizedMessage(), host.sourceTag);
    }
}
