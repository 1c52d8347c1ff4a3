/*
 * Relays the result of the note save enqueued by DietApiClient.addNote to the client's
 * DietListener. It routes outcomes like ChangeMealInfoCallback: success reaches onChangeMealInfo,
 * and failures, non-success statuses and exceptions report onError tagged "change-meal-info/". By
 * these calls alone the listener cannot tell a note save from a meal info change.
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMealNoteCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public AddMealNoteCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("change-meal-info/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("add note Meal Info " + response.body().toString());
            // The status is compared by calling equals on the returned string, so a null status
            // throws and the catch below reports it as an error.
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
