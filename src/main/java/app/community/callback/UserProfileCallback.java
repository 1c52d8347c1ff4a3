/*
 * Turns the user-profile reply into a ClientProfileDO and passes it to the service's
 * communityListener. A status other than success, an exception while reading or converting, and a
 * network failure each call onError instead. Gson converts the data payload by writing it back to
 * JSON and parsing that JSON as ClientProfileDO.
 */
package app.community.callback;

import com.zaldeto.arccustomerapp.model.community.ClientProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileCallback implements Callback<BaseResponseDO> {
    /**
     * Kept so the callback reads the listener that is current when the reply arrives, not the one
     * set when the call was made.
     */
    public final CommunityService service;

    public UserProfileCallback(CommunityService service){
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The JSON round trip reshapes whatever getData returns into the profile type.
                // Data that cannot be converted throws, and the catch sends it to onError.
                ClientProfileDO cpdo = gson.fromJson(gson.toJson(response.body().getData()), ClientProfileDO.class);
                service.communityListener.onProfileLoaded(cpdo);
            } else {
                service.communityListener.onError();
            }
        } catch (Exception e) {
            service.communityListener.onError();
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // The listener is told before the message is logged, so onError runs on every network
        // failure.
        service.communityListener.onError();
        AppLog.logError(t.getLocalizedMessage());
    }
}
