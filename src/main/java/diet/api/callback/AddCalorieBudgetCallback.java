/*
 * Relays the result of the add-calorie-budget request to the DietListener of the DietApiClient
 * that enqueued it. A body whose status is "success" goes on through onCalorieBudgetAdded. A
 * transport failure, any other status, or an exception while reading the body ends in onError
 * tagged "add-calorie-budget/".
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCalorieBudgetCallback implements Callback<BaseResponseDO> {

    /**
     * Client whose listener receives the outcome; that listener must be set before the reply
     * arrives, since every path here dereferences it.
     */
    public final DietApiClient dietService;

    public AddCalorieBudgetCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("add-calorie-budget/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Add Diet Goal Calories " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The Gson write-then-read round trip hands the listener a new BaseResponseDO
                // instead of the one Retrofit parsed.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                dietService.listener.onCalorieBudgetAdded(brdo);
            } else {
                dietService.listener.onError("add-calorie-budget/");
            }

        } catch (Exception e) {

            dietService.listener.onError("add-calorie-budget/");
        }
    }

}
