/*
 * Delivers the features reply straight to the HomeService listener instead of posting an event. A
 * "success" reply's data is converted to FeaturesDO and passed to onFeaturesLoaded; a transport
 * failure, any other status or an exception ends in onError2 with "check-yd-features/". The
 * listener is read from the service when the reply arrives, so it must be set on the service by
 * then.
 */
package app.home.remote;

import app.util.AppLog;

import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturesCallback implements Callback<BaseResponseDO> {
    public final HomeService service;

    public FeaturesCallback(HomeService service){
        this.service=service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppLog.logError(t.getLocalizedMessage());
        service.listener.onError2("check-yd-features/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Round-trips the untyped response data through Gson into FeaturesDO
                FeaturesDO fdo = gson.fromJson(gson.toJson(response.body().getData()), FeaturesDO.class);
                service.listener.onFeaturesLoaded(fdo);
            } else {
                service.listener.onError2("check-yd-features/");
            }
        } catch (Exception e) {
            // Exceptions from the Gson conversion, and from onFeaturesLoaded itself, also end up
            // reporting onError2.
            service.listener.onError2("check-yd-features/");
        }
    }
}
