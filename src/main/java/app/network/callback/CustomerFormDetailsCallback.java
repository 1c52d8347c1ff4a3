/*
 * Handles the reply to the customer form details request. On "success", the data is converted to a
 * CustomerFormDetailsDO and passed to host.listener.showCustomerFormDetails. Otherwise it calls
 * navigateTo("bleedfit-customer-profile/"). When an exception is caught, the message is also
 * reported through UiHelper under host.sourceTag.
 */
package app.network.callback;

import app.util.AppLog;
import app.util.UiHelper;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerFormDetailsCallback implements Callback<BaseResponseDO> {
    /**
     * Supplies both the listener and the sourceTag used for error reports.
     */
    public final ProfileRepository host;

    public CustomerFormDetailsCallback(ProfileRepository host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            String TAG = "Data form details";
            AppLog.logDebug(TAG + " " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // This JSON round trip turns the untyped data into CustomerFormDetailsDO; fields
                // that do not match stay at their defaults.
                String s = gson.toJson(response.body().getData());
                CustomerFormDetailsDO customerFormDetailsDO = gson.fromJson(s, CustomerFormDetailsDO.class);
                host.listener.showCustomerFormDetails(customerFormDetailsDO);
            } else {
                host.listener.navigateTo("bleedfit-customer-profile/");
            }
        } catch (Exception e) {
            // Navigation comes first; if navigateTo itself throws, the exception leaves the method
            // and reportApiError is never reached.
            host.listener.navigateTo("bleedfit-customer-profile/");
            UiHelper.reportApiError(e.getLocalizedMessage(), host.sourceTag);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Transport failures only navigate and are not reported.
        host.listener.navigateTo("bleedfit-customer-profile/");
    }
}
