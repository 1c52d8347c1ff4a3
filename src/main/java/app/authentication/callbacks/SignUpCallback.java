/*
 * Receives the reply to the request enqueued by AuthenticationService.signUp. A "success" status
 * posts the data payload under AuthenticationDO, and any other status is reported as a response
 * error. Unlike the login callbacks, it never logs the raw body.
 */
package app.authentication.callbacks;

import com.zaldeto.arccustomerapp.model.authentication.AuthenticationDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.UiHelper;

import app.common.StringBuilderUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpCallback implements Callback<BaseResponseDO> {

    public SignUpCallback(AuthenticationService service) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Only the message is logged, not the throwable, so no stack trace is recorded for
        // transport failures.
        StringBuilderUtil.log(AuthenticationService.context, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws on the status check below and is caught, so nothing is posted.
            BaseResponseDO data = response.body();
            if (data.getStatus().equals("success")) {
                    UiHelper.postEvent(AuthenticationDO.class, data.getData());
            } else {
                UiHelper.reportResponseError(data, AuthenticationService.context.getClass().getName());
            }
        } catch (Exception e) {
            StringBuilderUtil.log(AuthenticationService.context, e.getLocalizedMessage());
        }
    }
}
