/*
 * Handles the reply to a customer-info submission: a "success" status goes to the repository's
 * listener, and every other outcome sends the user back to the add-customer-info form route. It
 * reports to a listener rather than posting a bus event, so the repository's listener must be set
 * before the call completes.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerInfoCallback implements Callback<BaseResponseDO> {
    public final ProfileRepository repository;

    public AddCustomerInfoCallback(ProfileRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logDebug("Data of upload" +response.body().toString());
            if (response.body().getStatus().equals("success")) {


                Gson gson = new Gson();
                // Serialising and re-parsing the body with Gson gives the listener a new
                // BaseResponseDO built from the reply.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()),BaseResponseDO.class);
                repository.listener.showUpdateResult(brdo);
            } else {
                repository.listener.navigateTo("add-customer-info-form/");
            }
        } catch (Exception e) {
            // A null body throws inside the try, so it also ends up here, and the error is
            // reported under the repository's sourceTag.
            repository.listener.navigateTo("add-customer-info-form/");
            UiHelper.reportApiError(e.getLocalizedMessage(),repository.sourceTag);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable e) {
        repository.listener.navigateTo("add-customer-info-form/");
    }
}
