/*
 * Processes a login reply by logging the raw body first. On a "success" status it posts only the
 * data payload as an event under AuthenticationDO. Any other status is reported as a response
 * error, with the class name of AuthenticationService's static context as the source.
 */
package app.authentication.callbacks;

import com.zaldeto.arccustomerapp.model.authentication.AuthenticationDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppLog;
import app.util.UiHelper;

import app.common.StringBuilderUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoggingLoginCallback implements Callback<BaseResponseDO> {

    public LoggingLoginCallback(AuthenticationService service) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Transport failures are logged together with the throwable itself, so the stack trace is
        // kept.
        StringBuilderUtil.log(AuthenticationService.context, t.getLocalizedMessage(), t);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Login data json: "+response.body().toString());
            BaseResponseDO data = response.body();
            // The match is exact and case-sensitive, so "Success" falls to the else branch; a null
            // status throws and is caught below.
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
