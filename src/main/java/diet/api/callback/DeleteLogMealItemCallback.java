/*
 * Relays the result of DietApiClient.deleteLogRecord to the client's DietListener. A "success"
 * body reaches onDeleteLogMealItem as a fresh BaseResponseDO made by a Gson round trip. Transport
 * failures, other statuses and exceptions report onError tagged "delete-record-diet/"; that
 * includes an exception the listener throws inside the try.
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteLogMealItemCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public DeleteLogMealItemCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("delete-record-diet/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Delete Log MealItem " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                dietService.listener.onDeleteLogMealItem(brdo);
            } else {
                dietService.listener.onError("delete-record-diet/");
            }

        } catch (Exception e) {

            dietService.listener.onError("delete-record-diet/");
        }
    }

}
