/*
 * Handles the reply to the physiotherapy form request. On "success", the data is parsed into a
 * PhysiotheraphyFormDetailsDO and handed to host.listener.showPhysiotherapyForm. A non-success
 * status, an exception or a network failure calls navigateTo("physio-form-info/").
 */
package app.network.callback;

import app.util.AppLog;
import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhysioFormInfoCallback implements Callback<BaseResponseDO> {
    /**
     * The repository whose listener gets the parsed form or the fallback route.
     */
    public final ProfileRepository host;

    public PhysioFormInfoCallback(ProfileRepository host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            String TAG = "Get PhysioForm Info";
            // Logging dereferences the body first, so a null body reaches the catch before the
            // status is checked.
            AppLog.logDebug(TAG + " " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Writing the data back to JSON and reading it again converts it into the typed
                // physiotherapy model.
                String s = gson.toJson(response.body().getData());
                PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO = gson.fromJson(s, PhysiotheraphyFormDetailsDO.class);
                host.listener.showPhysiotherapyForm(physiotheraphyFormDetailsDO);
            } else {
                host.listener.navigateTo("physio-form-info/");
            }
        } catch (Exception e) {
            // This also catches exceptions thrown inside showPhysiotherapyForm, so a failure in
            // the listener turns into navigation.
            host.listener.navigateTo("physio-form-info/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        host.listener.navigateTo("physio-form-info/");
    }
}
