/*
 * Handles a reply listing rules and posts it as List<FCRulesDO>, using RulesTypeToken, on
 * "success". A failed status goes to reportResponseError under the static context's class name.
 * Both exceptions and transport failures go to ErrorLogger with that shared context.
 */
package app.fitness.callback;

import app.common.ErrorLogger;
import app.util.UiHelper;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RulesCallback implements Callback<BaseResponseDO> {
    public RulesCallback(FitnessCenterService service) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postArrayEvent(new RulesTypeToken(this).getType(), response.body().getData());
            } else {
                UiHelper.reportResponseError(response.body(), FitnessCenterService.context.getClass().getName());

            }

        } catch (Exception e) {
            ErrorLogger.report(FitnessCenterService.context, e.getLocalizedMessage());
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        ErrorLogger.report(FitnessCenterService.context, t.getLocalizedMessage());
    }
}
