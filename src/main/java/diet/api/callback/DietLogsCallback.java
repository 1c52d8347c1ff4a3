/*
 * Relays the result of DietApiClient.getDietLogs to the client's DietListener. The body's data is
 * turned into a DietLogDO by a Gson round trip, and only its logs list is passed to onLogs.
 * Transport failures, other statuses and exceptions report onError tagged "customer-diet-logs/".
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.diet.DietLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietLogsCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public DietLogsCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("customer-diet-logs/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Delete Food Item " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                DietLogDO dldo = gson.fromJson(gson.toJson(response.body().getData()), DietLogDO.class);
                // If getData() is null, gson.toJson writes "null" and fromJson returns null. The
                // getLogs() call then throws and the catch below reports onError instead of
                // onLogs.
                dietService.listener.onLogs(dldo.getLogs());
            } else {
                dietService.listener.onError("customer-diet-logs/");
            }

        } catch (Exception e) {

            dietService.listener.onError("customer-diet-logs/");
        }
    }
}
