/*
 * Handles a BaseResponseDO reply by logging it first. When the status is exactly "success" it
 * posts the whole response as an event keyed by BaseResponseDO. Any other status goes to the
 * shared response-error reporter, tagged with the class name of AuthenticationService's static
 * context.
 */
package app.authentication.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppLog;
import app.util.UiHelper;

import app.common.StringBuilderUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {

    /**
     * The service argument is not stored; the only state read comes from AuthenticationService's
     * static fields.
     */
    public BaseResponseCallback(AuthenticationService service) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        StringBuilderUtil.log(AuthenticationService.context, t.getLocalizedMessage(), t);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A missing body or status throws NullPointerException inside this block, and the catch
        // turns it into a log entry.
        try {
            AppLog.logError("Login data json: "+response.body().toString());
            BaseResponseDO data = response.body();
            if (data.getStatus().equals("success")) {
                UiHelper.postEvent(BaseResponseDO.class, data);
            } else {
                UiHelper.reportResponseError(data, AuthenticationService.context.getClass().getName());
            }
        } catch (Exception e) {
            StringBuilderUtil.log(AuthenticationService.context, e.getLocalizedMessage());
        }
    }
}
