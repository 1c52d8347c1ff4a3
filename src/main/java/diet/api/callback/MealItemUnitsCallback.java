/*
 * Relays the result of DietApiClient.getMealItemUnits to the client's DietListener. A "success"
 * body has its data converted to a MealItemUnitsDO through Gson and passed to onMealItemUnits.
 * Transport failures, other statuses and exceptions report onError tagged "meal-units/". Unlike
 * most callbacks here, it does not log the body.
 */
package diet.api.callback;

import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealItemUnitsCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public MealItemUnitsCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("meal-units/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                MealItemUnitsDO miudo = gson.fromJson(gson.toJson(response.body().getData()), MealItemUnitsDO.class);
                dietService.listener.onMealItemUnits(miudo);

            } else {
                dietService.listener.onError("meal-units/");
            }

        } catch (Exception e) {
            dietService.listener.onError("meal-units/");
        }
    }

}
