/*
 * Relays the result of a food item add to the client's DietListener. Success goes to the generic
 * onBaseResponse. A transport failure, a non-success status, or an exception while handling the
 * body ends in onError tagged "add-master-meal-items/".
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFoodItemCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public AddFoodItemCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("add-master-meal-items/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Add Food Item " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                dietService.listener.onBaseResponse(brdo);
            } else {
                dietService.listener.onError("add-master-meal-items/");
            }
        } catch (Exception e) {

            // A null body, which Retrofit gives for non-2xx replies, fails at
            // response.body().toString() and lands here, as does any exception the listener throws
            // inside the try.
            dietService.listener.onError("add-master-meal-items/");
        }
    }

}
