/*
 * Delivers workout statistics from loadDetailedWorkoutStats. On "success" the data is posted as a
 * DetailedStatsDO event, the same type DetailedStatsCallback and CategoryStatsCallback use.
 * Non-success statuses, exceptions and network failures are reported through UiHelper with the
 * shared context, its class name and a true flag.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.DetailedStatsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailedWorkoutStatsCallback implements Callback<BaseResponseDO> {
    public DetailedWorkoutStatsCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // Subscribers to DetailedStatsDO cannot tell this reply from the other stats
                // replies by type alone.
                UiHelper.postEvent(DetailedStatsDO.class, response.body().getData());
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
