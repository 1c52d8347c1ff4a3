/*
 * Handles the reply to the request for an existing child form. On "success", the data is converted
 * to a ChildFormDO and passed to host.listener.showChildForm. Every other outcome, including
 * exceptions and transport failures, calls navigateTo("view-child-yogi-form/").
 */
package app.network.callback;

import app.util.AppLog;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowChildFormCallback implements Callback<BaseResponseDO> {
    /**
     * The repository whose listener receives the result.
     */
    public final ProfileRepository host;

    public ShowChildFormCallback(ProfileRepository host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            String TAG = "Show Child Form";
            AppLog.logError(TAG + " " + response.body().toString());
            // The status must equal "success" exactly; any other value leads to the navigation
            // fallback.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The untyped data is turned into ChildFormDO by serializing it and parsing it
                // again with a new Gson.
                String s = gson.toJson(response.body().getData());
                ChildFormDO childFormDO = gson.fromJson(s, ChildFormDO.class);
                host.listener.showChildForm(childFormDO);
            } else {
                host.listener.navigateTo("view-child-yogi-form/");
            }
        } catch (Exception e) {
            host.listener.navigateTo("view-child-yogi-form/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        host.listener.navigateTo("view-child-yogi-form/");
    }
}
