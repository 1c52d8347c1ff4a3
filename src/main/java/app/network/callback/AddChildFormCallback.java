/*
 * Handles the reply to the add-child-form request. If the body's status is exactly "success", its
 * data is converted to an AddChildFormDO and handed to host.listener.showAddChildForm. Every other
 * outcome calls host.listener.navigateTo("child-yogi-register/").
 */
package app.network.callback;

import app.util.AppLog;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddChildFormCallback implements Callback<BaseResponseDO> {
    /**
     * The repository whose listener receives either the parsed form or the navigation fallback.
     */
    public final ProfileRepository host;

    public AddChildFormCallback(ProfileRepository host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body, a null status, a Gson parse error or an exception from the listener all
        // land in the catch, which navigates instead.
        try {
            String TAG = "Add Child Form";
            AppLog.logError(TAG + " " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data is written back to JSON so it can be re-read as the typed model.
                String s = gson.toJson(response.body().getData());
                AddChildFormDO addChildFormDO = gson.fromJson(s, AddChildFormDO.class);
                host.listener.showAddChildForm(addChildFormDO);
            } else {
                host.listener.navigateTo("child-yogi-register/");
            }
        } catch (Exception e) {
            host.listener.navigateTo("child-yogi-register/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        host.listener.navigateTo("child-yogi-register/");
    }
}
