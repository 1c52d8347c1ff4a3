/*
 * Delivers the customer profile requested by ProfileRepository.loadProfile, posting the data as a
 * CustomerProfileDO event when the status is "success". A non-success status, any exception in
 * handling and any transport failure are all reported through UiHelper with the shared context,
 * its class name and a true flag.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerProfileCallback implements Callback<BaseResponseDO> {

    public CustomerProfileCallback(ProfileRepository repository) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Only the data field is logged; a null body throws here and goes straight to the
            // catch branch.
            AppLog.logError("Profile " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postEvent(CustomerProfileDO.class, response.body().getData());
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
