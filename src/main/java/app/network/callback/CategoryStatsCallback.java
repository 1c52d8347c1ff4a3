/*
 * Delivers category-wise detailed statistics from loadCategoryStats, posting the data on "success"
 * as a DetailedStatsDO event. Non-success statuses, exceptions (including a null body) and
 * transport failures are each reported through UiHelper with the shared context's class name and a
 * true flag.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.DetailedStatsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryStatsCallback implements Callback<BaseResponseDO> {

    public CategoryStatsCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // DetailedStatsCallback and DetailedWorkoutStatsCallback post this same type, so
                // DetailedStatsDO subscribers receive all three replies.
                UiHelper.postEvent(DetailedStatsDO.class, response.body().getData());
            } else {
                UiHelper.reportResponseErrorWithNav(response.body(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
            }
        } catch (Exception e) {
            UiHelper.reportStringError(e.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.reportStringError(t.getLocalizedMessage(), ProfileRepository.context.getClass().getName(), ProfileRepository.context, true);
    }
}
