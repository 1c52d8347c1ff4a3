/*
 * Relays item search results from DietApiClient.showDietItemList to the client's DietListener. The
 * body's data becomes a DietItemListDO through a Gson round trip and goes to onDietItemList.
 * Failures, other statuses and exceptions report onError tagged "diet-item-listing/".
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietItemListCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public DietItemListCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Retrofit reports a cancelled call through onFailure. This check keeps a search dropped
        // by cancelling currentCall from reaching the listener as an error; it is only logged.
        if (!call.isCanceled()) {
            dietService.listener.onError("diet-item-listing/");
        } else {
            Logger.logError("Food Item List API Cancel");
        }
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Food Item List " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                DietItemListDO dildo = gson.fromJson(gson.toJson(response.body().getData()), DietItemListDO.class);
                dietService.listener.onDietItemList(dildo);
            } else {
                dietService.listener.onError("diet-item-listing/");
            }
        } catch (Exception e) {

            dietService.listener.onError("diet-item-listing/");
        }
    }

}
