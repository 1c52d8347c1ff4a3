/*
 * Handles the reply to a data upload. On "success", the whole body is posted as a BaseResponseDO
 * event. A non-success body, a caught exception or a transport failure is reported through
 * UiHelper under host.sourceTag.
 */
package app.network.callback;

import app.util.AppLog;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadDataCallback implements Callback<BaseResponseDO> {
    /**
     * Provides sourceTag for error reports.
     */
    public final ProfileRepository host;

    public UploadDataCallback(ProfileRepository host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            String TAG = "Data of upload";
            // This logs the Response object, not its body, so a null body does not fail here. It
            // fails at the status check below and goes to the catch.
            AppLog.logDebug(TAG + response.toString());

            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, response.body());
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
        UiHelper.reportApiError(t.getLocalizedMessage(), host.sourceTag);
    }
}
