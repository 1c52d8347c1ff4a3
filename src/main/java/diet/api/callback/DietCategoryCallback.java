/*
 * Relays the result of DietApiClient.fetchDietCategory to the client's DietListener. On a
 * "success" status the body's data is re-serialized with Gson and parsed as a DietCategoryDO for
 * onDietCategory. Transport failures, other statuses and exceptions report onError tagged
 * "fetch-diet-category/"; that includes data that does not parse as that class.
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietCategoryCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public DietCategoryCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("fetch-diet-category/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.logError("Diet Plan Category " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                DietCategoryDO dcdo = gson.fromJson(gson.toJson(response.body().getData()), DietCategoryDO.class);

                dietService.listener.onDietCategory(dcdo);
            } else {
                dietService.listener.onError("fetch-diet-category/");
            }

        } catch (Exception e) {

            dietService.listener.onError("fetch-diet-category/");
        }
    }
}
