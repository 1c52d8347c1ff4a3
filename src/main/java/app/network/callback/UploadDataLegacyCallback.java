/*
 * Handles the reply to a data upload. On "success", the whole body is posted as a BaseResponseDO
 * event. Any non-success body, exception or network failure is reported through UiHelper with
 * host.sourceTag.
 */
package app.network.callback;

import app.util.AppLog;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadDataLegacyCallback implements Callback<BaseResponseDO> {
    /**
     * Used only for its sourceTag.
     */
    public final ProfileRepository host;

    public UploadDataLegacyCallback(ProfileRepository host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            String TAG = "Data of upload";
            // Only the Response wrapper is logged here, with no space after the tag, so a null
            // body does not throw until the status check.
            AppLog.logDebug(TAG + response.toString());

            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, response.body());
            } else {
                UiHelper.reportResponseError(response.body(), host.sourceTag);
            }
        } catch (Exception e) {
            // Reports the localized message of the exception, which may be null.
            UiHelper.reportApiError(e.getLocalizedMessage(), host.sourceTag);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportApiError(t.getLocalizedMessage(), host.sourceTag);
    }
}
