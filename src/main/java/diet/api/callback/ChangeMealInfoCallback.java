/*
 * Relays the result of DietApiClient.changeMealInfo to the client's DietListener. Only a body
 * whose status is "success" reaches onChangeMealInfo, as a new BaseResponseDO made by a Gson round
 * trip. Transport failures, other statuses and exceptions while handling the body report onError
 * tagged "change-meal-info/", the same tag AddMealNoteCallback uses.
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeMealInfoCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public ChangeMealInfoCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("change-meal-info/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Change Meal Info " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                dietService.listener.onChangeMealInfo(brdo);
            } else {
                dietService.listener.onError("change-meal-info/");
            }

        } catch (Exception e) {

            dietService.listener.onError("change-meal-info/");
        }
    }
}
