/*
 * Retrofit callback for a subscription session list. A "success" status hands the data to
 * UiHelper.postEvent with PtSubscriptionSessionListDO.class; every other outcome, such as a
 * transport failure, a different status or an exception while reading, is only logged.
 */
package app.home.remote;

import app.util.AppLog;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.model.torreRex.PtSubscriptionSessionListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PtSubscriptionSessionListCallback implements Callback<BaseResponseDO> {

    public PtSubscriptionSessionListCallback(HomeService subscriptionService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            // The comparison is exact; a null status throws into the catch, and so does a null
            // body on the line above.
            if (response.body().getStatus().equals("success")) {
               UiHelper.postEvent(PtSubscriptionSessionListDO.class,response.body().getData());
            } else {
                AppLog.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
