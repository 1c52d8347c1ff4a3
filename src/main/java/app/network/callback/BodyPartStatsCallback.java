/*
 * Delivers body-part statistics. A "success" status posts the body's data as a BodyPartStatsDO
 * event. A non-success status, a thrown exception and a transport failure all go to UiHelper with
 * the shared context and a true flag.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.BodyPartStatsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BodyPartStatsCallback implements Callback<BaseResponseDO> {

    public BodyPartStatsCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The comparison is case-sensitive, so "Success" takes the error branch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(BodyPartStatsDO.class, response.body().getData());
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
