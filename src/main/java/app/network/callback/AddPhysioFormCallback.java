/*
 * Handles the reply to the add-physio-form request. A body whose status is exactly "success" goes
 * to host.listener.showResponse. A non-success status, a thrown exception or a transport failure
 * calls host.listener.navigateTo("add-physio-form/").
 */
package app.network.callback;

import app.util.AppLog;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPhysioFormCallback implements Callback<BaseResponseDO> {
    /**
     * The repository whose listener is told the outcome.
     */
    public final ProfileRepository host;

    public AddPhysioFormCallback(ProfileRepository host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // The catch also covers a null body, since both the log line and the status check
        // dereference it.
        try {
            String TAG = "Add PhysioForm Info";
            AppLog.logDebug(TAG + " " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The whole body is serialized and parsed again, so showResponse receives a new
                // BaseResponseDO built from the same JSON rather than the received instance.
                String s = gson.toJson(response.body());
                BaseResponseDO physiotheraphyFormDetailsDO = gson.fromJson(s, BaseResponseDO.class);
                host.listener.showResponse(physiotheraphyFormDetailsDO);
            } else {
                host.listener.navigateTo("add-physio-form/");
            }
        } catch (Exception e) {
            host.listener.navigateTo("add-physio-form/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        host.listener.navigateTo("add-physio-form/");
    }
}
