/*
 * Delivers the notification list. On "success" the data is posted as an array event typed by
 * NotificationsTypeToken, so the payload is treated as List<NotificationsDO>. Other statuses are
 * reported with the shared context's class name, exceptions get a plain report, and transport
 * failures are only logged.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.common.ErrorLogger;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsCallback implements Callback<BaseResponseDO> {
    public NotificationsCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // A new token is built for each reply only to obtain its generic Type.
                UiHelper.postArrayEvent(new NotificationsTypeToken(this).getType(), response.body().getData());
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
