/*
 * Handles the buy-course reply for CourseService. On a "success" status, Gson writes the data
 * payload to JSON and parses it as BuyCourseDO for the listener's onBuyCourse. A status other than
 * success, any exception and a network failure each call onError with the tag "buy-course/", which
 * tells the listener which request failed.
 */
package app.course.callback;

import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyCourseCallback implements Callback<BaseResponseDO> {
    /**
     * The listener is read from this service when the reply arrives, so it must be assigned by
     * then.
     */
    public final CourseService service;

    public BuyCourseCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here, and the catch reports it with the same tag as a failed
            // status.
            AppLog.logError("Payment Status " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                BuyCourseDO bcdo = gson.fromJson(gson.toJson(response.body().getData()), BuyCourseDO.class);
                service.listener.onBuyCourse(bcdo);
            } else {
                service.listener.onError("buy-course/");
            }

        } catch (Exception e) {
            service.listener.onError("buy-course/");

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("buy-course/");
    }



}
