/*
 * Receives a status-check reply with no visible effect on success or failure: transport errors and
 * exceptions while reading the body are logged, and nothing else happens.
 */
package app.home.remote;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusCheckCallback implements Callback<BaseResponseDO> {
    public StatusCheckCallback(HomeService presenter) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or null status throws here, so only those cases produce a log line.
        try{
            // the status is read but its result is not acted upon
            response.body().getStatus().equals("success");
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
