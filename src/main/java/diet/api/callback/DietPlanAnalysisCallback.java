/*
 * Relays a diet plan analysis reply to the client's DietListener. On a "success" body, the data is
 * written to JSON and read back as a DietPlanAnalysisDO, then passed to onDietPlanAnalysis.
 * Transport failures, other statuses and exceptions while handling the body report onError tagged
 * "customer-diet-plan-analysis/".
 */
package diet.api.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanAnalysisCallback implements Callback<BaseResponseDO> {

    public final DietApiClient dietService;

    public DietPlanAnalysisCallback(DietApiClient service) {
        dietService = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        dietService.listener.onError("customer-diet-plan-analysis/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Diet Plan Analysis " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                DietPlanAnalysisDO dpado = gson.fromJson(gson.toJson(response.body().getData()), DietPlanAnalysisDO.class);
                dietService.listener.onDietPlanAnalysis(dpado);
            } else {
                dietService.listener.onError("customer-diet-plan-analysis/");
            }

        } catch (Exception e) {

            // The body is logged before the status check, so a null body fails at that first line
            // and ends up here.
            dietService.listener.onError("customer-diet-plan-analysis/");
        }
    }
}
