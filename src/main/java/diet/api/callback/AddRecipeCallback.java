/*
 * Relays the result of a recipe add to the client's DietListener. Unlike the other add callbacks,
 * it converts the body's data rather than the whole body into a DietItemListDO. It passes that to
 * onDietItemList, the same method a diet item search fills. Errors, non-success statuses and
 * exceptions report onError tagged "add-master-meal-items/".
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRecipeCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public AddRecipeCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("add-master-meal-items/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Add Recipe " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Serializing getData() back to JSON and parsing it as DietItemListDO turns
                // whatever the data holds into the model class; a payload that does not fit throws
                // and ends in onError.
                DietItemListDO dildo = gson.fromJson(gson.toJson(response.body().getData()), DietItemListDO.class);
                dietService.listener.onDietItemList(dildo);
            } else {
                dietService.listener.onError("add-master-meal-items/");
            }
        } catch (Exception e) {

            dietService.listener.onError("add-master-meal-items/");
        }
    }

}
