/*
 * Handles the server's answer to a token upload. On "success" it writes false to the
 * isTokenUpdated preference, and otherwise it only logs; transport failures and exceptions are
 * logged as well.
 */
package app.notification.token;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppPreferences;
import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenSendCallback implements Callback<BaseResponseDO> {
    public TokenSendCallback(NotificationTokenSender notificationTokenSender) {

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            BaseResponseDO baseResponse = response.body();
            // If the body is null this line throws before the status check, so the preference is
            // left unchanged and only the error is logged.
            Logger.logError(response.body().toString());
            if (baseResponse.getStatus().equals("success")) {
                Logger.logDebug("Token sent to sever");
                AppPreferences.getInstance().putBoolean(AppPreferences.isTokenUpdated, false);
            } else {
                Logger.logDebug("Sending Token failed");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
