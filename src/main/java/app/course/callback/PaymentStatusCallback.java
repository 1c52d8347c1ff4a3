/*
 * Handles the course payment-status reply. On a "success" status, Gson writes the data payload to
 * JSON and parses it as PaymentStatusDO for onPaymentStatus. A status other than success, any
 * exception while reading or converting, and a network failure each call onError with
 * "make-course-payment-status/". The listener therefore gets exactly one callback for each reply.
 */
package app.course.callback;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentStatusCallback implements Callback<BaseResponseDO> {
    /**
     * The listener is read from this service when the reply arrives, so it must be assigned before
     * the payment-status request completes.
     */
    public final CourseService service;

    public PaymentStatusCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws during logging, and the catch reports it with the same tag as a
            // status that is not success.
            AppLog.logError("Payment Status " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                // The data is converted through JSON because getData is not used as a
                // PaymentStatusDO directly; data that does not fit the type ends in the catch.
                PaymentStatusDO psdo = gson.fromJson(gson.toJson(response.body().getData()), PaymentStatusDO.class);
                service.listener.onPaymentStatus(psdo);
            } else {
                service.listener.onError("make-course-payment-status/");
            }

        } catch (Exception e) {
            service.listener.onError("make-course-payment-status/");

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("make-course-payment-status/");
    }



}
