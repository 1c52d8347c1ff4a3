/*
 * Relays the result of DietApiClient.logMealItem to the client's DietListener. On a "success"
 * status, the body's data is turned into a RecordMealItemDO by a Gson round trip and handed to
 * onRecordMealItem. Transport failures, other statuses and exceptions report onError tagged
 * "record-diet/"; that includes a listener that throws.
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogMealItemCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public LogMealItemCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("record-diet/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Log MealItem " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                RecordMealItemDO rmido = gson.fromJson(gson.toJson(response.body().getData()), RecordMealItemDO.class);

                dietService.listener.onRecordMealItem(rmido);
            } else {
                dietService.listener.onError("record-diet/");
            }

        } catch (Exception e) {

            dietService.listener.onError("record-diet/");
        }
    }

}
