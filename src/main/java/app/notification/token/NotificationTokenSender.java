/*
 * Sends a push token to the server for the stored user. It reads the user ID from AppPreferences
 * and skips the call when that ID is the default "0". Otherwise it enqueues a form-encoded request
 * whose result TokenSendCallback handles.
 */
package app.notification.token;

import android.content.Context;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.notification.interfaces.NotificationInterface;

import app.network.client.RetrofitClient;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.Logger;

import retrofit2.Call;

public class NotificationTokenSender {


    /**
     * Shared by all instances and built once, when the class is first initialized.
     */
    public static NotificationInterface notificationApi = RetrofitClient.getRetrofit().create(NotificationInterface.class);

    public NotificationTokenSender(Context context) {
    }

    public void sendToken(String token) {
        String userID = AppPreferences.getInstance().getString(AppPreferences.userId, "0");
        if (userID.equals("0")) {
            Logger.logDebug("Failed to send token as customer id is not present");
            return;
        }

        Logger.logDebug("Sending token");
        Call<BaseResponseDO> call = notificationApi.sendTokenToServer(AppConstants.currentUrl, "application/x-www-form-urlencoded",userID,token);
        call.enqueue(new TokenSendCallback(this));
    }

}
