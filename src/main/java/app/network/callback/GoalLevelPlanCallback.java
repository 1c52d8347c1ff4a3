/*
 * Delivers a goal-level workout plan. A "success" status posts the data as a
 * GoalLevelWorkoutPlanDO event. A non-success status, an exception during handling or a transport
 * failure is reported through UiHelper with the shared context's class name and a true flag.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.GoalLevelWorkoutPlanDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalLevelPlanCallback implements Callback<BaseResponseDO> {

    public GoalLevelPlanCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Any status other than the exact string "success" takes the error branch, including
            // one with different letter case.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(GoalLevelWorkoutPlanDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable e) {
        UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
    }
}
