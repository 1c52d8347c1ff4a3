/*
 * Relays the result of a food item delete to the client's DietListener. A "success" body goes to
 * onMasterMealItemsDeleted as a new BaseResponseDO parsed from the re-serialized body. Transport
 * failures, other statuses and exceptions all report onError tagged "delete-master-meal-items/",
 * so the listener cannot tell those three cases apart.
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteMasterMealItemsCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public DeleteMasterMealItemsCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("delete-master-meal-items/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Delete Food Item " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                dietService.listener.onMasterMealItemsDeleted(brdo);
            } else {
                dietService.listener.onError("delete-master-meal-items/");
            }

        } catch (Exception e) {

            dietService.listener.onError("delete-master-meal-items/");
        }
    }
}
