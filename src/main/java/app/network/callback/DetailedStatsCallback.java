/*
 * Delivers body-part detailed statistics from loadDetailedStats as a DetailedStatsDO event on
 * "success"; CategoryStatsCallback and DetailedWorkoutStatsCallback post the same type. Any other
 * status, an exception while handling or a transport failure is reported through UiHelper with the
 * shared context and a true flag.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.DetailedStatsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailedStatsCallback implements Callback<BaseResponseDO> {
    public DetailedStatsCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws on this line and is reported by the catch branch instead.
            if (response.body().getStatus().equals("success")) {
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
